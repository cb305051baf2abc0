/*
 * Holds one row of a claims list: the insured id, a product-details text, the farm and type names,
 * the usage start and end, the policy kind code and an insured count. It carries data only, with
 * every field reached through a plain getter and setter and no link checked between them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.claim;

/**
 * 理赔列表
 */
public class ClaimsList {

    private String insuredId;//投保id
    private String productDetails;//保险产品详情
    private String farmName;
    private String typeInfoName;
    /**
     * Start and end are kept as separate Strings with no ordering check, so an end earlier than
     * the start is stored as given.
     */
    private String useStart;
    private String useEnd;
    private int confId;//0 政策性 1 商业性
    private int insuredNum;

    public String getInsuredId() {
        return insuredId;
    }

    public void setInsuredId(String insuredId) {
        this.insuredId = insuredId;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getTypeInfoName() {
        return typeInfoName;
    }

    public void setTypeInfoName(String typeInfoName) {
        this.typeInfoName = typeInfoName;
    }

    public String getUseStart() {
        return useStart;
    }

    public void setUseStart(String useStart) {
        this.useStart = useStart;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public void setUseEnd(String useEnd) {
        this.useEnd = useEnd;
    }

    public int getConfId() {
        return confId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public int getInsuredNum() {
        return insuredNum;
    }

    public void setInsuredNum(int insuredNum) {
        this.insuredNum = insuredNum;
    }
}
