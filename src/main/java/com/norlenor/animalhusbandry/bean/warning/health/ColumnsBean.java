/*
 * One column in the health filter tree, with its id and display name as strings.
 */
package com.norlenor.animalhusbandry.bean.warning.health;

import java.io.Serializable;

/**
 * 筛选用的栏位
 */
public class ColumnsBean implements Serializable {

    private String columnId;
    private String name;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
