/*
 * Wraps a single promotional video string with no default, so getPromotionalVideo returns null
 * until setPromotionalVideo is called.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

public class FarmHaveVideo {
    private String promotionalVideo;

    public String getPromotionalVideo() {
        return promotionalVideo;
    }

    public void setPromotionalVideo(String promotionalVideo) {
        this.promotionalVideo = promotionalVideo;
    }
}
