/*
 * Plain data holder for one breed and category pairing in a report, with a total count and a list
 * of per-quality-level count groups. Each field is read and written only through its getter and
 * setter, with no checks or defaults.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model.report;

import java.util.List;

/**
 *
 * 品种、品类列表信息
 */
public class BreedTypeGroup {

    private String breedName;

    private String typeName;

    /**
     * A primitive int, so it reads 0 until set; the list field reads null until set.
     */
    private int totalQuantity;

    private List<QualityLevelGroup> qualityLevelGroup;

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

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public List<QualityLevelGroup> getQualityLevelGroup() {
        return qualityLevelGroup;
    }

    public void setQualityLevelGroup(List<QualityLevelGroup> qualityLevelGroup) {
        this.qualityLevelGroup = qualityLevelGroup;
    }
}
