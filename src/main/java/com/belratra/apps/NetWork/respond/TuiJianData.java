package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * The mall's goods read with their sold count and crossed-out price too.
 */
public class TuiJianData {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ItemData.DataBean {
        private int quantity_sold;
        private int crossed_price;

        public int getQuantity_sold() {
            return quantity_sold;
        }

        public int getCrossed_price() {
            return crossed_price;
        }
    }
}
