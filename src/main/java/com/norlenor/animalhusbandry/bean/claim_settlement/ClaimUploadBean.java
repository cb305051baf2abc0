/*
 * Serializable body for submitting a claim list: the review entry id, the per-animal
 * ClaimInformationBean entries, and lists of survey-report and receipt URLs. It has accessors
 * only, and each list is held by the reference passed in.
 */
package com.norlenor.animalhusbandry.bean.claim_settlement;

import java.io.Serializable;
import java.util.List;

/**
 * 提交赔偿列表的数据类model
 */
public class ClaimUploadBean implements Serializable {
    /**
     * 送审列表ID
     */
    private String insuranceBusinessId;
    /**
     * 上传的理赔信息数据model列表
     */
    private List<ClaimInformationBean> list;
    /**
     * 勘察报告
     */
    private List<String> reportUrl;
    /**
     * 处理回执
     */
    private List<String> receiptUrl;

    public String getInsuranceBusinessId() {
        return insuranceBusinessId;
    }

    public void setInsuranceBusinessId(String insuranceBusinessId) {
        this.insuranceBusinessId = insuranceBusinessId;
    }

    /**
     * Each ClaimInformationBean carries its own insuranceBusinessId as well. This bean does not
     * keep the two in step, so the caller sets both.
     */
    public List<ClaimInformationBean> getList() {
        return list;
    }

    public void setList(List<ClaimInformationBean> list) {
        this.list = list;
    }

    public List<String> getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(List<String> reportUrl) {
        this.reportUrl = reportUrl;
    }

    public List<String> getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(List<String> receiptUrl) {
        this.receiptUrl = receiptUrl;
    }
}
