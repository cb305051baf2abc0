/*
 * Holds a farm's electronic-fence record, both its fence coordinates and range and a located
 * position with a leave flag, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must always change together. The public
 * no-argument constructor and the setters serve code that fills the bean field by field.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.out;

import android.os.Parcel;
import android.os.Parcelable;

//电子围栏牧场实体类
public class GeoFenceFarmBean implements Parcelable {
    private String id;
    private String farmId;//牧场id
    private String farmGroupCode;//县区编码
    private String farmName;
    private String farmAddress;//牧场地址
    private String farmDetailAddress;//牧场详细地址
    /**
     * A separate field from farmDetailAddress, parcelled on its own; no code here copies one into
     * the other.
     */
    private String address;//牧场详细地址
    /**
     * A long, written with writeLong and read with readLong; mixing up that pairing would shift
     * every later value in the parcel.
     */
    private long rangeMeter;//电子围栏范围
    private String createTime;
    private String deleteFlag;
    private String labelNumber;//电子耳标号
    /**
     * Kept as text, not a boolean; this class attaches no meaning to its values.
     */
    private String isLeave;//是否离开围栏区
    private double longitude;//经度
    private double latitude;//纬度
    private double longitudeLocate;//经度-定位
    private double latitudeLocate;//纬度-定位
    /**
     * Reads values in exactly the order writeToParcel wrote them: seven strings, one long, four
     * strings, then four doubles. A parcel has no field names, so a field added, removed or
     * reordered on only one side makes every later read pick up the wrong bytes.
     */
    protected GeoFenceFarmBean(Parcel in) {
        id = in.readString();
        farmId = in.readString();
        farmGroupCode = in.readString();
        farmName = in.readString();
        farmAddress = in.readString();
        farmDetailAddress = in.readString();
        address = in.readString();
        rangeMeter = in.readLong();
        createTime = in.readString();
        deleteFlag = in.readString();
        labelNumber = in.readString();
        isLeave = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        longitudeLocate = in.readDouble();
        latitudeLocate = in.readDouble();
    }
    /**
     * Android finds this public static field by name to rebuild instances; createFromParcel hands
     * the parcel to the protected constructor, and newArray returns an array of the requested size
     * whose slots are all null.
     */
    public static final Creator<com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean> CREATOR = new Creator<com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean>() {
        @Override
        public com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean createFromParcel(Parcel in) {
            return new com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean(in);
        }

        @Override
        public com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean[] newArray(int size) {
            return new com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean[size];
        }
    };

    /**
     * Leaves every string null and the range and all four coordinates at 0.
     */
    public GeoFenceFarmBean() {

    }
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmGroupCode() {
        return farmGroupCode;
    }

    public void setFarmGroupCode(String farmGroupCode) {
        this.farmGroupCode = farmGroupCode;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getFarmAddress() {
        return farmAddress;
    }

    public void setFarmAddress(String farmAddress) {
        this.farmAddress = farmAddress;
    }

    public String getFarmDetailAddress() {
        return farmDetailAddress;
    }

    public void setFarmDetailAddress(String farmDetailAddress) {
        this.farmDetailAddress = farmDetailAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getRangeMeter() {
        return rangeMeter;
    }

    public void setRangeMeter(long rangeMeter) {
        this.rangeMeter = rangeMeter;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }


    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(String isLeave) {
        this.isLeave = isLeave;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitudeLocate() {
        return longitudeLocate;
    }

    public void setLongitudeLocate(double longitudeLocate) {
        this.longitudeLocate = longitudeLocate;
    }

    public double getLatitudeLocate() {
        return latitudeLocate;
    }

    public void setLatitudeLocate(double latitudeLocate) {
        this.latitudeLocate = latitudeLocate;
    }

    /**
     * Shows only the name, address and fence coordinates; ids, range and the located coordinates
     * are left out.
     */
    @Override
    public String toString() {
        return "GeoFenceFarmBean{" +
                "farmName='" + farmName + '\'' +
                ", farmAddress='" + farmAddress + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                '}';
    }

    /**
     * Ignores flags. Parcel.writeString accepts null, so unset strings survive the round trip as
     * null; the doubles and the long are written as raw values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(farmId);
        dest.writeString(farmGroupCode);
        dest.writeString(farmName);
        dest.writeString(farmAddress);
        dest.writeString(farmDetailAddress);
        dest.writeString(address);
        dest.writeLong(rangeMeter);
        dest.writeString(createTime);
        dest.writeString(deleteFlag);
        dest.writeString(labelNumber);
        dest.writeString(isLeave);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitudeLocate);
        dest.writeDouble(latitudeLocate);
    }

    /**
     * Returns 0 since no file descriptors or other special objects are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
