/*
 * Holds one insurance application record for a farm as a plain data carrier: every field is
 * private, has a getter and setter, and no method computes or checks anything. Applicant, bank,
 * product, audit and farm details sit next to counts and three lists of livestock entries. Times
 * and dates are kept as strings and never parsed here, so their format is whatever the producer
 * supplied. No call order is required, and any field left unset keeps the Java default: null for
 * objects and lists, 0 for numbers, false for booleans.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;

import java.util.List;

/**
 * Mutable and unsynchronized, so one instance shared across threads needs outside coordination.
 */
public class InsuredList3045Bean {

    private String id;
    private String farmId;
    private String lenderName;
    /**
     * Stored as a double, while insuredAmount below is a String, so the two amounts cannot be
     * compared or added without converting one of them.
     */
    private double loanAmount;
    /**
     * Like payTime, useStart, useEnd, createTime, updateTime, revocationTime, auditTime and
     * paymentTime, this is a raw string that is stored and returned unchanged.
     */
    private String applicationTime;
    private String insureNum;
    private String applayUserId;
    private String policyholder;
    private String idCard;
    private String sex;
    private String detailAddress;
    private String phoneNo;
    private String idcardImg;
    private String farmLicenseImg;
    private String acctName;
    private String acctBank;
    private String bankCardNum;
    private String insuranceBusinessId;
    /**
     * Numeric, while the neighbouring typeInfoId and insuranceBusinessId identifiers are strings.
     */
    private int confId;
    private String typeInfoId;
    /**
     * Defaults to 0 when never set, which callers cannot tell apart from an explicit zero.
     */
    private int insuredNum;
    private String orderNo;
    private String batchNum;
    /**
     * Because an int defaults to 0, a new instance reads as the 0 code listed beside this field
     * until setType is called.
     */
    private int type;//是否政策性保险投保 0是 1否
    /**
     * Held as text, so no numeric range or format is enforced.
     */
    private String insuredAmount;
    private String payTime;
    private String useStart;
    private String useEnd;
    private String createTime;
    private String updateTime;
    private String revocationTime;
    private String auditUserId;
    /**
     * The listed codes are not contiguous (-1, 0, 1, 2, 3, 4, 11, 12), and a fresh instance reads
     * 0, the code listed for awaiting review.
     */
    private int status;//草稿-1 待审核/审核通过1尚未生效 0待审核 2待支付/支付失败 11已生效 驳回12
                       // 保险终止撤销2 保险期满到期3 保险赔偿 4
    private String decision;
    /**
     * Reached through two accessor pairs, getIsDelete/setIsDelete and isDelete/setDelete, which
     * under bean naming expose the properties isDelete and delete over this one field.
     */
    private boolean isDelete;
    private String insuranceName;
    private String insuranceCompanyName;//保险公司名称
    private String iconUrl;
    private String typeName;
    /**
     * Joined livestock names kept separately from breedList, so setting either one leaves the
     * other unchanged.
     */
    private String breedNames;//牲畜信息名称拼接
    private String farmGroupCode;
    private String farmAddr;
    private String auditUser;
    private String auditTime;
    private String farmName;
    private String contactsName;
    private String contactsPhone;
    /**
     * This count and insuranceCount are plain ints that read 0 when absent.
     */
    private int historyListCount;
    private int insuranceCount;
    private String paymentTime;
    private String farmPlace;
    private String auditName;
    /**
     * Per the policy-insurance note below it is measured in months, yet it is stored as a string
     * and never converted.
     */
    private String auditedTerm;
    private double auditedAmount;
    /**
     * Separate from contactsPhone and phoneNo; the three phone fields are set and read
     * independently of each other.
     */
    private String contactPhone;

    /**
     * Reads inColumnNum, whose declaration appears further down; Java allows a member to be used
     * before its textual declaration.
     */
    public String getInColumnNum() {
        return inColumnNum;
    }

    public void setInColumnNum(String inColumnNum) {
        this.inColumnNum = inColumnNum;
    }

    public String getInsureNum() {
        return insureNum;
    }

    public void setInsureNum(String insureNum) {
        this.insureNum = insureNum;
    }

    /**
     * Only reachable through getInColumnNum and setInColumnNum above, and null until set.
     */
    private String inColumnNum;

    // 政策性保险字段：联系电话contactPhone；计栏数inColumnNum；时限auditedTerm(月为单位)；金额auditedAmount

