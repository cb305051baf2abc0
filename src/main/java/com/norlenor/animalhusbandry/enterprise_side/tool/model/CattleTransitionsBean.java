/*
 * Parcelable record carrying farm and mark ids, current, old and original label numbers, pictures,
 * type, breed, farm, house and column names and a collect time, plus the boolean flags isSelect
 * and isSearchClick. Only thirteen strings, lightUp and isSelect go through writeToParcel and the
 * Parcel constructor, written and read in one fixed order. On the rebuilt copy, id, isSearchClick
 * and longLabelNumber are left at their Java defaults. CREATOR lets Android recreate instances
 * from a Parcel.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CattleTransitionsBean implements Parcelable {

    /**
     * Not parcelled, so it resets to false whenever the object crosses a Parcel.
     */
    private boolean isSearchClick;

    private String farmId;
    private String markId;
    private String labelNumber;
    private String oldLabelNumber;
    private String originalNumber;
    private String pictureIds;
    private String picture;
    private String typeConfName;
    private String breedName;
    private String farmName;
    private String houseName;
    private String columnName;
    private String collectTime;
    /**
     * Not parcelled either. A bean with id "7" comes back from a Parcel round trip with id null.
     */
    private String id;
    private int    lightUp;
    private boolean isSelect;
    /**
     * Kept apart from the string labelNumber, and no code here converts one to the other, so both
     * must be set if both are read. It returns from a Parcel as 0.
     */
    private long longLabelNumber;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CattleTransitionsBean() {

    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public int getLightUp() {
        return lightUp;
    }

    public void setLightUp(int lightUp) {
        this.lightUp = lightUp;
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

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }


    public long getLongLabelNumber() {
        return longLabelNumber;
    }

    public void setLongLabelNumber(long longLabelNumber) {
        this.longLabelNumber = longLabelNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getPictureIds() {
        return pictureIds;
    }

    public void setPictureIds(String pictureIds) {
        this.pictureIds = pictureIds;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }


    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }


    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isSearchClick() {
        return isSearchClick;
    }

    public void setSearchClick(boolean searchClick) {
        isSearchClick = searchClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.farmId);
        dest.writeString(this.markId);
        dest.writeString(this.labelNumber);
        dest.writeString(this.oldLabelNumber);
        dest.writeString(this.originalNumber);
        dest.writeString(this.pictureIds);
        dest.writeString(this.picture);
        dest.writeString(this.typeConfName);
        dest.writeString(this.breedName);
        dest.writeString(this.farmName);
        dest.writeString(this.houseName);
        dest.writeString(this.columnName);
        dest.writeString(this.collectTime);
        dest.writeInt(this.lightUp);
        // isSelect goes as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field by field. Fields it does not read keep their Java defaults:
     * null, false or 0.
     */
    protected CattleTransitionsBean(Parcel in) {
        this.farmId = in.readString();
        this.markId = in.readString();
        this.labelNumber = in.readString();
        this.oldLabelNumber = in.readString();
        this.originalNumber = in.readString();
        this.pictureIds = in.readString();
        this.picture = in.readString();
        this.typeConfName = in.readString();
        this.breedName = in.readString();
        this.farmName = in.readString();
        this.houseName = in.readString();
        this.columnName = in.readString();
        this.collectTime = in.readString();
        this.lightUp = in.readInt();
        // Any nonzero byte reads as true, so the 1 written above comes back as true.
        this.isSelect = in.readByte() != 0;
    }

    /**
     * The constant Android looks up by name to rebuild beans. newArray gives a typed array of the
     * requested size, filled with nulls.
     */
    public static final Parcelable.Creator<CattleTransitionsBean> CREATOR = new Parcelable.Creator<CattleTransitionsBean>() {
        @Override
        public CattleTransitionsBean createFromParcel(Parcel source) {
            return new CattleTransitionsBean(source);
        }

        @Override
        public CattleTransitionsBean[] newArray(int size) {
            return new CattleTransitionsBean[size];
        }
    };
}
