/*
 * A Parcelable row for an animal type that can be insured, holding selection state, coverable and
 * starting numbers, a chosen count and a hint flag, so it can be passed between Android
 * components. The protected parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, and CREATOR connects that constructor to the platform.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import android.os.Parcel;
import android.os.Parcelable;

public class AllowInsuredBean implements Parcelable {
    /**
     * The platform looks up this static field by name to rebuild instances, and newArray only
     * sizes an array whose slots start as null.
     */
    public static final Creator<AllowInsuredBean> CREATOR = new Creator<AllowInsuredBean>() {
        @Override
        public AllowInsuredBean createFromParcel(Parcel source) {
            return new AllowInsuredBean(source);
        }

        @Override
        public AllowInsuredBean[] newArray(int size) {
            return new AllowInsuredBean[size];
        }
    };
    private boolean isSelect;
    private int coverableNum;
    private String typeName;
    private int startNum;
    private String typeInfoId;
    /**
     * This is a long, unlike the int numbers, so it is written with writeLong and read with
     * readLong.
     */
    private long count;
    private boolean isShowStartNumHint;

    public AllowInsuredBean() {
    }

    /**
     * Reads must mirror the writes in the order int, string, int, string, byte, long, byte,
     * because reordering one side alone shifts every later value.
     */
    protected AllowInsuredBean(Parcel in) {
        this.coverableNum = in.readInt();
        this.typeName = in.readString();
        this.startNum = in.readInt();
        this.typeInfoId = in.readString();
        // Booleans travel as a single byte, and any nonzero byte reads back as true.
        this.isSelect = in.readByte() != 0;
        this.count = in.readLong();
        this.isShowStartNumHint = in.readByte() != 0;
    }

    public boolean isShowStartNumHint() {
        return isShowStartNumHint;
    }

    public void setShowStartNumHint(boolean showStartNumHint) {
        isShowStartNumHint = showStartNumHint;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public static Creator<AllowInsuredBean> getCREATOR() {
        return CREATOR;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getCoverableNum() {
        return coverableNum;
    }

    public void setCoverableNum(int coverableNum) {
        this.coverableNum = coverableNum;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public String getTypeInfoId() {
        return typeInfoId;
    }

    public void setTypeInfoId(String typeInfoId) {
        this.typeInfoId = typeInfoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the protected constructor at the same position,
     * or every field after it comes back shifted; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coverableNum);
        dest.writeString(this.typeName);
        dest.writeInt(this.startNum);
        dest.writeString(this.typeInfoId);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeLong(this.count);
        dest.writeByte(this.isShowStartNumHint ? (byte) 1 : (byte) 0);
    }
}
