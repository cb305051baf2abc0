/*
 * Wraps a list of MeatYieldAnalysisUpload records; the list stays null until setList is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.util.List;

public class MeatYieldAnalysisSubmit {

    private List<MeatYieldAnalysisUpload> list;

    public List<MeatYieldAnalysisUpload> getList() {
        return list;
    }

    public void setList(List<MeatYieldAnalysisUpload> list) {
        this.list = list;
    }
}
