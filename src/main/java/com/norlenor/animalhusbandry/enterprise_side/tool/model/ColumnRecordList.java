/*
 * Groups ear-tag text lists under type names and makes them Parcelable so they can travel in an
 * Android Parcel. writeToParcel writes four fields, and the Parcel constructor reads them back in
 * the same order, so both must change together.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ColumnRecordList implements Parcelable {


    private String typeName;
    private List<String> labelResult;
    private String typeConfName;
    private List<String> labelNoList;


    /**
     * Reads typeName, labelResult, typeConfName and labelNoList in exactly the order writeToParcel
     * writes them; a swapped or missing read shifts every later value. A list written as null
     * comes back as null.
     */
    protected ColumnRecordList(Parcel in) {
        typeName = in.readString();
        labelResult = in.createStringArrayList();
        typeConfName = in.readString();
        labelNoList = in.createStringArrayList();
    }

    /**
     * Android looks up this public static field by name to rebuild instances from a Parcel.
     */
    public static final Creator<ColumnRecordList> CREATOR = new Creator<ColumnRecordList>() {
        @Override
        public ColumnRecordList createFromParcel(Parcel in) {
            return new ColumnRecordList(in);
        }

        @Override
        public ColumnRecordList[] newArray(int size) {
            return new ColumnRecordList[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(typeName);
        parcel.writeStringList(labelResult);
        parcel.writeString(typeConfName);
        parcel.writeStringList(labelNoList);
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<String> getLabelResult() {
        return labelResult;
    }

    public void setLabelResult(List<String> labelResult) {
        this.labelResult = labelResult;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public List<String> getLabelNoList() {
        return labelNoList;
    }

    public void setLabelNoList(List<String> labelNoList) {
        this.labelNoList = labelNoList;
    }
}
