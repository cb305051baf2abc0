package com.norlenor.animalhusbandry.slaughter_side.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A buyer (purchaser) of a slaughter record: name, address and phone. Parcelable because it is
 * carried inside SlaughterRecordList.
 */
public class BuyerInformation implements Parcelable {
    private String buyer;
    private String address;
    private String phone;

    public BuyerInformation() {
    }

    protected BuyerInformation(Parcel in) {
        buyer = in.readString();
        address = in.readString();
        phone = in.readString();
    }

    public static final Creator<BuyerInformation> CREATOR = new Creator<BuyerInformation>() {
        @Override
        public BuyerInformation createFromParcel(Parcel in) {
            return new BuyerInformation(in);
        }

        @Override
        public BuyerInformation[] newArray(int size) {
            return new BuyerInformation[size];
        }
    };

    public String getBuyer() {
        return buyer;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buyer);
        dest.writeString(address);
        dest.writeString(phone);
    }
}
