/*
 * Groups a list of ClaimLabelBean entries under one id. The getter hands back the stored list
 * object itself, so changes made through it reach this bean.
 */
package com.norlenor.animalhusbandry.trading_side.model;

public class ClaimInformationBean {

    private java.util.List<ClaimLabelBean> List;
    private String id;

    public java.util.List<ClaimLabelBean> getList() {
        return List;
    }

    public void setList(java.util.List<ClaimLabelBean> list) {
        List = list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
