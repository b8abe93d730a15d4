package com.belratra.apps.NetWork.respond;

/**
 * A page of a category's goods: home rows under data.list, so ShangPingData.DataBean.ListBean is
 * HomeData's row, which holds the goodsId these rows carry. The goods detail comes in the same
 * form, one row long.
 */
public class ShangPingData extends HomeData {
}
