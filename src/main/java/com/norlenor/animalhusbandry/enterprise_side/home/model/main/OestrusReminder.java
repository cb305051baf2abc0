/*
 * Holds two int counts, one for devices and one for cameras, with plain accessors; both read 0
 * until set, and nothing rejects negative values.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class OestrusReminder {
    private int countDevice;
    private int countCamera;

    public int getCountDevice() {
        return countDevice;
    }

    public void setCountDevice(int countDevice) {
        this.countDevice = countDevice;
    }

    public int getCountCamera() {
        return countCamera;
    }

    public void setCountCamera(int countCamera) {
        this.countCamera = countCamera;
    }
}
