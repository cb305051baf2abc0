/*
 * Set-only request body with no getters, so once filled its values can be read back only by
 * whatever serialises the fields. The caller sets the order id, plate, driver name and phone,
 * terminal code and proof address before sending. Any field left unset stays null.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.model;

/**
 * Body of the confirm-delivery request of an intention order: vehicle, driver, terminal and quarantine proof.
 */
public class ConfirmTheDelivery {
    private String orderId;
    private String licensePlate;
    private String driverName;
    private String driverPhone;
    private String deviceCode;
    private String quarantineProveUrl;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setQuarantineProveUrl(String quarantineProveUrl) {
        this.quarantineProveUrl = quarantineProveUrl;
    }
}
