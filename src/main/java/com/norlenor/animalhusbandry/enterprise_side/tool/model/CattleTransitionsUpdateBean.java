/*
 * Groups a list of CattleTransitionsBean records with a farm id, a house id and a column name, so
 * they can be sent as one object. It has no logic. The list is stored and returned by reference,
 * not copied.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class CattleTransitionsUpdateBean {

    private String farmId;
    private String houseId;
    private String columnName;

    public List<CattleTransitionsBean> getAnimalDtoList() {
        return animalDtoList;
    }

    public void setAnimalDtoList(List<CattleTransitionsBean> animalDtoList) {
        this.animalDtoList = animalDtoList;
    }

    /**
     * Declared below its accessors. Field order has no effect on how the class works.
     */
    private List<CattleTransitionsBean> animalDtoList;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }


}
