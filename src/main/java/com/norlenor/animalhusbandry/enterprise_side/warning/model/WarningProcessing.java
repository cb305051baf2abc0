/*
 * Holds a warning id and a handling type, and serves as a picker item through the picker library's
 * IPickerViewData interface.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 离栏预警处理：预警id与处理方式
 */
public class WarningProcessing implements IPickerViewData {
    private String id;
    private String dealType;

    public WarningProcessing(String id, String dealType) {
        this.id = id;
        this.dealType = dealType;
    }

    public String getId() {
        return id;
    }

    public String getDealType() {
        return dealType;
    }

    /**
     * Returns dealType as the text the picker shows for this item, so a null dealType gives the
     * picker a null label.
     */
    @Override
    public String getPickerViewText() {
        return dealType;
    }
}
