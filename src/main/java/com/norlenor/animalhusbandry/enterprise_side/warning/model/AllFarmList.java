/*
 * Holds a farm id and a name with getters only, and nothing in this class sets them.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.model;

/**
 * 预警筛选用的养殖场
 */
public class AllFarmList {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
