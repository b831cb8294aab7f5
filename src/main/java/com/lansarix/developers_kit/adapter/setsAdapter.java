/*
 * Shows one card per quiz set and starts the Quiz screen for the tapped set. Binding reads the set
 * name from the caller's list by position; the click handler captures that name and passes it
 * along under the "set_name" extra.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.Quiz;
import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.setClass;

import java.util.ArrayList;

/**
 * Adapter for the quiz set cards; tapping a card starts the quiz for that set.
 */
public class setsAdapter extends RecyclerView.Adapter<setsAdapter.MyViewHolder> {

    Context context;
    ArrayList<setClass> setArrayList;

    public setsAdapter(Context context, ArrayList<setClass> setArrayList) {
        this.context = context;
        this.setArrayList = setArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_set, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Taken per bind and captured by the listener, so a recycled card always launches the set
        // it currently shows.
        String set_name = setArrayList.get(position).getSet_name();
        holder.setNameTv.setText(set_name);

        holder.cardView.setOnClickListener(view -> {
            Intent intent = new Intent(context, Quiz.class);
            // The key "set_name" carries the only data this intent hands over; the Quiz screen
            // gets nothing else about the set.
            intent.putExtra("set_name", set_name);
            // NEW_TASK lets startActivity work with the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Counts the live list, so the caller must notify the adapter after changing it.
        return setArrayList.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView setNameTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            setNameTv = itemView.findViewById(R.id.setNameTv);
        }
    }
}
