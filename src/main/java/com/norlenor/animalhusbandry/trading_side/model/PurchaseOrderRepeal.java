/*
 * Wraps one order id; the constructor is the only place it is set.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * Body of the request that withdraws a purchase order.
 */
public class PurchaseOrderRepeal {
    private String id;

    public PurchaseOrderRepeal(String id) {
        this.id = id;
    }
}
