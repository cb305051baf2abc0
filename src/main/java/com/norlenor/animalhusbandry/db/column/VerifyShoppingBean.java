/*
 * The constructor stores the given list as it is, without copying it, and the class has no
 * accessors.
 */
package com.norlenor.animalhusbandry.db.column;

import java.util.ArrayList;

/**
 * Body of the drug and forage cart checks: the ids of the goods in the cart.
 */
public class VerifyShoppingBean {
    private ArrayList<String> ids;

    public VerifyShoppingBean(ArrayList<String> ids) {
        this.ids = ids;
    }
}
