/*
 * Carries one device reading (its code, temperature, humidity and two counts), decoded by Gson and
 * passed between Android components as a Parcelable. The two Integer counts may be null, so the
 * parcel format writes a presence byte before each.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FullScreenPlayInfo implements Parcelable {

    /**
     * deviceCode : 8031330073
     * envTemp : 17.5
     * envHumidity : 87.0
     * livestockCount : 241
     * inventoryCount : 240
     */

    @SerializedName("deviceCode")
    public String deviceCode;
    public String envTemp;
    @SerializedName("envHumidity")
    public String envHumidity;
    @SerializedName("livestockCount")
    public Integer livestockCount;
    @SerializedName("inventoryCount")
    public Integer inventoryCount;

    public FullScreenPlayInfo() {

    }

    protected FullScreenPlayInfo(Parcel in) {
        deviceCode = in.readString();
        envTemp = in.readString();
        envHumidity = in.readString();
        // A 0 presence byte means writeToParcel saw null and wrote no int; otherwise the int
        // follows. Example: livestockCount 241 is written as byte 1 then 241, while null is just
        // byte 0.
        if (in.readByte() == 0) {
            livestockCount = null;
        } else {
            livestockCount = in.readInt();
        }
        if (in.readByte() == 0) {
            inventoryCount = null;
        } else {
            inventoryCount = in.readInt();
        }
    }

    public static final Creator<FullScreenPlayInfo> CREATOR = new Creator<FullScreenPlayInfo>() {
        @Override
        public FullScreenPlayInfo createFromParcel(Parcel in) {
            return new FullScreenPlayInfo(in);
        }

        @Override
        public FullScreenPlayInfo[] newArray(int size) {
            return new FullScreenPlayInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceCode);
        dest.writeString(envTemp);
        dest.writeString(envHumidity);
        if (livestockCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(livestockCount);
        }
        if (inventoryCount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(inventoryCount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
