/*
 * Gson reads the mall's goods reply into data, one DataBean per goods; TuiJianData's rows extend
 * DataBean, so the name, thumbnail and price getters serve both replies.
 */
package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * The mall's goods under data: name, thumbnail path and price.
 */
public class ItemData {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String thumbnailimage;
        private int price;

        public String getName() {
            return name;
        }

        public String getThumbnailimage() {
            return thumbnailimage;
        }

        public int getPrice() {
            return price;
        }
    }
}
