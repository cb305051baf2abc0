/*
 * Write-mostly holder for a navigation target: the destination can be set but not read back here,
 * and the two coordinates have both setters and getters.
 */
package com.norlenor.animalhusbandry.trading_side.model;

/**
 * Destination handed to an outside map app (GCJ-02 unless converted).
 */
public class NavigationInfo {
    private String destination;
    /**
     * Plain doubles default to 0, so a point whose setters were never called reads back as 0, 0.
     */
    private double stLatitude;
    private double stLongitude;

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getStLatitude() {
        return stLatitude;
    }

    public void setStLatitude(double stLatitude) {
        this.stLatitude = stLatitude;
    }

    public double getStLongitude() {
        return stLongitude;
    }

    public void setStLongitude(double stLongitude) {
        this.stLongitude = stLongitude;
    }
}
