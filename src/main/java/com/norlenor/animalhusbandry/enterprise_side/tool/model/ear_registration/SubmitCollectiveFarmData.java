/*
 * A Gson payload for a collective-farm submission that carries farm and breed identifiers,
 * coordinates as strings, and one flat list of animal items.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubmitCollectiveFarmData {

    @SerializedName("farmId")
    public String farmId;
    @SerializedName("breedId")
    public String breedId;
    @SerializedName("breedName")
    public String breedName;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("latitude")
    public String latitude;
    /**
     * Serialized under the key animalMarkItemList, and a null list is left out under Gson's
     * default settings.
     */
    @SerializedName("animalMarkItemList")
    public List<SubmitAnimalItem> animalMarkItemList;

}
