package com.norlenor.animalhusbandry.bean;

/**
 * 登录数据
 */
public class User {
}
