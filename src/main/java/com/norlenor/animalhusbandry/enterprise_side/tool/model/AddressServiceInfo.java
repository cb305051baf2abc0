/*
 * Parcelable holder for three strings: a group code, its display name and an address. The Parcel
 * constructor reads back exactly what writeToParcel wrote, in the same order. CREATOR is what
 * Android uses to rebuild single instances and arrays from a Parcel.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressServiceInfo implements Parcelable {

    private String groupCodeName;
    private String groupCode;
    private String address;

    public AddressServiceInfo() {
    }

    /**
     * Reads groupCodeName, groupCode, address in that order. A new field must be added at the
     * matching position in writeToParcel too, or every later value shifts by one.
     */
    protected AddressServiceInfo(Parcel in) {
        groupCodeName = in.readString();
        groupCode = in.readString();
        address = in.readString();
    }

    public static final Creator<AddressServiceInfo> CREATOR = new Creator<AddressServiceInfo>() {
        @Override
        public AddressServiceInfo createFromParcel(Parcel in) {
            return new AddressServiceInfo(in);
        }

        @Override
        public AddressServiceInfo[] newArray(int size) {
            return new AddressServiceInfo[size];
        }
    };

    public String getGroupCodeName() {
        return groupCodeName;
    }

    public void setGroupCodeName(String groupCodeName) {
        this.groupCodeName = groupCodeName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the same static CREATOR instance each time.
     */
    public static Creator<AddressServiceInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // 0 signals that the parcelled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(groupCodeName);
        parcel.writeString(groupCode);
        parcel.writeString(address);
    }
}
