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
            /**
             * Set in a category's rows and a goods detail only, which name the goods by goodsId.
             */
            private int goodsId;
            private String original;
            private String goodsName;
            private int buyCount;
            private String money;

            public int getId() {
                return id;
            }

            public int getGoodsId() {
                return goodsId;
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
