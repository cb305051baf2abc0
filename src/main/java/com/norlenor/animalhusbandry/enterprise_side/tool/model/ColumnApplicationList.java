/*
 * Serializable record for one out-column application. It holds the destination type, district,
 * names and details, the out date and quantity, verify and delete flags, a status code, creator
 * and repeal users and times, a refusal message and check times, plus farm, company and label
 * lists. Every member is a plain field with a getter and setter, so any rule on the values lives
 * with the code that fills them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ColumnApplicationList implements Serializable {

    private String id;
    private String farmId;
    /**
     * This code, status and the user ids are ints that default to 0 when absent, so 0 cannot be
     * told apart from unset. The code sits beside the String destinationTypeCodeName.
     */
    private int destinationTypeCode;
    private String destinationDistrict;
    private String destinationName;
    /**
     * The second name and second detail are separate fields, not entries in a list, and each has
     * its own getter and setter.
     */
    private String destinationName2;
    private String destinationDetail;
    private String destinationDetail2;
    private String outColumnDate;
    /**
     * Held as a String, so numeric use needs parsing, and a non-numeric value is not rejected
     * here.
     */
    private String outColumnQuantity;
    /**
     * The accessors are isVerify and setVerify, so the setter drops the field's is prefix.
     * isDelete follows the same pattern.
     */
    private boolean isVerify;
    private int status;
    private int createUserId;
    /**
     * Times and dates are all Strings, and no parsing or format check happens here.
     */
    private String createTime;
    private int repealUserId;
    private String repealTime;
    private String refuseMsg;
    private String firstCheckTime;
    private String secondCheckTime;
    private boolean isDelete;
    private String destinationDistrictStr;
    private String destinationTypeCodeName;

    private String farmName;
    private String checkTime;

    private int companyType;

    private String companyId;
    /**
     * Each map has String keys and Object values. Java serialization of this object succeeds only
     * if every map and every value in the list is itself serializable, which the List and Map
     * interfaces do not promise.
     */
    private List<Map<String,Object>> labelAndTypeList;
    private int farmTypeId;
    /**
     * Label numbers as plain strings, separate from labelAndTypeList. Nothing here keeps the two
     * in step.
     */
    private List<String> labelNumberList;

    public List<Map<String, Object>> getLabelAndTypeList() {
        return labelAndTypeList;
    }

    public void setLabelAndTypeList(List<Map<String, Object>> labelAndTypeList) {
        this.labelAndTypeList = labelAndTypeList;
    }

    /**
     * Accessors are not grouped with their fields. Each one still reads or writes exactly one
     * field directly.
     */
    public String getDestinationName2() {
        return destinationName2;
    }

    public int getFarmTypeId() {
        return farmTypeId;
    }

    public void setFarmTypeId(int farmTypeId) {
        this.farmTypeId = farmTypeId;
    }

    public List<String> getLabelNumberList() {
        return labelNumberList;
    }

    public void setLabelNumberList(List<String> labelNumberList) {
        this.labelNumberList = labelNumberList;
    }

    public void setDestinationName2(String destinationName2) {
        this.destinationName2 = destinationName2;
    }

    public String getDestinationDistrictStr() {
        return destinationDistrictStr;
    }

    public String getDestinationTypeCodeName() {
        return destinationTypeCodeName;
    }

    public void setDestinationTypeCodeName(String destinationTypeCodeName) {
        this.destinationTypeCodeName = destinationTypeCodeName;
    }

    public void setDestinationDistrictStr(String destinationDistrictStr) {
        this.destinationDistrictStr = destinationDistrictStr;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public int getDestinationTypeCode() {
        return destinationTypeCode;
    }

    public void setDestinationTypeCode(int destinationTypeCode) {
        this.destinationTypeCode = destinationTypeCode;
    }

    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    public void setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationDetail() {
        return destinationDetail;
    }

    public void setDestinationDetail(String destinationDetail) {
        this.destinationDetail = destinationDetail;
    }

    public String getDestinationDetail2() {
        return destinationDetail2;
    }

    public void setDestinationDetail2(String destinationDetail2) {
        this.destinationDetail2 = destinationDetail2;
    }

    public String getOutColumnDate() {
        return outColumnDate;
    }

    public void setOutColumnDate(String outColumnDate) {
        this.outColumnDate = outColumnDate;
    }

    public String getOutColumnQuantity() {
        return outColumnQuantity;
    }

    public void setOutColumnQuantity(String outColumnQuantity) {
        this.outColumnQuantity = outColumnQuantity;
    }

    public boolean isVerify() {
        return isVerify;
    }

    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRepealUserId() {
        return repealUserId;
    }

    public void setRepealUserId(int repealUserId) {
        this.repealUserId = repealUserId;
    }

    public String getRepealTime() {
        return repealTime;
    }

    public void setRepealTime(String repealTime) {
        this.repealTime = repealTime;
    }

    public String getRefuseMsg() {
        return refuseMsg;
    }

    public void setRefuseMsg(String refuseMsg) {
        this.refuseMsg = refuseMsg;
    }

    public String getFirstCheckTime() {
        return firstCheckTime;
    }

    public void setFirstCheckTime(String firstCheckTime) {
        this.firstCheckTime = firstCheckTime;
    }

    public String getSecondCheckTime() {
        return secondCheckTime;
    }

    public void setSecondCheckTime(String secondCheckTime) {
        this.secondCheckTime = secondCheckTime;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }
    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

}
