/*
 * Shows a list of code_dbhelper rows as cards, each with a name and a code text, and opens the
 * code activity when a card is tapped. The constructor's list is read by position on every bind,
 * so its size drives getItemCount, and a change to it shows only after the adapter is notified.
 */
package com.lansarix.developers_kit.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarix.developers_kit.R;
import com.lansarix.developers_kit.code;
import com.lansarix.developers_kit.model.code_dbhelper;

import java.util.List;

public class code_adapter extends RecyclerView.Adapter<code_adapter.MyViewHolder> {


    /**
     * Kept by reference, not copied, so binds always see the caller's current list.
     */
    private List<code_dbhelper> urlList;
    code_dbhelper code_dbhelper;
    private Context mContext;
   RecyclerView recycler;
    Context context;


    public code_adapter(Context context, List<code_dbhelper> urlList, RecyclerView recycler) {
        this.mContext = context;
        this.urlList = urlList;
        this.recycler=recycler;
    }

    @Override
    public code_adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cardview_first, viewGroup, false);
        return new code_adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final code_adapter.MyViewHolder holder, int i) {
       // The shared field is overwritten on each bind and holds only the row bound last; the
       // locals below carry this row's values.
       code_dbhelper = urlList.get(i);
        String name =  code_dbhelper.getName();
        String code = code_dbhelper.getCode();

        holder.name.setText(name);
        holder.code.setText(code);

        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so every card opens the same screen with nothing
                // telling it which row was tapped.
                Intent i = new Intent(mContext, code.class);
                mContext.startActivity(i);
            }
        });

    }



    @Override
    public int getItemCount() {
        return urlList.size();
    }

    public  static class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardview;
        TextView name, code;


        public MyViewHolder(View itemView) {
            super(itemView);
            cardview = itemView.findViewById(R.id.cardview);
            name = itemView.findViewById(R.id.name);
            code = itemView.findViewById(R.id.code);
        }

    }

}
