/*
 * Lists editor_dbhelper entries as collapsible cards with a title, a hidden description and a
 * favourite star backed by DatabaseHandler. A bind resets the card to collapsed, then looks up the
 * entry's id to pick which of the two star icons shows. Tapping the card expands it and the up
 * arrow collapses it. The empty and filled stars write or delete the id in the database and swap
 * icons at once, without a rebind.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.model.DatabaseHandler;
import com.lansarix.developers_kit.model.editor_dbhelper;

import java.util.List;

public class editor_adapter extends RecyclerView.Adapter<editor_adapter.MyViewHolder> {


    private List<editor_dbhelper> urlList;
    editor_dbhelper editor_dbhelper;
    private Context mContext;
   RecyclerView recycler;
    /**
     * One handler per adapter, made in the constructor and used by every bind and star tap.
     */
    DatabaseHandler db;


    public editor_adapter(Context context, List<editor_dbhelper> urlList, RecyclerView recycler) {
        this.mContext = context;
        this.urlList = urlList;
        this.recycler=recycler;
this.db = new DatabaseHandler(context);
    }

    @Override
    public editor_adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_editor, viewGroup, false);
        return new editor_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final editor_adapter.MyViewHolder holder, int i) {
        editor_dbhelper = urlList.get(i);
        // The id keys the favourite record: it is looked up on bind, saved by the empty star and
        // deleted by the filled star.
        String id =  editor_dbhelper.getId();
        String title =  editor_dbhelper.getTitle();
        String des = editor_dbhelper.getDescription();

        holder.title.setText(title);
        holder.description.setText(des);
        // Each bind starts collapsed, as a recycled holder may still show another row expanded.
        holder.description.setVisibility(View.GONE);
        holder.down.setVisibility(View.VISIBLE);
        holder.up.setVisibility(View.GONE);

        holder.cardview1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the animation and visibility change; the expanded state is kept nowhere, so
                // a rebind collapses the card again.
                v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.animation));

                holder.description.setVisibility(View.VISIBLE);
                holder.down.setVisibility(View.GONE);
                holder.up.setVisibility(View.VISIBLE);

            }
        });

        // A readable database is opened on each bind; a true result from getContact shows the
        // filled star and hides the empty one, and false does the reverse.
        SQLiteDatabase dba = db.getReadableDatabase();
        boolean favourite =db.getContact(id,dba);
        if (favourite)
        {
            holder.star.setVisibility(View.GONE);
            holder.starred.setVisibility(View.VISIBLE);
        }
            else
        {
            holder.star.setVisibility(View.VISIBLE);
            holder.starred.setVisibility(View.GONE);
        }

        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                holder.description.setVisibility(View.GONE);
                holder.down.setVisibility(View.VISIBLE);
                holder.up.setVisibility(View.GONE);

            }
        });


        holder.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the id with the value "1", then swaps the icons directly, so the card
                // shows the change before any rebind reads it back; it also vibrates for 100 ms
                // and confirms with a toast.
                db.addLink(id, "1");
                holder.star.setVisibility(View.GONE);
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                holder.starred.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, "Marked as favorite", Toast.LENGTH_SHORT).show();
            }
        });

        holder.starred.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the id's record and swaps the icons back; unlike starring, there is no
                // toast or vibration.
                db.delete(id);
                holder.star.setVisibility(View.VISIBLE);
                holder.starred.setVisibility(View.GONE);

            }
        });

    }



    @Override
    public int getItemCount() {
        return urlList.size();
    }

    public  static class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardview1;
        ImageView imgview,up,down,star,starred;
        TextView title,description;


        public MyViewHolder(View itemView) {
            super(itemView);
            cardview1 = itemView.findViewById(R.id.cardview1);
            title = itemView.findViewById(R.id.tittle);
            description = itemView.findViewById(R.id.description);
            up = itemView.findViewById(R.id.up);
            down = itemView.findViewById(R.id.down);
            star = itemView.findViewById(R.id.star);
            starred = itemView.findViewById(R.id.starred);
        }

    }

}
