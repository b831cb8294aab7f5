/*
 * Binds plugins_dbhelper entries to cards with an image, title, download count, rating, company
 * and description. The image URL goes to Picasso, which fetches it and fills the image view when
 * it arrives; the other fields are set as plain text. Tapping the card opens the entry's link in a
 * Custom Tab. The up arrow hides the description for that card until it is bound again.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.plugins_dbhelper;

import java.util.List;

public class plugins_adapter extends RecyclerView.Adapter<plugins_adapter.MyViewHolder> {
    plugins_dbhelper plugins_dbhelper;
    Context context;

    List<plugins_dbhelper> plugins_dbhelperList;

    public plugins_adapter(Context context, List<plugins_dbhelper> plugins_dbhelperList) {
        this.context = context;
        this.plugins_dbhelperList = plugins_dbhelperList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_plugins, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The shared field is overwritten on each bind; the listeners use the locals below, so
        // each card opens its own link.
        plugins_dbhelper = plugins_dbhelperList.get(position);
        String imagelink = plugins_dbhelper.getImagelink();
        String title = plugins_dbhelper.getName();
        String Link = plugins_dbhelper.getLink();
        // Downloads and rating arrive as strings and are shown exactly as stored, with no
        // formatting.
        String downloads = plugins_dbhelper.getDownload();
        String rating = plugins_dbhelper.getRating();
        String company = plugins_dbhelper.getCompany();
        String description = plugins_dbhelper.getDescription();


        // Picasso loads asynchronously; when a holder is reused, a new load into the same image
        // view replaces the earlier request for it.
        Picasso.get().load(imagelink).into(holder.image);
        holder.title.setText(title);
        holder.downloads.setText(downloads);
        holder.rating.setText(rating);
        holder.company.setText(company);
        holder.description.setText(description);
        // A recycled card may have them hidden by its earlier plugin's up arrow.
        holder.description.setVisibility(View.VISIBLE);
        holder.up.setVisibility(View.VISIBLE);

        // This listener only hides the description and the up arrow; only the next bind shows
        // them again.
        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.description.setVisibility(View.GONE);
                holder.up.setVisibility(View.GONE);
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same Custom Tab setup as github_adapter: the app's background toolbar colour,
                // the page title, a share item and a close icon decoded from a drawable on each
                // tap.
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_baseline_close_24);

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder()
                        .addDefaultShareMenuItem()
                        .setToolbarColor(context.getResources().getColor(R.color.design_default_color_background))
                        .setShowTitle(true)
                        .setCloseButtonIcon(b);
                CustomTabsIntent customTabsIntent = builder.build();
                // Uri.parse takes the stored link unchanged, and the tab is launched from the
                // adapter's context.
                customTabsIntent.launchUrl(context, Uri.parse(Link));
            }
        });

    }

    @Override
    public int getItemCount() {
        return plugins_dbhelperList.size();
    }

    /**
     * The holder looks up the card's views once, so binds only set text, image and visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        ImageView image, up, down;
        TextView title, downloads, rating, company, description;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            image = itemView.findViewById(R.id.image);
            up = itemView.findViewById(R.id.up);
            title = itemView.findViewById(R.id.title);
            downloads = itemView.findViewById(R.id.downloads);
            rating = itemView.findViewById(R.id.rating);
            company = itemView.findViewById(R.id.company);
            description = itemView.findViewById(R.id.description);
        }
    }
}