    public List<NumberMortgagesBean> getConfirmBreedList() {
        return confirmBreedList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes the caller makes to that list
     * show through getConfirmBreedList.
     */
    public void setConfirmBreedList(List<NumberMortgagesBean> confirmBreedList) {
        this.confirmBreedList = confirmBreedList;
    }

    /**
     * Shares its element type with confirmBreedList, but the two lists are separate fields and
     * neither is derived from the other.
     */
    private List<NumberMortgagesBean> breedList;
    private List<NumberMortgagesBean> confirmBreedList;// 申请新增的，真实的返回

    public List<NumberMortgagesBean> getBreedList() {
        return breedList;
    }

    public void setBreedList(List<NumberMortgagesBean> breedList) {
        this.breedList = breedList;
    }

    /**
     * Entries typed as DataBean from the warning model package, unlike the two breed lists; null
     * until set.
     */
    private List<DataBean> animalInfoDtoList;

    public List<DataBean> getAnimalInfoDtoList() {
        return animalInfoDtoList;
    }

    public void setAnimalInfoDtoList(List<DataBean> animalInfoDtoList) {
        this.animalInfoDtoList = animalInfoDtoList;
    }

    public String getFarmPlace() {
        return farmPlace;
    }

    public void setFarmPlace(String farmPlace) {
        this.farmPlace = farmPlace;
    }

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLenderName() {
        return lenderName;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditedTerm() {
        return auditedTerm;
    }

    public void setAuditedTerm(String auditedTerm) {
        this.auditedTerm = auditedTerm;
    }

    public double getAuditedAmount() {
        return auditedAmount;
    }

    public void setAuditedAmount(double auditedAmount) {
        this.auditedAmount = auditedAmount;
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

    public String getApplayUserId() {
        return applayUserId;
    }

    public void setApplayUserId(String applayUserId) {
        this.applayUserId = applayUserId;
    }

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getIdcardImg() {
        return idcardImg;
    }

    public void setIdcardImg(String idcardImg) {
        this.idcardImg = idcardImg;
    }

    public String getFarmLicenseImg() {
        return farmLicenseImg;
    }

    public void setFarmLicenseImg(String farmLicenseImg) {
        this.farmLicenseImg = farmLicenseImg;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getAcctBank() {
        return acctBank;
    }

    public void setAcctBank(String acctBank) {
        this.acctBank = acctBank;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getInsuranceBusinessId() {
        return insuranceBusinessId;
    }

    public void setInsuranceBusinessId(String insuranceBusinessId) {
        this.insuranceBusinessId = insuranceBusinessId;
    }

    public String getTypeInfoId() {
        return typeInfoId;
    }

    public void setTypeInfoId(String typeInfoId) {
        this.typeInfoId = typeInfoId;
    }

    public int getInsuredNum() {
        return insuredNum;
    }

    public void setInsuredNum(int insuredNum) {
        this.insuredNum = insuredNum;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(String insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getUseStart() {
        return useStart;
    }

    public void setUseStart(String useStart) {
        this.useStart = useStart;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public void setUseEnd(String useEnd) {
        this.useEnd = useEnd;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRevocationTime() {
        return revocationTime;
    }

    public void setRevocationTime(String revocationTime) {
        this.revocationTime = revocationTime;
    }

    public String getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(String auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getDecision() {
        return decision;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    /**
     * Returns the same field as isDelete(), so a value written through either setter is seen by
     * both getters.
     */
    public boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public int getConfId() {
        return confId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getBreedNames() {
        return breedNames;
    }

    public void setBreedNames(String breedNames) {
        this.breedNames = breedNames;
    }

    public String getFarmGroupCode() {
        return farmGroupCode;
    }

    public void setFarmGroupCode(String farmGroupCode) {
        this.farmGroupCode = farmGroupCode;
    }

    public String getFarmAddr() {
        return farmAddr;
    }

    public void setFarmAddr(String farmAddr) {
        this.farmAddr = farmAddr;
    }

    public String getAuditUser() {
        return auditUser;
    }

    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * Second getter over isDelete, matching the boolean "is" naming that maps to the property
     * delete.
     */
    public boolean isDelete() {
        return isDelete;
    }

    /**
     * Writes the same field as setIsDelete, so whichever setter runs last decides the value.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public int getHistoryListCount() {
        return historyListCount;
    }

    public void setHistoryListCount(int historyListCount) {
        this.historyListCount = historyListCount;
    }

    public int getInsuranceCount() {
        return insuranceCount;
    }

    public void setInsuranceCount(int insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * Returns the raw integer code with no mapping to the labels listed at the field.
     */
    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int, including values outside the listed codes, without a check.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
