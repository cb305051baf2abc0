/*
 * A Gson payload for a scale-farm submission that carries farm, type configuration, breed, house
 * and group identifiers along with coordinates. Its animals are grouped by column instead of
 * sitting in one flat list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitScaleFarmData {

    @SerializedName("farmId")
    public String farmId;
    @SerializedName("typeConfId")
    public String typeConfId;
    @SerializedName("typeConfName")
    public String typeConfName;
    @SerializedName("breedId")
    public String breedId;
    @SerializedName("breedName")
    public String breedName;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("houseId")
    public String houseId;
    @SerializedName("houseName")
    public String houseName;
    @SerializedName("groupCode")
    public String groupCode;
    /**
     * Each entry holds a column name and its animal items, which gives a farm, column, animal
     * nesting in the JSON.
     */
    @SerializedName("placeLabelPictureEntities")
    public List<SubmitScaleColumnData> placeLabelPictureEntities;
}
