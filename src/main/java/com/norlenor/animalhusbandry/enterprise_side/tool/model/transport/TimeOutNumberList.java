/*
 * Gson target pairing one tag number with its mark id, as listed in TimeoutNumberInfo.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

public class TimeOutNumberList {

    @SerializedName("tagNumber")
    public String tagNumber;
    @SerializedName("markId")
    public String markId;
}
