/*
 * One record shape shared by treatment entries and daily alert entries. Treatment date, operator,
 * medication, dose, manufacturer and disease sit beside alarm time, deal time and deal method. All
 * fields are read-only strings, so dates stay as the text received.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.weight;

/**
 * 治疗登记 / 日常预警记录
 */
public class TreatmentRegisterList {
    private String treatmentDate;
    private String sceneOperator;
    private String medicationName;
    private String medicationDose;
    private String manufacturer;
    private String diseaseName;
    private String createTime;
    private String alarmTime;
    private String dealTime;
    private String dealMethod;

    public String getTreatmentDate() {
        return treatmentDate;
    }

    public String getSceneOperator() {
        return sceneOperator;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public String getMedicationDose() {
        return medicationDose;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getDealTime() {
        return dealTime;
    }

    public String getDealMethod() {
        return dealMethod;
    }
}
