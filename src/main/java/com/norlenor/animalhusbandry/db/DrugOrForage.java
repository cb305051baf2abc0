package com.norlenor.animalhusbandry.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * @类描述 存储用药记录的表保存的类
 */
@Entity
public class DrugOrForage {
    @Id(autoincrement = true)
    private Long id;
    private String mUserMobile;
    private String mGoodsId;
    private int mNumber;
    private boolean isDrug;
    private String mExpand;

    @Generated(hash = 1859007957)
    public DrugOrForage(Long id, String mUserMobile, String mGoodsId, int mNumber, boolean isDrug, String mExpand) {
        this.id = id;
        this.mUserMobile = mUserMobile;
        this.mGoodsId = mGoodsId;
        this.mNumber = mNumber;
        this.isDrug = isDrug;
        this.mExpand = mExpand;
    }

    @Generated(hash = 1842846706)
    public DrugOrForage() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMUserMobile() {
        return mUserMobile;
    }

    public void setMUserMobile(String mUserMobile) {
        this.mUserMobile = mUserMobile;
    }

    public String getMGoodsId() {
        return mGoodsId;
    }

    public void setMGoodsId(String mGoodsId) {
        this.mGoodsId = mGoodsId;
    }

    public int getMNumber() {
        return mNumber;
    }

    public void setMNumber(int mNumber) {
        this.mNumber = mNumber;
    }

    public boolean getIsDrug() {
        return isDrug;
    }

    public void setIsDrug(boolean isDrug) {
        this.isDrug = isDrug;
    }

    public String getMExpand() {
        return mExpand;
    }

    public void setMExpand(String mExpand) {
        this.mExpand = mExpand;
    }
}
