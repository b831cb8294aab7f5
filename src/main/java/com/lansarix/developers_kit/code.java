/*
 * Lists code snippets from the database's "Codes" node, and code_adapter shows each with its name
 * and code. onCreate wires the recycler and a value listener. Every data change empties the list,
 * refills it from the node's children and attaches a new adapter, which also receives the recycler
 * itself. A failed read shows a toast, and the back image finishes the activity.
 */
package com.lansarix.developers_kit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lansarix.developers_kit.adapter.code_adapter;
import com.lansarix.developers_kit.model.code_dbhelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "Codes" list, one card per code with its name and code.
 */
public class code extends AppCompatActivity {

    RecyclerView codeRecycler;
    List<code_dbhelper> code_dbhelperList;
    code_adapter adapter;
    DatabaseReference db;
    /**
     * This field shares its name with the type, yet ds.getValue(code_dbhelper.class) still names
     * the type, because a class literal always refers to a type.
     */
    code_dbhelper code_dbhelper;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code);

        codeRecycler = findViewById(R.id.codeRecycler);
        code_dbhelperList = new ArrayList<>();

        back = findViewById(R.id.back);

        db = FirebaseDatabase.getInstance().getReference("Codes");
        codeRecycler.setLayoutManager(new LinearLayoutManager(this));

        db.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Without this clear, each change would append a second copy of every snippet.
                code_dbhelperList.clear();
                for (DataSnapshot ds:snapshot.getChildren()) {
                    code_dbhelper = ds.getValue(code_dbhelper.class);
                    code_dbhelperList.add(code_dbhelper);
                }

                // The adapter gets the same list instance, so it sees exactly what this callback
                // just loaded.
                adapter = new code_adapter(code.this,code_dbhelperList,codeRecycler);
                codeRecycler.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getApplicationContext(), "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
            }
        });
        back.setOnClickListener(view -> finish());
    }
}
