/*
 * Bundles a latitude, a longitude and an address into one location value.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration;

/**
 * 定位
 */
public class FarmLocation {

    private double latitude;
    private double longitude;
    private String address;

    public FarmLocation() {
    }

    /**
     * Sets all three at once; the no-argument constructor instead leaves the coordinates at 0.0
     * and the address null, to be filled through the setters.
     */
    public FarmLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
