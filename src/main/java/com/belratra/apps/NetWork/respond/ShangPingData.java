package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * A page of a category's goods under data.list; each row has the picture, name, sold count and
 * price of a home row, under its goodsId. The goods detail comes in the same form, one row long.
 */
public class ShangPingData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean extends HomeData.DataBean.ListBean {
            private int goodsId;

            public int getGoodsId() {
                return goodsId;
            }
        }
    }
}
