/*
 * A Gson request item for one marked animal, holding its type configuration, its current, original
 * and old label numbers, an image URL, weight, age, prices, colour and purchaser. Both the
 * collective and the per-column scale submission payloads nest lists of it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.google.gson.annotations.SerializedName;

public class SubmitAnimalItem {

    @SerializedName("typeConfId")
    public String typeConfId;
    @SerializedName("typeConfName")
    public String typeConfName;
    @SerializedName("labelNumber")
    public String labelNumber;
    @SerializedName("originalNumber")
    public String originalNumber;
    @SerializedName("imgUrl")
    public String imgUrl;
    /**
     * Weight, age and the prices are strings, so they serialize as JSON strings and nothing here
     * checks their format or range.
     */
    @SerializedName("weight")
    public String weight;
    @SerializedName("ageDays")
    public String ageDays;
    @SerializedName("purchasePrice")
    public String purchasePrice;
    @SerializedName("purchaseTotalPrice")
    public String purchaseTotalPrice;
    @SerializedName("colour")
    public String colour;
    @SerializedName("oldLabelNumber")
    public String oldLabelNumber;
    @SerializedName("purchaser")
    public String purchaser;

}
