/*
 * Gson-decoded month key with its list of day strings; the list is null when the key is absent.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RuttingLeftDateList {


    @SerializedName("yearMonth")
    public String yearMonth;
    @SerializedName("days")
    public List<String> days;
}
