/*
 * Models one entry of a multi-type list for BaseRecyclerViewAdapterHelper adapters: getItemType
 * reports which of the nine type constants the entry is, and the adapter uses that value to pick a
 * layout. The entry can also carry a payload of several kinds, such as stock counts, a to-do list,
 * insurance or bank-loan data. Nothing here links a payload to a type, so the code that builds the
 * list must set the payload its type needs and leave the rest null.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.model.main;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MainToDoCountItem;

import java.util.List;

public class MainLabelOptions implements MultiItemEntity {
    /**
     * Returned by getItemType; the no-arg constructor leaves it at 0, which matches none of the
     * constants until setItemType is called.
     */
    private int itemType;
    /**
     * 数据资产
     */
    private MainCountQuantity mMainCountQuantity;
    /**
     * The to-do list is stored by reference; the setter does not copy it.
     */
    private List<MainToDoCountItem> mMainLabelToDoList;
    private MainVideoSurveillance mainVideoSurveillance;
    private AquacultureClassMedia mAquacultureClassMedia;
    private InsuranceInventoryInfo mInsuranceInventoryInfo;
    private MainInsureData mMainInsureData;
    private BankLoanData mBankLoanData;

    /**
     * The type codes are the consecutive ints 1 to 9; the adapter receives these values through
     * getItemType, not the constant names.
     */
    public static final int MAIN_LABEL_TYPE_ONE = 1;
    public static final int MAIN_LABEL_TYPE_TWO = 2;
    public static final int MAIN_LABEL_TYPE_THREE = 3;
    public static final int MAIN_LABEL_TYPE_FOUR = 4;

    public static final int MAIN_LABEL_TYPE_FIVE = 5;

    public static final int MAIN_LABEL_TYPE_SIX = 6;

    public static final int MAIN_LABEL_TYPE_SEVEN = 7;

    public static final int MAIN_LABEL_TYPE_EIGHT = 8;

    public static final int MAIN_LABEL_TYPE_NINE = 9;


    public MainLabelOptions() {
    }

    public MainLabelOptions(int itemType) {
        this.itemType = itemType;
    }


    public MainCountQuantity getmMainCountQuantity() {
        return mMainCountQuantity;
    }

    public void setmMainCountQuantity(MainCountQuantity mMainCountQuantity) {
        this.mMainCountQuantity = mMainCountQuantity;
    }

    public List<MainToDoCountItem> getmMainLabelToDoList() {
        return mMainLabelToDoList;
    }

    public void setmMainLabelToDoList(List<MainToDoCountItem> mMainLabelToDoList) {
        this.mMainLabelToDoList = mMainLabelToDoList;
    }

    public MainVideoSurveillance getMainVideoSurveillance() {
        return mainVideoSurveillance;
    }

    public void setMainVideoSurveillance(MainVideoSurveillance mainVideoSurveillance) {
        this.mainVideoSurveillance = mainVideoSurveillance;
    }

    public AquacultureClassMedia getAquacultureClassMedia() {
        return mAquacultureClassMedia;
    }

    public void setAquacultureClassMedia(AquacultureClassMedia mAquacultureClassMedia) {
        this.mAquacultureClassMedia = mAquacultureClassMedia;
    }

    public InsuranceInventoryInfo getInsuranceInventoryInfo() {
        return mInsuranceInventoryInfo;
    }

    public void setInsuranceInventoryInfo(InsuranceInventoryInfo mInsuranceInventoryInfo) {
        this.mInsuranceInventoryInfo = mInsuranceInventoryInfo;
    }

    public MainInsureData getmMainInsureData() {
        return mMainInsureData;
    }

    public void setmMainInsureData(MainInsureData mMainInsureData) {
        this.mMainInsureData = mMainInsureData;
    }

    public BankLoanData getmBankLoanData() {
        return mBankLoanData;
    }

    public void setmBankLoanData(BankLoanData mBankLoanData) {
        this.mBankLoanData = mBankLoanData;
    }

    /**
     * Required by MultiItemEntity; returns the stored code unchanged, with no check that it is one
     * of the constants.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
