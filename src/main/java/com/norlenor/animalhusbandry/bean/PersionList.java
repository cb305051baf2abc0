package com.norlenor.animalhusbandry.bean;

import java.io.Serializable;

/**
 * 个人信息数据
 */
public class PersionList implements Serializable {
}
