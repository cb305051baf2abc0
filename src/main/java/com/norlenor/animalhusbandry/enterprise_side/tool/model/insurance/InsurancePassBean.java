/*
 * Carries the data for approving an insurance application: the record id and the start and end of
 * cover. The constructor sets all three at once; the times are plain Strings, so their format and
 * order are left to the caller.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

/**
 * 核保通过
 */
public class InsurancePassBean {

    private String id;
    private String startTime;
    private String endTime;

    public InsurancePassBean(String id, String startTime, String endTime) {
        this.id = id;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
