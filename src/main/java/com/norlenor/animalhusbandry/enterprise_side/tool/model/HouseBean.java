package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 养殖舍
 */
public class HouseBean {


}
