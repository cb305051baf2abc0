/*
 * A single no-argument callback that triggers bulk policy entry.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

/**
 * 批量保单录入点击事件
 */
public interface OnBulkInsuranceListener {

    public void onBulkInsuranceData();
}
