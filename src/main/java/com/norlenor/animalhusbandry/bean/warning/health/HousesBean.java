/*
 * Middle level of the filter tree: a house id and name with its ColumnsBean list.
 */
package com.norlenor.animalhusbandry.bean.warning.health;

import java.io.Serializable;
import java.util.List;

/**
 * 筛选用的圈舍
 */
public class HousesBean implements Serializable {

    private String houseId;
    private String name;
    /**
     * Resolves to the ColumnsBean in this package; the list is null until set.
     */
    private List<ColumnsBean> columns;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ColumnsBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnsBean> columns) {
        this.columns = columns;
    }
}
