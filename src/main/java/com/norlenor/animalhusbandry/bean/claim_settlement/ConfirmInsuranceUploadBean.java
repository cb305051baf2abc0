/*
 * Serializable body sent when a depositor confirms an insured application. It holds the
 * application id, photos of the door sign, business licence, operating permit and both ID card
 * sides, the bank card details, the holder's identity, address, sex and phone, the policy holder
 * id and an animal-type marker. Several documents appear twice, as a local image field and as a
 * URL field (e.g. licenseLocalImage and licenseUrl), and the bean sets neither from the other. All
 * fields are Strings with no initial value, so any field left unset is null. Each accessor only
 * reads or replaces one field.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 储蓄户确定（激活）方法的数据类目
 */
public class ConfirmInsuranceUploadBean implements Serializable {
    /**
     * 动物申请投保单号码
     */
    private String animalInsuredId;
    /**
     * 牧场名门牌照片(null默认保存)
     */
    private String doorLocalImage;
    /**
     * 营业执照照片(null默认保存)
     */
    private String licenseLocalImage;
    /**
     * 经营许可证照片(null默认保存)
     */
    private String epidemicLocalImage;
    /**
     * 营业执照照片
     */
    private String licenseUrl;
    /**
     * 经营许可证照片
     */
    private String epidemicUrl;
    /**
     * 经营许可证
     */
    private String businessCardId;
    /**
     * 储蓄卡卡号
     */
    private String cardNo;
    /**
     * 储蓄卡开户姓名
     */
    private String cardName;
    /**
     * 储蓄卡开户银行
     */
    private String cardBank;
    /**
     * 储蓄户详细住址
     */
    private String detailAddress;
    /**
     * 储蓄户性别
     */
    private String sex;
    /**
     * 身份证正面
     */
    private String cardPositiveLocalImage;
    /**
     * 身份证反面
     */
    private String cardNegativeLocalImage;
    /**
     * 持卡人姓名
     */
    private String holderName;
    /**
     * 持卡人身份证号
     */
    private String holderCardNo;
    /**
     * 身份证正面URL
     */
    private String cardPositiveUrl;

    /**
     * 身份证反面URL
     */
    private String cardNegativeUrl;
    /**
     * 保单持有人id
     */
    private String policyHolderId;
    /**
     * 动物类型标识
     */
    private String animalBusiness;
    /**
     * 手机号
     */
    private String phoneNo;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * The ID card sides have both local image fields and URL fields (cardPositiveUrl,
     * cardNegativeUrl). The door photo has only a local image field, with no URL counterpart.
     */
    public String getCardPositiveLocalImage() {
        return cardPositiveLocalImage;
    }

    public void setCardPositiveLocalImage(String cardPositiveLocalImage) {
        this.cardPositiveLocalImage = cardPositiveLocalImage;
    }

    public String getCardNegativeLocalImage() {
        return cardNegativeLocalImage;
    }

    public void setCardNegativeLocalImage(String cardNegativeLocalImage) {
        this.cardNegativeLocalImage = cardNegativeLocalImage;
    }

    public String getLicenseLocalImage() {
        return licenseLocalImage;
    }

    public void setLicenseLocalImage(String licenseLocalImage) {
        this.licenseLocalImage = licenseLocalImage;
    }

    /**
     * setDoorLocalImage(null) stores null; the bean keeps no earlier value to fall back on.
     */
    public String getDoorLocalImage() {
        return doorLocalImage;
    }

    public void setDoorLocalImage(String doorLocalImage) {
        this.doorLocalImage = doorLocalImage;
    }

    public String getEpidemicLocalImage() {
        return epidemicLocalImage;
    }

    public void setEpidemicLocalImage(String epidemicLocalImage) {
        this.epidemicLocalImage = epidemicLocalImage;
    }

    public String getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(String animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    /**
     * policyHolderId is separate from animalInsuredId; the bean holds both ids as text without
     * linking them.
     */
    public String getPolicyHolderId() {
        return policyHolderId;
    }

    public void setPolicyHolderId(String policyHolderId) {
        this.policyHolderId = policyHolderId;
    }

    /**
     * businessCardId holds the permit number as text. It is separate from the permit photo held in
     * epidemicLocalImage and epidemicUrl.
     */
    public String getBusinessCardId() {
        return businessCardId;
    }

    public void setBusinessCardId(String businessCardId) {
        this.businessCardId = businessCardId;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    /**
     * holderName and holderCardNo describe the holder, while cardName and cardNo describe the bank
     * card. The bean does not require them to match.
     */
    public String getHolderCardNo() {
        return holderCardNo;
    }

    public void setHolderCardNo(String holderCardNo) {
        this.holderCardNo = holderCardNo;
    }

    public String getCardPositiveUrl() {
        return cardPositiveUrl;
    }

    public void setCardPositiveUrl(String cardPositiveUrl) {
        this.cardPositiveUrl = cardPositiveUrl;
    }

    public String getCardNegativeUrl() {
        return cardNegativeUrl;
    }

    public void setCardNegativeUrl(String cardNegativeUrl) {
        this.cardNegativeUrl = cardNegativeUrl;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is free text; no allowed values are enforced here.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getCardBank() {
        return cardBank;
    }

    public void setCardBank(String cardBank) {
        this.cardBank = cardBank;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * cardNo is a String, so leading zeros and long card numbers are kept exactly as entered.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getEpidemicUrl() {
        return epidemicUrl;
    }

    public void setEpidemicUrl(String epidemicUrl) {
        this.epidemicUrl = epidemicUrl;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    /**
     * animalBusiness is a String marker, and this class defines no fixed set of values for it.
     */
    public String getAnimalBusiness() {
        return animalBusiness;
    }

    public void setAnimalBusiness(String animalBusiness) {
        this.animalBusiness = animalBusiness;
    }


}
