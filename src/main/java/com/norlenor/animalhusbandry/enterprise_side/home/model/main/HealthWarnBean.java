/*
 * Gson fills three public alarm counts by their SerializedName keys; the Integer fields stay null
 * when a key is missing.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

import com.google.gson.annotations.SerializedName;

public class HealthWarnBean {

    @SerializedName(value = "currentMonthAlarmCount")
    public Integer currentMonthAlarmCount;
    @SerializedName(value = "todayAlarmCount")
    public Integer todayAlarmCount;
    @SerializedName(value = "totalAlarmCount")
    public Integer totalAlarmCount;

}
