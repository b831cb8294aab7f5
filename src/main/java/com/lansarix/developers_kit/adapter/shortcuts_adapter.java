/*
 * Renders a list of keyboard shortcuts, one card per entry showing its title and key combination;
 * cards have no click handling. Only the list is kept from the constructor.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.shortcuts_dbhelper;

import java.util.ArrayList;

/**
 * Adapter that shows one card per shortcut: its title and its key combination.
 */
public class shortcuts_adapter extends RecyclerView.Adapter<shortcuts_adapter.MyViewHolder> {


    /**
     * The caller's list, read by position on every bind and counted by getItemCount; the adapter
     * holds the reference, not a copy.
     */
    private ArrayList<shortcuts_dbhelper> urlList;


    public shortcuts_adapter(Context context, ArrayList<shortcuts_dbhelper> urlList, RecyclerView recycler) {
        this.urlList = urlList;
    }

    @Override
    public shortcuts_adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_shortcuts, viewGroup, false);
        return new shortcuts_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final shortcuts_adapter.MyViewHolder holder, int i) {
        // Both text views are set on every bind, so a recycled card never keeps the previous
        // shortcut's text.
        shortcuts_dbhelper item = urlList.get(i);
        holder.title.setText(item.getTitle());
        holder.shortcut.setText(item.getShortcut());
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }

    public  static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, shortcut;


        public MyViewHolder(View itemView) {
            super(itemView);
            // View ids are looked up once per holder, not once per bind.
            title = itemView.findViewById(R.id.title);
            shortcut = itemView.findViewById(R.id.shortcut);
        }

    }

}
