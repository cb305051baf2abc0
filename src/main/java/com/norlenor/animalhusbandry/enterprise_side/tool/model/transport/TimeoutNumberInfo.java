/*
 * Gson target for one date and its TimeOutNumberList entries; list stays null if the key is
 * missing.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TimeoutNumberInfo {

    @SerializedName("date")
    public String date;
    @SerializedName("list")
    public List<TimeOutNumberList> list;

}
