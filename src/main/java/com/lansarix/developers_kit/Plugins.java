/*
 * Lists plugins read live from the database's "Plugins" node. Each time the node changes, the
 * listener registered in onCreate replaces the list contents and installs a new plugins_adapter,
 * so the cards follow the latest snapshot. A cancelled read shows a long toast instead, and the
 * back image closes the screen.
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
import com.lansarix.developers_kit.adapter.plugins_adapter;
import com.lansarix.developers_kit.model.plugins_dbhelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "Plugins" list, one card per plugin.
 */
public class Plugins extends AppCompatActivity {

    RecyclerView pluginsRecycler;
    List<plugins_dbhelper> plugins_dbhelperList;
    plugins_adapter adapter;
    DatabaseReference db;
    plugins_dbhelper plugins_dbhelper;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugins);

        pluginsRecycler = findViewById(R.id.pluginsRecycler);
        plugins_dbhelperList = new ArrayList<>();

        back = findViewById(R.id.back);

        db = FirebaseDatabase.getInstance().getReference("Plugins");
        // The layout manager is set before any data arrives, so the list can lay out as soon as
        // the first adapter is attached.
        pluginsRecycler.setLayoutManager(new LinearLayoutManager(this));

        db.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                plugins_dbhelperList.clear();
                for (DataSnapshot ds:snapshot.getChildren()) {
                    // Each child of the node becomes one plugins_dbhelper in the node's child
                    // order; the scratch field only holds the latest one.
                    plugins_dbhelper = ds.getValue(plugins_dbhelper.class);
                    plugins_dbhelperList.add(plugins_dbhelper);
                }

                // A new adapter is built per callback rather than updating the old one, so the
                // list fully re-binds from the refreshed data.
                adapter = new plugins_adapter(Plugins.this,plugins_dbhelperList);
                pluginsRecycler.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getApplicationContext(), "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
            }
        });
        back.setOnClickListener(view -> finish());
    }
}
