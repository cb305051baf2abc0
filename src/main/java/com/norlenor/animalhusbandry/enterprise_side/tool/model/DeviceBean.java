/*
 * Laser device known only by its boardCode, which serves both as its identity here and as the text
 * a picker shows for it.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 激光设备
 */
public class DeviceBean implements IPickerViewData {

    private String boardCode;

    public String getBoardCode() {
        return boardCode;
    }

    public void setBoardCode(String boardCode) {
        this.boardCode = boardCode;
    }

    @Override
    public String getPickerViewText() {
        return boardCode;
    }
}
