/*
 * Code-and-text pair for a death reason. TransferBuildingSelectDialog also uses it to carry only a
 * house name in reason, which leaves deathCode at 0.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 死亡原因
 */
public class CauseOfDeath {

    private int deathCode;//原因编码
    private String reason;//原因

    public int getDeathCode() {
        return deathCode;
    }

    public void setDeathCode(int deathCode) {
        this.deathCode = deathCode;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
