/*
 * Wraps a FarmInfo under the name objId together with a check type; the constructor always sets
 * the check type to 2, and setCheckType can change it later.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;

public class TransferH5FarmMsgBean {
    private int checkType;
    private FarmInfo objId;

    /**
     * The FarmInfo is stored as passed, with no null check.
     */
    public TransferH5FarmMsgBean(FarmInfo objId) {
        this.checkType = 2;
        this.objId = objId;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public FarmInfo getObjId() {
        return objId;
    }

    public void setObjId(FarmInfo objId) {
        this.objId = objId;
    }


}
