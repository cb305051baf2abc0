package com.norlenor.animalhusbandry.common.model;

/**
 * 注册参数（以 JSON 请求体提交）
 */
public class RegisterBean {
    /**
     * 联系人
     */
    public String person;
    /**
     * 手机号或邮箱
     */
    public String mobile;
    /**
     * 企业名称
     */
    public String companyName;
    /**
     * 所在地区
     */
    public String simpleAddress;
    /**
     * 地区组别
     */
    public int groupCode;
    /**
     * 详细地址
     */
    public String detailAddress;
    /**
     * 是否国际版：1
     */
    public String isInternational;
    /**
     * 企业类型：1 种养殖，4 买家
     */
    public String companyType;
    /**
     * 种养殖类型
     */
    public int companyBreedType;
    /**
     * 短信验证码
     */
    public String mobileCode;
}
