/*
 * Holds the customer service phone number, which is null until set.
 */
package com.norlenor.animalhusbandry.common.model;

/**
 * 客服信息
 */
public class ContactService {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
