/*
 * Pairs a key string with a list of WarningEarLabelList entries. Both fields are read-only, with
 * no setters or constructor to fill them.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.util.List;

/**
 * 离栏预警：栋舍栏及其预警耳标
 */
public class DepartureWarningList {
    //所在栋舍栏
    private String key;
    private List<WarningEarLabelList> value;

    public String getKey() {
        return key;
    }

    public List<WarningEarLabelList> getValue() {
        return value;
    }
}
