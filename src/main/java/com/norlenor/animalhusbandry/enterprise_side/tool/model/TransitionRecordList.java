/*
 * Public fields filled from JSON by Gson, with no accessors.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.google.gson.annotations.SerializedName;

public class TransitionRecordList {

    @SerializedName("userName")
    public String userName;
    @SerializedName("fromFarmName")
    public String fromFarmName;
    @SerializedName("toFarmName")
    public String toFarmName;
    @SerializedName("createTime")
    public String createTime;
    /**
     * Integer rather than int, so it stays null when the key is missing.
     */
    @SerializedName("num")
    public Integer num;
    @SerializedName("batchId")
    public String batchId;

}
