/*
 * Holds a vaccine's id, name and a selection flag, and implements Android's Parcelable so it can
 * be passed between components. writeToParcel and the Parcel constructor form a pair: fields go
 * out and come back in the same order, id, name, then the flag as one byte.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 疫苗
 */
public class VaccineBean implements Parcelable {

    private String id;
    private String name;
    private boolean onClick;

    public VaccineBean() {
    }

    protected VaccineBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written in writeToParcel.
        onClick = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR; the framework calls it to rebuild single instances
     * from a Parcel and to make typed arrays.
     */
    public static final Creator<VaccineBean> CREATOR = new Creator<VaccineBean>() {
        @Override
        public VaccineBean createFromParcel(Parcel in) {
            return new VaccineBean(in);
        }

        @Override
        public VaccineBean[] newArray(int size) {
            return new VaccineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (onClick ? 1 : 0));
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }
}
