/*
 * Gson reads the home banner reply into this nesting, data then list, with one ListBean per slide;
 * getPicUrl gives that slide's picture.
 */
package com.belratra.apps.NetWork.respond;

import java.util.ArrayList;

/**
 * The home banner: data.list holds one picture address a slide.
 */
public class BannerData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        /**
         * One slide; a reply without picUrl leaves it null.
         */
        public static class ListBean {
            private String picUrl;

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
