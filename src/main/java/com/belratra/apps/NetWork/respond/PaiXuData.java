/*
 * One brand row of the letter-sorted list, as Gson fills it; pinYin holds the letter the brand is
 * grouped under.
 */
package com.belratra.apps.NetWork.respond;

/**
 * A brand in the letter-sorted list.
 */
public class PaiXuData {
    private String brang_icon;
    private String title;
    private String pinYin;

    public String getBrang_icon() {
        return brang_icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPinYin() {
        return pinYin;
    }
}
