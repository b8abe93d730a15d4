/*
 * Gson target for category replies; each CommodityClassInfoBean holds one category's picture, read
 * through getImage.
 */
package com.belratra.apps.NetWork.respond;

/**
 * Categories, under result.commodityClassInfo.
 */
public class FenLeiData {
    public static class ResultBean {
        public static class CommodityClassInfoBean {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
