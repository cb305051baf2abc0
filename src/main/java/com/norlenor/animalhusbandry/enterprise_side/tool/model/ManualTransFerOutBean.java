/*
 * Animals picked for a manual pen transfer, together with the farm they come from. It is
 * Serializable so the selection can be carried as one object, but serialization only works if the
 * AnimalTransferList items are serializable too.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.transfer.AnimalTransferList;
import java.io.Serializable;
import java.util.List;

/**
 * 手动转栏：选中的牲畜
 */
public class ManualTransFerOutBean implements Serializable {

    private String farmId;
    private List<AnimalTransferList> animalTransferList;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public List<AnimalTransferList> getAnimalTransferList() {
        return animalTransferList;
    }

    public void setAnimalTransferList(List<AnimalTransferList> animalTransferList) {
        this.animalTransferList = animalTransferList;
    }
}
