/*
 * Carries the insurance application form: the insurance product and its business id, the farm, the
 * policyholder's identity and contact details, bank account, image references, and the insured
 * species with their counts. The same shape is used to submit and to load the policyholder's
 * details. Fields a caller does not set stay null, or 0 for the int fields, and 0 is a meaningful
 * code for both confId and sex.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.InsuranceUploadTypeBean;
import java.util.List;

/**
 * 投保信息：提交的参数，也是投保人资料的返回
 */
public class ConfirmInsuranceUploadBean {

    private String id;
    private String insuranceBusinessId;
    private String insuranceName;
    /**
     * Being an int, an unset value reads 0, so it counts as policy-based rather than commercial
     * insurance unless set to 1.
     */
    private int confId;//0 政策性 1 商业性
    private String farmId;
    private String policyholder;
    private String linkman;
    private String idCard;
    /**
     * An unset value reads 0, which under the 0/1 coding means female, so set it explicitly for a
     * male policyholder.
     */
    private int sex;//0 女 1 男
    /**
     * phoneNo and tel are separate fields; nothing here copies one into the other.
     */
    private String phoneNo;
    private String tel;
    /**
     * detailAddress and contactAddress are kept apart, so filling one leaves the other null.
     */
    private String detailAddress;
    private String contactAddress;
    private String acctBank;
    private String acctName;
    private String bankCardNum;
    /**
     * These are string references to the ID card and farm licence images; no image data is held in
     * this class.
     */
    private String idcardImg;
    private String farmLicenseImg;
    /**
     * Null until set. The getter returns this same list object, so changing the returned list
     * changes the bean.
     */
    private List<InsuranceUploadTypeBean> typeIdAndCountList;//投保品种和数量

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsuranceBusinessId() {
        return insuranceBusinessId;
    }

    public void setInsuranceBusinessId(String insuranceBusinessId) {
        this.insuranceBusinessId = insuranceBusinessId;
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

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getPolicyholder() {
        return policyholder;
    }

    public void setPolicyholder(String policyholder) {
        this.policyholder = policyholder;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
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

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getAcctBank() {
        return acctBank;
    }

    public void setAcctBank(String acctBank) {
        this.acctBank = acctBank;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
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

    public List<InsuranceUploadTypeBean> getTypeIdAndCountList() {
        return typeIdAndCountList;
    }

    public void setTypeIdAndCountList(List<InsuranceUploadTypeBean> typeIdAndCountList) {
        this.typeIdAndCountList = typeIdAndCountList;
    }
}
