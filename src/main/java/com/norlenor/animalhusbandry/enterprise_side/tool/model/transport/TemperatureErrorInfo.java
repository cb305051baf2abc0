/*
 * Gson target for one dated group of temperature readings; the boxed Boolean stays null when
 * isShowTemperature is absent from the JSON.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemperatureErrorInfo {
        @SerializedName("date")
        public String date;
        @SerializedName("list")
        public List<TemperatureErrorList> list;
        @SerializedName("isShowTemperature")
        public Boolean isShowTemperature;


}
