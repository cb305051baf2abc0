/*
 * Farm, house and column ids and names that can be passed between Android components as a
 * Parcelable. writeToParcel writes the six strings in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.norlenor.animalhusbandry.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 场区、圈舍、栏位信息
 */
public class FarmOrHouseOrColumnInfo implements Parcelable {

    private String farmId;
    private String farmName;
    private String houseId;
    private String houseName;
    private String columnId;
    private String columnName;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public FarmOrHouseOrColumnInfo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. A new field has to be added at the same
     * position in both methods, or values shift into the wrong fields.
     */
    protected FarmOrHouseOrColumnInfo(Parcel in) {
        farmId = in.readString();
        farmName = in.readString();
        houseId = in.readString();
        houseName = in.readString();
        columnId = in.readString();
        columnName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so fields that were never set come back as null after the
        // round trip.
        dest.writeString(farmId);
        dest.writeString(farmName);
        dest.writeString(houseId);
        dest.writeString(houseName);
        dest.writeString(columnId);
        dest.writeString(columnName);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    /**
     * The platform looks up a public static field with this exact name to rebuild instances;
     * newArray supplies typed arrays.
     */
    public static final Creator<FarmOrHouseOrColumnInfo> CREATOR = new Creator<FarmOrHouseOrColumnInfo>() {
        @Override
        public FarmOrHouseOrColumnInfo createFromParcel(Parcel in) {
            return new FarmOrHouseOrColumnInfo(in);
        }

        @Override
        public FarmOrHouseOrColumnInfo[] newArray(int size) {
            return new FarmOrHouseOrColumnInfo[size];
        }
    };
}
