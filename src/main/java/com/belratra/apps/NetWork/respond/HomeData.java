package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * A page of the home tab's guess-you-like goods under data.list.
 */
public class HomeData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String original;
            private String goodsName;
            private int buyCount;
            private String money;

            public int getId() {
                return id;
            }

            public String getOriginal() {
                return original;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getBuyCount() {
                return buyCount;
            }

            public String getMoney() {
                return money;
            }
        }
    }
}
