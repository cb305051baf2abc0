/*
 * Leaf of the insurance submit tree: one column id, its mode, and the animal ids picked in it.
 */
package com.norlenor.animalhusbandry.bean.me.insured;

import java.io.Serializable;
import java.util.List;

/**
 * 投保提交的栏位；type 1 整栏投保，0 只投 markIds 中的动物
 */
public class ColumnBean implements Serializable {

    private String columnId;
    /**
     * An unset int is 0, the partial mode, so a column meant to be insured whole needs type set to
     * 1 explicitly.
     */
    private int type;
    /**
     * Nothing here ties the list to type. A list set alongside type 1 is still carried, and the
     * list stays null until set.
     */
    private List<String> markIds;

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getMarkIds() {
        return markIds;
    }

    public void setMarkIds(List<String> markIds) {
        this.markIds = markIds;
    }
}
