/*
 * Plain holder that pairs a company name with a list of SlaughterHouseList entries; getList
 * returns the stored list itself, so changes a caller makes to it are seen here.
 */
package com.norlenor.animalhusbandry.slaughter_side.model;

import java.util.List;

public class SlaughterMainData {
    private String companyName;
    private List<SlaughterHouseList> list;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<SlaughterHouseList> getList() {
        return list;
    }

    public void setList(List<SlaughterHouseList> list) {
        this.list = list;
    }
}
