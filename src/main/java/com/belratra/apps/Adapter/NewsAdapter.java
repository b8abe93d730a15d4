/*
 * Lists numbered rows built from string maps. Each row loads the pics URL into an image with Glide
 * and shows its 1-based rank, the name, a power value after a fixed prefix, and one of two action
 * labels chosen by the index entry. setDatas replaces the backing list and rebinds every row. A
 * tap anywhere on the row container reports the position the row was bound at, together with the
 * tapped view.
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

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    ArrayList<HashMap<String,String>> datas= new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;


    public NewsAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int p,View view);
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {
        Glide.with(context).load(datas.get(position).get("pics")).into(holder.iv_pic);
        holder.tv_index.setText(position+1+"");
        holder.tv_name.setText(datas.get(position).get("name"));
        // Only the exact string "1" selects the first label, and any other value selects the
        // second. Every map must hold an index entry, because a missing one returns null and the
        // equals call then throws NullPointerException.
        holder.tv_text.setText(datas.get(position).get("index").equals("1")?"选择":"详情");
        // The number entry is concatenated as it is, so a missing entry shows the prefix followed
        // by the text null.
        holder.tv_number.setText("威力：" +datas.get(position).get("number"));
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position,v);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_index,tv_number;
            TextView tv_name,tv_text;
            ImageView iv_pic;
            ConstraintLayout cl_item;
            public ViewHolder(View view) {
                super(view);
                tv_index = view.findViewById(R.id.tv_index);
                tv_number = view.findViewById(R.id.tv_number);
                tv_name = view.findViewById(R.id.tv_name);
                iv_pic = view.findViewById(R.id.iv_pic);
                tv_text = view.findViewById(R.id.tv_text);
                cl_item = view.findViewById(R.id.cl_item);
            }
    }

    public void setDatas(ArrayList<HashMap<String, String>> datas) {
        // Keeps the caller's list object itself, so later changes the caller makes to that list
        // show up only after another notify call.
        this.datas = datas;
        notifyDataSetChanged();
    }
}
