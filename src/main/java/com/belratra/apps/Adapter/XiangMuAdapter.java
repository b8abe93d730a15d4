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

import com.belratra.apps.NetWork.respond.ShangPingData;
import com.belratra.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * A category's goods rows: picture, name, buyer count and price; tapping a card reports its
 * position.
 */
public class XiangMuAdapter extends RecyclerView.Adapter<XiangMuAdapter.ViewHolder> {
    ArrayList<ShangPingData.DataBean.ListBean> datas = new ArrayList<>();
    Context context;
    XiangMuAdapter.OnItemClickListener onItemClickListener;

    public XiangMuAdapter(Context context, XiangMuAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public XiangMuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_dwon_item, viewGroup, false);
        return new XiangMuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(XiangMuAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Glide.with(context).load(datas.get(position).getOriginal()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(position).getGoodsName());
        holder.tv_title.setText(datas.get(position).getBuyCount() + "人付款");
        holder.tv_money.setText("￥" + datas.get(position).getMoney() + " ");
        holder.cv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Keeps the caller's list, not a copy, and redraws all rows.
     */
    public void setDatas(ArrayList<ShangPingData.DataBean.ListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_title;
        TextView tv_money;
        ImageView iv_pic;
        CardView cv_content;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_money = itemView.findViewById(R.id.tv_money);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            cv_content = itemView.findViewById(R.id.cv_content);
        }
    }
}
