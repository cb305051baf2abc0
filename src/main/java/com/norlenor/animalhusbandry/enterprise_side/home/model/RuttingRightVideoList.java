/*
 * Gson-decoded record pairing a device number with farm, house, address, label numbers, a time and
 * a capture string.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.google.gson.annotations.SerializedName;

public class RuttingRightVideoList {


    /**
     * address : 路口
     * deviceno : 8031330073
     * farmName : 测试403
     * houseName : 棋牌室
     * labelNumber : 9323
     * capture :
     * oldLabelNumber : 9323
     * isPlaying : false
     * originalNumber : 89783
     * id : 49
     */

    @SerializedName("address")
    public String address;
    @SerializedName("deviceno")
    public String deviceno;
    @SerializedName("farmName")
    public String farmName;
    @SerializedName("time")
    public String time;
    @SerializedName("houseName")
    public String houseName;
    @SerializedName("labelNumber")
    public String labelNumber;
    @SerializedName("capture")
    public String capture;
    @SerializedName("oldLabelNumber")
    public String oldLabelNumber;
    /**
     * A primitive boolean, so a missing key leaves it false; id below is an Integer and stays null
     * instead.
     */
    @SerializedName("isPlaying")
    public boolean isPlaying;
    @SerializedName("originalNumber")
    public String originalNumber;
    @SerializedName("id")
    public Integer id;
}
