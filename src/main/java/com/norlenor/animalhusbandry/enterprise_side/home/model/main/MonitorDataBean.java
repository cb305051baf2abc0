/*
 * Declares two private int fields, both 0 by default, and no accessors.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

public class MonitorDataBean {

    private int existThirdMonitor;

    private int monitorType;
}
