/*
 * Carries a farm id and a location string between Android components as a Parcelable.
 * writeToParcel writes the two strings in order and the Parcel constructor reads them back in that
 * same order, so any new field must be added at matching positions in both.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceInstallation implements Parcelable {

    private String farmId;

    private String location;

    public DeviceInstallation() {

    }

    protected DeviceInstallation(Parcel in) {
        farmId = in.readString();
        location = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(farmId);
        dest.writeString(location);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    public static final Creator<DeviceInstallation> CREATOR = new Creator<DeviceInstallation>() {
        @Override
        public DeviceInstallation createFromParcel(Parcel in) {
            return new DeviceInstallation(in);
        }

        @Override
        public DeviceInstallation[] newArray(int size) {
            return new DeviceInstallation[size];
        }
    };

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
