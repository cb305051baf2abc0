/*
 * Carries one outbound-batch record as a plain mutable bean: each value sits in a private field
 * behind a getter and setter that store and return it without checks, conversion or copying.
 * Identity, destination, quantity, review and deletion data sit side by side. Timestamps and most
 * status flags are held as strings, and a few codes as int. Ear-tag groups are nested as
 * ColumnRecordList entries. Nothing keeps related fields in step, so whoever fills a record must
 * set each paired value itself.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-arg one exists; a new instance has null in
 * every String and list field and 0 in every int field until setters run.
 */
public class ColumnRecord {

    /**
     * 主键id
     */
    private String id;

    /**
     * 饲养场id
     */
    private String farmId;

    /**
     * 饲养场类型id
     */
    private String farmTypeId;

    /**
     * 目的地类型
     */
    private int destinationTypeCode;

    /**
     * Text label that goes with destinationTypeCode; setting the code never updates this field or
     * the reverse, so the two can disagree if only one is changed.
     */
    private String destinationTypeCodeName;

    /**
     * 目的地县编码
     */
    private String destinationDistrict;

    /**
     * 出栏数
     */
    private int realityOutColumnQuantity;

    /**
     * 接受方名称
     */
    private String destinationName;

    /**
     * 接受方地址
     */
    private String destinationDetail;

    /**
     * Stored apart from destinationName; no code in this class copies, merges or compares the two.
     */
    private String destinationName2;
    /**
     * Likewise independent of destinationDetail.
     */
    private String destinationDetail2;
    /**
     * Set separately from destinationDistrict; nothing here derives one value from the other.
     */
    private String destinationDistrictStr;

    /**
     * 出栏季度/月
     */
    private String outColumnDate;

    /**
     * 出栏数
     */
    private String outColumnQuantity;

    /**
     * 防疫标签
     */
    private List<String> labelNumberList;

    /**
     * 耳标
     */
    private ArrayList<ColumnRecordList> labelAndTypeList;

    //是否核实 0-未核实 1-已核实 2-核实通过 3-核实不通过
    private String isVerify;

    /**
     * 状态  1：创建、发布状态；2：废除
     */
    private int status;

    /**
     * 创建用户
     */
    private String createUserId;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 废除用户
     */
    private String repealUserId;

    /**
     * 废除时间
     */
    private String repealTime;

    /**
     * 废除备注
     */
    private String refuseMsg;

    /**
     * 初审时间
     */
    private String firstCheckTime;

    /**
     * 复核时间
     */
    private String secondCheckTime;

    //是否已删除 0-未删除 1-已删除
    private String isDelete;

    /**
     * 申报人所属企业类型1养殖企业2屠宰厂
     */
    private int companyType;

    /**
     * 申报人所属企业id
     */
    private String companyId;

    /**
     * 饲养场名称
     */
    private String farmName;

    /**
     * 记录时间
     */
    private String checkTime;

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

    public String getFarmTypeId() {
        return farmTypeId;
    }

    public void setFarmTypeId(String farmTypeId) {
        this.farmTypeId = farmTypeId;
    }

    /**
     * Returns 0 when the code was never set, so 0 cannot tell an unset record from one whose code
     * really is 0.
     */
    public int getDestinationTypeCode() {
        return destinationTypeCode;
    }

    public void setDestinationTypeCode(int destinationTypeCode) {
        this.destinationTypeCode = destinationTypeCode;
    }

    public String getDestinationTypeCodeName() {
        return destinationTypeCodeName;
    }

    public void setDestinationTypeCodeName(String destinationTypeCodeName) {
        this.destinationTypeCodeName = destinationTypeCodeName;
    }

    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    public void setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
    }

    /**
     * This int count sits next to the String outColumnQuantity and the two are never reconciled;
     * an unset record gives 0 here but null there.
     */
    public int getRealityOutColumnQuantity() {
        return realityOutColumnQuantity;
    }

    public void setRealityOutColumnQuantity(int realityOutColumnQuantity) {
        this.realityOutColumnQuantity = realityOutColumnQuantity;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationName2() {
        return destinationName2;
    }

    public void setDestinationName2(String destinationName2) {
        this.destinationName2 = destinationName2;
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

    public String getDestinationDistrictStr() {
        return destinationDistrictStr;
    }

    public void setDestinationDistrictStr(String destinationDistrictStr) {
        this.destinationDistrictStr = destinationDistrictStr;
    }

    public String getOutColumnDate() {
        return outColumnDate;
    }

    public void setOutColumnDate(String outColumnDate) {
        this.outColumnDate = outColumnDate;
    }

    /**
     * Returned exactly as stored, so callers needing arithmetic must parse it and handle null or
     * non-numeric text themselves.
     */
    public String getOutColumnQuantity() {
        return outColumnQuantity;
    }

    public void setOutColumnQuantity(String outColumnQuantity) {
        this.outColumnQuantity = outColumnQuantity;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this record; it is null until a list is set.
     */
    public List<String> getLabelNumberList() {
        return labelNumberList;
    }

    public void setLabelNumberList(List<String> labelNumberList) {
        this.labelNumberList = labelNumberList;
    }

    public ArrayList<ColumnRecordList> getLabelAndTypeList() {
        return labelAndTypeList;
    }

    /**
     * The parameter type is ArrayList rather than List, so a list from Arrays.asList or List.of
     * must first be copied into a new ArrayList before it can be passed.
     */
    public void setLabelAndTypeList(ArrayList<ColumnRecordList> labelAndTypeList) {
        this.labelAndTypeList = labelAndTypeList;
    }

    public String getIsVerify() {
        return isVerify;
    }

    /**
     * Review state is kept as text, so checks must compare with strings such as "1" using equals;
     * a null value matches none of the listed states.
     */
    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Unlike isVerify and isDelete, this state is an int; a record that never had setStatus called
     * reports 0, which is neither of the values listed for it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRepealUserId() {
        return repealUserId;
    }

    public void setRepealUserId(String repealUserId) {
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

    public String getIsDelete() {
        return isDelete;
    }

    /**
     * Stored as text like isVerify; a null from an unfilled record does not equal "0" and must be
     * handled by callers.
     */
    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public int getCompanyType() {
        return companyType;
    }

    /**
     * Left unset this reads 0, outside the two enterprise types listed for the field.
     */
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

    /**
     * Times throughout this class are plain strings returned unparsed; any format checking or
     * ordering is left to callers.
     */
    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }
}
