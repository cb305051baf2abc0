/*
 * First step of a loan application: the borrower's name, ID number, address and phone, plus
 * education and marital status as int codes, tied to a farm through farmId.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 贷款申请第一步：贷款人信息
 */
public class LoanNextBean {

    private String id;
    private String farmId;
    private String lenderName;
    private String lenderIdcard;
    private String lenderAddress;
    private String contactPhone;
    /**
     * Education and marital status are int codes whose meaning is not defined in this class. An
     * unset field reads 0 rather than null, so it cannot be told apart from a real code 0. Set
     * both explicitly before submitting.
     */
    private int eduStatus;//学历
    private int maritalStatus;//婚姻状况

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

    public String getLenderName() {
        return lenderName;
    }

    public void setLenderName(String lenderName) {
        this.lenderName = lenderName;
    }

    public String getLenderIdcard() {
        return lenderIdcard;
    }

    public void setLenderIdcard(String lenderIdcard) {
        this.lenderIdcard = lenderIdcard;
    }

    public String getLenderAddress() {
        return lenderAddress;
    }

    public void setLenderAddress(String lenderAddress) {
        this.lenderAddress = lenderAddress;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public int getEduStatus() {
        return eduStatus;
    }

    public void setEduStatus(int eduStatus) {
        this.eduStatus = eduStatus;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(int maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
}
