/*
 * One bar pair of the daily gain chart: a date label with the animal's and its pen's average gain.
 * The gains are read-only doubles that read 0.0 until parsed in.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.weight;

/**
 * 平均日增重柱状图数据
 */
public class AverAgeDailyGainList {
    private String date;
    //平均日增重
    private double adg;
    //所在栏平均日增重
    private double columnADG;

    public String getDate() {
        return date;
    }

    public double getAdg() {
        return adg;
    }

    public double getColumnADG() {
        return columnADG;
    }
}
