/*
 * Binds github_dbhelper entries to cards showing a title and description, with an open button and
 * a share button on each. Open loads the entry's link in a Custom Tab with the app's background
 * colour, a shown page title, a share menu item and a close icon. Share sends a plain-text message
 * naming the entry and its link through the system chooser. Both listeners capture the row's local
 * title and link, so each card acts on its own entry.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lansarix.developers_kit.model.github_dbhelper;

import java.util.List;

public class github_adapter extends RecyclerView.Adapter<github_adapter.MyViewHolder> {
    github_dbhelper github_dbhelper;
    Context context;

    List<github_dbhelper> github_dbhelperList;

    public github_adapter(Context context, List<github_dbhelper> github_dbhelperList) {
        this.context = context;
        this.github_dbhelperList = github_dbhelperList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_github, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The field is rewritten on every bind; the listeners use the locals instead, since by
        // click time the field holds whichever row was bound last.
        github_dbhelper = github_dbhelperList.get(position);
        String title = github_dbhelper.getName();
        String Link = github_dbhelper.getLink();
        String description = github_dbhelper.getDescription();

        holder.title.setText(title);
        holder.description.setText(description);

        holder.open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The close icon bitmap is decoded from a drawable resource on each tap.
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_close_24);

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(context.getResources().getColor(R.color.design_default_color_background))
                        .setShowTitle(true)
                        .setCloseButtonIcon(b);
                CustomTabsIntent customTabsIntent = builder.build();
                // Uri.parse takes the stored link as it is, and the tab is launched from the
                // adapter's context.
                customTabsIntent.launchUrl(context, Uri.parse(Link));


            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "I found an amazing implementation " + title + " at " + Link);
                intent.setType("text/plain");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(Intent.createChooser(intent, "Send To"));

            }
        });


    }

    @Override
    public int getItemCount() {
        return github_dbhelperList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; it only looks up
     * the card's views once.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView title, description, open, share;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            open = itemView.findViewById(R.id.open);
            share = itemView.findViewById(R.id.share);
        }
    }
}
