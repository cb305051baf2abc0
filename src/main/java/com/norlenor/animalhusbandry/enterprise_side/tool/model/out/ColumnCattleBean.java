/*
 * Holds one animal entry for a ColumnApplicationBean detail list: a mark id, a label number and,
 * optionally, an exam report URL.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.out;

public class ColumnCattleBean {
    private String examReportUrl;
    private String animalMarkId;
    private String labelNumber;

    /**
     * Argument order is report URL, mark id, label number; all three are plain strings, so a
     * swapped call still compiles.
     */
    public ColumnCattleBean(String examReportUrl,String animalMarkId, String labelNumber) {
        this.examReportUrl = examReportUrl;
        this.animalMarkId = animalMarkId;
        this.labelNumber = labelNumber;
    }

    /**
     * Leaves examReportUrl null, so readers of it must allow for that.
     */
    public ColumnCattleBean(String animalMarkId,String labelNumber){
        this.animalMarkId = animalMarkId;
        this.labelNumber = labelNumber;
    }
    public String getExamReportUrl() {
        return examReportUrl;
    }

    public void setExamReportUrl(String examReportUrl) {
        this.examReportUrl = examReportUrl;
    }

    public String getAnimalMarkId() {
        return animalMarkId;
    }

    public void setAnimalMarkId(String animalMarkId) {
        this.animalMarkId = animalMarkId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }
}
