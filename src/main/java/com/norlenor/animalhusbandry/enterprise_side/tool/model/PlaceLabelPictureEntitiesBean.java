/*
 * Describes one farm partition by pairing an id with its house name and column name, plus a
 * selection flag. The flag is UI state kept next to the data; it starts false and changes only
 * through setClick.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 养殖场分区（舍/栏）
 */
public class PlaceLabelPictureEntitiesBean {

    private String id;
    private String placeName;//舍名称
    private String columnName;//栏名称
    private boolean click;//是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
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
}
