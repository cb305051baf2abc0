/*
 * Bundles a type code, two counts, a list of GeoFenceFarmBean results and one centre
 * GeoFenceFarmBean so they can travel inside an Android Parcel. writeToParcel and the Parcel
 * constructor form a pair, with the constructor reading the same five values in the same order
 * they were written. CREATOR is the entry point Android uses to call that constructor when
 * rebuilding an instance or an array of them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;

import java.util.List;

public class LocationFarmDataBean implements Parcelable {

    private int type;
    private int leaveCount;
    private int onColumnCount;
    private List<GeoFenceFarmBean> resultList;
    private GeoFenceFarmBean centerData;

    public LocationFarmDataBean() {
    }

    /**
     * Must mirror writeToParcel exactly; inserting, removing or reordering a read here without the
     * matching write shifts every later value and corrupts the rebuilt object.
     */
    protected LocationFarmDataBean(Parcel in) {
        type = in.readInt();
        leaveCount = in.readInt();
        onColumnCount = in.readInt();
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        resultList = in.createTypedArrayList(GeoFenceFarmBean.CREATOR);
        centerData = in.readParcelable(GeoFenceFarmBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(leaveCount);
        dest.writeInt(onColumnCount);
        dest.writeTypedList(resultList);
        dest.writeParcelable(centerData, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<LocationFarmDataBean> CREATOR = new Creator<LocationFarmDataBean>() {
        @Override
        public LocationFarmDataBean createFromParcel(Parcel in) {
            return new LocationFarmDataBean(in);
        }

        @Override
        public LocationFarmDataBean[] newArray(int size) {
            return new LocationFarmDataBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public int getOnColumnCount() {
        return onColumnCount;
    }

    public void setOnColumnCount(int onColumnCount) {
        this.onColumnCount = onColumnCount;
    }

    public List<GeoFenceFarmBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<GeoFenceFarmBean> resultList) {
        this.resultList = resultList;
    }

    public GeoFenceFarmBean getCenterData() {
        return centerData;
    }

    public void setCenterData(GeoFenceFarmBean centerData) {
        this.centerData = centerData;
    }



}
