package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 登记记录
 */
public class RegistationRecordBean {


}
