/*
 * Request body for saving a batch of ear tags into one house: farm, stage, house, optional group
 * code and vaccines, plus the list of tag picture entries. Every value is stored as given, and no
 * code here checks the fields that the inline comments mark as required.
 */
package com.norlenor.animalhusbandry.bean.ear;

import java.io.Serializable;
import java.util.List;

public class EarSaveBean implements Serializable {

    private String farmId;//farmId   必传
    private String farmName;//farmName   必传

    private String groupCode;// 群组码 可不传 为新增加
    private String typeConfId;//阶段id  必传
    private String typeConfName; //阶段名称 必传

    /**
     * Names and ids sit in two separate strings, so keeping their order matched is up to the
     * caller.
     */
    private String vaccineNames;//已免疫的疫苗名称字符串  可不传
    private String vaccineIds;    //已免疫的疫苗id字符串   可不传
    /**
     * The only boxed id, so it is null until set, while farmId and typeConfId are strings.
     */
    private Long houseId;          //houseId   必传
    private String houseName;          //houseName   必传

    private List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public Long getHouseId() {
        return houseId;
    }

    public void setHouseId(Long houseId) {
        this.houseId = houseId;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<PlaceLabelPictureEntitiesBean> getPlaceLabelPictureEntities() {
        return placeLabelPictureEntities;
    }

    /**
     * Keeps the caller's list reference. Serializing the bean needs that list and its elements to
     * be serializable.
     */
    public void setPlaceLabelPictureEntities(List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities) {
        this.placeLabelPictureEntities = placeLabelPictureEntities;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getVaccineIds() {
        return vaccineIds;
    }

    public void setVaccineIds(String vaccineIds) {
        this.vaccineIds = vaccineIds;
    }

    public String getVaccineNames() {
        return vaccineNames;
    }

    public void setVaccineNames(String vaccineNames) {
        this.vaccineNames = vaccineNames;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
