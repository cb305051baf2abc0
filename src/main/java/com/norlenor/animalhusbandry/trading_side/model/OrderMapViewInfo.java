/*
 * Holds map summary figures for an order: three counts and an end flag, plus a list of
 * OrderLatLogList entries reached through a getter and setter. It is Parcelable. writeToParcel and
 * the Parcel constructor move the three counts and then the flag, in that order.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderMapViewInfo implements Parcelable {

    /**
     * inventoryCount : 0
     * healthyCount : 0
     * abnormalHealthCount : 0
     * ifEnd : false
     */

    private int inventoryCount;
    private int healthyCount;
    private int abnormalHealthCount;
    private boolean ifEnd;

    private List<OrderLatLogList> latLogList;

    /**
     * Reads the three ints in order, then reads the flag as one byte, where any non-zero byte
     * means true.
     */
    protected OrderMapViewInfo(Parcel in) {
        inventoryCount = in.readInt();
        healthyCount = in.readInt();
        abnormalHealthCount = in.readInt();
        ifEnd = in.readByte() != 0;
    }

    /**
     * OrderDetailBean rebuilds this object through this CREATOR when it calls readParcelable.
     */
    public static final Creator<OrderMapViewInfo> CREATOR = new Creator<OrderMapViewInfo>() {
        @Override
        public OrderMapViewInfo createFromParcel(Parcel in) {
            return new OrderMapViewInfo(in);
        }

        @Override
        public OrderMapViewInfo[] newArray(int size) {
            return new OrderMapViewInfo[size];
        }
    };

    public int getInventoryCount() {
        return inventoryCount;
    }

    public void setInventoryCount(int inventoryCount) {
        this.inventoryCount = inventoryCount;
    }

    public int getHealthyCount() {
        return healthyCount;
    }

    public void setHealthyCount(int healthyCount) {
        this.healthyCount = healthyCount;
    }

    public int getAbnormalHealthCount() {
        return abnormalHealthCount;
    }

    public void setAbnormalHealthCount(int abnormalHealthCount) {
        this.abnormalHealthCount = abnormalHealthCount;
    }

    public boolean isIfEnd() {
        return ifEnd;
    }

    public void setIfEnd(boolean ifEnd) {
        this.ifEnd = ifEnd;
    }

    public List<OrderLatLogList> getLatLogList() {
        return latLogList;
    }

    public void setLatLogList(List<OrderLatLogList> latLogList) {
        this.latLogList = latLogList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(inventoryCount);
        dest.writeInt(healthyCount);
        dest.writeInt(abnormalHealthCount);
        // The flag is written as byte 1 for true and 0 for false, the form the constructor decodes
        // with != 0.
        dest.writeByte((byte) (ifEnd ? 1 : 0));
    }
}
