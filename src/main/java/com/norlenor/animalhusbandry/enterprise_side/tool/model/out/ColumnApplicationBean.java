/*
 * Carries one application record: farm and destination details, a date and a count held as text,
 * and a list of ColumnCattleBean entries for the individual animals. It is a plain mutable holder
 * with no logic, so every field starts null until its setter is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.out;

import java.util.List;

public class ColumnApplicationBean {
    private String id;
    private String farmId;
    private String destinationTypeCode;
    private String destinationName;
    private String destinationDistrict;
    private String outColumnDate;
    /**
     * Kept as a String; nothing in this class parses it or checks it against the size of
     * animalApplyOutColumnDetailList.
     */
    private String outColumnCount;
    private List<ColumnCattleBean> animalApplyOutColumnDetailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getDestinationTypeCode() {
        return destinationTypeCode;
    }

    public void setDestinationTypeCode(String destinationTypeCode) {
        this.destinationTypeCode = destinationTypeCode;
    }

    public String getDestinationName() {
        return destinationName;
    }

    public void setDestinationName(String destinationName) {
        this.destinationName = destinationName;
    }

    public String getDestinationDistrict() {
        return destinationDistrict;
    }

    public void setDestinationDistrict(String destinationDistrict) {
        this.destinationDistrict = destinationDistrict;
    }

    public String getOutColumnDate() {
        return outColumnDate;
    }

    public void setOutColumnDate(String outColumnDate) {
        this.outColumnDate = outColumnDate;
    }

    public String getOutColumnCount() {
        return outColumnCount;
    }

    public void setOutColumnCount(String outColumnCount) {
        this.outColumnCount = outColumnCount;
    }

    public List<ColumnCattleBean> getAnimalApplyOutColumnDetailList() {
        return animalApplyOutColumnDetailList;
    }

    /**
     * Stores the caller's list reference itself, and the getter hands back that same reference, so
     * later edits to the list by either side show up here.
     */
    public void setAnimalApplyOutColumnDetailList(List<ColumnCattleBean> animalApplyOutColumnDetailList) {
        this.animalApplyOutColumnDetailList = animalApplyOutColumnDetailList;
    }
}
