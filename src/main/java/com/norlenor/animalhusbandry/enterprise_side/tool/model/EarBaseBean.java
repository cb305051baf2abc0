package com.norlenor.animalhusbandry.enterprise_side.tool.model;

/**
 * 耳标登记表单项的基类
 */
public class EarBaseBean {


}
