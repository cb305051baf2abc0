/*
 * Holds one transport dispatch record: a phone number, an order number, driver and buyer names and
 * phones, start and end group codes and locations, a truck number, a device code, a count and a
 * list of tag strings. The greenDAO Entity annotation makes the class map to a table in a local
 * database, with keyId as its primary key. Because of that it has two constructors, one taking
 * every field in declaration order and one taking none. Code can fill an instance through either
 * constructor or through the setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transport;

import com.norlenor.animalhusbandry.db.StringListConvert;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 运输发车信息：注册发车的请求体、运输详情，也作为本地草稿保存（keyId 为本地主键）
 */
@Entity
public class TransportOutCar {
    /**
     * With autoincrement, the database assigns the key when a record is inserted with a null
     * keyId, which is why keyId is the boxed Long and not long.
     */
    @Id(autoincrement = true)
    private Long keyId;
    private String phone;
    private String orderNum;
    private String driverName;
    private String driverPhone;
    /**
     * Primitive int, so an unset count reads as zero, never null.
     */
    private int transportCount;
    private String buyerName;
    private String buyerPhone;
    private String startGroupCode;
    private String startLocation;
    private String endGroupCode;
    private String endLocation;
    private String truckNum;
    private String deviceCode;
    /**
     * A list of strings is not a column type greenDAO stores directly, so StringListConvert maps
     * the list to and from one String column; the format inside that column is decided by the
     * converter.
     */
    @Convert(converter = StringListConvert.class, columnType = String.class)
    private List<String> tagList;

    /**
     * Takes every field in declaration order, keyId first. Adding or moving a field means changing
     * this parameter list too, or positional callers will fill the wrong fields, since most
     * parameters are Strings and swaps still compile.
     */
    public TransportOutCar(Long keyId, String phone, String orderNum, String driverName, String driverPhone, int transportCount, String buyerName, String buyerPhone, String startGroupCode, String startLocation, String endGroupCode, String endLocation, String truckNum, String deviceCode, List<String> tagList) {
        this.keyId = keyId;
        this.phone = phone;
        this.orderNum = orderNum;
        this.driverName = driverName;
        this.driverPhone = driverPhone;
        this.transportCount = transportCount;
        this.buyerName = buyerName;
        this.buyerPhone = buyerPhone;
        this.startGroupCode = startGroupCode;
        this.startLocation = startLocation;
        this.endGroupCode = endGroupCode;
        this.endLocation = endLocation;
        this.truckNum = truckNum;
        this.deviceCode = deviceCode;
        this.tagList = tagList;
    }

    /**
     * Leaves every reference field null, keyId included, and transportCount at zero, so an insert
     * of such an object lets the database pick the key.
     */
    public TransportOutCar() {
    }

    public Long getKeyId() {
        return keyId;
    }

    public void setKeyId(Long keyId) {
        this.keyId = keyId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public int getTransportCount() {
        return transportCount;
    }

    public void setTransportCount(int transportCount) {
        this.transportCount = transportCount;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getStartGroupCode() {
        return startGroupCode;
    }

    public void setStartGroupCode(String startGroupCode) {
        this.startGroupCode = startGroupCode;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndGroupCode() {
        return endGroupCode;
    }

    public void setEndGroupCode(String endGroupCode) {
        this.endGroupCode = endGroupCode;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getTruckNum() {
        return truckNum;
    }

    public void setTruckNum(String truckNum) {
        this.truckNum = truckNum;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public List<String> getTagList() {
        return tagList;
    }

    /**
     * The list is stored by reference and not copied, so later changes to the passed list also
     * change this record's tags.
     */
    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
