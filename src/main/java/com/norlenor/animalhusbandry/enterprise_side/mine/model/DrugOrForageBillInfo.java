/*
 * One goods line: drug name or product name, count and amount. Count and amount are primitives, so
 * they read 0 until set.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * One drug or forage line of a bill.
 */
public class DrugOrForageBillInfo {
    private String drugName;
    private String productName;
    private int count;
    private double amount;

    public String getDrugName() {
        return drugName;
    }

    public String getProductName() {
        return productName;
    }

    public int getCount() {
        return count;
    }

    public double getAmount() {
        return amount;
    }
}
