/*
 * A mutable holder for an insurance update request. It carries a configuration id, policyholder
 * and phone, image references for an ID card and a farm licence, a farm id, a record id, an
 * insured number, and per-type counts as ConfirmInsuredBean entries. Every field has a plain
 * getter and setter with no checks.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.ConfirmInsuredBean;

import java.util.List;

public class InsureUpdateBean {
    private String confId;
    private String policyholder;
    private String phoneNo;
    private String idcardImg;
    private String farmLicenseImg;
    /**
     * This field is package-private, unlike the rest, so classes in this package can reach it
     * directly as well as through its accessors.
     */
    List<ConfirmInsuredBean> typeIdAndCountList;
    /**
     * insuredNum is a String, so nothing here checks that it holds a number.
     */
    private String insuredNum;
    private String farmId;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getConfId() {
        return confId;
    }

    public void setConfId(String confId) {
        this.confId = confId;
    }

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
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

    public List<ConfirmInsuredBean> getTypeIdAndCountList() {
        return typeIdAndCountList;
    }

    public void setTypeIdAndCountList(List<ConfirmInsuredBean> typeIdAndCountList) {
        this.typeIdAndCountList = typeIdAndCountList;
    }

    public String getInsuredNum() {
        return insuredNum;
    }

    public void setInsuredNum(String insuredNum) {
        this.insuredNum = insuredNum;
    }

    /**
     * It is declared after the other accessors but handled the same way, and it stays null until
     * setId is called.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
