/*
 * Sorts label numbers into eight string lists, one for each validation outcome named in the field
 * comments. None of the lists is created here, so every getter returns null until its setter runs,
 * and callers must check for null before they iterate or take a size. Each setter stores the
 * caller's own list object, so later changes made through either reference show up in the other.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

import java.util.List;

public class LabelDataValidation {
    private List<String> errList;//错误耳标
    private List<String> deathList;//死亡
    private List<String> outList;//已出栏
    private List<String> leaveList;//已离场
    private List<String> otherFarmList;//非本场
    private List<String> otherFarmAcctList;//不是同一个企业
    /**
     * Kept apart from leaveList, so a label can be reported as possibly left without being counted
     * as confirmed left.
     */
    private List<String> beforeAddList;//可能已离场
    /**
     * Like the other lists it holds only strings, so any price detail has to be looked up
     * elsewhere using the label.
     */
    private List<String> errorPriceList;  //计算存栏价

    public List<String> getErrList() {
        return errList;
    }

    public void setErrList(List<String> errList) {
        this.errList = errList;
    }

    public List<String> getDeathList() {
        return deathList;
    }

    public void setDeathList(List<String> deathList) {
        this.deathList = deathList;
    }

    public List<String> getOutList() {
        return outList;
    }

    public void setOutList(List<String> outList) {
        this.outList = outList;
    }

    public List<String> getLeaveList() {
        return leaveList;
    }

    public void setLeaveList(List<String> leaveList) {
        this.leaveList = leaveList;
    }

    public List<String> getOtherFarmList() {
        return otherFarmList;
    }

    public void setOtherFarmList(List<String> otherFarmList) {
        this.otherFarmList = otherFarmList;
    }

    public List<String> getOtherFarmAcctList() {
        return otherFarmAcctList;
    }

    public void setOtherFarmAcctList(List<String> otherFarmAcctList) {
        this.otherFarmAcctList = otherFarmAcctList;
    }

    public List<String> getBeforeAddList() {
        return beforeAddList;
    }

    public void setBeforeAddList(List<String> beforeAddList) {
        this.beforeAddList = beforeAddList;
    }

    public List<String> getErrorPriceList() {
        return errorPriceList;
    }

    public void setErrorPriceList(List<String> errorPriceList) {
        this.errorPriceList = errorPriceList;
    }
}
