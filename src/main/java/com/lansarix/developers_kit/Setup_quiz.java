/*
 * Lists quiz sets from the "sets" node of Firebase Realtime Database in a two-column grid. A value
 * listener registered in onCreate rebuilds the list and creates a new setsAdapter each time it
 * fires. onDestroy removes that listener through a query built the same way as the one it was
 * added to. The back icon only finishes the activity.
 */
package com.lansarix.developers_kit;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lansarix.developers_kit.adapter.setsAdapter;
import com.lansarix.developers_kit.model.setClass;

import java.util.ArrayList;

public class Setup_quiz extends AppCompatActivity {
    RecyclerView setRecycler;
    setsAdapter adapter;
    setClass setClass;
    ArrayList<setClass> setArrayList;
    DatabaseReference db;
    ImageView backBtn;
    Button start_quiz;
    /**
     * Kept so onDestroy can detach this same listener object.
     */
    ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_quiz);
        backBtn=findViewById(R.id.backBtn);
        setRecycler=findViewById(R.id.setRecycler);
        setRecycler.setLayoutManager(new GridLayoutManager(this,2));
        db= FirebaseDatabase.getInstance().getReference("sets");

        backBtn.setOnClickListener(view ->finish());
        setArrayList=new ArrayList<>();
        // A persistent listener: it fires once with the current data and again on every later
        // change until onDestroy removes it.
        listener = db.orderByChild("set_name").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Clearing first makes each delivery a full replacement, so a second snapshot does
                // not append duplicates of the first.
                setArrayList.clear();
                for(DataSnapshot ds:snapshot.getChildren()){
                    // Children arrive in set_name order from the query, and Firebase maps each one
                    // onto a setClass instance.
                    setClass set=ds.getValue(setClass.class);
                    setArrayList.add(set);
                }
                // A new adapter is built on each change instead of updating the old one, and it
                // gets the application context rather than the activity.
                adapter=new setsAdapter(getApplicationContext(),setArrayList);
                setRecycler.setAdapter(adapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // On cancellation, such as a denied read, only a toast appears and the grid keeps
                // whatever it last showed.
                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removal runs before super.onDestroy, so no snapshot is delivered to an activity that is
        // being torn down.
        db.orderByChild("set_name").removeEventListener(listener);
        super.onDestroy();
    }
}
