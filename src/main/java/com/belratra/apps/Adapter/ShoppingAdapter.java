/*
 * Shows FlowData groups as rows, each with the group name and a nested RecyclerView that lays out
 * the group's child labels as wrapping chips. Every bind builds a new flexbox manager and a new
 * ShoppInfoAdapter for that row and loads the row's group through setIndex. A tap on a child label
 * appends that group's children to the data list, then forwards the child's id and name to this
 * adapter's listener. setDatas swaps the group list and rebinds all rows.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.belratra.apps.NetWork.respond.FlowData;
import com.belratra.apps.R;

import java.util.ArrayList;

public class ShoppingAdapter extends RecyclerView.Adapter<ShoppingAdapter.ViewHolder> {
    ArrayList<FlowData.DataBean> datas = new ArrayList<>();
    /**
     * Filled only from the inner tap callbacks, and it grows by one group's children on each tap.
     */
    ArrayList<FlowData.DataBean.ChildBean> data = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public ShoppingAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(String id, String sname);
    }

    @Override
    public int getItemCount() {
        return datas.size();

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_text.setText(datas.get(position).getSname());
        // Labels flow left to right, wrap to a new line when the row is full, start at the leading
        // edge and stretch to the tallest item in their line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // flexbox layout options for the child label list
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        holder.rv_item.setLayoutManager(flexboxLayoutManager);
        // Because each bind creates a new inner adapter, a recycled row never keeps the previous
        // group's labels: the new adapter's list starts empty until setIndex fills it.
        ShoppInfoAdapter shoppInfoAdapters = new ShoppInfoAdapter(context, new ShoppInfoAdapter.OnItemClickListener() {
            @Override
            public void onClick(String id, String sname) {
                data.addAll(datas.get(position).getChild());
                onItemClickListener.onClick(id, sname);
            }
        });
        holder.rv_item.setAdapter(shoppInfoAdapters);
        shoppInfoAdapters.setIndex(datas, position);
        shoppInfoAdapters.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow, parent, false);

        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_text;
        RecyclerView rv_item;

        public ViewHolder(View view) {
            super(view);
            tv_text = view.findViewById(R.id.tv_text);
            rv_item = view.findViewById(R.id.rv_item);
        }
    }

    public void setDatas(ArrayList<FlowData.DataBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }
}
