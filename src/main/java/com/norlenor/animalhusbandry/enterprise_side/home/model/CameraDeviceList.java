/*
 * Holds one device record decoded by Gson from JSON, with each public field bound to the key named
 * in its @SerializedName annotation. Nothing here converts or checks values; callers read the
 * fields directly after decoding.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.google.gson.annotations.SerializedName;

public class CameraDeviceList {

    /**
     * simNumber : null
     * longitude : null
     * farmName : 测试403
     * locationType : null
     * deviceType : N3
     * farmId : 2495570290765836290
     * offlineReason : null
     * latitude : null
     * inventoryCount : 0
     * address : 111路口
     * id : 2497951242011672578
     * isBind : false
     * isOutType : null
     * deviceStatus : 1
     * deviceCode : 8031330101
     * groupName : 1
     * groupCode : 5738290916389159427
     * offlineTime : null
     */

    @SerializedName("simNumber")
    public Object simNumber;
    @SerializedName("longitude")
    public String longitude;
    @SerializedName("farmName")
    public String farmName;
    /**
     * Typed as Object, so Gson stores whatever JSON kind arrives: null, a String, a Double for a
     * number, or a map or list for nested values. Callers must check the type before casting.
     */
    @SerializedName("locationType")
    public Object locationType;
    @SerializedName("deviceType")
    public String deviceType;
    /**
     * Kept as a String, so a long identifier such as 2495570290765836290 keeps every digit even
     * when the JSON sends it as a number.
     */
    @SerializedName("farmId")
    public String farmId;
    @SerializedName("offlineReason")
    public String offlineReason;
    @SerializedName("latitude")
    public String latitude;
    /**
     * Counts and flags use boxed types, so a key missing from the JSON leaves the field null
     * rather than 0 or false.
     */
    @SerializedName("inventoryCount")
    public Integer inventoryCount;
    @SerializedName("livestockCount")
    public Integer livestockCount;
    @SerializedName("address")
    public String address;
    @SerializedName("id")
    public String id;
    @SerializedName("isBind")
    public Boolean isBind;
    @SerializedName("isOutType")
    public Integer isOutType;
    @SerializedName("deviceStatus")
    public Integer deviceStatus;
    @SerializedName("deviceCode")
    public String deviceCode;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("groupCode")
    public String groupCode;
    @SerializedName("offlineTime")
    public String offlineTime;
    @SerializedName("envTemp")
    public String envTemp;
    @SerializedName("envHumidity")
    public String envHumidity;
    @SerializedName("envAmmonia")
    public String envAmmonia;
    @SerializedName("destinationTypeId")
    public Integer destinationTypeId;

}
