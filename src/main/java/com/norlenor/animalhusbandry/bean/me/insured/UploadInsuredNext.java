/*
 * Root of the insurance submit tree: it names the insurance record and the farm and holds the
 * HouseBean list. Each HouseBean holds ColumnBean entries, and each of those holds mark ids.
 */
package com.norlenor.animalhusbandry.bean.me.insured;

import java.io.Serializable;
import java.util.List;

/**
 * 投保下一步的提交内容：投保单 id、养殖场和所选圈舍
 */
public class UploadInsuredNext implements Serializable {

    private String animalInsuredId;
    private String farmId;
    /**
     * Null until set; nothing here rejects an empty list.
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
