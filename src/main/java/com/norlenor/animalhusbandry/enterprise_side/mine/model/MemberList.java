/*
 * Gson holder for one member entry: group name and code plus the member's id, name and mobile,
 * each read from the JSON key of the same name.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

import com.google.gson.annotations.SerializedName;

public class MemberList {

    @SerializedName("groupName")
    public String groupName;
    @SerializedName("groupCode")
    public String groupCode;
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("mobile")
    public String mobile;
}
