/*
 * A greenDAO entity holding one ear-tag registration: the chosen farm, group, house, type and
 * vaccines, plus a list of picture entries. Most choices are kept as an id and a display name in
 * separate fields. The picture list is stored in a single String column through
 * PlaceLabelPictureEntitiesConvert. Every field has a plain getter and setter with no checks.
 */
package com.norlenor.animalhusbandry.db;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.PlaceLabelPictureEntitiesBean;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * @类描述 入耳注册数据（按手机号和是否猪场保存，也是耳标保存接口的请求体）
 */
@Entity
public class EarRegistrationModel {
    /**
     * A null id on insert lets greenDAO assign the next auto-increment key.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * phone and isPigFarm are plain columns with no unique index. Nothing in the entity stops two
     * rows from having the same pair.
     */
    private String phone;
    /**
     * Held as a String rather than a boolean, so its values are whatever the callers store.
     */
    private String isPigFarm;
    private String farmId;
    private String farmName;
    private String groupCode;
    /**
     * houseId is a nullable Long, unlike the other ids, which are Strings.
     */
    private Long houseId;
    private String houseName;
    private String typeConfId;
    private String typeConfName;
    /**
     * vaccineIds and vaccineNames each hold all the selected vaccines in a single string, with a
     * format set by the code that writes them.
     */
    private String vaccineIds;
    private String vaccineNames;
    /**
     * The converter turns the list into the String column type given here on write, and back into
     * the list on read.
     */
    @Convert(converter = PlaceLabelPictureEntitiesConvert.class, columnType = String.class)
    private List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities;

    /**
     * An all-fields constructor that includes the id, for objects that already have a key.
     */
    public EarRegistrationModel(Long id, String phone, String isPigFarm, String farmId, String farmName, String groupCode, Long houseId, String houseName, String typeConfId, String typeConfName, String vaccineIds, String vaccineNames, List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities) {
        this.id = id;
        this.phone = phone;
        this.isPigFarm = isPigFarm;
        this.farmId = farmId;
        this.farmName = farmName;
        this.groupCode = groupCode;
        this.houseId = houseId;
        this.houseName = houseName;
        this.typeConfId = typeConfId;
        this.typeConfName = typeConfName;
        this.vaccineIds = vaccineIds;
        this.vaccineNames = vaccineNames;
        this.placeLabelPictureEntities = placeLabelPictureEntities;
    }

    /**
     * The no-argument constructor leaves every field null, including the list.
     */
    public EarRegistrationModel() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsPigFarm() {
        return isPigFarm;
    }

    public void setIsPigFarm(String isPigFarm) {
        this.isPigFarm = isPigFarm;
    }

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

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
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

    public List<PlaceLabelPictureEntitiesBean> getPlaceLabelPictureEntities() {
        return placeLabelPictureEntities;
    }

    public void setPlaceLabelPictureEntities(List<PlaceLabelPictureEntitiesBean> placeLabelPictureEntities) {
        this.placeLabelPictureEntities = placeLabelPictureEntities;
    }
}
