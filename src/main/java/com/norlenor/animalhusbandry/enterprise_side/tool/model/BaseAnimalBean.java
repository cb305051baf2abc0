package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 只看成功与否的通用返回
 */
public class BaseAnimalBean {


}
