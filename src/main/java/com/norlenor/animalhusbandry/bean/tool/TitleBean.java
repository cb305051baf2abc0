/*
 * One tool section: a title and its list of ContentBean cells. It is not Serializable, so it
 * cannot be put into an Intent or Bundle as a Serializable extra.
 */
package com.norlenor.animalhusbandry.bean.tool;

import java.util.List;

/**
 * 工具分区：标题和它的工具格子
 */
public class TitleBean {

    private String title;
    /**
     * Null until set; check it before iterating.
     */
    private List<ContentBean> contentBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ContentBean> getContentBeans() {
        return contentBeans;
    }

    public void setContentBeans(List<ContentBean> contentBeans) {
        this.contentBeans = contentBeans;
    }
}
