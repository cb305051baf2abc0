/*
 * Middle level of the insurance submit tree: one house id, its mode and the ColumnBean entries
 * chosen under it.
 */
package com.norlenor.animalhusbandry.bean.me.insured;

import java.io.Serializable;
import java.util.List;

/**
 * 投保提交的圈舍；type 1 整舍投保，0 只投 columns 中的栏位
 */
public class HouseBean implements Serializable {

    private String houseId;
    /**
     * An unset value stays 0, the partial mode, so a whole house needs an explicit 1.
     */
    private int type;
    /**
     * Each ColumnBean carries its own type and markIds. A house in partial mode can therefore mix
     * whole and partial columns.
     */
    private List<ColumnBean> columns;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ColumnBean> getColumns() {
        return columns;
    }

    public void setColumns(List<ColumnBean> columns) {
        this.columns = columns;
    }
}
