/*
 * Axis-aligned box of a word or a character as Gson fills it. Each boxed Integer stays null for a
 * missing key, and toString then prints "null".
 */
package com.norlenor.animalhusbandry.common.ocr.model;

import com.google.gson.annotations.SerializedName;

public class WordLocation {

    @SerializedName("top")
    public Integer top;
    @SerializedName("left")
    public Integer left;
    @SerializedName("width")
    public Integer width;
    @SerializedName("height")
    public Integer height;

    @Override
    public String toString() {
        return "WordLocation{" +
                "top=" + top +
                ", left=" + left +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
