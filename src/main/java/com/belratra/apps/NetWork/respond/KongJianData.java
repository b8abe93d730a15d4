/*
 * Gson target for space replies; each CategoryInfoBean carries one space's picture, read through
 * getSlipImage.
 */
package com.belratra.apps.NetWork.respond;

/**
 * Spaces, under result.categoryInfo.
 */
public class KongJianData {
    public static class ResultBean {
        public static class CategoryInfoBean {
            private String slipImage;

            public String getSlipImage() {
                return slipImage;
            }
        }
    }
}
