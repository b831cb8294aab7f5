/*
 * Runs a quiz for one question set, named by the "set_name" intent extra. It queries the
 * "questions" node of the Firebase Realtime Database for children whose "set" field equals that
 * name. The results show one per page in a horizontal RecyclerView that the user cannot swipe. The
 * static list quiz_adapter.correct_answers is reset on create and on each data change, and the
 * submit button opens Quiz_results.
 */
package com.lansarix.developers_kit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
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
import com.lansarix.developers_kit.adapter.quiz_adapter;
import com.lansarix.developers_kit.model.questionClass;

import java.util.ArrayList;
import java.util.List;

public class Quiz extends AppCompatActivity {

    /**
     * Being static, this field is shared across all Quiz instances and holds the view of the most
     * recently created one.
     */
    public static RecyclerView questionsRecycler;

    List<questionClass> questionClassList;

    DatabaseReference db;

    quiz_adapter adapter;

    Button submitBtn;
    ImageView back;
    questionClass questionClass;
    ValueEventListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_quiz);
        String set_name = getIntent().getStringExtra("set_name");

        questionsRecycler = findViewById(R.id.questionsRecycler);
        questionClassList = new ArrayList<>();

        db = FirebaseDatabase.getInstance().getReference();

        back = findViewById(R.id.back);

        back.setOnClickListener(view -> {
            finish();
        });

        // Reset before the query attaches, so answers from an earlier quiz do not carry over.
        quiz_adapter.correct_answers = new ArrayList<>();

        /* Disabling horizontal scroll by the user */
        LinearLayoutManager layoutManager = new LinearLayoutManager(Quiz.this){
            // Returning false blocks the user's horizontal swipes across question pages.
            @Override
            public boolean canScrollHorizontally()
            {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        questionsRecycler.setLayoutManager(layoutManager);

        /* Fetching questions from firebase */
        listener = db.child("questions").orderByChild("set").equalTo(set_name).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // Both lists are cleared together, so a database change rebuilds the questions and
                // drops any recorded correct answers.
                questionClassList.clear();
                quiz_adapter.correct_answers.clear();
                for (DataSnapshot snapshot1 : snapshot.getChildren()){

                    questionClass questionClass = snapshot1.getValue(questionClass.class);
                    questionClassList.add(questionClass);
                }

                adapter = new quiz_adapter(getApplicationContext(), questionClassList);

                questionsRecycler.setAdapter(adapter);

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

                Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        submitBtn = findViewById(R.id.submitBtn);
        // Submit opens the results screen at any point in the quiz without finishing this
        // activity.
        submitBtn.setOnClickListener(view -> {
            Intent intent = new Intent(getApplicationContext(), Quiz_results.class);
            startActivity(intent);
        });

    }

    @Override
    protected void onDestroy() {
        // This builds a new query with the same path, ordering and set name, which is read from
        // the intent again. Firebase matches queries by these values, so the listener attached in
        // onCreate is the one removed.
        db.child("questions").orderByChild("set").equalTo(getIntent().getStringExtra("set_name")).removeEventListener(listener);
        super.onDestroy();
    }
}
