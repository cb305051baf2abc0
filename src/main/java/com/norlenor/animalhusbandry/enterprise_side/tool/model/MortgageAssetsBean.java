package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 抵押资产
 */
public class MortgageAssetsBean {


}
