package com.norlenor.animalhusbandry.common.model;

/**
 * 活体权证标题
 */
public class LivingWarrant {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
