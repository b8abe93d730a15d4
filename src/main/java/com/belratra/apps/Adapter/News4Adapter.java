/*
 * Shows a single row built from the item_article_img layout. The constructor stores a context and
 * a click listener, but binding sets no content, so the row displays only what the layout defines.
 * The holder resolves the picture view and the name text view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.R;

public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;

    public News4Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int p,View view);
    }

    @Override
    public int getItemCount() {
        // Fixed count: exactly one row is created, whatever data exists.
        return 1;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_img, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_pic;
            RecyclerView rv_list;
            TextView tv_name,tv_desc;
            public ViewHolder(View view) {
                super(view);
                // Only these two views are looked up; the other declared view fields keep their
                // default value of null.
                iv_pic = view.findViewById(R.id.iv_pic);
                tv_name = view.findViewById(R.id.tv_name);
            }
    }

}
