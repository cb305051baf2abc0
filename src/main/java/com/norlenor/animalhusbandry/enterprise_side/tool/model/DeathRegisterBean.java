/*
 * Holds one register entry as fourteen String properties with plain accessors: identifiers, a
 * time, a reason and a remark, and four photo values, each paired with a matching Url field. Each
 * property is written only by its setter and returned as is, and nothing is derived between the
 * pairs. It implements Serializable and all its fields are Strings, so Java serialization writes
 * every field.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure; adding,
 * removing or retyping a field changes it and makes bytes written under the earlier shape fail to
 * deserialize with InvalidClassException.
 */
public class DeathRegisterBean implements Serializable {

    private String id;
    private String labelNumber;
    private String markId;
    /**
     * Kept as text, with no format enforced here.
     */
    private String deathTime;
    private String deathRemark;
    private String deathReason;
    /**
     * Each photo field has a separately stored Url counterpart; setting one never fills or clears
     * the other, so a caller that needs both must set both.
     */
    private String electronicEarTagPhoto;
    private String preventionEarTagPhoto;
    private String pigFullBodyPicture;
    private String harmlessPhoto;
    private String pigFullBodyPictureUrl;
    private String electronicEarTagPhotoUrl;
    private String preventionEarTagPhotoUrl;
    private String harmlessPhotoUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getDeathTime() {
        return deathTime;
    }

    public void setDeathTime(String deathTime) {
        this.deathTime = deathTime;
    }

    public String getDeathRemark() {
        return deathRemark;
    }

    public void setDeathRemark(String deathRemark) {
        this.deathRemark = deathRemark;
    }

    public String getDeathReason() {
        return deathReason;
    }

    public void setDeathReason(String deathReason) {
        this.deathReason = deathReason;
    }

    /**
     * Accessors are declared in a different order from the fields; that order has no effect on
     * behaviour or on Java serialization, which matches fields by name.
     */
    public String getPigFullBodyPicture() {
        return pigFullBodyPicture;
    }

    public void setPigFullBodyPicture(String pigFullBodyPicture) {
        this.pigFullBodyPicture = pigFullBodyPicture;
    }

    public String getElectronicEarTagPhoto() {
        return electronicEarTagPhoto;
    }

    public void setElectronicEarTagPhoto(String electronicEarTagPhoto) {
        this.electronicEarTagPhoto = electronicEarTagPhoto;
    }

    public String getPreventionEarTagPhoto() {
        return preventionEarTagPhoto;
    }

    public void setPreventionEarTagPhoto(String preventionEarTagPhoto) {
        this.preventionEarTagPhoto = preventionEarTagPhoto;
    }

    public String getHarmlessPhoto() {
        return harmlessPhoto;
    }

    public void setHarmlessPhoto(String harmlessPhoto) {
        this.harmlessPhoto = harmlessPhoto;
    }

    public String getPigFullBodyPictureUrl() {
        return pigFullBodyPictureUrl;
    }

    public void setPigFullBodyPictureUrl(String pigFullBodyPictureUrl) {
        this.pigFullBodyPictureUrl = pigFullBodyPictureUrl;
    }

    public String getElectronicEarTagPhotoUrl() {
        return electronicEarTagPhotoUrl;
    }

    public void setElectronicEarTagPhotoUrl(String electronicEarTagPhotoUrl) {
        this.electronicEarTagPhotoUrl = electronicEarTagPhotoUrl;
    }

    public String getPreventionEarTagPhotoUrl() {
        return preventionEarTagPhotoUrl;
    }

    public void setPreventionEarTagPhotoUrl(String preventionEarTagPhotoUrl) {
        this.preventionEarTagPhotoUrl = preventionEarTagPhotoUrl;
    }

    public String getHarmlessPhotoUrl() {
        return harmlessPhotoUrl;
    }

    public void setHarmlessPhotoUrl(String harmlessPhotoUrl) {
        this.harmlessPhotoUrl = harmlessPhotoUrl;
    }
}
