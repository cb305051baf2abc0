/*
 * Holds one order's full detail: status codes, seller, buyer and receiver contacts, receiver
 * coordinates, timestamps, express data, claim figures, and three nested values (logistics, a list
 * of OrderBean items and map statistics). It implements Parcelable so Android components can pass
 * it around. writeToParcel and the Parcel constructor handle the fields in exactly the same order
 * and with the same types, and the framework calls CREATOR to rebuild the object. Nested objects
 * go through their own CREATORs.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailBean implements Parcelable {

    /**
     * Status codes are raw ints whose meanings are not defined here. Before any value arrives they
     * are 0.
     */
    private int orderStatus;
    private int deviceExpressStatus;
    private String orderId;
    private String orderNum;
    private String sellerName;
    private String sellerMobile;
    private String buyerName;
    private String buyerMobile;
    private int loginType;
    /**
     * quantity is an int, while payAmount and compensateNum are strings, so any arithmetic on the
     * latter two needs parsing first.
     */
    private int quantity;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    /**
     * Unset coordinates are 0.0 and are parcelled as 0.0, so after a round trip a missing location
     * and the point 0,0 look the same.
     */
    private double receiverLongitude;
    private double receiverLatitude;
    private String quarantineProveUrl;
    private String payPoundageTime;
    /**
     * All timestamps are kept as strings in whatever format the source supplies. Nothing here
     * parses or compares them.
     */
    private String createTime;
    private String shippingTime;
    private String receiveTime;
    private String deviceExpressType;
    private String deviceExpressNum;
    private String farmId;

    private String compensateNum;//理赔数量

    private String payAmount;
    /**
     * compensateMarkCount is a separate int count, parcelled with readInt/writeInt rather than as
     * a string.
     */
    private int compensateMarkCount;

    /**
     * Each of the three nested values may be null. Parcel writes a null marker for it, and the
     * reading side gets null back.
     */
    private OrderLogistics orderLogistics;

    private java.util.List<OrderBean> saleDetailDtoList;

    private OrderMapViewInfo mallMapDto;

    /**
     * Leaves every field at its Java default, for filling the bean through setters.
     */
    public OrderDetailBean() {
    }

    /**
     * Rebuilds an instance by reading values in the same order writeToParcel wrote them. Adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong data.
     */
    protected OrderDetailBean(Parcel in) {
        orderStatus = in.readInt();
        deviceExpressStatus = in.readInt();
        orderId = in.readString();
        orderNum = in.readString();
        sellerName = in.readString();
        sellerMobile = in.readString();
        buyerName = in.readString();
        buyerMobile = in.readString();
        loginType = in.readInt();
        quantity = in.readInt();
        receiverName = in.readString();
        receiverPhone = in.readString();
        receiverAddress = in.readString();
        receiverLongitude = in.readDouble();
        receiverLatitude = in.readDouble();
        quarantineProveUrl = in.readString();
        payPoundageTime = in.readString();
        createTime = in.readString();
        shippingTime = in.readString();
        receiveTime = in.readString();
        deviceExpressType = in.readString();
        deviceExpressNum = in.readString();
        farmId = in.readString();
        compensateNum = in.readString();
        payAmount = in.readString();
        compensateMarkCount = in.readInt();
        // The nested types' class loaders are passed so that the Parcel can locate their CREATOR
        // fields while unmarshalling.
        orderLogistics = in.readParcelable(OrderLogistics.class.getClassLoader());
        // Reads the length written by writeTypedList and builds each element with
        // OrderBean.CREATOR. It returns null when a null list was written.
        saleDetailDtoList = in.createTypedArrayList(OrderBean.CREATOR);
        mallMapDto = in.readParcelable(OrderMapViewInfo.class.getClassLoader());
    }

    /**
     * The Android framework looks this field up by name, so it must stay public, static, final and
     * named CREATOR for unparcelling to work.
     */
    public static final Creator<OrderDetailBean> CREATOR = new Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel in) {
            return new OrderDetailBean(in);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Only allocates an array of the given size filled with nulls; it creates no elements.
            return new OrderDetailBean[size];
        }
    };

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public int getCompensateMarkCount() {
        return compensateMarkCount;
    }

    public void setCompensateMarkCount(int compensateMarkCount) {
        this.compensateMarkCount = compensateMarkCount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getDeviceExpressStatus() {
        return deviceExpressStatus;
    }

    public void setDeviceExpressStatus(int deviceExpressStatus) {
        this.deviceExpressStatus = deviceExpressStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public void setSellerMobile(String sellerMobile) {
        this.sellerMobile = sellerMobile;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public double getReceiverLongitude() {
        return receiverLongitude;
    }

    public void setReceiverLongitude(double receiverLongitude) {
        this.receiverLongitude = receiverLongitude;
    }

    public double getReceiverLatitude() {
        return receiverLatitude;
    }

    public void setReceiverLatitude(double receiverLatitude) {
        this.receiverLatitude = receiverLatitude;
    }

    public String getQuarantineProveUrl() {
        return quarantineProveUrl;
    }

    public void setQuarantineProveUrl(String quarantineProveUrl) {
        this.quarantineProveUrl = quarantineProveUrl;
    }

    public String getPayPoundageTime() {
        return payPoundageTime;
    }

    public void setPayPoundageTime(String payPoundageTime) {
        this.payPoundageTime = payPoundageTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getDeviceExpressType() {
        return deviceExpressType;
    }

    public void setDeviceExpressType(String deviceExpressType) {
        this.deviceExpressType = deviceExpressType;
    }

    public String getDeviceExpressNum() {
        return deviceExpressNum;
    }

    public void setDeviceExpressNum(String deviceExpressNum) {
        this.deviceExpressNum = deviceExpressNum;
    }

    public OrderLogistics getOrderLogistics() {
        return orderLogistics;
    }

    public void setOrderLogistics(OrderLogistics orderLogistics) {
        this.orderLogistics = orderLogistics;
    }

    /**
     * Returns the stored list object itself, so changes made through it affect this bean.
     */
    public java.util.List<OrderBean> getSaleDetailDtoList() {
        return saleDetailDtoList;
    }

    public void setSaleDetailDtoList(java.util.List<OrderBean> saleDetailDtoList) {
        this.saleDetailDtoList = saleDetailDtoList;
    }

    public OrderMapViewInfo getMallMapDto() {
        return mallMapDto;
    }

    public void setMallMapDto(OrderMapViewInfo mallMapDto) {
        this.mallMapDto = mallMapDto;
    }

    public String getCompensateNum() {
        return compensateNum;
    }

    public void setCompensateNum(String compensateNum) {
        this.compensateNum = compensateNum;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in a fixed order that the Parcel constructor mirrors one for one. The
     * flags are forwarded to the nested parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderStatus);
        dest.writeInt(deviceExpressStatus);
        dest.writeString(orderId);
        dest.writeString(orderNum);
        dest.writeString(sellerName);
        dest.writeString(sellerMobile);
        dest.writeString(buyerName);
        dest.writeString(buyerMobile);
        dest.writeInt(loginType);
        dest.writeInt(quantity);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(receiverAddress);
        // The two receiver doubles come after receiverAddress, matching the readDouble pair in the
        // constructor.
        dest.writeDouble(receiverLongitude);
        dest.writeDouble(receiverLatitude);
        dest.writeString(quarantineProveUrl);
        dest.writeString(payPoundageTime);
        dest.writeString(createTime);
        dest.writeString(shippingTime);
        dest.writeString(receiveTime);
        dest.writeString(deviceExpressType);
        dest.writeString(deviceExpressNum);
        dest.writeString(farmId);
        dest.writeString(compensateNum);
        dest.writeString(payAmount);
        dest.writeInt(compensateMarkCount);
        // The logistics and map objects go through writeParcelable, which stores the class name
        // first. The sale items go through writeTypedList, which stores a length and then each
        // item without a class name.
        dest.writeParcelable(orderLogistics, flags);
        dest.writeTypedList(saleDetailDtoList);
        dest.writeParcelable(mallMapDto, flags);
    }
}
