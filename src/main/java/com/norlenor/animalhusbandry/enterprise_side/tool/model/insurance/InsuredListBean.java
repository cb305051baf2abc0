/*
 * Holds an id and a name for one option in an insured-records filter and shows the name in a
 * PickerView picker.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 投保记录筛选项（养殖场/品种）
 */
public class InsuredListBean implements IPickerViewData {

    private String id;
    private String name;

    public InsuredListBean() {
    }

    /**
     * The name-only constructor leaves the id null until setId is called.
     */
    public InsuredListBean(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
