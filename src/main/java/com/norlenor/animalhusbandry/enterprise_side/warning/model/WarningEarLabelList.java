package com.norlenor.animalhusbandry.enterprise_side.warning.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one list row that can pass between Android components through a Parcel. writeToParcel
 * writes nine values, six strings and three ints, and the Parcel constructor reads them back in
 * the same order. CREATOR calls that constructor when the system rebuilds the object. Any added
 * field must be written and read at the same position in both, or the later values shift into the
 * wrong fields.
 */
public class WarningEarLabelList implements Parcelable {

  private String id;
  private String farmName;
  private String houseNameAndColumnName;
  private String originalNumber;
  /**
   * 处理标识：0-未处理 1-标记异常 2已解除 3死亡
   */
  private int dealFlag;
  private String handleMethod;
  private int isLightUp;
  private String labelNumber;

  /**
   * 标签预警异常:1-已离群 2-可疑耳标脱落
   */
  private int dealType;

  /**
   * Needed alongside the Parcel constructor so code can build an empty row and fill it through the
   * setters.
   */
  public WarningEarLabelList() {

  }

  /**
   * The read order must match writeToParcel exactly: reading dealFlag before originalNumber, for
   * example, would take an int where a string was written and misplace every later value.
   */
  protected WarningEarLabelList(Parcel in) {
    id = in.readString();
    farmName = in.readString();
    houseNameAndColumnName = in.readString();
    originalNumber = in.readString();
    dealFlag = in.readInt();
    handleMethod = in.readString();
    isLightUp = in.readInt();
    labelNumber = in.readString();
    dealType = in.readInt();
  }

  /**
   * Android looks up this public static field by name when unparcelling; newArray returns a
   * null-filled array of the requested size.
   */
  public static final Creator<WarningEarLabelList> CREATOR = new Creator<WarningEarLabelList>() {
    @Override
    public WarningEarLabelList createFromParcel(Parcel in) {
      return new WarningEarLabelList(in);
    }

    @Override
    public WarningEarLabelList[] newArray(int size) {
      return new WarningEarLabelList[size];
    }
  };

  /**
   * Returning 0 declares that the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * flags is not used. Each field is written as it is, and a null string written here comes back
   * as null through readString.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(farmName);
    dest.writeString(houseNameAndColumnName);
    dest.writeString(originalNumber);
    dest.writeInt(dealFlag);
    dest.writeString(handleMethod);
    dest.writeInt(isLightUp);
    dest.writeString(labelNumber);
    dest.writeInt(dealType);
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getFarmName() {
    return farmName;
  }

  public void setFarmName(String farmName) {
    this.farmName = farmName;
  }

  public String getHouseNameAndColumnName() {
    return houseNameAndColumnName;
  }

  public void setHouseNameAndColumnName(String houseNameAndColumnName) {
    this.houseNameAndColumnName = houseNameAndColumnName;
  }

  public String getOriginalNumber() {
    return originalNumber;
  }

  public void setOriginalNumber(String originalNumber) {
    this.originalNumber = originalNumber;
  }

  public int getDealFlag() {
    return dealFlag;
  }

  public void setDealFlag(int dealFlag) {
    this.dealFlag = dealFlag;
  }

  public String getHandleMethod() {
    return handleMethod;
  }

  public void setHandleMethod(String handleMethod) {
    this.handleMethod = handleMethod;
  }

  public int getIsLightUp() {
    return isLightUp;
  }

  public void setIsLightUp(int isLightUp) {
    this.isLightUp = isLightUp;
  }

  public String getLabelNumber() {
    return labelNumber;
  }

  public void setLabelNumber(String labelNumber) {
    this.labelNumber = labelNumber;
  }

  public int getDealType() {
    return dealType;
  }

  public void setDealType(int dealType) {
    this.dealType = dealType;
  }
}
