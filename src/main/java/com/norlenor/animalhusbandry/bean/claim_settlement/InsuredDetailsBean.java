/*
 * Groups three serializable parts of one response: a farm record, a payout card and a policy
 * holder. Each part is a separate nested object with its own getter and setter, and each is null
 * until set.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;

/**
 * 投保下一步返回的投保人、收款账户和养殖场信息；sex 0 男 1 女
 */
public class InsuredDetailsBean implements Serializable {

    /**
     * All three references stay null until their setters run, so callers must check them before
     * reading any nested field.
     */
    private SysFarmBean sysFarm;
    private BusinessCard businessCard;
    private PolicyHolder policyHolder;

    public SysFarmBean getSysFarm() {
        return sysFarm;
    }

    public void setSysFarm(SysFarmBean sysFarm) {
        this.sysFarm = sysFarm;
    }

    public BusinessCard getBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(BusinessCard businessCard) {
        this.businessCard = businessCard;
    }

    public PolicyHolder getPolicyHolder() {
        return policyHolder;
    }

    public void setPolicyHolder(PolicyHolder policyHolder) {
        this.policyHolder = policyHolder;
    }

    /**
     * Static and Serializable because the outer class is Serializable and keeps an instance in a
     * field. Serializing the outer object would fail with NotSerializableException if this type
     * were not serializable. The same holds for BusinessCard and PolicyHolder below.
     */
    public static class SysFarmBean implements Serializable {
        private String animalBusiness;
        private String licenseUrl;
        /**
         * 动物防疫条件合格证图片
         */
        private String isEpidemicUrl;

        public String getAnimalBusiness() {
            return animalBusiness;
        }

        public void setAnimalBusiness(String animalBusiness) {
            this.animalBusiness = animalBusiness;
        }

        public String getLicenseUrl() {
            return licenseUrl;
        }

        public void setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
        }

        /**
         * The getter keeps the field name isEpidemicUrl and returns a String, while the setter
         * drops the is prefix. Renaming either one changes the accessor name that calling code
         * uses.
         */
        public String isEpidemicUrl() {
            return isEpidemicUrl;
        }

        public void setEpidemicUrl(String isEpidemicUrl) {
            this.isEpidemicUrl = isEpidemicUrl;
        }
    }

    /**
     * cardNo here belongs to this card and is a separate value from PolicyHolder.cardNo below.
     * Nothing in this class links the two.
     */
    public static class BusinessCard implements Serializable {
        private String cardBank;
        private String cardName;
        private String cardNo;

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

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }

    public static class PolicyHolder implements Serializable {
        private String name;
        /**
         * An int defaults to 0, so a holder whose sex was never set reads as the 0 value described
         * in the class comment.
         */
        private int sex;
        /**
         * Stored as a String, so leading zeros and any non-digit characters are kept exactly as
         * given.
         */
        private String cardNo;
        private String phoneNo;
        private String detailAddress;
        private String cardPositiveUrl;
        private String cardNegativeUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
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
    }
}
