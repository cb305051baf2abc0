/*
 * Carries a refusal of an insurance application as the record id plus a remark, both set together
 * by the only constructor.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

/**
 * 核保拒绝
 */
public class InsuranceRefuseBean {

    private String id;
    private String remark;

    public InsuranceRefuseBean(String id, String remark) {
        this.id = id;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
