/*
 * A Serializable holder of an id, a farm id and a list of HouseBean entries, filled through
 * setters.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;
import java.util.List;

public class InsturedUpload implements Serializable {

    private String animalInsuredId;
    private String farmId;
    /**
     * Stored and returned as the same list object. Java serialization of an instance also writes
     * this list and each element, so both must be serializable at that point or writing fails.
     */
    private List<HouseBean> datas;

    public String getAnimalInsuredId() {
        return animalInsuredId;
    }

    public void setAnimalInsuredId(String animalInsuredId) {
        this.animalInsuredId = animalInsuredId;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public List<HouseBean> getDatas() {
        return datas;
    }

    public void setDatas(List<HouseBean> datas) {
        this.datas = datas;
    }

}
