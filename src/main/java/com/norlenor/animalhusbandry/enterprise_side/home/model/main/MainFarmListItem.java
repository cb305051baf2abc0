/*
 * Farm leaf row in the company and farm filter tree. getItemType returns the adapter's FARM
 * constant, so the multi-type adapter draws it with the farm layout beside the company rows from
 * MainFarmScreenList. The select flag holds its tick state, and the company fields link it back to
 * its parent.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.FarmSearchTreeListAdapter;

/**
 * 首页筛选：公司下的养殖场
 */
public class MainFarmListItem implements MultiItemEntity {
    private String farmId;
    private String farmName;
    private String companyId;
    private String companyName;
    private boolean select;

    /**
     * Takes the name first and the id second, the reverse of the field order. Swapped arguments
     * would still compile, since both are strings.
     */
    public MainFarmListItem(String farmName, String farmId) {
        this.farmName = farmName;
        this.farmId = farmId;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmName() {
        return farmName;
    }

    public void setFarmName(String farmName) {
        this.farmName = farmName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return FarmSearchTreeListAdapter.FARM;
    }
}
