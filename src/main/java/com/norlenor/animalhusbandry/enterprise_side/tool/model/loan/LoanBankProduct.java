/*
 * Carries a farm id together with a list of LoadAnimalTypeInfo entries. It is a plain bean whose
 * two fields are set and read only through its accessors, with no checks on either.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.loan;

import java.util.List;

/**
 * 可贷款银行查询
 */
public class LoanBankProduct {

    private String farmId;
    private List<LoadAnimalTypeInfo> breedList;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public List<LoadAnimalTypeInfo> getBreedList() {
        return breedList;
    }

    public void setBreedList(List<LoadAnimalTypeInfo> breedList) {
        this.breedList = breedList;
    }
}
