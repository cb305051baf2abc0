package com.norlenor.animalhusbandry.retrofit_rxjava.bean;

/**
 * 示例接口（postDemo、putDemo、deleteDemo、图片上传）的返回数据
 */
public class Demo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
