package com.norlenor.animalhusbandry.retrofit_rxjava;

import com.norlenor.animalhusbandry.common.model.PageBean;

/**
 * 接口返回数据外层封装：{code, msg, data, page, extParam}
 */
public class BaseResponse<T> {

    //状态码，200 成功
    private int code;
    //提示信息
    private String msg;
    //业务数据
    private T data;
    //分页信息（列表接口）
    private PageBean page;
    //扩展参数
    private String extParam;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public String getExtParam() {
        return extParam;
    }
}
