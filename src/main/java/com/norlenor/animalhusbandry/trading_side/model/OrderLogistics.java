/*
 * Holds an order's transport record: driver and vehicle, a start place with coordinates, a device
 * code with a read count and start and end read times, a driver phone, a quarantine document link
 * and the order id. It is Parcelable, so it can travel inside OrderDetailBean between Android
 * components. The Parcel constructor and writeToParcel handle all twelve fields in the same order.
 * The accessors only read or assign fields.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderLogistics implements Parcelable {

    /**
     * driverName :
     * licensePlate :
     * stPlace :
     * stLongitude : 0
     * stLatitude : 0
     * deviceCode :
     * stReadCount : 0
     * stReadTime :
     * edReadTime :
     * driverPhone :
     * quarantineProveUrl :
     * orderId :
     */

    private String driverName;
    private String licensePlate;
    private String stPlace;
    /**
     * The start coordinates default to 0.0 and are parcelled as doubles directly after stPlace.
     */
    private double stLongitude;
    private double stLatitude;
    private String deviceCode;
    /**
     * stReadCount is the only int field and is parcelled between deviceCode and stReadTime.
     * Changing its type on one side alone would misread every field after it.
     */
    private int stReadCount;
    private String stReadTime;
    private String edReadTime;
    private String driverPhone;
    private String quarantineProveUrl;
    private String orderId;


    /**
     * Leaves the strings null and the numbers zero, for building the object through setters.
     */
    public OrderLogistics() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. That order, not the field
     * names, is what ties each value to its field.
     */
    protected OrderLogistics(Parcel in) {
        driverName = in.readString();
        licensePlate = in.readString();
        stPlace = in.readString();
        stLongitude = in.readDouble();
        stLatitude = in.readDouble();
        deviceCode = in.readString();
        stReadCount = in.readInt();
        stReadTime = in.readString();
        edReadTime = in.readString();
        driverPhone = in.readString();
        quarantineProveUrl = in.readString();
        orderId = in.readString();
    }

    /**
     * The framework finds this through the CREATOR name, including when OrderDetailBean calls
     * readParcelable with this class's loader.
     */
    public static final Creator<OrderLogistics> CREATOR = new Creator<OrderLogistics>() {
        @Override
        public OrderLogistics createFromParcel(Parcel in) {
            return new OrderLogistics(in);
        }

        @Override
        public OrderLogistics[] newArray(int size) {
            return new OrderLogistics[size];
        }
    };

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public String getStPlace() {
        return stPlace;
    }

    public void setStPlace(String stPlace) {
        this.stPlace = stPlace;
    }

    public double getStLongitude() {
        return stLongitude;
    }

    public void setStLongitude(double stLongitude) {
        this.stLongitude = stLongitude;
    }

    public double getStLatitude() {
        return stLatitude;
    }

    public void setStLatitude(double stLatitude) {
        this.stLatitude = stLatitude;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getStReadCount() {
        return stReadCount;
    }

    public void setStReadCount(int stReadCount) {
        this.stReadCount = stReadCount;
    }

    public String getStReadTime() {
        return stReadTime;
    }

    public void setStReadTime(String stReadTime) {
        this.stReadTime = stReadTime;
    }

    public String getEdReadTime() {
        return edReadTime;
    }

    public void setEdReadTime(String edReadTime) {
        this.edReadTime = edReadTime;
    }

    public String getQuarantineProveUrl() {
        return quarantineProveUrl;
    }

    public void setQuarantineProveUrl(String quarantineProveUrl) {
        this.quarantineProveUrl = quarantineProveUrl;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * No file descriptors are held, so the contents flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * driverPhone is written after edReadTime, not next to driverName, because that is where the
     * constructor reads it; the two sides must stay aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverName);
        dest.writeString(licensePlate);
        dest.writeString(stPlace);
        dest.writeDouble(stLongitude);
        dest.writeDouble(stLatitude);
        dest.writeString(deviceCode);
        dest.writeInt(stReadCount);
        dest.writeString(stReadTime);
        dest.writeString(edReadTime);
        dest.writeString(driverPhone);
        dest.writeString(quarantineProveUrl);
        dest.writeString(orderId);
    }
}
