/*
 * Lists the child labels of one FlowData group. setIndex picks the group at the given index,
 * appends its children to the backing list and rebinds. Each row shows a child's name, and tapping
 * the name passes that child's id and name to the listener.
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

import com.belratra.apps.NetWork.respond.FlowData;
import com.belratra.apps.R;

import java.util.ArrayList;

public class ShoppInfoAdapter extends RecyclerView.Adapter<ShoppInfoAdapter.ViewHolder> {
    ArrayList<FlowData.DataBean.ChildBean> data = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Group index from the most recent setIndex call.
     */
    int index = 0;

    public ShoppInfoAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(String id, String sname);
    }

    @Override
    public int getItemCount() {
        return data.size();

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(data.get(position).getSname());
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the child up again by its bound position when the tap happens, so the
                // callback reads the list as it is at that moment.
                onItemClickListener.onClick(data.get(position).getId(), data.get(position).getSname());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personal_flow_labels, parent, false);

        return new ViewHolder(view);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }

    /**
     * Appends rather than replaces, so a second call adds the second group's children after the
     * first group's. The index must fall within the list's bounds or get throws
     * IndexOutOfBoundsException, and a null child list makes addAll throw NullPointerException.
     */
    public void setIndex(ArrayList<FlowData.DataBean> data, int index) {
        this.index = index;
        this.data.addAll(data.get(index).getChild());
        notifyDataSetChanged();
    }
}
