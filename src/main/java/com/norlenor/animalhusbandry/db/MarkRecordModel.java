package com.norlenor.animalhusbandry.db;

import android.os.Parcel;
import android.os.Parcelable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MarkRecordModel implements Parcelable {
    @Id(autoincrement = true)
    private Long id;


   private String farmId ;
    private String farmGroupCode;
    private String farmName;
    private String farmAddress;
    private String farmDetailAddress;
    private String address;
    private double longitude;
    private double latitude;
    private long rangeMeter;
    private String createTime;
    private String deleteFlag;
    private String labelNumber;
    private String isLeave;
    private String markId;
    private String phone;

    @Generated(hash = 1599364223)
    public MarkRecordModel(Long id, String farmId, String phone, String farmGroupCode, String farmName,
            String farmAddress, String farmDetailAddress, String address, double longitude, double latitude,
            long rangeMeter, String createTime, String deleteFlag, String labelNumber, String isLeave,
            String markId) {
        this.id = id;
        this.farmId = farmId;
        this.phone = phone;
        this.farmGroupCode = farmGroupCode;
        this.farmName = farmName;
        this.farmAddress = farmAddress;
        this.farmDetailAddress = farmDetailAddress;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
        this.rangeMeter = rangeMeter;
        this.createTime = createTime;
        this.deleteFlag = deleteFlag;
        this.labelNumber = labelNumber;
        this.isLeave = isLeave;
        this.markId = markId;
    }

    @Generated(hash = 1690702494)
    public MarkRecordModel() {
    }

    protected MarkRecordModel(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        farmId = in.readString();
        farmGroupCode = in.readString();
        farmName = in.readString();
        farmAddress = in.readString();
        farmDetailAddress = in.readString();
        address = in.readString();
        longitude = in.readDouble();
        latitude = in.readDouble();
        rangeMeter = in.readLong();
        createTime = in.readString();
        deleteFlag = in.readString();
        labelNumber = in.readString();
        isLeave = in.readString();
        markId = in.readString();
        phone = in.readString();
    }

    public static final Creator<MarkRecordModel> CREATOR = new Creator<MarkRecordModel>() {
        @Override
        public MarkRecordModel createFromParcel(Parcel in) {
            return new MarkRecordModel(in);
        }

        @Override
        public MarkRecordModel[] newArray(int size) {
            return new MarkRecordModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(farmId);
        dest.writeString(farmGroupCode);
        dest.writeString(farmName);
        dest.writeString(farmAddress);
        dest.writeString(farmDetailAddress);
        dest.writeString(address);
        dest.writeDouble(longitude);
        dest.writeDouble(latitude);
        dest.writeLong(rangeMeter);
        dest.writeString(createTime);
        dest.writeString(deleteFlag);
        dest.writeString(labelNumber);
        dest.writeString(isLeave);
        dest.writeString(markId);
        dest.writeString(phone);
    }


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public static Creator<MarkRecordModel> getCREATOR() {
        return CREATOR;
    }
}
