/*
 * One page of health-warning rows, plus the total match count and the farm filter tree, which runs
 * FiltersBean, then HousesBean, then ColumnsBean.
 */
package com.norlenor.animalhusbandry.bean.warning.health;

import java.io.Serializable;
import java.util.List;

/**
 * 健康预警列表（一页）及可筛选的养殖场
 */
public class HealthDealBean implements Serializable {

    /**
     * Counts all matches, while data holds only the current page. data.size() can therefore be
     * below totalCount, and comparing the rows loaded so far with totalCount tells whether more
     * remain.
     */
    private int totalCount;
    private List<DataBean> data;
    private List<FiltersBean> filters;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<FiltersBean> getFilters() {
        return filters;
    }

    public void setFilters(List<FiltersBean> filters) {
        this.filters = filters;
    }
}
