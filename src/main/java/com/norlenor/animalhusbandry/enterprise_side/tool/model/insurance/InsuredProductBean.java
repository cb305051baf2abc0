/*
 * Carries an insurance product listing split into two groups, business and policy, that use the
 * same element type. Each element is an inner Business object holding one product's company,
 * configuration, text, payment figures and flags, exposed only through getters and setters that
 * neither compute nor check. Unset lists are null, and unset numbers and flags read 0 or false.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import java.util.List;

/**
 * Mutable bean without validation; both lists are returned as the same references that were
 * stored.
 */
public class InsuredProductBean {

    /**
     * Both lists have Business elements, so one element shape is shared by the business and policy
     * groups.
     */
    private List<Business> business;
    private List<Business> policy;

    public List<Business> getBusiness() {
        return business;
    }

    public void setBusiness(List<Business> business) {
        this.business = business;
    }

    public List<Business> getPolicy() {
        return policy;
    }

    public void setPolicy(List<Business> policy) {
        this.policy = policy;
    }

    /**
     * Declared as a non-static inner class, so each instance needs an enclosing InsuredProductBean
     * and holds an implicit reference to it, created with outer.new Business().
     */
    public class Business {
        /**
         * insuranceCompanyId :
         * createTime :
         * groupCode :
         * introduction :
         * confId : 2
         * iconUrl :
         * status : true
         * createUser :
         * updateUser :
         * insuranceBusinessName : 生猪保险
         * updateTime :
         * id : 2
         * isDelete : false
         */

        private String insuranceCompanyId;
        private String createTime;
        private String groupCode;
        private String introduction;
        private int confId;
        private String iconUrl;
        /**
         * A boolean here, whereas the application record keeps status as an integer code.
         */
        private boolean status;
        private String createUser;
        private String updateUser;
        private String insuranceBusinessName;
        private String updateTime;
        private String id;
        /**
         * Exposed as the bean property delete through isDelete and setDelete.
         */
        private boolean isDelete;
        /**
         * Payment and amount figures are ints, so they hold whole numbers only and read 0 when
         * never set.
         */
        private int govPayment;
        private String productDetails;
        private int individualPayment;
        private int minStartNum;
        private int minInsuredAmount;
        private String insuranceName;
        private int maxPayAmount;
        /**
         * Exposed as the property showTitle through isShowTitle and setShowTitle.
         */
        private boolean isShowTitle;

        public boolean isShowTitle() {
            return isShowTitle;
        }

        public void setShowTitle(boolean showTitle) {
            isShowTitle = showTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
        /**
         * Boolean getter named with the is prefix, which gives the bean property status.
         */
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

        public int getMinStartNum() {
            return minStartNum;
        }

        public void setMinStartNum(int minStartNum) {
            this.minStartNum = minStartNum;
        }

        public int getMinInsuredAmount() {
            return minInsuredAmount;
        }

        public void setMinInsuredAmount(int minInsuredAmount) {
            this.minInsuredAmount = minInsuredAmount;
        }

        public int getMaxPayAmount() {
            return maxPayAmount;
        }

        /**
         * Stores any int without comparing it to minInsuredAmount or the payment fields.
         */
        public void setMaxPayAmount(int maxPayAmount) {
            this.maxPayAmount = maxPayAmount;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
