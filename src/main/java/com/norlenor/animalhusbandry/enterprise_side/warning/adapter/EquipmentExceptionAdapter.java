/*
 * Binds environmental-control device faults into cards. Each bind clears the content layout and
 * inflates one row per title and value pair, covering farm, location, device code, last online
 * time and fault reason. Two buttons report to the same listener method with the record and its
 * bound position. The isIgnore flag tells them apart, true for ignore and false for handle.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.EnvironmentalControlEarlyWarningBean;

import java.util.ArrayList;
import java.util.List;

public class EquipmentExceptionAdapter extends BaseQuickAdapter<EnvironmentalControlEarlyWarningBean.DataListBean, BaseViewHolder> {
    /**
     * Public as well as settable through the setter; while it is null, both buttons do nothing.
     */
    public OnEquipmentExceptionListener onEquipmentExceptionListener;

    public void setOnEquipmentExceptionListener(OnEquipmentExceptionListener onEquipmentExceptionListener) {
        this.onEquipmentExceptionListener = onEquipmentExceptionListener;
    }

    public EquipmentExceptionAdapter(List<EnvironmentalControlEarlyWarningBean.DataListBean> data) {
        super(R.layout.main_equipment_exception_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvironmentalControlEarlyWarningBean.DataListBean item) {
        //当前位置
        int mPosition = helper.getAbsoluteAdapterPosition();

        LinearLayout mContentLayout = helper.getView(R.id.llEnvironmentalContentLayout);
        // Cleared because a recycled holder still holds the rows of its previous record.
        mContentLayout.removeAllViews();
        //内容
        List<MenuContentList> mMenuContentList = new ArrayList<>();
        mMenuContentList.clear();
        // Each value is turned from null or empty into an empty string here, before the loop
        // below.
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.farming), TextUtils.isEmpty(item.getFarmName()) ? "" : item.getFarmName())); //养殖场名称
        // Only the house name is shown as the location, without a column name.
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.death_location), TextUtils.isEmpty(item.getHouseName()) ? "" : item.getHouseName())); //所在栋舍栏
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.device_no), TextUtils.isEmpty(item.getDeviceCode()) ? "" : item.getDeviceCode()));//设备编号
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.Last_online_time), TextUtils.isEmpty(item.getUpdateTime()) ? "" :item.getUpdateTime())); //最后在线时间
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.Cause_of_failure), TextUtils.isEmpty(item.getReasonStr()) ? "" : item.getReasonStr())); //故障原因

        // Five pairs give five inflated rows per bind.
        for (MenuContentList contentList : mMenuContentList){
            View layoutItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            //标题
            AppCompatTextView tvLeftTitle = layoutItemView.findViewById(R.id.tvLeftTitle);
            //内容
            AppCompatTextView tvRightContent = layoutItemView.findViewById(R.id.tvRightContent);

            // Titles come from string resources, so they are set without an empty check.
            tvLeftTitle.setText(contentList.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(contentList.getRightContent()) ? "" : contentList.getRightContent());

            mContentLayout.addView(layoutItemView);
        }

        helper.getView(R.id.tvEquipmentIgnore).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onEquipmentExceptionListener != null){
                    // mPosition is taken when the row is bound and counts any header views; it is
                    // not refreshed if items move until the row binds again.
                    onEquipmentExceptionListener.onEquipmentException(item, mPosition, true);
                }
            }
        });
        helper.getView(R.id.tvEquipmentWarningDealWith).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onEquipmentExceptionListener != null){
                    // false marks the handle action, and it is the only value that separates
                    // handle from ignore in the callback.
                    onEquipmentExceptionListener.onEquipmentException(item, mPosition, false);
                }
            }
        });


    }

    public interface OnEquipmentExceptionListener {
        void onEquipmentException(EnvironmentalControlEarlyWarningBean.DataListBean item, int position, boolean isIgnore);
    }
}
