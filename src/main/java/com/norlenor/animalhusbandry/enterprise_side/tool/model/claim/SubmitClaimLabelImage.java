/*
 * Holds four image URL strings and moves them through an Android Parcel. writeToParcel writes the
 * height, electronic, prevention and harmless image values in that order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in the same order. The class sets no
 * defaults, so every field is null until set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

import android.os.Parcel;
import android.os.Parcelable;

public class SubmitClaimLabelImage implements Parcelable {

    private String heightImg;
    private String electronicImg;
    private String preventionImg;
    private String harmlessImg;

    public SubmitClaimLabelImage() {
    }

    /**
     * Read order must mirror writeToParcel; changing the order on one side alone leaves each value
     * in a neighbouring field.
     */
    protected SubmitClaimLabelImage(Parcel in) {
        heightImg = in.readString();
        electronicImg = in.readString();
        preventionImg = in.readString();
        harmlessImg = in.readString();
    }

    /**
     * Parcel finds this by its name CREATOR when rebuilding instances, so it must stay public,
     * static and final.
     */
    public static final Creator<SubmitClaimLabelImage> CREATOR = new Creator<SubmitClaimLabelImage>() {
        @Override
        public SubmitClaimLabelImage createFromParcel(Parcel in) {
            return new SubmitClaimLabelImage(in);
        }

        @Override
        public SubmitClaimLabelImage[] newArray(int size) {
            return new SubmitClaimLabelImage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(heightImg);
        parcel.writeString(electronicImg);
        parcel.writeString(preventionImg);
        parcel.writeString(harmlessImg);
    }

    public String getHeightImg() {
        return heightImg;
    }

    public void setHeightImg(String heightImg) {
        this.heightImg = heightImg;
    }

    public String getElectronicImg() {
        return electronicImg;
    }

    public void setElectronicImg(String electronicImg) {
        this.electronicImg = electronicImg;
    }

    public String getPreventionImg() {
        return preventionImg;
    }

    public void setPreventionImg(String preventionImg) {
        this.preventionImg = preventionImg;
    }

    public String getHarmlessImg() {
        return harmlessImg;
    }

    public void setHarmlessImg(String harmlessImg) {
        this.harmlessImg = harmlessImg;
    }

    @Override
    public String toString() {
        return "SubmitClaimLabelImage{" +
                "heightImg='" + heightImg + '\'' +
                ", electronicImg='" + electronicImg + '\'' +
                ", preventionImg='" + preventionImg + '\'' +
                ", harmlessImg='" + harmlessImg + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }
}
