/*
 * Holds one removal-from-pen report as plain mutable data: the report, review and removal times,
 * the reported and reviewed counts, the farm name, a signature image reference and two flags. Each
 * accessor reads or writes one field with no checks or conversion.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

public class OutColumnDetails {

    private String id;
    //上报时间
    private String applyTime;
    //审核时间
    private String approveTime;
    //出栏时间
    private String outTime;
    //上报数量
    private int applyCount;
    //审核数量
    private int trueCount;
    //出栏核实状态
    private boolean isVerify;
    //经营主体名称
    private  String farmName;
    //出栏签字
    private String signImg;

    private boolean signStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * applyTime is a raw String, as are approveTime and outTime, and nothing here parses or checks
     * its format.
     */
    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    /**
     * applyCount defaults to 0 when it is never set, so an unset count looks the same as a
     * reported zero. trueCount behaves the same way.
     */
    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getTrueCount() {
        return trueCount;
    }

    public void setTrueCount(int trueCount) {
        this.trueCount = trueCount;
    }

    public boolean isVerify() {
        return isVerify;
    }

    /**
     * The accessor pair isVerify/setVerify writes the isVerify field, so the JavaBeans property
     * name is "verify".
     */
    public void setVerify(boolean verify) {
        isVerify = verify;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    /**
     * signStatus is a flag separate from signImg, and nothing here keeps the two consistent.
     */
    public boolean isSignStatus() {
        return signStatus;
    }

    public void setSignStatus(boolean signStatus) {
        this.signStatus = signStatus;
    }
}
