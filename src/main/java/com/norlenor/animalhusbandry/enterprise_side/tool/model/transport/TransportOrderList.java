/*
 * Gson target for one row in a transport order list, using a subset of the keys TransportDetail
 * reads.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

public class TransportOrderList {

    @SerializedName("orderNum")
    public String orderNum;
    @SerializedName("buyerName")
    public String buyerName;
    @SerializedName("sellerName")
    public String sellerName;//卖家名称
    @SerializedName("buyerPhone")
    public String buyerPhone;//买家电话
    @SerializedName("transportCount")
    public Integer transportCount;
    @SerializedName("id")
    public String id;

    @SerializedName("startLocation")
    public String startLocation;//起始地点

    /**
     * A primitive int, unlike the boxed transportCount, so a missing or null key leaves 0 and
     * cannot be told apart from a real status 0.
     */
    @SerializedName("orderStatus")
    public int orderStatus;

    @SerializedName("createTime")
    public String createTime;



    @SerializedName("endLocation")
    public String endLocation;//终点


}
