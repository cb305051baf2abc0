/*
 * Android Parcelable form of one claim label: mark id, label number, label URL, type name, farm
 * name and days in stock. writeToParcel writes the five strings and then the int, and the
 * protected Parcel constructor reads them back in that order; CREATOR is what Parcel and
 * SubmitClaimInfo's typed list use to rebuild each item. No validation happens on either side.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitClaimLabel implements Parcelable {

    private String markId;
    private String labelNumber;
    private String labelUrl;
    private String typeInfoName;
    private String farmName;
    private int ageDays;


    /**
     * Leaves every string null and ageDays 0 until the setters are called.
     */
    public SubmitClaimLabel() {
    }

    /**
     * Read order must match writeToParcel exactly; for example, swapping labelNumber and labelUrl
     * on one side alone would put the URL into the number field.
     */
    protected SubmitClaimLabel(Parcel in) {
        markId = in.readString();
        labelNumber = in.readString();
        labelUrl = in.readString();
        typeInfoName = in.readString();
        farmName = in.readString();
        // Read last because it is written last, after all five strings.
        ageDays = in.readInt();
    }

    /**
     * SubmitClaimInfo passes this to createTypedArrayList, so its name and signature must stay as
     * they are.
     */
    public static final Creator<SubmitClaimLabel> CREATOR = new Creator<SubmitClaimLabel>() {
        @Override
        public SubmitClaimLabel createFromParcel(Parcel in) {
            return new SubmitClaimLabel(in);
        }

        @Override
        public SubmitClaimLabel[] newArray(int size) {
            return new SubmitClaimLabel[size];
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

    public String getLabelUrl() {
        return labelUrl;
    }

    public void setLabelUrl(String labelUrl) {
        this.labelUrl = labelUrl;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public int getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(int ageDays) {
        this.ageDays = ageDays;
    }


    @Override
    public String toString() {
        // Used inside SubmitClaimInfo.toString, whose label list prints each element through this
        // method.
        return "SubmitClaimLabel{" +
                "markId='" + markId + '\'' +
                ", labelNumber='" + labelNumber + '\'' +
                ", labelUrl='" + labelUrl + '\'' +
                ", typeInfoName='" + typeInfoName + '\'' +
                ", farmName='" + farmName + '\'' +
                ", ageDays=" + ageDays +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and an int, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(markId);
        parcel.writeString(labelNumber);
        parcel.writeString(labelUrl);
        parcel.writeString(typeInfoName);
        parcel.writeString(farmName);
        parcel.writeInt(ageDays);
    }
}
