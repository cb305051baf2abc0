/*
 * Gson data holder for one order's detail. Each public field is filled from the JSON key named in
 * its @SerializedName, and both list fields reuse the WaitingForSaleList item type from the
 * online-sale tool model. No logic or defaults are applied here.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import com.google.gson.annotations.SerializedName;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.WaitingForSaleList;

import java.util.List;

public class DetailsOfIntentionInfo {

    @SerializedName("quarantineProveUrl")
    public String quarantineProveUrl;
    @SerializedName("truckNum")
    public String truckNum;
    @SerializedName("refundName")
    public String refundName;
    @SerializedName("refundTime")
    public String refundTime;
    @SerializedName("deviceCode")
    public String deviceCode;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("receiverName")
    public String receiverName;
    @SerializedName("receiverPhone")
    public String receiverPhone;
    @SerializedName("orderNum")
    public String orderNum;
    /**
     * Boxed Integer, so a status missing from the JSON stays null rather than 0; check for null
     * before unboxing or comparing with ==.
     */
    @SerializedName("orderStatus")
    public Integer orderStatus;
    /**
     * Boxed Boolean, so there are three states: true, false, and null when the key is absent; a
     * plain if on it throws when null.
     */
    @SerializedName("haveTransport")
    public Boolean haveTransport;
    @SerializedName("receiverAddress")
    public String receiverAddress;
    @SerializedName("contactName")
    public String contactName;
    @SerializedName("contactPhone")
    public String contactPhone;
    @SerializedName("driverName")
    public String driverName;
    @SerializedName("driverPhone")
    public String driverPhone;
    @SerializedName("mallChildOrderVoList")
    public List<WaitingForSaleList> mallChildOrderVoList;
    @SerializedName("mallInSaleDetailsDtoList")
    public List<WaitingForSaleList> mallInSaleDetailsDtoList;
}
