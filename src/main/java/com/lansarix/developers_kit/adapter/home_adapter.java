/*
 * Binds tutorial categories to cards and turns a tap into two steps. First the category's name and
 * link are recorded in the recentDB passed in, then the link opens in a Custom Tab. The adapter
 * keeps the caller's list and reads it by position on each bind.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.home_dbhelper;
import com.lansarix.developers_kit.model.recentDB;

import java.util.ArrayList;

/**
 * Adapter for tutorial category cards; a tap opens the category's link in a Custom Tab and stores
 * the category in recentDB.
 */
public class home_adapter extends RecyclerView.Adapter<home_adapter.MyViewHolder> {
    /**
     * Overwritten on every bind, so it only ever refers to the most recently bound item; click
     * handlers rely on the captured locals instead.
     */
    home_dbhelper home_dbhelper;
    Context context;
    ArrayList<home_dbhelper> home_dbhelperList;
    RecyclerView recycler;
    recentDB recentDB;

    public home_adapter(Context context, ArrayList<home_dbhelper> home_dbhelperList, RecyclerView recycler, recentDB recentDB) {
        this.context = context;
        this.home_dbhelperList = home_dbhelperList;
        this.recycler = recycler;
        this.recentDB = recentDB;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        home_dbhelper = home_dbhelperList.get(position);
        // Captured per bind so the click listener uses this card's category.
        String name = home_dbhelper.getName();
        String Link = home_dbhelper.getLink();

        holder.name.setText(name);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the tab opens, so the entry is stored even if launching the link
                // then fails; each tap adds another row.
                recentDB.addRecent(name, Link);

                // The close icon is decoded from a drawable resource each time a card is tapped.
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_close_24);

                // Builds a tab with the default share item, the app's default background colour as
                // toolbar colour, the page title shown and the decoded close icon.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(context.getResources().getColor(R.color.design_default_color_background))
                        .setShowTitle(true)
                        .setCloseButtonIcon(b);
                CustomTabsIntent customTabsIntent = builder.build();
                // The tab is launched on the context given to the constructor, not the card view's
                // own context.
                customTabsIntent.launchUrl(context, Uri.parse(Link));
            }
        });
    }

    @Override
    public int getItemCount() {
        return home_dbhelperList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardview);
            name = itemView.findViewById(R.id.name);
        }
    }
}
