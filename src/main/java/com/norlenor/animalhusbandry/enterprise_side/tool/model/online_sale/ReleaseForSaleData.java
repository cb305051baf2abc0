/*
 * Bundles a farm id, a promotional video string and a list of AnimalInfo entries into one object.
 * There are no defaults, so getLabelList returns null until setLabelList is called, and the stored
 * list is the caller's own object.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

import java.util.List;

public class ReleaseForSaleData {
    private String farmId;
    private String promotionalVideo;
    private List<AnimalInfo> labelList;

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getPromotionalVideo() {
        return promotionalVideo;
    }

    public void setPromotionalVideo(String promotionalVideo) {
        this.promotionalVideo = promotionalVideo;
    }

    public List<AnimalInfo> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<AnimalInfo> labelList) {
        this.labelList = labelList;
    }
}
