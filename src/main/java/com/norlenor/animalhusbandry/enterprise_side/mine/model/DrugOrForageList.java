/*
 * Parcelable product item holding supplier tenant ids, names, unit price and unit, a selected
 * count, status, images and an enable flag, and it works out a line total from price times count.
 * writeToParcel and the Parcel constructor are a matched pair that must write and read the same
 * fields in the same order, with each nullable Integer preceded by a presence byte. CREATOR hands
 * that constructor to Android, so the object can travel in an Intent or Bundle.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DrugOrForageList implements Parcelable {

    /**
     * Only field the one-argument constructor fills; the rest keep their defaults, so count starts
     * at 0 and amount at 0.0.
     */
    private String id;

    //供货租户ID
    private String drugTenant;

    //药品名称
    private String drugName;

    //药品单价
    private double amount;

    //单价单位
    private String unit;

    //当前数量
    private Integer count = 0;

    //banner图
    private String coverImage;

    //状态：0未提交、1已提交(已上架)、2审核通过(已上架)、3、审核未通过
    private Integer orderStatus;

    //饲料描述
    private String introduction;

    //供货商标识
    private String forageTenant;

    //产品名称
    private String productName;

    //联系人电话
    private String contactPhone;

    //类别标签
    private String confTypeName;

    //图片url集合
    private List<String> bannerImageList;

    //图片url集合
    private List<String> detailImageList;

    /**
     * Sent through a Parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean enableFlag;

    private double mTotalPrice;

    /**
     * Leaves count at its initializer 0 and amount at 0.0, so getTotalPrice returns 0.0 until both
     * are set.
     */
    public DrugOrForageList() {

    }

    public DrugOrForageList(String id) {
        this.id = id;
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field on one side only shifts every later read and corrupts the rebuilt object.
     */
    protected DrugOrForageList(Parcel in) {
        id = in.readString();
        drugTenant = in.readString();
        drugName = in.readString();
        amount = in.readDouble();
        unit = in.readString();
        // A 0 marker means count was null when written and no int follows; any other byte means
        // the next int is the count.
        if (in.readByte() == 0) {
            count = null;
        } else {
            count = in.readInt();
        }
        coverImage = in.readString();
        // Same presence-byte scheme as count, so orderStatus comes back null when it was null on
        // the writing side.
        if (in.readByte() == 0) {
            orderStatus = null;
        } else {
            orderStatus = in.readInt();
        }
        introduction = in.readString();
        forageTenant = in.readString();
        productName = in.readString();
        contactPhone = in.readString();
        confTypeName = in.readString();
        // createStringArrayList returns null when writeStringList was given a null list, so both
        // image lists can come back null.
        bannerImageList = in.createStringArrayList();
        detailImageList = in.createStringArrayList();
        enableFlag = in.readByte() != 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDrugTenant() {
        return drugTenant;
    }

    public void setDrugTenant(String drugTenant) {
        this.drugTenant = drugTenant;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getForageTenant() {
        return forageTenant;
    }

    public void setForageTenant(String forageTenant) {
        this.forageTenant = forageTenant;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getConfTypeName() {
        return confTypeName;
    }

    public void setConfTypeName(String confTypeName) {
        this.confTypeName = confTypeName;
    }

    public List<String> getBannerImageList() {
        return bannerImageList;
    }

    public void setBannerImageList(List<String> bannerImageList) {
        this.bannerImageList = bannerImageList;
    }

    public List<String> getDetailImageList() {
        return detailImageList;
    }

    public void setDetailImageList(List<String> detailImageList) {
        this.detailImageList = detailImageList;
    }

    public boolean isEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    /**
     * Returns amount times count, with an amount of -1 treated as no price so the total is 0. For
     * example, amount 12.5 and count 3 give 37.5, while amount -1 gives 0 for any count. count
     * must not be null here, since it is unboxed for the multiplication and a null throws
     * NullPointerException.
     */
    public double getTotalPrice() {
        if (-1 == amount) {
            return 0;
        }
        return count * amount;
    }

    public void setTotalPrice(double price) {
        this.mTotalPrice = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(drugTenant);
        dest.writeString(drugName);
        dest.writeDouble(amount);
        dest.writeString(unit);
        // A presence byte goes before the nullable Integer so the reader can tell null from a real
        // value: 0 means null, 1 means an int follows.
        if (count == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(count);
        }
        dest.writeString(coverImage);
        if (orderStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(orderStatus);
        }
        dest.writeString(introduction);
        dest.writeString(forageTenant);
        dest.writeString(productName);
        dest.writeString(contactPhone);
        dest.writeString(confTypeName);
        // Lists are written after the scalar fields, matching the createStringArrayList calls in
        // the Parcel constructor.
        dest.writeStringList(bannerImageList);
        dest.writeStringList(detailImageList);
        // Last value written, so it must stay the last value read in the Parcel constructor.
        dest.writeByte((byte) (enableFlag ? 1 : 0));
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an empty array of the given
     * size.
     */
    public static final Creator<DrugOrForageList> CREATOR = new Creator<DrugOrForageList>() {
        @Override
        public DrugOrForageList createFromParcel(Parcel in) {
            return new DrugOrForageList(in);
        }

        @Override
        public DrugOrForageList[] newArray(int size) {
            return new DrugOrForageList[size];
        }
    };
}
