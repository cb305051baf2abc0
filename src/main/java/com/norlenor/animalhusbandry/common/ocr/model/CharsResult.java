/*
 * Gson mapping of one recognized character and its bounding box, found in the chars list of a word
 * entry in the OCR reply.
 */
package com.norlenor.animalhusbandry.common.ocr.model;

import com.google.gson.annotations.SerializedName;

public class CharsResult {

    @SerializedName("char")
    public String charX;

    @SerializedName("location")
    public WordLocation location;

    @Override
    public String toString() {
        return "CharsResult{" +
                "charX='" + charX + '\'' +
                ", location=" + location +
                '}';
    }
}
