/*
 * Plain holder for one set of weight statistics: three integer counts and three values kept as
 * text, each read and written through its own getter and setter with no checks or conversion.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

public class AverageWeightBean {


    /**
     * Counts are primitive ints, so an instance that was never filled reports 0 rather than null.
     */
    private int inColumnCount;
    private int joinCount;
    private int unJoinCount;
    /**
     * These three stay Strings, so any parsing into numbers is left to whoever sets or reads them.
     */
    private String avgIncrWeight;
    private String avgFeeding;
    private String sumFeeding;

    public int getInColumnCount() {
        return inColumnCount;
    }

    public void setInColumnCount(int inColumnCount) {
        this.inColumnCount = inColumnCount;
    }

    public int getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    public int getUnJoinCount() {
        return unJoinCount;
    }

    public void setUnJoinCount(int unJoinCount) {
        this.unJoinCount = unJoinCount;
    }

    public String getAvgIncrWeight() {
        return avgIncrWeight;
    }

    public void setAvgIncrWeight(String avgIncrWeight) {
        this.avgIncrWeight = avgIncrWeight;
    }

    public String getAvgFeeding() {
        return avgFeeding;
    }

    public void setAvgFeeding(String avgFeeding) {
        this.avgFeeding = avgFeeding;
    }

    public String getSumFeeding() {
        return sumFeeding;
    }

    public void setSumFeeding(String sumFeeding) {
        this.sumFeeding = sumFeeding;
    }


}
