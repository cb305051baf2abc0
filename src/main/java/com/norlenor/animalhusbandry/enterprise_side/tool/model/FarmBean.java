/*
 * One farm with its ids, name, addresses and company data. Being Serializable, it can travel as a
 * single object, for example in an Android Bundle or Intent. It implements IPickerViewData, so
 * pickers show its name.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * 养殖场
 */
public class FarmBean implements Serializable, IPickerViewData {

    private String id;
    private String name;
    private String groupCode;
    private String simpleAddress;
    private String detailAddress;
    private String typeIds;
    private String companyId;
    private int companyType;
    /**
     * Only the value 1 has a stated meaning; the int default 0 is not the large-scale value.
     */
    private int companyBreedType;//1 规模养殖场
    /**
     * Marks this farm as the only one. It defaults to false, so a farm for which it was never set
     * is treated as one of several.
     */
    private boolean only;//只有这一个养殖场

    public FarmBean() {
    }

    /**
     * Leaves id null, so an entry made this way carries a name but no id; check getId before using
     * it in a request.
     */
    public FarmBean(String name) {
        this.name = name;
    }

    public FarmBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public int getCompanyType() {
        return companyType;
    }

    public void setCompanyType(int companyType) {
        this.companyType = companyType;
    }

    public int getCompanyBreedType() {
        return companyBreedType;
    }

    public void setCompanyBreedType(int companyBreedType) {
        this.companyBreedType = companyBreedType;
    }

    public boolean isOnly() {
        return only;
    }

    public void setOnly(boolean only) {
        this.only = only;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
