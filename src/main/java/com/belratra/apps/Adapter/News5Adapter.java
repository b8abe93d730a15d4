/*
 * Shows nine rows from the item_new_5 layout, each holder exposing a key text view and a value
 * text view. A helper maps nine fixed statistic keys to display labels, but binding itself sets no
 * text, so the rows show the layout's defaults.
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

import com.belratra.apps.R;

public class News5Adapter extends RecyclerView.Adapter<News5Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClick(int p,View view);
    }

    @Override
    public int getItemCount() {
        // Fixed at nine, the same as the number of keys that switchDataText recognizes.
        return 9;

    }
    /**
     * Returns the label for a statistic key, each one ending in a full-width colon so a value can
     * follow directly. An unrecognized key gives an empty string, and a null key makes the String
     * switch throw NullPointerException.
     */
    private String switchDataText(String key){
        switch (key){
            case "kda":
                return "KDA：";
            case "play_count":
                return "比赛场次：";
            case "kill_average":
                return "场均杀人：";
            case "assist_average":
                return "场均助攻：";
            case "death_average":
                return "场均死亡：";
            case "economic_minute":
                return "分钟经济：";
            case "hit_minute":
                return "评分：";
            case "offered_rate":
                return "分钟补刀：";
            case "damage_deal_rate":
                return "参团率：";
            default:
                return "";
        }
    }
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder,  final int position) {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_5, parent, false);

        return new ViewHolder(view);

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_item_key,tv_item;
            public ViewHolder(View view) {
                super(view);
                tv_item_key = view.findViewById(R.id.tv_item_key);
                tv_item = view.findViewById(R.id.tv_item);
            }
    }

}
