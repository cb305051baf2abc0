/*
 * A single no-argument callback that triggers single policy entry.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

/**
 * 单笔保单点击事件
 */
public interface OnSingleInsuredListener {

    public void onSingleInsuredData();
}
