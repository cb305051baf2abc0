/*
 * Gson target for one temperature reading with tag and mark ids; the JSON keys in the annotations
 * must match the server's spelling exactly.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

public class TemperatureErrorList {

    @SerializedName("labelNumber")
    public String labelNumber;
    @SerializedName("collectTime")
    public String collectTime;
    @SerializedName("temperature")
    public Double temperature;
    /**
     * Fields typed Object receive whatever JSON value arrives, such as a Double for a number, so
     * callers must check the type before casting.
     */
    @SerializedName("singalStrength")
    public Object singalStrength;
    @SerializedName("deviceCode")
    public String deviceCode;
    @SerializedName("insertTime")
    public Object insertTime;

    @SerializedName("tagNumber")
    public String tagNumber;
    @SerializedName("markId")
    public String markId;

    /**
     * Sets only tagNumber and markId for local use; every other field stays null.
     */
    public TemperatureErrorList(String tagNumber, String markId) {
        this.tagNumber = tagNumber;
        this.markId = markId;
    }

    @SerializedName("xaxis")
    public Object xaxis;
    @SerializedName("yaxis")
    public Object yaxis;
    @SerializedName("zaxis")
    public Object zaxis;

}
