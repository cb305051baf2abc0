/*
 * Gson target combining warning data: a list of dated TemperatureErrorInfo groups and one
 * TimeoutNumberInfo; either stays null when absent.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransportWarningInformation {
    @SerializedName("temperatureAbnormalData")
    public List<TemperatureErrorInfo> temperatureAbnormalData;
    @SerializedName("timeoutNumberData")
    public TimeoutNumberInfo timeoutNumberData;


}
