/*
 * Acts as one row of a mixed list: it implements MultiItemEntity so an adapter can pick a layout
 * from getItemType. Each row carries either a FarmInfoData or a SaleAnimalData, depending on which
 * constructor is used, and the other payload stays null. ITEM_TYPE_ONE and ITEM_TYPE_TWO are the
 * intended itemType values.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ReleaseForSale implements MultiItemEntity {

    public static final int ITEM_TYPE_ONE = 1;
    public static final int ITEM_TYPE_TWO = 2;
    private FarmInfoData farmInfoData;
    private SaleAnimalData saleAnimalData;
    private int itemType;

    /**
     * Leaves itemType at 0, which matches neither constant, so setItemType must be called before
     * an adapter uses this row.
     */
    public ReleaseForSale() {
    }

    /**
     * The int is not checked, so nothing stops a farm row from being given ITEM_TYPE_TWO. Callers
     * pair the type and the payload themselves.
     */
    public ReleaseForSale(int itemType, FarmInfoData farmInfoData) {
        this.itemType = itemType;
        this.farmInfoData = farmInfoData;
    }

    public ReleaseForSale(int itemType, SaleAnimalData saleAnimalData) {
        this.itemType = itemType;
        this.saleAnimalData = saleAnimalData;
    }

    public FarmInfoData getFarmInfoData() {
        return farmInfoData;
    }

    public void setFarmInfoData(FarmInfoData farmInfoData) {
        this.farmInfoData = farmInfoData;
    }


    public SaleAnimalData getSaleAnimalData() {
        return saleAnimalData;
    }

    public void setSaleAnimalData(SaleAnimalData saleAnimalData) {
        this.saleAnimalData = saleAnimalData;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        // Prints only saleAnimalData, so a farm row shows as ReleaseForSale{saleAnimalData=null}.
        return "ReleaseForSale{" +
                "saleAnimalData=" + saleAnimalData +
                '}';
    }
}
