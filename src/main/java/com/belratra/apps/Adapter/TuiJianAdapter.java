/*
 * Lists TuiJianData items as cards, each showing a thumbnail loaded with Glide, the item name, a
 * sold-count line and a price with a currency sign. setDatas replaces the list and rebinds, and a
 * tap on the card reports the bound position and the card view to the listener.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.NetWork.respond.TuiJianData;
import com.belratra.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.ViewHolder> {
    ArrayList<TuiJianData.DataBean> datas = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public TuiJianAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int p, View view);
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The thumbnail field is appended to a fixed host prefix, so it is used as a path, and a
        // full URL in that field would end up after the prefix.
        Glide.with(context).load("http://img.example//"+datas.get(position).getThumbnailimage()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(position).getName());
        // The sold count is followed by a fixed suffix, and string concatenation shows a null
        // count as the text null.
        holder.tv_title.setText(datas.get(position).getQuantity_sold() + "人付款");
        // Shows the crossed price between a currency sign and a trailing space.
        holder.tv_money.setText("￥" + datas.get(position).getCrossed_price() + " ");
        holder.cv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick(position, v);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_dwon_item, parent, false);

        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_title, tv_money;
        ImageView iv_pic;
        CardView cv_content;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_title = view.findViewById(R.id.tv_title);
            tv_money = view.findViewById(R.id.tv_money);
            iv_pic = view.findViewById(R.id.iv_pic);
            cv_content = view.findViewById(R.id.cv_content);
        }
    }

    public void setDatas(ArrayList<TuiJianData.DataBean> data) {
        // Stores the caller's list by reference, so getItemCount follows that list's size.
        this.datas = data;
        notifyDataSetChanged();
    }
}
