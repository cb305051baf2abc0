/*
 * Parcelable shipping address that round-trips through a Parcel. The Parcel constructor and
 * writeToParcel read and write the same seven fields in the same order, and CREATOR is how the
 * platform rebuilds the object from that stream. All fields have only getters, so a
 * default-constructed instance has null strings and defaultFlag false.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address of the buyer; groupCode is the region, groupCodeName its name.
 */
public class ShippingAddressBean implements Parcelable {
    private String id;
    private String receiverName;
    private String receiverPhone;
    private String groupCode;
    private String groupCodeName;
    private String receiverAddress;
    private boolean defaultFlag;

    public ShippingAddressBean() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a change on only one side
     * misreads every later field.
     */
    protected ShippingAddressBean(Parcel in) {
        id = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        groupCode = in.readString();
        groupCodeName = in.readString();
        receiverAddress = in.readString();
        // Any non-zero byte reads back as true, matching the 1 or 0 written below.
        defaultFlag = in.readByte() != 0;
    }

    /**
     * Must stay public static and named CREATOR for the platform to find it.
     */
    public static final Creator<ShippingAddressBean> CREATOR = new Creator<ShippingAddressBean>() {
        @Override
        public ShippingAddressBean createFromParcel(Parcel in) {
            return new ShippingAddressBean(in);
        }

        @Override
        public ShippingAddressBean[] newArray(int size) {
            return new ShippingAddressBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupCodeName() {
        return groupCodeName;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public boolean isDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(groupCode);
        dest.writeString(groupCodeName);
        dest.writeString(receiverAddress);
        // A boolean is stored as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (defaultFlag ? 1 : 0));
    }
}
