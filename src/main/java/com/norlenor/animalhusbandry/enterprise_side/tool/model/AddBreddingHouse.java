/*
 * Serializable holder for a new place's name, its parent id and the farm it belongs to.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import java.io.Serializable;

public class AddBreddingHouse implements Serializable {
    private String placeName;
    /**
     * Starts at 0L, so an object whose setter is never called serializes a parent id of 0 rather
     * than null; setParentId can still store null.
     */
    private Long   parentId=0L;
    //养殖场id
    private Long farmId;


    public AddBreddingHouse(){

    }



    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getFarmId() {
        return farmId;
    }

    public void setFarmId(Long farmId) {
        this.farmId = farmId;
    }
}
