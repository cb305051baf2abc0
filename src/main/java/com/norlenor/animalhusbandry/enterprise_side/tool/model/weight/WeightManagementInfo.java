/*
 * Pairs one AverageWeightBean of summary statistics with a list of WeightInfoList rows; both are
 * only stored and returned as given.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

import java.util.List;

public class WeightManagementInfo {


    private AverageWeightBean weightStatRespDto;
    /**
     * Null until setList is called, so callers must check before iterating.
     */
    private List<WeightInfoList> list;


    public AverageWeightBean getWeightStatRespDto() {
        return weightStatRespDto;
    }

    public void setWeightStatRespDto(AverageWeightBean weightStatRespDto) {
        this.weightStatRespDto = weightStatRespDto;
    }

    public List<WeightInfoList> getList() {
        return list;
    }

    public void setList(List<WeightInfoList> list) {
        this.list = list;
    }


}
