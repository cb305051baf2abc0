/*
 * Carries one animal of an order between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel walk the same fields in the same order, and CREATOR gives the
 * platform a way to rebuild the object. Only a few fields have setters (express status, mark id
 * and the two photo fields); the rest are read-only here and keep Java defaults unless set from
 * outside. Money is split by type: payAmount is text, while forecastPrice and aiMeatRate are
 * doubles.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One animal of a trading intention order, with the order, seller, buyer and weighing photos.
 */
public class OrderBean implements Parcelable {
    private String orderId;
    private String orderNum;
    private int orderStatus;
    private int deviceExpressStatus;
    private String farmId;
    private String sellerName;
    private String sellerMobile;
    private String buyerName;
    private String buyerMobile;
    private String driverPhone;
    private String payAmount;
    private int compensateMarkCount;
    private int quantity;
    private String markId;
    private String labelNumber;
    private String typeConfName;
    private String weight;
    private int ageDays;
    private double aiMeatRate;
    private double forecastPrice;
    private String frontImg;
    private String sideImg;
    private String backImg;
    private List<String> weightPhotoImg;
    private String weightPhotoImgString;
    private boolean ifNormal;

    public OrderBean() {
    }

    /**
     * Reads must match writeToParcel field for field and type for type; inserting, removing or
     * reordering a field on only one side shifts every later read and corrupts the object.
     */
    protected OrderBean(Parcel in) {
        orderId = in.readString();
        orderNum = in.readString();
        orderStatus = in.readInt();
        deviceExpressStatus = in.readInt();
        farmId = in.readString();
        sellerName = in.readString();
        sellerMobile = in.readString();
        buyerName = in.readString();
        buyerMobile = in.readString();
        driverPhone = in.readString();
        payAmount = in.readString();
        compensateMarkCount = in.readInt();
        quantity = in.readInt();
        markId = in.readString();
        labelNumber = in.readString();
        typeConfName = in.readString();
        weight = in.readString();
        ageDays = in.readInt();
        aiMeatRate = in.readDouble();
        forecastPrice = in.readDouble();
        frontImg = in.readString();
        sideImg = in.readString();
        backImg = in.readString();
        // Pairs with writeStringList: a null list is written as length -1 and comes back as null,
        // not as an empty list.
        weightPhotoImg = in.createStringArrayList();
        weightPhotoImgString = in.readString();
        // Booleans travel as one byte; true is written as 1, and any non-zero byte reads back as
        // true.
        ifNormal = in.readByte() != 0;
    }

    /**
     * The platform looks up this public static field named CREATOR to unparcel the class, so it
     * must keep that name and signature.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Creator contract expects.
            return new OrderBean[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getDeviceExpressStatus() {
        return deviceExpressStatus;
    }

    public void setDeviceExpressStatus(int deviceExpressStatus) {
        this.deviceExpressStatus = deviceExpressStatus;
    }

    public String getFarmId() {
        return farmId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public int getCompensateMarkCount() {
        return compensateMarkCount;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public String getWeight() {
        return weight;
    }

    public int getAgeDays() {
        return ageDays;
    }

    public double getAiMeatRate() {
        return aiMeatRate;
    }

    public double getForecastPrice() {
        return forecastPrice;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public String getSideImg() {
        return sideImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public List<String> getWeightPhotoImg() {
        return weightPhotoImg;
    }

    /**
     * The list and weightPhotoImgString are separate fields; setting one does not update the
     * other.
     */
    public void setWeightPhotoImg(List<String> weightPhotoImg) {
        this.weightPhotoImg = weightPhotoImg;
    }

    public void setWeightPhotoImgString(String weightPhotoImgString) {
        this.weightPhotoImgString = weightPhotoImgString;
    }

    public boolean isIfNormal() {
        return ifNormal;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added here and in the Parcel constructor at the same position.
        dest.writeString(orderId);
        dest.writeString(orderNum);
        dest.writeInt(orderStatus);
        dest.writeInt(deviceExpressStatus);
        dest.writeString(farmId);
        dest.writeString(sellerName);
        dest.writeString(sellerMobile);
        dest.writeString(buyerName);
        dest.writeString(buyerMobile);
        dest.writeString(driverPhone);
        dest.writeString(payAmount);
        dest.writeInt(compensateMarkCount);
        dest.writeInt(quantity);
        dest.writeString(markId);
        dest.writeString(labelNumber);
        dest.writeString(typeConfName);
        dest.writeString(weight);
        dest.writeInt(ageDays);
        dest.writeDouble(aiMeatRate);
        dest.writeDouble(forecastPrice);
        dest.writeString(frontImg);
        dest.writeString(sideImg);
        dest.writeString(backImg);
        // A null list is written as length -1, which the reading side turns back into null.
        dest.writeStringList(weightPhotoImg);
        dest.writeString(weightPhotoImgString);
        // Writes 1 for true and 0 for false, matching the non-zero test in the constructor.
        dest.writeByte((byte) (ifNormal ? 1 : 0));
    }
}
