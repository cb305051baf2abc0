package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 电子围栏
 */
public class SetUpFenceInfo {


}
