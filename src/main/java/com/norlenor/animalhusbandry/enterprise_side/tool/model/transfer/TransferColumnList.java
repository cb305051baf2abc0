/*
 * Pairs a key string with a list of TransferLabelList entries. It is a plain bean with no checks,
 * so either field stays null until it is set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer;

import java.util.List;

/**
 * 转出栏（舍栏名）和其中的耳标
 */
public class TransferColumnList {

    private String key;
    private List<TransferLabelList> value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<TransferLabelList> getValue() {
        return value;
    }

    public void setValue(List<TransferLabelList> value) {
        this.value = value;
    }
}
