package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 贷款配置（只看请求成败）
 */
public class ConfigBean {


}
