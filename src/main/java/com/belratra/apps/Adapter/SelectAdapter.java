/*
 * Shows a vertical list of strings with one blank spacer row at each end, and sizes the rows in
 * density-independent pixels through MeasureUtils. The list comes in through the constructor and
 * there is no setter, so the adapter keeps showing that same list object.
 */
package com.belratra.apps.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.R;
import com.belratra.apps.utils.MeasureUtils;

import java.util.ArrayList;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    ArrayList<String> datas = new ArrayList<>();
    Context context;


    public SelectAdapter(Context context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }
    public interface OnItemClickListener {
        void onClick(int p,View view);
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the spacers: three strings give five rows, and positions 0 and 4 are
        // blank.
        return datas.size() + 2;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {
        // first and last rows are empty spacers
        if (position == 0||position==datas.size()+1){
            // Height and text are set in both branches because holders are recycled between spacer
            // and item positions; skipping either one would leave a reused view with the other
            // kind's height or text.
            ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            p.height = MeasureUtils.dip2px(context,80.0F);
            holder.itemView.setLayoutParams(p);
            holder.tv_item.setText("");
        }else{
            ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            p.height = MeasureUtils.dip2px(context,40.0F);
            holder.itemView.setLayoutParams(p);
            // Shifts by one for the leading spacer, so position 2 shows datas.get(1).
            holder.tv_item.setText(datas.get(position-1));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_item;
            public ViewHolder(View view) {
                super(view);
                tv_item = view.findViewById(R.id.tv_item);
            }
    }

}
