/*
 * Shows exactly one row inflated from item_wenti, because getItemCount returns a constant 1 and
 * onBindViewHolder writes nothing, so the row appears as the layout defines it. The holder looks
 * up an image, three text views and a container by id. A click listener is taken at construction.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.R;

public class HuWaiAdapter extends RecyclerView.Adapter<HuWaiAdapter.ViewHolder> {
    Context context;
    HuWaiAdapter.OnItemClickListener onItemClickListener;

    public HuWaiAdapter(Context context, HuWaiAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HuWaiAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_wenti, viewGroup, false);
        return new HuWaiAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HuWaiAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
    }

    @Override
    public int getItemCount() {
        // The count is constant and depends on no data, so the one row exists even when there is
        // nothing to show.
        return 1;
    }

    public interface OnItemClickListener{
        void onClick(int position, View view);
    }

    /**
     * findViewById returns null for any id that item_wenti lacks, and the matching field is then
     * null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_state;
        TextView tv_name;
        TextView tv_game_name;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            cl_tiyu = itemView.findViewById(R.id.cl_tiyu);
        }
    }

}
