/*
 * Read-only farm row for the management list. It carries feedingTypeDesc, which is display text,
 * rather than the feedingType value held by FarmDetailBean and EditFarmBean.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * A farm in the farm management list.
 */
public class FarmManagementList {
    private String id;
    private String name;
    private String typeIds;
    private String feedingTypeDesc;
    private String detailAddress;
    private String person;
    private String mobile;
    private String createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public String getFeedingTypeDesc() {
        return feedingTypeDesc;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getPerson() {
        return person;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreateTime() {
        return createTime;
    }
}
