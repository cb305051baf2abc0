/*
 * Holds a company, farm, house, address and group code, plus a boolean flag, and passes them
 * between Android components as a Parcelable. onSetChooseFarmStatus derives the flag from three of
 * the id fields. The setters never update the flag, so that method must be called again after
 * those ids change. Writing to and reading from a Parcel follow one fixed field order.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class FarmInfo implements Parcelable {

    private String companyId;
    private String companyName;
    private String farmId;
    private String farmName;
    private String houseId;
    private String houseName;
    private String addressName;
    private String groupCode;
    private boolean isClickMainPage;

    /**
     * Every string starts as "" instead of null, so getters on a fresh instance return empty
     * strings, and calling onSetChooseFarmStatus on it sets the flag false.
     */
    public FarmInfo(){
        companyId = "";
        companyName = "";
        farmId = "";
        farmName = "";
        houseId = "";
        houseName = "";
        addressName = "";
        groupCode = "";
        isClickMainPage = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the boolean travels as one
     * byte, and any nonzero value reads as true.
     */
    protected FarmInfo(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        farmId = in.readString();
        farmName = in.readString();
        houseId = in.readString();
        houseName = in.readString();
        addressName = in.readString();
        groupCode = in.readString();
        isClickMainPage = in.readByte() !=0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        dest.writeString(farmId);
        dest.writeString(farmName);
        dest.writeString(houseId);
        dest.writeString(houseName);
        dest.writeString(addressName);
        dest.writeString(groupCode);
        // The flag is encoded as byte 1 or 0 to match the readByte() != 0 check in the Parcel
        // constructor.
        dest.writeByte((byte) (isClickMainPage ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FarmInfo> CREATOR = new Creator<FarmInfo>() {
        @Override
        public FarmInfo createFromParcel(Parcel in) {
            return new FarmInfo(in);
        }

        @Override
        public FarmInfo[] newArray(int size) {
            return new FarmInfo[size];
        }
    };

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public boolean isClickMainPage() {
        return isClickMainPage;
    }

    public void setClickMainPage(boolean clickMainPage) {
        isClickMainPage = clickMainPage;
    }

    /**
     * Sets the flag false only when companyId, farmId and groupCode are all null or empty; any one
     * non-empty value turns it true. Example: companyId "", farmId "" and groupCode "5738" gives
     * true. The house and address fields play no part.
     */
    public void onSetChooseFarmStatus(){
        if(TextUtils.isEmpty(companyId) && TextUtils.isEmpty(farmId) && TextUtils.isEmpty(groupCode)){
            setClickMainPage(false);
        }else{
            setClickMainPage(true);
        }
    }

}
