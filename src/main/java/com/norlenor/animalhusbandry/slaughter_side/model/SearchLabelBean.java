/*
 * Carries three strings and can be sent through a Parcel. The protected constructor and
 * writeToParcel must agree on the order markId, labelNumber, typeConfName, and CREATOR rebuilds
 * instances from that stream.
 */
package com.norlenor.animalhusbandry.slaughter_side.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchLabelBean implements Parcelable {
    private String markId;
    private String labelNumber;
    private String typeConfName;

    /**
     * Reads the same three strings in the order writeToParcel writes them. Changing one side
     * without the other would swap values between fields.
     */
    protected SearchLabelBean(Parcel in) {
        markId = in.readString();
        labelNumber = in.readString();
        typeConfName = in.readString();
    }

    public static final Creator<SearchLabelBean> CREATOR = new Creator<SearchLabelBean>() {
        @Override
        public SearchLabelBean createFromParcel(Parcel in) {
            return new SearchLabelBean(in);
        }

        @Override
        public SearchLabelBean[] newArray(int size) {
            return new SearchLabelBean[size];
        }
    };

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(markId);
        dest.writeString(labelNumber);
        dest.writeString(typeConfName);
    }


}
