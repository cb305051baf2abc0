/*
 * Holds one month-and-days entry with flags for whether it may be clicked and whether it is
 * selected. Both values are free text, so no date parsing happens here.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model;

public class RuttingLeftCusDateList {
    private String yearAndMonth;
    private String days;
    private boolean isEnabledClick;
    private boolean isSelect;

    /**
     * Leaves isSelect false; use the four-argument form to create an entry that starts selected.
     */
    public RuttingLeftCusDateList(String yearAndMonth, String days, boolean isEnabledClick) {
        this.yearAndMonth = yearAndMonth;
        this.days = days;
        this.isEnabledClick = isEnabledClick;
    }

    public RuttingLeftCusDateList(String yearAndMonth, String days, boolean isEnabledClick, boolean isSelect) {
        this.yearAndMonth = yearAndMonth;
        this.days = days;
        this.isEnabledClick = isEnabledClick;
        this.isSelect = isSelect;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }

    public void setYearAndMonth(String yearAndMonth) {
        this.yearAndMonth = yearAndMonth;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public boolean isEnabledClick() {
        return isEnabledClick;
    }

    public void setEnabledClick(boolean enabledClick) {
        isEnabledClick = enabledClick;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Selection is independent of isEnabledClick, so nothing stops an entry that cannot be clicked
     * from being marked selected.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

}
