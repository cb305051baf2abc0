/*
 * Holds one insurance application record as plain fields with getters and setters, and lets
 * Android pass it between components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same thirty-five fields in one fixed order: ints for sex, insuredNum, type and
 * confId, a byte for isDelete, and strings for the rest. The two sequences must stay in step,
 * because a Parcel carries no field names and a shifted entry silently lands in the wrong field.
 * CREATOR is the entry point Android calls to rebuild an instance from a Parcel.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Its only constructor takes a Parcel and is protected, so code outside this package and its
 * subclasses obtains instances through CREATOR.
 */
public class InsuredRecordBean implements Parcelable {

    private String id;
    private String farmId;
    private String applayUserId;
    private String policyholder;
    private String idCard;
    private int sex;
    private String detailAddress;
    private String phoneNo;
    private String idcardImg;
    private String farmLicenseImg;
    private String acctName;
    private String acctBank;
    private String bankCardNum;
    private String insuranceBusinessId;
    private String typeInfoId;
    private int insuredNum;
    private String orderNo;
    private String batchNum;
    private int type;
    /**
     * insuredAmount is a String while insuredNum is an int; nothing in this class parses or checks
     * it, so callers that compute with it must convert it and handle non-numeric or null text.
     */
    private String insuredAmount;
    private String payTime;
    private String useStart;
    private String useEnd;
    private String createTime;

    private String updateTime;

    private String auditUserId;
    private String decision;


    /**
     * Parceled as a single byte rather than a string. Because the name starts with "is", the
     * accessors are isDelete() and setDelete().
     */
    private boolean isDelete;
    private String insuranceName;
    private int confId;
    private String insuranceCompanyName;
    private String iconUrl;
    private String typeName;
    private String farmName;

    /**
     * Declared last and also read and written last. Appending any new field at the end of both the
     * read and the write sequences keeps every existing field at its current position.
     */
    private String revocationTime;


    /**
     * Reads values in exactly the order writeToParcel writes them. Each read consumes the next
     * entry, so position, not name, decides which field receives it. A string written as null
     * comes back as null.
     */
    protected InsuredRecordBean(Parcel in) {
        id = in.readString();
        farmId = in.readString();
        applayUserId = in.readString();
        policyholder = in.readString();
        idCard = in.readString();
        sex = in.readInt();
        detailAddress = in.readString();
        phoneNo = in.readString();
        idcardImg = in.readString();
        farmLicenseImg = in.readString();
        acctName = in.readString();
        acctBank = in.readString();
        bankCardNum = in.readString();
        insuranceBusinessId = in.readString();
        typeInfoId = in.readString();
        insuredNum = in.readInt();
        orderNo = in.readString();
        batchNum = in.readString();
        type = in.readInt();
        insuredAmount = in.readString();
        payTime = in.readString();
        useStart = in.readString();
        useEnd = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
        auditUserId = in.readString();
        decision = in.readString();
        // Any non-zero byte counts as true.
        isDelete = in.readByte() != 0;
        insuranceName = in.readString();
        confId = in.readInt();
        insuranceCompanyName = in.readString();
        iconUrl = in.readString();
        typeName = in.readString();
        farmName = in.readString();
        revocationTime = in.readString();
    }


    /**
     * These accessors sit apart from the others, but that placement does not affect parcel order;
     * only the read and write sequences decide it.
     */
    public String getRevocationTime() {
        return revocationTime;
    }

    public void setRevocationTime(String revocationTime) {
        this.revocationTime = revocationTime;
    }

    /**
     * Writes every field in the same sequence the Parcel constructor reads them. flags is not
     * consulted, since all values are strings and primitives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(farmId);
        dest.writeString(applayUserId);
        dest.writeString(policyholder);
        dest.writeString(idCard);
        dest.writeInt(sex);
        dest.writeString(detailAddress);
        dest.writeString(phoneNo);
        dest.writeString(idcardImg);
        dest.writeString(farmLicenseImg);
        dest.writeString(acctName);
        dest.writeString(acctBank);
        dest.writeString(bankCardNum);
        dest.writeString(insuranceBusinessId);
        dest.writeString(typeInfoId);
        dest.writeInt(insuredNum);
        dest.writeString(orderNo);
        dest.writeString(batchNum);
        dest.writeInt(type);
        dest.writeString(insuredAmount);
        dest.writeString(payTime);
        dest.writeString(useStart);
        dest.writeString(useEnd);
        dest.writeString(createTime);
        dest.writeString(updateTime);
        dest.writeString(auditUserId);
        dest.writeString(decision);
        // Encodes the boolean as 1 or 0. For example, isDelete true writes 1, and the constructor
        // reads 1 != 0 back as true.
        dest.writeByte((byte) (isDelete ? 1 : 0));
        dest.writeString(insuranceName);
        dest.writeInt(confId);
        dest.writeString(insuranceCompanyName);
        dest.writeString(iconUrl);
        dest.writeString(typeName);
        dest.writeString(farmName);
        dest.writeString(revocationTime);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only special content this
     * bit mask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild one record, and newArray when it needs a typed
     * array to unparcel several records into.
     */
    public static final Creator<InsuredRecordBean> CREATOR = new Creator<InsuredRecordBean>() {
        @Override
        public InsuredRecordBean createFromParcel(Parcel in) {
            return new InsuredRecordBean(in);
        }

        @Override
        public InsuredRecordBean[] newArray(int size) {
            // The returned array holds only nulls; the caller fills the slots.
            return new InsuredRecordBean[size];
        }
    };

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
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

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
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
}
