/*
 * Read-only id and name of one farm tree node. There are no setters or constructor arguments, so
 * the values arrive only by field-level parsing.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

/**
 * 农场树的节点
 */
public class FarmTreeBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
