/*
 * Partner member that can travel between screens in a Parcel. It has plain get/set fields, a
 * protected constructor that rebuilds it from a Parcel, and CREATOR, which Android calls to reach
 * that constructor. writeToParcel and that constructor must handle the five strings in the same
 * order.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A partner member to add or edit; Parcelable because the list hands it to the edit screen.
 */
public class EditMemberInfo implements Parcelable {
    private String id;
    private String name;
    private String mobile;
    private String groupCode;
    private String groupName;

    /**
     * Empty constructor for building a new member before its fields are set.
     */
    public EditMemberInfo() {
    }

    /**
     * Reads id, name, mobile, groupCode and groupName in the order writeToParcel writes them. A
     * new field must be added at the same place in both methods, or values land in the wrong
     * fields.
     */
    protected EditMemberInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        mobile = in.readString();
        groupCode = in.readString();
        groupName = in.readString();
    }

    public static final Creator<EditMemberInfo> CREATOR = new Creator<EditMemberInfo>() {
        @Override
        public EditMemberInfo createFromParcel(Parcel in) {
            return new EditMemberInfo(in);
        }

        @Override
        public EditMemberInfo[] newArray(int size) {
            return new EditMemberInfo[size];
        }
    };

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(mobile);
        dest.writeString(groupCode);
        dest.writeString(groupName);
    }
}
