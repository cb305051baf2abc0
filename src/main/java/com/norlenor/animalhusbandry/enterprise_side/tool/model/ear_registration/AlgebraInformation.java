/*
 * Holds one Gson-mapped record with audit fields, a name, a parent reference and a business code,
 * each read from the JSON key of the same name.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

import com.google.gson.annotations.SerializedName;

public class AlgebraInformation {

    @SerializedName("id")
    public String id;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("updateTime")
    public String updateTime;
    @SerializedName("createUserId")
    public Object createUserId;
    @SerializedName("updateUserId")
    public Object updateUserId;
    @SerializedName("name")
    public String name;
    @SerializedName("pid")
    public Object pid;
    @SerializedName("businessCode")
    public Integer businessCode;
    @SerializedName("deleteFlag")
    public Boolean deleteFlag;


    /**
     * Returns only name, so lists or adapters that show items through toString display the name;
     * it returns null while name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
