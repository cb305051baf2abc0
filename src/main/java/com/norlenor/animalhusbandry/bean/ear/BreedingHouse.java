/*
 * Holds one house's id, name, selection mode and the columns it contains, plus three UI flags that
 * are false until set.
 */
package com.norlenor.animalhusbandry.bean.ear;

import com.norlenor.animalhusbandry.bean.claim_settlement.ColumnsBean;
import java.io.Serializable;
import java.util.List;

/**
 * 圈舍；type 1 为整舍全选，0 为部分选择
 */
public class BreedingHouse implements Serializable {

    private String id;
    private String placeName;
    /**
     * An unset int is 0, which the class comment reads as partial selection. Only an explicit 1
     * marks the whole house.
     */
    private int type;
    /**
     * click, thereData and selectAll are plain flags with no logic here. Nothing in this class
     * keeps selectAll in step with type.
     */
    private boolean click;
    private boolean thereData;
    private boolean selectAll;
    /**
     * ColumnsBean is imported from the claim_settlement package, not the warning.health class of
     * the same name. The list is null until set.
     */
    private List<ColumnsBean> columnsBeanList;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isThereData() {
        return thereData;
    }

    public void setThereData(boolean thereData) {
        this.thereData = thereData;
    }

    public boolean isSelectAll() {
        return selectAll;
    }

    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    public List<ColumnsBean> getColumnsBeanList() {
        return columnsBeanList;
    }

    public void setColumnsBeanList(List<ColumnsBean> columnsBeanList) {
        this.columnsBeanList = columnsBeanList;
    }
}
