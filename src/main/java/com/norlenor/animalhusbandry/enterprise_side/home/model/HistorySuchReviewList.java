/*
 * Gson-decoded record with the same nine keys as SuchReviewList. Quantity and status are boxed
 * Integers, so missing keys stay null, and dates and times stay as raw strings.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.google.gson.annotations.SerializedName;

public class HistorySuchReviewList {

    /**
     * farmName : 哇哇哇
     * outColumnQuantity : 2000
     * id : 2328022
     * status : 2
     */

    @SerializedName("checkTime")
    public String checkTime;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("outColumnDate")
    public String outColumnDate;
    @SerializedName("farmName")
    public String farmName;
    @SerializedName("outColumnQuantity")
    public Integer outColumnQuantity;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("username")
    public String username;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public Integer status;

}
