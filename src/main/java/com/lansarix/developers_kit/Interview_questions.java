/*
 * Lists interview questions read live from the database's "InterviewQuestions" node. onCreate sets
 * up the list and its layout manager, then registers a listener. On every change, onDataChange
 * rebuilds the whole list and a new adapter; onCancelled only shows a toast and leaves whatever
 * list was shown. The back image finishes the screen.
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
import com.lansarix.developers_kit.adapter.interViewQuestionsAdapter;
import com.lansarix.developers_kit.model.interViewQuestions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "InterviewQuestions" list, one card per question.
 */
public class Interview_questions extends AppCompatActivity {

    RecyclerView questionsRecycler;
    List<interViewQuestions> interViewQuestionsList;
    interViewQuestionsAdapter adapter;
    DatabaseReference db;
    /**
     * Scratch slot reused by the listener for each child it converts; only the list keeps the
     * results.
     */
    interViewQuestions interViewQuestions;
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_questions);

        questionsRecycler = findViewById(R.id.questionsRecycler);
        interViewQuestionsList = new ArrayList<>();

        back = findViewById(R.id.back);

        db = FirebaseDatabase.getInstance().getReference("InterviewQuestions");
        questionsRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The listener fires once with the current data and again on every later change, for as
        // long as it stays registered.
        db.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Cleared first so each callback shows the node's current children instead of
                // appending to the previous load; an empty node gives an empty list.
                interViewQuestionsList.clear();
                for (DataSnapshot ds:snapshot.getChildren()) {
                    interViewQuestions = ds.getValue(interViewQuestions.class);
                    interViewQuestionsList.add(interViewQuestions);
                }

                adapter = new interViewQuestionsAdapter(Interview_questions.this,interViewQuestionsList);
                questionsRecycler.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getApplicationContext(), "DATA SNAPSHOT NOT EXIST", Toast.LENGTH_LONG).show();
            }
        });
        back.setOnClickListener(view -> finish());
    }
}
