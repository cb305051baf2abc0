/*
 * Holds a column entry: its numeric id, its name, a page number and a clicked flag.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class BreedingPenList {

    private int columnPage;
    private String columnName;
    private int columnId;
    private boolean isClick;

    /**
     * The no-arg form leaves the name null and both ints at 0.
     */
    public BreedingPenList(){ }


    public BreedingPenList(int columnId,String columnName,boolean isClick){
        this.columnId=columnId;
        this.columnName=columnName;
        this.isClick=isClick;
    }

    /**
     * Leaves isClick false and columnPage 0, the field defaults.
     */
    public BreedingPenList(int columnId,String columnName){
        this.columnId=columnId;
        this.columnName=columnName;
    }

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public int getColumnPage() {
        return columnPage;
    }

    public void setColumnPage(int columnPage) {
        this.columnPage = columnPage;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    @Override
    public String toString() {
        return "BreedingPenList{" +
                "columnPage=" + columnPage +
                ", columnName='" + columnName + '\'' +
                ", columnId=" + columnId +
                '}';
    }
}
