package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 贷款信息里的养殖品种
 */
public class AnimalTypesBean {


}
