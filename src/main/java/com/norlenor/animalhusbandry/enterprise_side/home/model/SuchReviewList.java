/*
 * Gson-decoded summary record whose keys match HistorySuchReviewList one for one. The two can be
 * filled from the same JSON shape, but they are separate types with no shared parent.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.google.gson.annotations.SerializedName;

public class SuchReviewList {

    /**
     * farmName : 测试的yx
     * outColumnQuantity : 3000
     * id : 2327980
     * status : 4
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
