/*
 * Mutable filter state holding farm, house and column ids plus a min and max day range, all as
 * strings that start empty. onResetData returns every field to empty so one instance can be reused
 * between searches.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 筛选条件：场区、圈舍、栏位与日龄（或时间）范围
 */
public class ElectronicFileScreen {

    /**
     * An empty string, not null, marks an unset filter, and onResetData restores that state.
     */
    private String mFarmId = "";
    private String mFarmName = "";
    private String mHouseId = "";
    private String mColumnId = "";
    private String mMinDay = "";
    private String mMaxDay = "";

    public String getmFarmId() {
        return mFarmId;
    }

    public void setmFarmId(String mFarmId) {
        this.mFarmId = mFarmId;
    }

    /**
     * mFarmName can be set and reset, but this class has no getter for it.
     */
    public void setmFarmName(String mFarmName) {
        this.mFarmName = mFarmName;
    }

    public String getmHouseId() {
        return mHouseId;
    }

    public void setmHouseId(String mHouseId) {
        this.mHouseId = mHouseId;
    }

    public String getmColumnId() {
        return mColumnId;
    }

    public void setmColumnId(String mColumnId) {
        this.mColumnId = mColumnId;
    }

    public String getmMinDay() {
        return mMinDay;
    }

    public void setmMinDay(String mMinDay) {
        this.mMinDay = mMinDay;
    }

    public String getmMaxDay() {
        return mMaxDay;
    }

    public void setmMaxDay(String mMaxDay) {
        this.mMaxDay = mMaxDay;
    }

    /**
     * 重置筛选条件
     */
    public void onResetData() {
        mFarmId = "";
        mFarmName = "";
        mHouseId = "";
        mColumnId = "";
        mMinDay = "";
        mMaxDay = "";
    }
}
