package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * The mall banner: one image path a slide under data.
 */
public class BannerPubData {
    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
