/*
 * Data holder for item counts at three quality levels, one int field per level, with plain getters
 * and setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model.report;

/**
 * 各品质等级数量
 */
public class QualityLevelGroup {

    /**
     * All three counts are primitive ints, so a level that was never set reads as 0 rather than
     * null.
     */
    private int levelQuantity1;

    private int levelQuantity2;

    private int levelQuantity3;

    public int getLevelQuantity1() {
        return levelQuantity1;
    }

    public void setLevelQuantity1(int levelQuantity1) {
        this.levelQuantity1 = levelQuantity1;
    }

    public int getLevelQuantity2() {
        return levelQuantity2;
    }

    public void setLevelQuantity2(int levelQuantity2) {
        this.levelQuantity2 = levelQuantity2;
    }

    public int getLevelQuantity3() {
        return levelQuantity3;
    }

    public void setLevelQuantity3(int levelQuantity3) {
        this.levelQuantity3 = levelQuantity3;
    }
}
