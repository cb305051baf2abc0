/*
 * One pen inside a breeding house: an id and a name, plus two UI flags. click marks the selected
 * pen, and thereData records whether animals are in it. Pickers show placeName.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 养殖栏
 */
public class ColumnsBean implements IPickerViewData {

    private String id;//栏id
    private String placeName;//栏名称
    private boolean click;//是否选中
    private boolean thereData;//栏里是否有牲畜

    /**
     * With either constructor, both flags start false.
     */
    public ColumnsBean() {
    }

    public ColumnsBean(String id, String placeName) {
        this.id = id;
        this.placeName = placeName;
    }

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

    @Override
    public String getPickerViewText() {
        return placeName;
    }
}
