/*
 * Fills a list of ranked rows, each showing an image loaded by URL with Glide, a name, a 1-based
 * rank and three tag labels drawn at random from a fixed list of weapon names. Callers pass row
 * maps through setData, which replaces the backing list and asks for a full rebind, and
 * getItemCount then follows that list's size. Taps on the row container and on the tv_pk view go
 * to the same listener with the bound position, so the listener must tell the two apart by the
 * View it receives.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {
    /**
     * Pool for the three tag labels; each label is drawn on its own, so one row can show the same
     * name more than once.
     */
    private String[] name={"M416","SCAR-L","AWM","98K","SKS","Mini14","VSS","汤姆逊","S12K","S686","S1897","M249","DP-28","P18C","P92","R1985","P1911"};
    ArrayList<HashMap<String,String>> data= new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public News2Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int p,View view);
    }
    /**
     * Picks an index from 0 to length-1: Math.random() is below 1, so with 17 names the product
     * stays below 17 and the int cast truncates to at most 16. Each call is independent, so the
     * labels change whenever a row is rebound.
     */
    private String getNmae(){
        int dex = (int) (Math.random() * this.name.length);
        return this.name[dex];
    }
    @Override
    public int getItemCount() {
        return data.size();

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {
        Glide.with(context).load(data.get(position).get("head")).into(holder.iv_head);
        holder.tv_name.setText(data.get(position).get("name"));
        // Rank is position plus one, so the first row shows 1; Java evaluates position+1 first,
        // and the empty string then turns that sum into text.
        holder.tv_index.setText(position+1+"");
        holder.tv_bq_1.setText(getNmae());
        holder.tv_bq_2.setText(getNmae());
        holder.tv_bq_3.setText(getNmae());
        holder.tv_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position,v);
            }
        });
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position,v);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gupiao, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_bq_1,tv_bq_2,tv_bq_3;
            TextView tv_name,tv_index,tv_pk;
            ImageView iv_head;
            ConstraintLayout cl_context;
            public ViewHolder(View view) {
                super(view);
                tv_bq_1 = view.findViewById(R.id.tv_bq_1);
                tv_bq_2 = view.findViewById(R.id.tv_bq_2);
                tv_bq_3 = view.findViewById(R.id.tv_bq_3);
                tv_name = view.findViewById(R.id.tv_name);
                tv_index = view.findViewById(R.id.tv_index);
                iv_head = view.findViewById(R.id.iv_head);
                tv_pk = view.findViewById(R.id.tv_pk);
                cl_context = view.findViewById(R.id.cl_context);


            }
    }

    public void setData(ArrayList<HashMap<String, String>> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
