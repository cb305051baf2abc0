/*
 * List entry for a multi-type RecyclerView adapter from the BaseRecyclerViewAdapterHelper library.
 * The adapter calls getItemType to choose a layout, and it returns whichever of the three type
 * constants was set. Each entry also carries two ScanEarTagList lists and a label number.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BleScanResultEarTag implements MultiItemEntity {

    /**
     * Type codes start at 1. An entry whose setItemType is never called reports 0, which matches
     * none of them.
     */
    public static final int BLE_SCAN_EAR_TYPE     =1;
    public static final int ADD_EAR_SUCCESS_TYPE  =2;
    public static final int ADD_EAR_LAYOUT_TYPE   =3;

    /**
     * Both lists and the label start non-null and empty, so readers can iterate or compare without
     * null checks unless a setter stores null.
     */
    private List<ScanEarTagList> bleScanEarTagList=new ArrayList<>();
    private List<ScanEarTagList> addEarTagList=new ArrayList<>();
    private String               labelNumber="";
    private int                  itemType;

    public List<ScanEarTagList> getBleScanEarTagList() {
        return bleScanEarTagList;
    }

    public void setBleScanEarTagList(List<ScanEarTagList> bleScanEarTagList) {
        this.bleScanEarTagList = bleScanEarTagList;
    }

    public List<ScanEarTagList> getAddEarTagList() {
        return addEarTagList;
    }

    public void setAddEarTagList(List<ScanEarTagList> addEarTagList) {
        this.addEarTagList = addEarTagList;
    }

    public String getLabelNumber() {
        return labelNumber;
    }

    public void setLabelNumber(String labelNumber) {
        this.labelNumber = labelNumber;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
