/*
 * Holds one formula entry as an id and a name, with plain getters and setters and no checks on
 * either value.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.weight;

/**
 * 配方列表
 */
public class FormulaList {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
