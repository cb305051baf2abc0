package com.norlenor.animalhusbandry.enterprise_side.tool.callback;

import com.norlenor.animalhusbandry.enterprise_side.tool.model.DeathRecordBean;

import java.util.List;

/**
 * 养殖记录中的死亡台账中的TagItem渲染的点击事件
 */
public interface OnDeathRegistrationClickListener {

    /**
     * 耳标点亮的点击事件回调
     * @param mPosition 注册实体类项的下标
     * @param mEarTag 实体类耳标号
     * @param mEarType 耳标的类型 0单针和公牛耳标 1颈标
     */
    public void onLightUpTheEarTag(int mPosition, String mEarTag, String mEarType);

    /**
     * 删除当前item耳标回调
     * @param mPosition 当前注册实体类项的坐标
     * @param mRegistration 当前注册实体类对象
     */
    public void onDeleteThatTag(int mPosition, DeathRecordBean mRegistration);

    /**
     * 数据项的全选
     * @param isAllSelect 是否全选状态
     * @param mPosition 当前耳标行的坐标
     * @param mListDath 耳标项的实体类集合
     * @param mEarType 耳标的类型
     */
    public void isAllSelectClick(boolean isAllSelect, int mPosition, List<DeathRecordBean> mListDath, String mEarType);
}
