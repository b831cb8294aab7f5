/*
 * Shows the entries of the "Categories" database node in a two-column grid and hands a recentDB
 * helper to each home_adapter it creates. A persistent value listener rebuilds the list and
 * adapter on every change. A missing node and a cancelled read each produce a toast. onDestroy
 * detaches the listener from the same child path.
 */
package com.lansarix.developers_kit;

import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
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
import com.lansarix.developers_kit.adapter.home_adapter;
import com.lansarix.developers_kit.model.home_dbhelper;
import com.lansarix.developers_kit.model.recentDB;

import java.util.ArrayList;

public class category_android_tutorials extends AppCompatActivity {
RecyclerView recyclerView;
DatabaseReference reference;
home_adapter adapter;
ArrayList<home_dbhelper> db_helper;
home_dbhelper h_db;
ImageView backBtn;
ValueEventListener listener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_android_tutorials);
        recyclerView=findViewById(R.id.recycler_home);
        // Each data delivery replaces this list, so this empty instance only lasts until the first
        // snapshot arrives.
        db_helper=new ArrayList<>();
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));




        reference= FirebaseDatabase.getInstance().getReference();
        // One recentDB, built with this activity as context, is shared by every adapter created in
        // the listener below.
        recentDB recentDB=new recentDB(this);
        // The returned database is discarded; the call is made only for opening it here, on the
        // main thread.
        recentDB.getReadableDatabase();
        listener = reference.child("Categories").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // If the node is absent, the grid keeps its last contents and only a toast is
                // shown.
                if(snapshot.exists()){
                    // A new list per delivery keeps repeated snapshots from piling up duplicate
                    // rows.
                    db_helper=new ArrayList<>();

                    for(DataSnapshot data:snapshot.getChildren()){
                        h_db=data.getValue(home_dbhelper.class);

                        db_helper.add(h_db);
                    }
                    // The adapter gets the RecyclerView and the shared recentDB along with the
                    // list.
                    adapter=new home_adapter(category_android_tutorials.this,db_helper,recyclerView,recentDB);
                    recyclerView.setAdapter(adapter);

                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(category_android_tutorials.this,R.anim.layout_anim_bottom);
                    recyclerView.setLayoutAnimation(controller);
                }
                else{
                    Toast.makeText(category_android_tutorials.this,"Problem with our Server, Try later",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // The toast text is "db" followed by the error's string form.
                Toast.makeText(category_android_tutorials.this,"db"+error,Toast.LENGTH_LONG).show();
            }
        });


        backBtn=findViewById(R.id.backBtn);
        // Finishing leads to onDestroy, which removes the database listener.
        backBtn.setOnClickListener(view -> finish());

    }

    @Override
    protected void onDestroy() {
        // Removal uses the same "Categories" child of the root reference that the listener was
        // added to.
        reference.child("Categories").removeEventListener(listener);
        super.onDestroy();
    }

}
