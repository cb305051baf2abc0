/*
 * Gson target for one transport order's full detail: buyer, seller, truck and driver, start and
 * end places with coordinates, counts, statuses and timestamps. Numbers and flags use boxed types,
 * so a key absent from the JSON leaves null rather than 0 or false, and readers must null-check
 * before unboxing.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

public class TransportDetail {
    @SerializedName("id")
    public String id;
    @SerializedName("orderNum")
    public String orderNum;
    @SerializedName("buyerCompanyId")
    public String buyerCompanyId;
    @SerializedName("buyerName")
    public String buyerName;//买家名称
    @SerializedName("buyerPhone")
    public String buyerPhone;//买家电话
    @SerializedName("truckNum")
    public String truckNum;//车牌号
    @SerializedName("transportCount")
    public Integer transportCount;//运输数量
    /**
     * A Long, while buyerCompanyId is a String, so the two ids are not directly comparable.
     */
    @SerializedName("sellerCompanyId")
    public Long sellerCompanyId;
    @SerializedName("sellerName")
    public String sellerName;//卖家名称
    /**
     * Gson matches these keys character for character, including any trailing spaces.
     */
    @SerializedName(value = "sellersMobile", alternate = {"sellersMobile  "})
    public String sellersMobile;//卖家联系电话
    @SerializedName("startLocation")
    public String startLocation;//起点位置
    @SerializedName("endLocation")
    public String endLocation;//目的地
    @SerializedName("entryTime")
    public String entryTime;//入仓时间
    @SerializedName("entryType")
    public Integer entryType;
    @SerializedName("orderStatus")
    public Integer orderStatus;
    @SerializedName("orderEndTime")
    public String orderEndTime;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("updateUserId")
    public String updateUserId;
    @SerializedName("deleteFlag")
    public Boolean deleteFlag;
    @SerializedName("deviceCode")
    public String deviceCode;
    @SerializedName("driverName")
    public String driverName;//司机
    @SerializedName("startCity")
    public String startCity;
    @SerializedName("startGroupCode")
    public String startGroupCode;
    @SerializedName("endCity")
    public String endCity;
    @SerializedName("endGroupCode")
    public String endGroupCode;
    /**
     * Start coordinates are Doubles, but the end coordinates below are Object, so Gson puts in
     * whatever JSON type it finds, typically a Double for a number or a String for text; check the
     * type before casting.
     */
    @SerializedName("startLongitude")
    public Double startLongitude;
    @SerializedName("startLatitude")
    public Double startLatitude;
    @SerializedName("endLongitude")
    public Object endLongitude;
    @SerializedName("endLatitude")
    public Object endLatitude;
    @SerializedName("driverPhone")
    public String driverPhone;//电话
    @SerializedName("entryStatus")
    public Integer entryStatus;
    @SerializedName("realCount")
    public Integer realCount;
    /**
     * Object as well; Gson gives it the raw JSON value, so it may not be a String like the other
     * times.
     */
    @SerializedName("transportEndTime")
    public Object transportEndTime;
    @SerializedName("transportStatus")
    public Integer transportStatus;

}
