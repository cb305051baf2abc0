/*
 * Company row of the filter tree. It extends the library's expandable item over MainFarmListItem
 * children and reports the adapter's COMPANY type, so the tree adapter draws it with the company
 * layout. Its own select flag marks the whole company as ticked.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.FarmSearchTreeListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页筛选：公司及其养殖场
 */
public class MainFarmScreenList extends AbstractExpandableItem<MainFarmListItem> implements MultiItemEntity {
    private String companyId;
    private String companyName;
    /**
     * Starts as an empty list and has no setter, so getList never returns null. Callers fill it in
     * place through the returned reference.
     */
    private List<MainFarmListItem> list = new ArrayList<>();
    private boolean select;

    public MainFarmScreenList() {
    }

    /**
     * Name first and id second, the same order as MainFarmListItem.
     */
    public MainFarmScreenList(String companyName, String companyId) {
        this.companyName = companyName;
        this.companyId = companyId;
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

    public List<MainFarmListItem> getList() {
        return list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int getItemType() {
        return FarmSearchTreeListAdapter.COMPANY;
    }
}
