package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 提交投保的返回
 */
public class ConfirmInsuranceBean {


}
