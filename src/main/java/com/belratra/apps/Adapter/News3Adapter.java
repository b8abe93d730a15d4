/*
 * Shows a single row inflated from the item_apply_module layout, whose holder looks up two image
 * views and the name and date text views. getItemCount is fixed at one and onBindViewHolder sets
 * nothing, so the row shows only what the layout itself defines.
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

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(int p,View view);
    }

    @Override
    public int getItemCount() {
        // Exactly one row is shown, whatever data exists elsewhere.
        return 1;

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_module, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_img_1,iv_img_2;
            TextView tv_team,tv_name_1,tv_name_2,tv_date;
            public ViewHolder(View view) {
                super(view);
                // Each findViewById call returns null if the inflated layout has no view with that
                // id.
                iv_img_1 = view.findViewById(R.id.iv_img_1);
                tv_name_1 = view.findViewById(R.id.tv_name_1);
                iv_img_2 = view.findViewById(R.id.iv_img_2);
                tv_name_2 = view.findViewById(R.id.tv_name_2);
                tv_date = view.findViewById(R.id.tv_date);
            }
    }

}
