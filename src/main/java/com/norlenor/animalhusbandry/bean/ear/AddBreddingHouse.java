/*
 * Request body for adding a feeding house: its name, owning farm and parent id, with parentId
 * starting at 0.
 */
package com.norlenor.animalhusbandry.bean.ear;

import java.io.Serializable;

public class AddBreddingHouse implements Serializable {

    /** 饲养舍名称  placeName*/
    private String placeName;

    /** farmId   必传   */
    private Long farmId;

    /** 父级id  默认传0   */
    private Long parentId = 0L;

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public Long getParentId() {
        return parentId;
    }

    /**
     * Takes a boxed Long, so a caller can replace the 0 default with null.
     */
    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getFarmId() {
        return farmId;
    }

    /**
     * Nothing here enforces that farmId is given; it stays null until set.
     */
    public void setFarmId(Long farmId) {
        this.farmId = farmId;
    }
}
