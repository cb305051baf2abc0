/*
 * Gson-decoded detail record holding review fields such as quantity, status and dates, plus a
 * nested list of DataBean items from the warning model package. Values are kept as sent; for
 * example, destinationDistrict arrives as one string like "111.3333,333.3333" and is not split
 * here.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

import com.google.gson.annotations.SerializedName;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;

import java.util.List;

public class SuchReviewDetails {


    /**
     * farmName : 哇哇哇
     * destinationName : 1号
     * farmId : 2495570290765836290
     * outColumnQuantity : 2000
     * id : 2328022
     * status : 2
     * historyListCount : 0
     * destinationType : 1
     * destinationDistrict : 111.3333,333.3333
     * animalInfoDtoList : [{"markId":2509401266277474306,"labelNumber":"2800000029","isCheck":0}]
     */

    @SerializedName("checkTime")
    public String checkTime;
    @SerializedName("createUserMobile")
    public String createUserMobile;
    @SerializedName("farmName")
    public String farmName;
    @SerializedName("createName")
    public String createName;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("destinationName")
    public String destinationName;
    @SerializedName("farmId")
    public String farmId;
    @SerializedName("outColumnQuantity")
    public Integer outColumnQuantity;
    @SerializedName("outColumnDate")
    public String outColumnDate;
    @SerializedName("id")
    public String id;
    @SerializedName("status")
    public Integer status;
    /**
     * Unlike status, this is a primitive int, so a missing key yields 0 rather than null.
     */
    @SerializedName("historyListCount")
    public int historyListCount;
    @SerializedName("username")
    public String username;
    @SerializedName("destinationType")
    public String destinationType;
    @SerializedName("destinationDistrict")
    public String destinationDistrict;
    /**
     * Gson builds each element with DataBean's own mapping; the list is null, not empty, when the
     * key is absent.
     */
    @SerializedName("animalInfoDtoList")
    public List<DataBean> animalInfoDtoList;

}
