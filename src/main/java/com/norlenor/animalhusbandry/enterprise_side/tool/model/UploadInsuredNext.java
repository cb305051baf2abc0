/*
 * Bundles an animalInsuredId and a farmId with a list of HouseBean entries.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;
import java.util.List;

public class UploadInsuredNext implements Serializable {
    private String animalInsuredId;
    /**
     * Java serialization writes this list and its elements, so it succeeds only if both are
     * serializable. The setter keeps the caller's reference without copying it.
     */
    private List<HouseBean> datas;
    private String farmId;


    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;

    }


    public String getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(String animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    public List<HouseBean> getDatas() {
        return datas;
    }

    public void setDatas(List<HouseBean> datas) {
        this.datas = datas;
    }


}
