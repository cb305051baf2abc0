/*
 * Holds a total count beside a list of DataBean rows. totalCount is stored apart from the list's
 * size, so the two can differ.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.util.ArrayList;

/**
 * 健康预警列表（分页）
 */
public class HealthDealBean {
    private int totalCount;
    private ArrayList<DataBean> data;

    public int getTotalCount() {
        return totalCount;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }
}
