/*
 * Groups the animal items registered under one column name, and SubmitScaleFarmData carries a list
 * of these.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitScaleColumnData {

    @SerializedName("columnName")
    public String columnName;
    @SerializedName("markList")
    public List<SubmitAnimalItem> markList;

}
