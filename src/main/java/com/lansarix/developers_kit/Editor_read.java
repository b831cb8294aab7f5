/*
 * Lists editor entries from the Firebase Realtime Database node "name" in a RecyclerView, with a
 * toggle between all entries and favorites. Each mode attaches one ValueEventListener to that node
 * and keeps it in the listener field. A button handler removes the previous listener before adding
 * its own, so only one mode is live at a time, and onDestroy removes whichever listener is
 * attached. The favorites mode filters each snapshot against the local SQLite store in
 * DatabaseHandler by entry id. The all and star buttons swap visibility, so only the button for
 * the other mode shows.
 */
package com.lansarix.developers_kit;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lansarix.developers_kit.adapter.editor_adapter;
import com.lansarix.developers_kit.model.DatabaseHandler;
import com.lansarix.developers_kit.model.editor_dbhelper;

import java.util.ArrayList;
import java.util.Collections;

public class Editor_read extends AppCompatActivity {

    /**
     * A new list is made on each data change and is never appended to, so each adapter gets its
     * own list.
     */
    ArrayList<editor_dbhelper> db_helper;
    RecyclerView recyclerView;
    /**
     * This is bound when the activity object is constructed, before onCreate. Every listener in
     * this class attaches to this same reference and detaches from it.
     */
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("name");
    editor_adapter adapter;
    editor_dbhelper h_db;
    ImageView back;
    FloatingActionButton all;
    ExtendedFloatingActionButton star;
    TextView head;
    DatabaseHandler db;
    TextView nofav;
    /**
     * Holds the listener that is currently attached. The button handlers and onDestroy rely on it
     * being the one to remove.
     */
    ValueEventListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_read);
        db = new DatabaseHandler(Editor_read.this);
        star = findViewById(R.id.star);
        all = findViewById(R.id.all);
        recyclerView = findViewById(R.id.recycler_editor);
        back = findViewById(R.id.back);
        head = findViewById(R.id.head);
        nofav = findViewById(R.id.no_fav);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This listener stays attached until all or star replaces it, so every change under
        // "name" rebuilds, reshuffles and re-animates the list.
        listener = reference.addValueEventListener(new ValueEventListener() {
            // The first view shows every entry. The no-favorites label is hidden because this
            // initial mode never filters.
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                nofav.setVisibility(View.GONE);
                if (snapshot.exists()) {
                    db_helper = new ArrayList<>();
                    for (DataSnapshot ds : snapshot.getChildren()) {
                        h_db = ds.getValue(editor_dbhelper.class);
                        db_helper.add(h_db);
                    }

                    // Only this initial listener shuffles. The all-mode listener keeps the
                    // snapshot's child order.
                    Collections.shuffle(db_helper);
                    // A new adapter is built on each change instead of updating the old one. The
                    // layout animation is set after it, so the rows animate in again.
                    adapter = new editor_adapter(Editor_read.this, db_helper, recyclerView);
                    recyclerView.setAdapter(adapter);
                    LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(Editor_read.this, R.anim.layout_anim_bottom);
                    recyclerView.setLayoutAnimation(controller);
                } else Toast.makeText(Editor_read.this, "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
            }

            // On an error the current list stays on screen.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(Editor_read.this, "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();

            }
        });

        // Switches to the unfiltered list. The header and the label are reset at once, before any
        // data arrives.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                head.setText("Studio Tip's");
                nofav.setVisibility(View.GONE);
                // Each tap replaces the attached listener, so a later change rebuilds only the
                // list last asked for.
                reference.removeEventListener(listener);
                listener = reference.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            db_helper = new ArrayList<>();
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                h_db = ds.getValue(editor_dbhelper.class);
                                db_helper.add(h_db);
                            }
                            adapter = new editor_adapter(Editor_read.this, db_helper, recyclerView);
                            recyclerView.setAdapter(adapter);
                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(Editor_read.this, R.anim.layout_anim_bottom);
                            recyclerView.setLayoutAnimation(controller);
                        } else
                            Toast.makeText(Editor_read.this, "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(Editor_read.this, "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();

                    }
                });
                // Only the star button stays visible, so the user can switch back to favorites.
                all.setVisibility(View.GONE);
                star.setVisibility(View.VISIBLE);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Switches to favorites. The header changes at once, but the button swap waits until data
        // arrives. Until the first snapshot comes, the star button and the old list stay on
        // screen.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                head.setText("Favorite's");
                reference.removeEventListener(listener);
                listener = reference.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            db_helper = new ArrayList<>();
                            for (DataSnapshot ds : snapshot.getChildren()) {
                                h_db = ds.getValue(editor_dbhelper.class);
                                SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
                                // An entry is kept only when getContact returns true for its id.
                                // For example, three children of which one id is stored locally
                                // leave a one-item list.
                                if (db.getContact(h_db.getId(), sqLiteDatabase)) {
                                    db_helper.add(h_db);
                                }
                            }
                            // An empty filtered list still gets a new adapter, so the old rows
                            // clear and the no-favorites label shows. For example, five children
                            // with no stored ids give an empty list, the label and a short toast.
                            if (db_helper.isEmpty()) {
                                nofav.setVisibility(View.VISIBLE);
                                Toast.makeText(Editor_read.this, "No Fav", Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                nofav.setVisibility(View.GONE);
                            }
                            adapter = new editor_adapter(Editor_read.this, db_helper, recyclerView);
                            recyclerView.setAdapter(adapter);
                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(Editor_read.this, R.anim.layout_anim_bottom);
                            recyclerView.setLayoutAnimation(controller);
                        } else
                            Toast.makeText(Editor_read.this, "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
                        // These lines run whether or not the snapshot exists, so after any data
                        // callback the all button is the one offered.
                        star.setVisibility(View.GONE);
                        all.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        Toast.makeText(Editor_read.this, "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();

                    }
                });
            }
        });

    }

    /**
     * Detaches the current listener so Firebase no longer calls back into this finished activity.
     */
    @Override
    protected void onDestroy() {
        reference.removeEventListener(listener);
        super.onDestroy();
    }
}
