/*
 * Per-column selection state for a claim screen. It holds the column id and name, the type code,
 * flags for clicked, has-data and select-all, a count of chosen animals and the animals
 * themselves. Nothing here keeps the flags, count and list consistent, so callers must update each
 * one themselves.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;
import java.util.List;

/**
 * 栏位；type 1 为整栏全选，0 为部分选择
 */
public class ColumnsBean implements Serializable {

    private String id;
    private String placeName;
    /**
     * As an int it defaults to 0, which the class note reads as partial selection, so a new column
     * counts as partial until it is set to 1.
     */
    private int type;
    private boolean click;
    private boolean thereData;
    private boolean selectAll;
    /**
     * Stored on its own rather than counted from animalBeanList, so it must be updated whenever an
     * animal's click flag changes.
     */
    private int clickAnimalNumber;
    /**
     * Null until set; a column with thereData false may still have no list at all.
     */
    private List<AnimalBean> animalBeanList;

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

    public int getClickAnimalNumber() {
        return clickAnimalNumber;
    }

    public void setClickAnimalNumber(int clickAnimalNumber) {
        this.clickAnimalNumber = clickAnimalNumber;
    }

    public List<AnimalBean> getAnimalBeanList() {
        return animalBeanList;
    }

    public void setAnimalBeanList(List<AnimalBean> animalBeanList) {
        this.animalBeanList = animalBeanList;
    }
}
