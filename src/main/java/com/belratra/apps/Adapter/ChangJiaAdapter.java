/*
 * Feeds a RecyclerView with PaiXuData rows, each showing a Glide-loaded icon, a title and a pinYin
 * header. It also keeps a map from each first letter to the row where that letter's run starts.
 * setDatas replaces the list, rebuilds the map and refreshes the view, after which
 * getLetterPosition can find where a letter begins. Taps on a row's content area go to the
 * OnItemClickListener given at construction.
 */
package com.belratra.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belratra.apps.NetWork.respond.PaiXuData;
import com.belratra.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class ChangJiaAdapter extends RecyclerView.Adapter<ChangJiaAdapter.ViewHolder> {

    ArrayList<PaiXuData> datas = new ArrayList<>();
    Context context;
    ChangJiaAdapter.OnItemClickListener onItemClickListener;
    /**
     * Maps a first letter to the index where its run starts. It is rebuilt from scratch on each
     * setDatas, so letters from an older list never linger.
     */
    private HashMap<String, Integer> letterIndexes = new HashMap<>();
    String[] sections;

    public ChangJiaAdapter(Context context, ChangJiaAdapter.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ChangJiaAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_agent, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Glide loads the icon field appended to a fixed base address.
        Glide.with(context).load("https://images.example/uploads/" + datas.get(position).getBrang_icon()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(position).getTitle());
        holder.tv_index.setText(datas.get(position).getPinYin());
        // The header is hidden when this row's whole pinYin string equals the previous row's, so
        // only the first row of each run shows it. The else branch is needed because a recycled
        // holder may still carry GONE from an earlier bind.
        if (position > 0 && datas.get(position).getPinYin().equals(datas.get(position - 1).getPinYin())){
            holder.tv_index.setVisibility(View.GONE);
        }else {
            holder.tv_index.setVisibility(View.VISIBLE);
        }
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one captured at bind time.
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setDatas(ArrayList<PaiXuData> datas) {
        this.datas = datas;

        int length = datas.size();

        letterIndexes = new HashMap<>();
        // 将每个首字母在说有数据中的位置存起来
        for (int i = 0; i < length; i++) {
            // Each pinYin needs at least one character, since substring(0, 1) throws on an empty
            // string.
            String currentStr = datas.get(i).getPinYin().substring(0, 1);
            // Row 0 compares against an empty string, so a non-empty list always records its first
            // letter at index 0. For example, pinYins An, Bo, Bi, Ca give A=0, B=1, C=3. If a
            // letter appears again after another run, put overwrites it with the later start.
            String previewStr = (i >= 1) ? datas.get(i - 1).getPinYin().substring(0, 1) : "";
            if (!TextUtils.equals(currentStr, previewStr)) {
                // 存入的是 A - Z , 各自对应的 List 中的位置
                letterIndexes.put(currentStr, i);
            }
        }
        notifyDataSetChanged();
    }

    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 for a letter with no row, so callers must check for it before scrolling.
        return integer == null ? -1 : integer;
    }


    public interface OnItemClickListener{
        void onClick(int position, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_index;
        LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_index = itemView.findViewById(R.id.tv_index);
            ll_content = itemView.findViewById(R.id.ll_content);
        }
    }
}
