/*
 * Write-only request body: it has setters and no getters, so no code here reads its values back,
 * and both fields stay null until they are set.
 */
package com.norlenor.animalhusbandry.trading_side.model;

import java.util.List;

/**
 * Body of the compensation request: the order and its claimed ear tags.
 */
public class SubmitConpensationBean {
    private String orderNum;
    private List<ClaimLabelBean> mallCompensateList;

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setMallCompensateList(List<ClaimLabelBean> mallCompensateList) {
        this.mallCompensateList = mallCompensateList;
    }
}
