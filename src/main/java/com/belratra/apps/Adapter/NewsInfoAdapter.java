/*
 * Shows one row from the item_notification layout, and the holder resolves the date, title and
 * info text views plus a container into final fields. Binding fills nothing in, so the row shows
 * the layout's own content, and the stored click listener is not called anywhere in this class.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.R;

public class NewsInfoAdapter extends RecyclerView.Adapter<NewsInfoAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;

    public NewsInfoAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        void onClick(int p,View view);
    }

    @Override
    public int getItemCount() {
        // Fixed single row; no data source drives the count.
        return 1;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * These final fields are set once in the constructor, so a recycled holder keeps the
             * same view references.
             */
            private final TextView tv_date;
            private final TextView tv_title;
            private final ConstraintLayout cl_context;
            private final TextView tv_info;

            public ViewHolder(View view) {
                super(view);
                // findViewById yields null for any id the inflated layout lacks.
                tv_date = view.findViewById(R.id.tv_date);
                tv_title = view.findViewById(R.id.tv_title);
                cl_context = view.findViewById(R.id.cl_context);
                tv_info = view.findViewById(R.id.tv_info);
            }
    }

}
