/*
 * Read-only name and mobile of one employee, plus a choose flag that the list sets through
 * setChoose. The flag is false until set.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * An employee the account can be handed to when it is cancelled; choose marks the picked one.
 */
public class EmployeeList {
    private String name;
    private String mobile;
    private boolean choose;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
