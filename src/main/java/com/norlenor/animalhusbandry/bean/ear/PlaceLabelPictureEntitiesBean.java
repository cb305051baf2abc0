/*
 * Holds one column's int id and name, a click flag and the list of EarBean entries that belong to
 * it.
 */
package com.norlenor.animalhusbandry.bean.ear;

import java.io.Serializable;
import java.util.List;

/**
 * 耳标登记中一个栏位及其耳标列表
 */
public class PlaceLabelPictureEntitiesBean implements Serializable {

    /**
     * An int, so an unset id reads as 0.
     */
    private int id;
    private String columnName;
    private boolean click;
    /**
     * EarBean has no import and resolves from this package. The list is null until set.
     */
    private List<EarBean> markList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public List<EarBean> getMarkList() {
        return markList;
    }

    public void setMarkList(List<EarBean> markList) {
        this.markList = markList;
    }
}
