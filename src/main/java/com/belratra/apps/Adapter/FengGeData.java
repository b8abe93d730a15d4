/*
 * Plain model for a JSON response that carries a list of commodity styles, with getters and
 * setters for Gson to fill. The top level holds status fields and a ResultBean. The ResultBean's
 * commodityStyleInfo list of CommodityStyleInfoBean entries is what FengGeAdapter displays, using
 * each entry's slipImage field.
 */
package com.belratra.apps.Adapter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FengGeData {

    /**
     * Typed as Object so any JSON shape parses; Gson yields a map, list, string, Double, Boolean
     * or null here.
     */
    private Object data;
    private Object errMsg;
    /**
     * Primitive booleans stay false when their key is missing from the JSON.
     */
    private boolean exist;
    private ResultBean result;
    private boolean state;
    private String stateCode;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public static class ResultBean {
        /**
         * This is null, not empty, when the JSON lacks the key, so callers must check it before
         * iterating or handing it to an adapter.
         */
        private ArrayList<CommodityStyleInfoBean> commodityStyleInfo;

        public ArrayList<CommodityStyleInfoBean> getCommodityStyleInfo() {
            return commodityStyleInfo;
        }

        public void setCommodityStyleInfo(ArrayList<CommodityStyleInfoBean> commodityStyleInfo) {
            this.commodityStyleInfo = commodityStyleInfo;
        }

        public static class CommodityStyleInfoBean {
            /**
             * class is a Java keyword, so this annotation maps the JSON key onto classX.
             */
            @SerializedName("class")
            private String classX;
            private String engName;
            private String id;
            private String image;
            private String name;
            /**
             * The picture FengGeAdapter shows for each card.
             */
            private String slipImage;

            public String getClassX() {
                return classX;
            }

            public void setClassX(String classX) {
                this.classX = classX;
            }

            public String getEngName() {
                return engName;
            }

            public void setEngName(String engName) {
                this.engName = engName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSlipImage() {
                return slipImage;
            }

            public void setSlipImage(String slipImage) {
                this.slipImage = slipImage;
            }
        }
    }
}
