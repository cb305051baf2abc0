/*
 * Holds one scanned ear-tag number and an abnormal flag. It implements Android Parcelable so it
 * can be passed between components, which means writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ScanEarTagList implements Parcelable {

    private String labelNumber;
    private boolean isAbnormal;
    public ScanEarTagList() {}

    public ScanEarTagList(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    /**
     * Reads labelNumber and then the flag byte, mirroring writeToParcel. Any nonzero byte counts
     * as abnormal.
     */
    protected ScanEarTagList(Parcel in) {
        labelNumber = in.readString();
        isAbnormal = in.readByte() != 0;
    }

    public static final Creator<ScanEarTagList> CREATOR = new Creator<ScanEarTagList>() {
        @Override
        public ScanEarTagList createFromParcel(Parcel in) {
            return new ScanEarTagList(in);
        }

        @Override
        public ScanEarTagList[] newArray(int size) {
            return new ScanEarTagList[size];
        }
    };

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public boolean isAbnormal() {
        return isAbnormal;
    }

    public void setAbnormal(boolean abnormal) {
        isAbnormal = abnormal;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(labelNumber);
        // The boolean goes out as one byte, 1 for true and 0 for false, and the Parcel constructor
        // reads it back with != 0.
        dest.writeByte((byte) (isAbnormal ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }
}
