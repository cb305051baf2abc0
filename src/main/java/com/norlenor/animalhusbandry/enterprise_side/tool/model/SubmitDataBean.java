/*
 * Carries a farmId, an id and three image-related strings, plus two nested holders: LenderImageUrl
 * with front and back image strings, and FarmLicenseImg with three licence image strings. The
 * outer class refers to neither nested class, because lenderImgUrl and farmLicenseImg are stored
 * as plain strings. The nested holders are therefore built and read independently of the outer
 * object.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class SubmitDataBean implements Serializable {
    private String farmId;
    private String id;
    /**
     * A single string; this class never parses it into a LenderImageUrl or builds it from one.
     */
    private String lenderImgUrl;
    private String farmLicenseImg;
    private String insuranceReceipt;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLenderImgUrl() {
        return lenderImgUrl;
    }

    public void setLenderImgUrl(String lenderImgUrl) {
        this.lenderImgUrl = lenderImgUrl;
    }

    public String getFarmLicenseImg() {
        return farmLicenseImg;
    }

    public void setFarmLicenseImg(String farmLicenseImg) {
        this.farmLicenseImg = farmLicenseImg;
    }

    public String getInsuranceReceipt() {
        return insuranceReceipt;
    }

    public void setInsuranceReceipt(String insuranceReceipt) {
        this.insuranceReceipt = insuranceReceipt;
    }


    /**
     * Does not implement Serializable, unlike the outer class, so making it a non-transient field
     * of SubmitDataBean would make Java serialization of that object fail.
     */
    public static class LenderImageUrl {
        private String frontImg;
        private String backImg;

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

        public String getBackImg() {
            return backImg;
        }

        public void setBackImg(String backImg) {
            this.backImg = backImg;
        }
    }


    /**
     * Same rule as LenderImageUrl: it is not Serializable, and each of its three strings stays
     * null until its setter is called.
     */
    public static class FarmLicenseImg {
        private String licenceImg;
        private String busLicenseImg;
        private String preventionImg;

        public String getBusLicenseImg() {
            return busLicenseImg;
        }

        public void setBusLicenseImg(String busLicenseImg) {
            this.busLicenseImg = busLicenseImg;
        }

        public String getLicenceImg() {
            return licenceImg;
        }

        public void setLicenceImg(String licenceImg) {
            this.licenceImg = licenceImg;
        }

        public String getPreventionImg() {
            return preventionImg;
        }

        public void setPreventionImg(String preventionImg) {
            this.preventionImg = preventionImg;
        }
    }
}
