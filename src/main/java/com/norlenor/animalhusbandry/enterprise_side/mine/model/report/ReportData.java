/*
 * Wraps a list of DailyReport entries in one data field, which is null until setData is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model.report;

import java.util.List;

/**
 * 日报数据
 */
public class ReportData {

    private List<DailyReport> data;

    public List<DailyReport> getData() {
        return data;
    }

    public void setData(List<DailyReport> data) {
        this.data = data;
    }
}
