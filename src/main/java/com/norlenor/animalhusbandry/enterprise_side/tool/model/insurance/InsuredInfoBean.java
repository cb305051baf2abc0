/*
 * A mutable holder for one insurance product's details, including its names, company and business
 * names, introduction, product details and group code. It also holds status and delete flags,
 * government and individual payment amounts, and creation and update audit fields. Each accessor
 * reads or writes one field with no checks or derived values.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

public class InsuredInfoBean {



    /**
     * confId is an int here, while id, insuranceCompanyId and the confId in InsureUpdateBean are
     * strings, so moving values between them needs a conversion.
     */
    private int confId;
    private String createUser;
    /**
     * The creation and update times are kept as strings, and no date parsing happens here.
     */
    private String createTime;
    private String groupCode;
    private String introduction;
    private String productDetails;
    private String insuranceName;
    /**
     * This is a primitive boolean, so a status that is never set reads as false rather than null.
     */
    private boolean status;
    /**
     * The field is named isDelete but its accessors are isDelete and setDelete. Tools that derive
     * property names from accessors will see delete, while field-based mapping sees isDelete.
     */
    private boolean isDelete;
    /**
     * Payments are whole ints, so a fractional amount cannot be held, and unset values read as 0.
     */
    private int govPayment;
    private int individualPayment;
    private String id;
    private String updateUser;
    private String updateTime;
    private String insuranceBusinessName;
    private String insuranceCompanyId;

    public String getInsuranceBusinessName() {
        return insuranceBusinessName;
    }

    public void setInsuranceBusinessName(String insuranceBusinessName) {
        this.insuranceBusinessName = insuranceBusinessName;
    }


    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
    }

    public String getInsuranceCompanyId() {
        return insuranceCompanyId;
    }

    public void setInsuranceCompanyId(String insuranceCompanyId) {
        this.insuranceCompanyId = insuranceCompanyId;
    }

    public int getConfId() {
        return confId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public int getGovPayment() {
        return govPayment;
    }

    public void setGovPayment(int govPayment) {
        this.govPayment = govPayment;
    }

    public int getIndividualPayment() {
        return individualPayment;
    }

    public void setIndividualPayment(int individualPayment) {
        this.individualPayment = individualPayment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
