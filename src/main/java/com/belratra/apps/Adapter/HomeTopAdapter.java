/*
 * Lists ItemData entries as cards with a Glide-loaded thumbnail, a name and a price. It reuses
 * HomeDownAdapter's item layout but binds no title text. setDatas replaces the list by reference
 * and redraws every row, and taps on a card reach the OnItemClickListener with the row position.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.NetWork.respond.ItemData;
import com.belratra.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HomeTopAdapter extends RecyclerView.Adapter<HomeTopAdapter.ViewHolder> {
    /**
     * Stays empty until setDatas is called, so no rows show before data arrives.
     */
    ArrayList<ItemData.DataBean> datas = new ArrayList<>();
    Context context;
    HomeTopAdapter.OnItemClickListener onItemClickListener;

    public HomeTopAdapter(Context context, HomeTopAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public HomeTopAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_dwon_item, viewGroup, false);
        return new HomeTopAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeTopAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The thumbnail field is appended to a fixed base address before Glide loads it.
        Glide.with(context).load("http://shop.example//"+ datas.get(position).getThumbnailimage()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(position).getName());
        // Prefixing an empty string makes a String, so setText shows the price as text instead of
        // reading an int as a resource id.
        holder.tv_money.setText(""+datas.get(position).getPrice());
        holder.cv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time.
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(ArrayList<ItemData.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onClick(int position, View view);
    }

    /**
     * This holder has no tv_title field, so the layout's title view keeps whatever the layout
     * defines.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_money;
        ImageView iv_pic;
        CardView cv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_money = itemView.findViewById(R.id.tv_money);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cv_content = itemView.findViewById(R.id.cv_content);
        }
    }
}
