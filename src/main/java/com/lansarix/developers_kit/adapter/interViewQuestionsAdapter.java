/*
 * Shows each interViewQuestions item's question text in a card. Tapping any card shows the same
 * short toast and opens nothing. Item count and content follow the list passed in, read by
 * position at bind time.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.interViewQuestions;

import java.util.List;

public class interViewQuestionsAdapter extends RecyclerView.Adapter<interViewQuestionsAdapter.MyViewHolder> {

    Context context;
    List<interViewQuestions> interViewQuestionsList;

    public interViewQuestionsAdapter(Context context, List<interViewQuestions> interViewQuestionsList) {
        this.context = context;
        this.interViewQuestionsList = interViewQuestionsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_interview_questions, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only the question is read from each item; nothing else of it reaches the view.
        String question = interViewQuestionsList.get(position).getQuestion();
        holder.questionsTv.setText(question);

        // The toast is the whole click action and does not depend on the row.
        holder.cardView.setOnClickListener(view -> {
            Toast.makeText(context, "Coming soon", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public int getItemCount() {
        return interViewQuestionsList.size();
    }

    /**
     * Static, so holders keep no adapter reference; they hold just the card and its question view.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView questionsTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            questionsTv = itemView.findViewById(R.id.questionTv);
        }
    }
}
