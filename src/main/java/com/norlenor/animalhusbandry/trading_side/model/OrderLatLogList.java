/*
 * Parcelable point of a transport route holding only a latitude and a longitude. It has no
 * setters, so its values come only from a Parcel or from outside code; both coordinates are 0
 * otherwise.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One point of a transport route.
 */
public class OrderLatLogList implements Parcelable {
    private double latitude;
    private double longitude;

    public OrderLatLogList() {
    }

    protected OrderLatLogList(Parcel in) {
        // Latitude is read first and longitude second, matching writeToParcel; swapping either
        // side would silently swap the two coordinates.
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * The framework finds this field by the name CREATOR when it unparcels the class.
     */
    public static final Creator<OrderLatLogList> CREATOR = new Creator<OrderLatLogList>() {
        @Override
        public OrderLatLogList createFromParcel(Parcel in) {
            return new OrderLatLogList(in);
        }

        @Override
        public OrderLatLogList[] newArray(int size) {
            return new OrderLatLogList[size];
        }
    };

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay latitude then longitude to match the Parcel constructor.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }
}
