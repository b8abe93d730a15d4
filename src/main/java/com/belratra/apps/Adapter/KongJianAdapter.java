/*
 * Shows KongJianData category entries as a list of image cards. setDatas swaps in a new list by
 * reference and refreshes the whole view. onBindViewHolder loads each entry's slipImage with Glide
 * and reports taps on the card to the OnItemClickListener, passing the row position.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.NetWork.respond.KongJianData;
import com.belratra.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class KongJianAdapter extends RecyclerView.Adapter<KongJianAdapter.ViewHolder> {

    /**
     * Holds the category entries and stays empty until setDatas, so getItemCount returns 0 before
     * then.
     */
    ArrayList<KongJianData.ResultBean.CategoryInfoBean> datas = new ArrayList<>();
    Context context;
    KongJianAdapter.OnItemClickListener onItemClickListener;

    public KongJianAdapter(Context context, KongJianAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public KongJianAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article_img, viewGroup, false);
        return new KongJianAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KongJianAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each card's picture comes from the slipImage field of the category entry.
        Glide.with(context).load(datas.get(position).getSlipImage()).into(holder.iv_pic);
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the value captured at bind time and indexes the datas list as it
                // was then.
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(ArrayList<KongJianData.ResultBean.CategoryInfoBean> datas) {
        // The caller's list is kept, not copied, and notifyDataSetChanged rebinds every row from
        // it.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        CardView cl_context;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cl_context = itemView.findViewById(R.id.cl_context);
        }
    }
}
