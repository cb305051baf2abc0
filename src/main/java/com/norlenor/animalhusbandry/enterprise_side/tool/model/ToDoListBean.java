/*
 * Holds one to-do item tied to an animal: its own id, a mark id, the current label number, an
 * older label number, an original number, a time string and a log type. All values are plain
 * fields passed through getters and setters without checks or links between them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 待办事项
 */
public class ToDoListBean {

    private String id;
    private String markId;
    private String labelNumber;
    private String oldLabelNumber;
    private String originalNumber;
    private String time;
    /**
     * Stored as a plain int with no range check, so a value outside 1 to 6 is kept as given, and
     * an item whose type is never set reads as 0.
     */
    private int logType;//1 免疫 2 治疗 3 发情 4 配种 5 妊娠 6 分娩

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getOldLabelNumber() {
        return oldLabelNumber;
    }

    public void setOldLabelNumber(String oldLabelNumber) {
        this.oldLabelNumber = oldLabelNumber;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLogType() {
        return logType;
    }

    public void setLogType(int logType) {
        this.logType = logType;
    }
}
