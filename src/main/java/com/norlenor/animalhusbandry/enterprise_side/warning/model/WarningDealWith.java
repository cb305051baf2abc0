package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import java.io.Serializable;

/**
 * Bundles the handling details for one item: the group, mark and farm it concerns, the chosen
 * measure, a remark, a tag flag, a death reason and the label. It is a plain serializable holder;
 * each field is set by its own setter, and nothing here checks that the fields agree.
 */
public class WarningDealWith implements Serializable {

  private String groupCode;

  private String markId;

  private String farmId;

  /**
   * 处理措施id  1-死亡 2-标记异常
   */
  private String dealMethod;

  /**
   * 处理备注
   */
  private String dealRemark;

  /**
   * 是否有标签:0无，1有
   */
  private int dealFlag;

  /**
   * 死亡原因(0, "其他原因"),(1, "不吃不喝呆滞"),(2, "接触猪死亡"), (3, "病毒感染死亡"), (4, "细菌感染死亡"), (5,"内科病死亡"),(6, "非正常死亡");
   */
  private String deathReason;

  /**
   * 标签
   */
  private String labelNumber;

  /**
   * dealFlag is a plain int, so it reads 0 until it is set.
   */
  public int getDealFlag() {
    return dealFlag;
  }

  public void setDealFlag(int dealFlag) {
    this.dealFlag = dealFlag;
  }

  public String getLabelNumber() {
    return labelNumber;
  }

  public void setLabelNumber(String labelNumber) {
    this.labelNumber = labelNumber;
  }

  public String getGroupCode() {
    return groupCode;
  }

  public void setGroupCode(String groupCode) {
    this.groupCode = groupCode;
  }

  public String getFarmId() {
    return farmId;
  }

  public void setFarmId(String farmId) {
    this.farmId = farmId;
  }

  public String getDealRemark() {
    return dealRemark;
  }

  public void setDealRemark(String dealRemark) {
    this.dealRemark = dealRemark;
  }

  public String getDealMethod() {
    return dealMethod;
  }

  public void setDealMethod(String dealMethod) {
    this.dealMethod = dealMethod;
  }

  /**
   * The reason code travels as text; nothing here checks it against the listed codes 0 to 6.
   */
  public String getDeathReason() {
    return deathReason;
  }

  public void setDeathReason(String deathReason) {
    this.deathReason = deathReason;
  }

  public String getMarkId() {
    return markId;
  }

  public void setMarkId(String markId) {
    this.markId = markId;
  }
}
