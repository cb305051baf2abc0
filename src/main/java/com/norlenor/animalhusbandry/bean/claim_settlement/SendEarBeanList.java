/*
 * Holds the scanned claim livestock list in one shared instance that screens read and replace
 * through getInstance.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 理赔已扫描的佩戴耳标的牲畜列表
 *
 */
public class SendEarBeanList implements Serializable {

    private ArrayList<ClaimInformationBean> earEditBeanList;

    public ArrayList<ClaimInformationBean> getEarEditBeanList() {
        return earEditBeanList;
    }

    public void setEarEditBeanList(ArrayList<ClaimInformationBean> earEditBeanList) {
        this.earEditBeanList = earEditBeanList;
    }

    /**
     * Created when the class initializes. getInstance always returns this same object, and its
     * list stays null until setEarEditBeanList is called.
     */
    private static final SendEarBeanList holder = new SendEarBeanList();

    public static SendEarBeanList getInstance() {
        return holder;
    }

}
