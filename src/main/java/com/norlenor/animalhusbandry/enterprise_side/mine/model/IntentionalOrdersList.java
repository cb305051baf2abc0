/*
 * Gson holder for one row of an order list. Fields map to the JSON keys in their @SerializedName
 * and keep the server values unchanged.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import com.google.gson.annotations.SerializedName;

public class IntentionalOrdersList {

    @SerializedName("orderNum")
    public String orderNum;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("receiverAddress")
    public String receiverAddress;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("shippingAddress")
    public String shippingAddress;
    /**
     * Boxed Integer, so it is null when the key is absent; compare with equals or check for null
     * before unboxing.
     */
    @SerializedName("orderStatus")
    public Integer orderStatus;
    @SerializedName("sourceName")
    public String sourceName;
    @SerializedName("farmName")
    public String farmName;
    @SerializedName("breedName")
    public String breedName;
    /**
     * Also boxed, so a missing quantity is null, not 0.
     */
    @SerializedName("quantity")
    public Integer quantity;
    @SerializedName("buyerName")
    public String buyerName;
    @SerializedName("typeConfName")
    public String typeConfName;
}
