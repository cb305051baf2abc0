/*
 * One day of a purchase report, read-only: date text, total head count and the per-breed groups.
 * Nothing here checks that the groups add up to totalNum.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model.report;

import java.util.List;

/**
 * Purchases of one day in a purchase report: date, head count and the count per breed.
 */
public class DailyReport {
    private String date;
    private int totalNum;
    private List<BreedTypeGroup> breedTypeGroups;

    public String getDate() {
        return date;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<BreedTypeGroup> getBreedTypeGroups() {
        return breedTypeGroups;
    }
}
