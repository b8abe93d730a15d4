package com.belratra.apps.Adapter;

import android.content.Context;

/**
 * A category's goods rows, shown as the home tab's rows: picture, name, buyer count and price;
 * tapping a card reports its position.
 */
public class XiangMuAdapter extends HomeDownAdapter {

    public XiangMuAdapter(Context context, XiangMuAdapter.OnItemClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }
}
