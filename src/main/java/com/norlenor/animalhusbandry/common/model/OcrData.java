/*
 * Holds three recognised text values and a types string from an OCR result. The three-argument
 * constructor fills only the three parameters, so types stays null until setTypes is called. The
 * empty constructor leaves every field null for setter-based filling.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * OCR 识别结果
 */
public class OcrData {

    private String firstParameter;
    private String secondParameter;
    private String thirdParameter;
    private String types;

    /**
     * Every field starts as null, so readers must expect null until the matching setter has run.
     */
    public OcrData() {
    }

    public OcrData(String firstParameter, String secondParameter, String thirdParameter) {
        this.firstParameter = firstParameter;
        this.secondParameter = secondParameter;
        this.thirdParameter = thirdParameter;
    }

    public String getFirstParameter() {
        return firstParameter;
    }

    public void setFirstParameter(String firstParameter) {
        this.firstParameter = firstParameter;
    }

    public String getSecondParameter() {
        return secondParameter;
    }

    public void setSecondParameter(String secondParameter) {
        this.secondParameter = secondParameter;
    }

    public String getThirdParameter() {
        return thirdParameter;
    }

    public void setThirdParameter(String thirdParameter) {
        this.thirdParameter = thirdParameter;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
