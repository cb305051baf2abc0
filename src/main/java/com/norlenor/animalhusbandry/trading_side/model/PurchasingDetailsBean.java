/*
 * Holds one purchase request as plain text: breed, type, count, needed weight, planned pull-in
 * weight, period, contact person, contact phone and a free remark. Each value is read and written
 * through a getter/setter pair that only reads or assigns the field.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * Every field is a String, including the count and both weights, so any caller doing arithmetic
 * must parse them itself; nothing here checks format, range or null.
 */
public class PurchasingDetailsBean {

    /**
     *
     * 采购需求 id
     */
    private String id;

    /**
     * 采购品种
     */
    private String purchaseBreed;

    /**
     * 采购种类【牲畜、产品】
     */
    private String purchaseType;

    /**
     * 采购数量
     */
    private String purchaseCount;

    /**
     * 需要重量
     */
    private String weight;

    /**
     * 计划拉入重量
     */
    private String pullInWeight;

    /**
     * 购买时期
     */
    private String period;

    /**
     * 联系人
     */
    private String linkman;

    /**
     * 联系电话
     */
    private String tel;

    /**
     * 其他说明
     */
    private String otherRemark;


    /**
     *
     * 采购需求 id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * 采购需求 id
     */
    public void setId(String value) {
        // Stores the value exactly as given; null is accepted and later returned unchanged by
        // getId.
        this.id = value;
    }

    /**
     * 采购品种
     */
    public String getPurchaseBreed() {
        return purchaseBreed;
    }

    /**
     * 采购品种
     */
    public void setPurchaseBreed(String value) {
        this.purchaseBreed = value;
    }

    /**
     * 采购种类【牲畜、产品】
     */
    public String getPurchaseType() {
        return purchaseType;
    }

    /**
     * 采购种类【牲畜、产品】
     */
    public void setPurchaseType(String value) {
        this.purchaseType = value;
    }

    /**
     * 采购数量
     */
    public String getPurchaseCount() {
        return purchaseCount;
    }

    /**
     * 采购数量
     */
    public void setPurchaseCount(String value) {
        // The count is kept as text, so a value like "12头" is stored as freely as "12".
        this.purchaseCount = value;
    }

    /**
     * 需要重量
     */
    public String getWeight() {
        return weight;
    }

    /**
     * 需要重量
     */
    public void setWeight(String value) {
        this.weight = value;
    }

    /**
     * 计划拉入重量
     */
    public String getPullInWeight() {
        return pullInWeight;
    }

    /**
     * 计划拉入重量
     */
    public void setPullInWeight(String value) {
        this.pullInWeight = value;
    }

    /**
     * 购买时期
     */
    public String getPeriod() {
        return period;
    }

    /**
     * 购买时期
     */
    public void setPeriod(String value) {
        this.period = value;
    }

    /**
     * 联系人
     */
    public String getLinkman() {
        return linkman;
    }

    /**
     * 联系人
     */
    public void setLinkman(String value) {
        this.linkman = value;
    }

    /**
     * 联系电话
     */
    public String getTel() {
        return tel;
    }

    /**
     * 联系电话
     */
    public void setTel(String value) {
        this.tel = value;
    }

    /**
     * Like every other getter here, this returns null until its setter is called, because no field
     * has an initial value.
     */
    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }
}
