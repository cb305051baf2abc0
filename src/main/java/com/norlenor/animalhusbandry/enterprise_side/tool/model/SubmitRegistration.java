/*
 * Holds one death entry: an id, a death time, a death code and remark, url, and image links in two
 * sets of fields. The first set is bodyUrl, electronicUrl, preventionUrl and harmlessUrl. The
 * second is bodyImageUrl, electronicImageUrl, preventionImageUrl and harmlessImageUrl. Every field
 * is an independent string with its own getter and setter, and nothing links one field to another.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class SubmitRegistration {
    private String id;
    /**
     * A plain string with no date parsing or format check, so the caller alone decides and keeps
     * the format.
     */
    private String deathTime;
    private String bodyUrl;
    private String electronicUrl;
    private String preventionUrl;
    private String deathCode;
    private String deathRemark;
    private String harmlessUrl;

    /**
     * Separate from all eight named image fields: setting it changes none of them, and setting
     * them leaves it null.
     */
    private String url;
    /**
     * Each xxxImageUrl field is distinct from its xxxUrl counterpart above. For example,
     * setBodyUrl leaves bodyImageUrl untouched, so code that reads both sets must fill both
     * itself.
     */
    private String bodyImageUrl;
    private String electronicImageUrl;
    private String preventionImageUrl;
    private String harmlessImageUrl;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDeathTime() {
        return deathTime;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public String getBodyUrl() {
        return bodyUrl;
    }

    public void setBodyUrl(String bodyUrl) {
        this.bodyUrl = bodyUrl;
    }

    public String getElectronicUrl() {
        return electronicUrl;
    }

    public void setElectronicUrl(String electronicUrl) {
        this.electronicUrl = electronicUrl;
    }

    public String getPreventionUrl() {
        return preventionUrl;
    }

    public void setPreventionUrl(String preventionUrl) {
        this.preventionUrl = preventionUrl;
    }

    public String getDeathCode() {
        return deathCode;
    }

    public void setDeathCode(String deathCode) {
        this.deathCode = deathCode;
    }

    public String getDeathRemark() {
        return deathRemark;
    }

    public void setDeathRemark(String deathRemark) {
        this.deathRemark = deathRemark;
    }

    public String getHarmlessUrl() {
        return harmlessUrl;
    }

    public void setHarmlessUrl(String harmlessUrl) {
        this.harmlessUrl = harmlessUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBodyImageUrl() {
        return bodyImageUrl;
    }

    public void setBodyImageUrl(String bodyImageUrl) {
        this.bodyImageUrl = bodyImageUrl;
    }

    public String getElectronicImageUrl() {
        return electronicImageUrl;
    }

    public void setElectronicImageUrl(String electronicImageUrl) {
        this.electronicImageUrl = electronicImageUrl;
    }

    public String getPreventionImageUrl() {
        return preventionImageUrl;
    }

    public void setPreventionImageUrl(String preventionImageUrl) {
        this.preventionImageUrl = preventionImageUrl;
    }

    public String getHarmlessImageUrl() {
        return harmlessImageUrl;
    }

    public void setHarmlessImageUrl(String harmlessImageUrl) {
        this.harmlessImageUrl = harmlessImageUrl;
    }

}
