/*
 * Pairs a type info id with a count for an insurance upload, and with no no-argument constructor
 * every instance starts with both values given.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance;

public class InsuranceUploadTypeBean {
    /**
     * The count is a String here, unlike the long count in AllowInsuredBean.
     */
    private String count;
    private String typeInfoId;

    public InsuranceUploadTypeBean(String count, String typeInfoId) {
        this.count = count;
        this.typeInfoId = typeInfoId;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTypeInfoId() {
        return typeInfoId;
    }

    public void setTypeInfoId(String typeInfoId) {
        this.typeInfoId = typeInfoId;
    }
}
