package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import java.util.List;

/**
 * 贷款申请，贷款信息界面，对应的图片的拍照、预览点击事件
 */
public interface OnLoanInformationPhotoListener {

    /**
     * 多条信息列表数据的身份证正反面照片点击事件
     * @param mPosition 索引
     * @param isBeneficiary true :受益人, false :投保人
     * @param isPositive 点击的是正面还是反面照片
     */
    public void onIdCardPhotoClick(int mPosition, boolean isBeneficiary, int isPositive, String indentifyBack);

    /**
     * 多条信息列表数据的生产许可证横竖屏照片点击事件
     * @param mPosition 索引
     * @param isBeneficiary true :受益人, false :投保人
     * @param isPositive 点击的是横屏还是竖屏照片
     */
    public void onFarmingLicensePhotoClick(int mPosition, boolean isBeneficiary, int isPositive, String indentifyBack, List<String> mList);

    /**
     * 多条信息列表数据的一条信息列表数据
     * @param mType 索引
     * @param mPosition 索引
     */
    public void onInsuranceAddPicture(int mType, int mPosition);

    /**
     * 多条信息列表数据的一条信息列表数据的图片预览删除
     * @param mType 索引
     * @param mPosition 索引
     * @param picturePath 删除的图片地址
     */
    public void onInsurancePhotoDelete(int mType, int mPosition, List<String> picturePath);

    /**
     * 图片照片的预览点击跳转
     * @param position 当前索引项
     */
    public void onInsurancePhotoClick(int position, int mPosition, String photoPath);
}
