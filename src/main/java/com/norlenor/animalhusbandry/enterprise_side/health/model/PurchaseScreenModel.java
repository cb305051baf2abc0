/*
 * Collects the filters for a purchase search: breed, category, quality level, a price range and a
 * weight range. The numeric fields are boxed Integers, so a filter that was never set is null
 * rather than 0.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.model;

/**
 * 采购记录筛选条件
 */
public class PurchaseScreenModel {
    //品种
    private String breedId;
    //品类
    private String typeConfId;
    //品质等级
    private Integer qualityLevel;
    /**
     * The price range is kept as two independent nullable values. Nothing here checks that
     * leftPrice is at most rightPrice.
     */
    private Integer leftPrice;
    private Integer rightPrice;
    /**
     * The weight range works the same way, with two nullable bounds that are not checked against
     * each other.
     */
    private Integer leftWeight;
    private Integer rightWeight;

    public String getBreedId() {
        return breedId;
    }

    public void setBreedId(String breedId) {
        this.breedId = breedId;
    }

    public String getTypeConfId() {
        return typeConfId;
    }

    public void setTypeConfId(String typeConfId) {
        this.typeConfId = typeConfId;
    }

    public Integer getQualityLevel() {
        return qualityLevel;
    }

    public void setQualityLevel(Integer qualityLevel) {
        this.qualityLevel = qualityLevel;
    }

    public Integer getLeftPrice() {
        return leftPrice;
    }

    public void setLeftPrice(Integer leftPrice) {
        this.leftPrice = leftPrice;
    }

    public Integer getRightPrice() {
        return rightPrice;
    }

    public void setRightPrice(Integer rightPrice) {
        this.rightPrice = rightPrice;
    }

    public Integer getLeftWeight() {
        return leftWeight;
    }

    public void setLeftWeight(Integer leftWeight) {
        this.leftWeight = leftWeight;
    }

    public Integer getRightWeight() {
        return rightWeight;
    }

    public void setRightWeight(Integer rightWeight) {
        this.rightWeight = rightWeight;
    }
}
