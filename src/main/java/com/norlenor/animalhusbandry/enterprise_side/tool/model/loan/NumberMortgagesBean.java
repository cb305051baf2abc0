/*
 * Describes one animal type entry with id fields, a name, num, maxNumber and an onClick flag, and
 * lets Android pass it through a Parcel. Several overloaded constructors each fill a different
 * subset of fields, leaving the rest null, 0 or false. writeToParcel and the Parcel constructor
 * handle six fields in the same order: breedId, id, name, num, maxNumber, onClick. typeConfId,
 * typeConfName and count are not in that sequence, so a copy rebuilt from a Parcel has them as
 * null, null and 0.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

import android.os.Parcel;
import android.os.Parcelable;

public class NumberMortgagesBean implements Parcelable {

    private String breedId;
    private String id;
    private String name;
    private int num;

    private String typeConfId;
    private String typeConfName;
    private int count;


    private int maxNumber;

    public NumberMortgagesBean() {
    }

    /**
     * Reads the six parceled fields in write order. onClick comes last as a byte, and any non-zero
     * value is read as true.
     */
    protected NumberMortgagesBean(Parcel in) {
        breedId = in.readString();
        id = in.readString();
        name = in.readString();
        num = in.readInt();
        maxNumber = in.readInt();
        onClick = in.readByte() != 0;
    }

    public static final Creator<NumberMortgagesBean> CREATOR = new Creator<NumberMortgagesBean>() {
        @Override
        public NumberMortgagesBean createFromParcel(Parcel in) {
            return new NumberMortgagesBean(in);
        }

        @Override
        public NumberMortgagesBean[] newArray(int size) {
            return new NumberMortgagesBean[size];
        }
    };

    /**
     * Declared after CREATOR but still an ordinary instance field; its position in the class has
     * no bearing on parcel order.
     */
    private boolean onClick;

    /**
     * Sets only id and name; breedId stays null, and num and maxNumber stay 0.
     */
    public NumberMortgagesBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public NumberMortgagesBean(String breedId, String name, int num) {
        this.breedId = breedId;
        this.name = name;
        this.num = num;
    }

    /**
     * Same as the three-argument form plus maxNumber; with the three-argument form, maxNumber
     * stays 0.
     */
    public NumberMortgagesBean(String breedId, String name, int num, int maxNumber) {
        this.breedId = breedId;
        this.name = name;
        this.num = num;
        this.maxNumber = maxNumber;
    }

    public boolean isOnClick() {
        return onClick;
    }

    public void setOnClick(boolean onClick) {
        this.onClick = onClick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor. The sixth write, onClick, goes out as 1 or 0;
     * for example, an entry with onClick true writes 1 and reads back as true.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(breedId);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(num);
        dest.writeInt(maxNumber);
        dest.writeByte((byte) (onClick ? 1 : 0));
    }

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public NumberMortgagesBean(String typeConfId, String name, int count, String typeConfName) {
        this.typeConfId = typeConfId;
        this.name = name;
        this.maxNumber = count;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }
}
