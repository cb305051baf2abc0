/*
 * Carries the description of one animal found by label: its summary id, its current, old and
 * original label numbers, and the farm, house, column, breed and type it belongs to. Each piece is
 * a separate string with its own getter and setter, and nothing ties one field to another or
 * checks its value. The two-argument constructor fills only the label number and the original
 * electronic tag. Every other field stays null until its setter is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.model;

public class QueryAnimalListByLabel {
    /**
     * 牲畜汇总id
     */
    private String markId;
    /**
     * 唯一标签号
     */
    private String labelNumber;
    /**
     * 旧标签号
     */
    private String oldLabelNumber;
    /**
     * 原始电子标签
     */
    private String originalNumber;
    /**
     * 栏位id
     */
    private String columnId;
    /**
     * 牧场名称
     */
    private String farmName;
    /**
     * 栏舍名称
     */
    private String houseName;
    /**
     * 牧场id
     */
    private String farmId;
    /**
     * 栏位名称
     */
    private String columnName;
    /**
     * 品种名称
     */
    private String breedName;
    /**
     * 类型名称
     */
    private String typeName;
    /**
     * 配置类型名称
     */
    private String typeConfName;

    public QueryAnimalListByLabel() {
    }

    /**
     * Only the two label fields are set here; the summary id, farm, house, column, breed and type
     * fields are all left null.
     */
    public QueryAnimalListByLabel(String labelNumber, String originalNumber) {
        this.labelNumber = labelNumber;
        this.originalNumber = originalNumber;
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

    /**
     * Ids and names are independent fields: setting columnId does not change columnName, and the
     * same holds for farmId and farmName, so a caller must keep each pair consistent itself.
     */
    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getOriginalNumber() {
        return originalNumber;
    }

    public void setOriginalNumber(String originalNumber) {
        this.originalNumber = originalNumber;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
