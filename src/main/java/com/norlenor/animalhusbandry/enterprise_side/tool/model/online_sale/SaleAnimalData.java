/*
 * Holds the editable state of one animal row in a sale list, wrapped by ReleaseForSale as a row
 * payload. It mixes data (ids, label, age and weight as text, meat rate, images, unit price, photo
 * list) with display flags for the age layout, the delete button and label errors. The text fields
 * default to "", so binding them to views does not hit null. The booleans default to false and
 * animalPhoto defaults to null.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

import com.norlenor.animalhusbandry.common.model.UploadPhotoList;

import java.util.List;

public class SaleAnimalData {
    private String farmId;
    private String markId;
    private String typeConfName = "";  //育肥阶段
    private String breedName = "";
    private String labelNumber = "";
    /**
     * ageDays and weight are Strings, while AnimalInfo uses int and double. Parsing the default ""
     * with Integer.parseInt or Double.parseDouble throws NumberFormatException, so empty values
     * need handling before conversion.
     */
    private String ageDays = "";
    private String weight = "";
    private double aiMeatRate;//肉率
    private String frontImg;//正面图
    private String sideImg;
    private String backImg;
    /**
     * The getters for the boolean is-prefixed fields keep the "is" prefix, while the setters drop
     * it, for example isShowAgeLayout and setShowAgeLayout.
     */
    private boolean isShowAgeLayout;
    private String unitPrice = "";//单价

    private boolean isShowDeleteView;//删除按钮
    /**
     * isLabelError and labelErrorMessage are set separately, and neither setter changes the other.
     * Callers must keep the flag and the message in step, including clearing the message when the
     * flag goes back to false.
     */
    private boolean isLabelError;//标签是否有误
    private String labelErrorMessage = "";//标签错误信息

    private List<UploadPhotoList> animalPhoto;//图片
    /**
     * algebra is an int that defaults to 0 and has plain accessors; nothing here limits its range.
     */
    private int algebra;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getTypeConfName() {
        return typeConfName;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public int getAlgebra() {
        return algebra;
    }

    public void setAlgebra(int algebra) {
        this.algebra = algebra;
    }

    public void setTypeConfName(String typeConfName) {
        this.typeConfName = typeConfName;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public String getAgeDays() {
        return ageDays;
    }

    public void setAgeDays(String ageDays) {
        this.ageDays = ageDays;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public double getAiMeatRate() {
        return aiMeatRate;
    }

    public void setAiMeatRate(double aiMeatRate) {
        this.aiMeatRate = aiMeatRate;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getSideImg() {
        return sideImg;
    }

    public void setSideImg(String sideImg) {
        this.sideImg = sideImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public boolean isShowAgeLayout() {
        return isShowAgeLayout;
    }

    public void setShowAgeLayout(boolean showAgeLayout) {
        isShowAgeLayout = showAgeLayout;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public boolean isShowDeleteView() {
        return isShowDeleteView;
    }

    public void setShowDeleteView(boolean showDeleteView) {
        isShowDeleteView = showDeleteView;
    }

    public boolean isLabelError() {
        return isLabelError;
    }

    public void setLabelError(boolean labelError) {
        isLabelError = labelError;
    }

    public String getLabelErrorMessage() {
        return labelErrorMessage;
    }

    public void setLabelErrorMessage(String labelErrorMessage) {
        this.labelErrorMessage = labelErrorMessage;
    }

    public List<UploadPhotoList> getAnimalPhoto() {
        return animalPhoto;
    }

    public void setAnimalPhoto(List<UploadPhotoList> animalPhoto) {
        this.animalPhoto = animalPhoto;
    }

    @Override
    public String toString() {
        // Reports only labelNumber, which is what appears inside ReleaseForSale.toString, for
        // example SaleAnimalData{labelNumber='A1'}.
        return "SaleAnimalData{" +
                "labelNumber='" + labelNumber + '\'' +
                '}';
    }

}
