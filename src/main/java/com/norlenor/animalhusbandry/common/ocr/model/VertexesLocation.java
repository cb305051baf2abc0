/*
 * One corner point of a recognized region, which Gson reads from the reply's x and y keys.
 */
package com.norlenor.animalhusbandry.common.ocr.model;

import com.google.gson.annotations.SerializedName;

public class VertexesLocation {

    @SerializedName("x")
    public Integer x;
    @SerializedName("y")
    public Integer y;

    @Override
    public String toString() {
        return "VertexesLocation{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
