package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import java.util.List;

/**
 * 变更索赔信息点击事件后的信息回传
 */
public interface OnChangeClaimInformationListener {

    /**
     * 返回现场照片的数据
     * @param isAdd true：添加或查询, false：删除
     * @param mStringList 照片列表地址
     */
    public void onPhotoList(boolean isAdd, List<String> mStringList);
}
