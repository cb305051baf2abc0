/*
 * Groups a columnName with a list of EarErrorLabel entries, each holding a label number and an
 * error message.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class EarErrorBean {

   private String  columnName;
   private List<EarErrorLabel> labelCheckList;

    public EarErrorBean() {
    }

    public EarErrorBean(String columnName, List<EarErrorLabel> labelCheckList) {
        this.columnName = columnName;
        this.labelCheckList = labelCheckList;
    }

    /**
     * Leaves labelCheckList null, as the no-argument constructor does, so readers must check for
     * null before iterating.
     */
    public EarErrorBean(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public List<EarErrorLabel> getLabelCheckList() {
        return labelCheckList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through the getter.
     */
    public void setLabelCheckList(List<EarErrorLabel> labelCheckList) {
        this.labelCheckList = labelCheckList;
    }
}
