/*
 * Shows quiz questions one card each, with four radio options whose texts are fetched from
 * Firebase per question, and marks each choice right or wrong against the stored answer. A shared
 * static list, correct_answers, holds for each question index whether the chosen option matched,
 * for code outside the adapter to read. A bind clears the old choice before attaching the new
 * listener. The previous and next buttons move the static Quiz.questionsRecycler by one position.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lansarix.developers_kit.Quiz;
import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.questionClass;

import java.util.List;

public class quiz_adapter extends RecyclerView.Adapter<quiz_adapter.MyViewHolder> {

    Context context;
    List<questionClass> questionClassList;
    /**
     * Root reference of the Firebase database; each bind queries its options node.
     */
    DatabaseReference db;
    //list storing whether each question was answered correctly
    // the entry at a question's index is true when its answer is right
    public static List<Boolean> correct_answers;

    public quiz_adapter(Context context, List<questionClass> questionClassList) {
        this.context = context;
        this.questionClassList = questionClassList;
        // After taking the root reference, the loop inserts false at indexes 0 to 9 of the shared
        // list, so those questions start unanswered; the static list must already exist before an
        // adapter is built.
        db = FirebaseDatabase.getInstance().getReference();
        //add to correct_answers list
        for (int i=0; i<10; i++)
            correct_answers.add(i, false);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_quiz, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        questionClass qc = questionClassList.get(position);
        // These values are read once here and captured by the listeners below, so later taps
        // compare against this question's answer.
        String id = qc.getId(), set = qc.getSet(), question = qc.getQuestion(), answer = qc.getAnswer();
        holder.questionNumberTv.setText(id + ".");
        holder.questionTv.setText(question);
        RadioButton op1 = holder.option1, op2 = holder.option2, op3 = holder.option3, op4 = holder.option4;
        RadioGroup radioGroup = holder.radioGroup;
        TextView right_wrong_tv = holder.right_wrong_tv;
        LinearLayout answerLayout = holder.answerLayout;

        /**
         * set options
         **/
        db.child("options").orderByChild("id").equalTo(set+id).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A reply that comes after the holder was bound to another question is dropped.
                if (holder.getBindingAdapterPosition() != position) return;
                // The query matched options whose id child equals the set followed by the id, e.g.
                // set "A" and id "3" give "A3"; if several match, the texts of the last one stay.
                for (DataSnapshot ds : snapshot.getChildren()) {
                    // getValue maps the child's fields onto optionsClass, whose four getters
                    // supply the option texts.
                    questionClass.optionsClass opc = ds.getValue(questionClass.optionsClass.class);
                    op1.setText(opc.getOp1());
                    op2.setText(opc.getOp2());
                    op3.setText(opc.getOp3());
                    op4.setText(opc.getOp4());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // A failed or denied read only shows a toast; the radio buttons keep whatever
                // texts they already had.
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });

        /**
         * clear any previously checked option
         **/
        // The earlier question's listener goes first, so clearing its choice records nothing.
        radioGroup.setOnCheckedChangeListener(null);
        holder.option1.setChecked(false);
        holder.option2.setChecked(false);
        holder.option3.setChecked(false);
        holder.option4.setChecked(false);
        // clearCheck also resets the group's checked id to none, so getCheckedRadioButtonId
        // reflects only the new choice.
        radioGroup.clearCheck();
        // The answer panel stays hidden until an option is picked.
        answerLayout.setVisibility(View.GONE);

        /**
         * setting functionality for option 1,2,3,4
         **/
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Example: if the answer is "int" and the picked button reads "int", the entry at this
            // position becomes true and the panel shows a green "Correct Answer"; any other text,
            // even one differing only in case, sets false and shows red, since String.equals is
            // exact.
            RadioButton checkedBtn = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            if (answer.equals(checkedBtn.getText().toString())) {
                correct_answers.set(position, true);
                answerLayout.setVisibility(View.VISIBLE);
                right_wrong_tv.setText("Correct Answer");
                right_wrong_tv.setTextColor(Color.GREEN);
            } else {
                correct_answers.set(position, false);
                answerLayout.setVisibility(View.VISIBLE);
                right_wrong_tv.setText("Incorrect Answer");
                right_wrong_tv.setTextColor(Color.RED);
            }
        });

        //go to previous question
        holder.previousBtn.setOnClickListener(view -> {
            // On the first question the tap does nothing; otherwise it scrolls to the question
            // before, e.g. from position 4 to 3.
            if (position != 0)
                Quiz.questionsRecycler.scrollToPosition(position - 1);
        });

        //go to next question
        holder.nextBtn.setOnClickListener(view -> {
            // Likewise, on the last question the next button does nothing, since no position lies
            // beyond size minus one.
            if (position != questionClassList.size() - 1)
                Quiz.questionsRecycler.scrollToPosition(position + 1);
        });
    }

    @Override
    public int getItemCount() {
        return questionClassList.size();
    }

    /**
     * A static holder that looks up all the card's views once and hides the answer panel from
     * creation.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout answerLayout, parentLayout;
        TextView questionTv, questionNumberTv, right_wrong_tv;
        RadioGroup radioGroup;
        RadioButton option1, option2, option3, option4;
        Button previousBtn, nextBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            answerLayout = itemView.findViewById(R.id.answerLayout);
            answerLayout.setVisibility(View.GONE);
            parentLayout = itemView.findViewById(R.id.parentLayout);
            questionNumberTv = itemView.findViewById(R.id.questionNumberTv);
            questionTv = itemView.findViewById(R.id.questionTv);
            right_wrong_tv = itemView.findViewById(R.id.right_wrong_tv);
            radioGroup = itemView.findViewById(R.id.radioGroup);
            option1 = itemView.findViewById(R.id.option1);
            option2 = itemView.findViewById(R.id.option2);
            option3 = itemView.findViewById(R.id.option3);
            option4 = itemView.findViewById(R.id.option4);
            previousBtn = itemView.findViewById(R.id.previousBtn);
            nextBtn = itemView.findViewById(R.id.nextBtn);
        }
    }
}
