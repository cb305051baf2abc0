/*
 * Holds only the total record count of a paged response; it reads 0 until setTotalCount is called.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 分页信息：服务端在响应的 page 字段中返回
 */
public class PageBean {

    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
