/*
 * Groups one LoanInfoBean with the option lists that go with it, along with a name, an insurance
 * flag and a success value. The lists are education and marital choices, animal types and mortgage
 * assets. Every field is set only through its setter, and the lists start as null rather than
 * empty.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the nested LoanInfoBean and every list, so it succeeds only
 * when the lists and all their elements are Serializable at runtime.
 */
public class LoanInformationBean implements Serializable {

    private LoanInfoBean loanInfo;
    /**
     * Held as a String, not a boolean, so callers compare its text rather than testing it as a
     * flag.
     */
    private String success;
    private String name;
    private boolean haveInsured;
    private List<TextSelectBean> edus;
    private List<AnimalTypesBean> animalTypes;
    private List<TextSelectBean> maritals;
    private List<MortgageAssetsBean> mortgageAssets;

    public List<MortgageAssetsBean> getMortgageAssets() {
        return mortgageAssets;
    }

    public void setMortgageAssets(List<MortgageAssetsBean> mortgageAssets) {
        this.mortgageAssets = mortgageAssets;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public LoanInfoBean getLoanInfo() {
        return loanInfo;
    }

    public void setLoanInfo(LoanInfoBean loanInfo) {
        this.loanInfo = loanInfo;
    }

    public boolean isHaveInsured() {
        return haveInsured;
    }

    public void setHaveInsured(boolean haveInsured) {
        this.haveInsured = haveInsured;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TextSelectBean> getEdus() {
        return edus;
    }

    public void setEdus(List<TextSelectBean> edus) {
        this.edus = edus;
    }

    public List<AnimalTypesBean> getAnimalTypes() {
        return animalTypes;
    }

    public void setAnimalTypes(List<AnimalTypesBean> animalTypes) {
        this.animalTypes = animalTypes;
    }

    public List<TextSelectBean> getMaritals() {
        return maritals;
    }

    public void setMaritals(List<TextSelectBean> maritals) {
        this.maritals = maritals;
    }
}
