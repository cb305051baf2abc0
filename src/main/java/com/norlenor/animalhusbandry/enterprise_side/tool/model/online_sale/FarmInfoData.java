package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

/**
 * 养殖场信息
 */
public class FarmInfoData {


}
