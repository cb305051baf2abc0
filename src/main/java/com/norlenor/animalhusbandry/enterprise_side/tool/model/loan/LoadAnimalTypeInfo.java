/*
 * Carries a breed id and its count as two Strings and lets Android pass the pair through a Parcel.
 * The Parcel constructor reads the two strings in the same order writeToParcel writes them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

import android.os.Parcel;
import android.os.Parcelable;

public class LoadAnimalTypeInfo implements Parcelable {

    private String breedId;
    /**
     * count is a String, not an int, so nothing here checks that it holds a number.
     */
    private String count;

    public LoadAnimalTypeInfo(String breedId, String count) {
        this.breedId = breedId;
        this.count = count;
    }

    /**
     * Must read breedId before count to match writeToParcel; swapping the order on either side
     * swaps the two values.
     */
    protected LoadAnimalTypeInfo(Parcel in) {
        breedId = in.readString();
        count = in.readString();
    }

    public static final Creator<LoadAnimalTypeInfo> CREATOR = new Creator<LoadAnimalTypeInfo>() {
        @Override
        public LoadAnimalTypeInfo createFromParcel(Parcel in) {
            return new LoadAnimalTypeInfo(in);
        }

        @Override
        public LoadAnimalTypeInfo[] newArray(int size) {
            return new LoadAnimalTypeInfo[size];
        }
    };

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(breedId);
        dest.writeString(count);
    }
}
