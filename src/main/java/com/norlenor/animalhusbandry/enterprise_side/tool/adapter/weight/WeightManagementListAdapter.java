/*
 * Renders one weighing record per row by rebuilding a vertical list of label/value lines inside
 * the row's container on every bind. convert collects four WeightMenuItem entries and inflates a
 * fresh line view for each. It fills the left text view with a two-colour span of label and value,
 * and it may add a second label/value pair on the right. The record's average-gain status picks
 * the colour of the left value on items flagged for colour change.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.weight;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.WeightMenuItem;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.WeightInfoList;

import java.util.ArrayList;
import java.util.List;

public class WeightManagementListAdapter extends BaseQuickAdapter<WeightInfoList, BaseViewHolder> {

    public WeightManagementListAdapter(List<WeightInfoList> data) {
        super(R.layout.management_weight_management_list_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder viewHolder, WeightInfoList weightInfoList) {

        viewHolder.getAbsoluteAdapterPosition();
        LinearLayout llWeightManagementContentLayout = viewHolder.getView(R.id.llWeightManagementContentLayout);
        // Recycled holders still hold the lines added by their previous bind; without clearing,
        // each rebind would append another four lines.
        llWeightManagementContentLayout.removeAllViews();

        // 列表展示的体重信息项
        List<WeightMenuItem> mWeightManagementMenuList = new ArrayList<>();
        mWeightManagementMenuList.add(new WeightMenuItem("生物芯片耳标号　", TextUtils.isEmpty(weightInfoList.getLabelNumber()) ? "" : weightInfoList.getLabelNumber(), false, true));
        // The unit 公斤 is added only to non-empty values, so a missing weight shows blank rather
        // than a bare unit; weight 350 gives 350公斤. Null and empty values both become an empty
        // string.
        WeightMenuItem mTodayWeightInfo = new WeightMenuItem("当日体重　", TextUtils.isEmpty(weightInfoList.getWeight()) ? "" : weightInfoList.getWeight() + "公斤","上次体重　", TextUtils.isEmpty(weightInfoList.getLastWeight()) ? "" : weightInfoList.getLastWeight() + "公斤",true);
        mWeightManagementMenuList.add(mTodayWeightInfo);
        mWeightManagementMenuList.add(new WeightMenuItem("上次称重日期　", TextUtils.isEmpty(weightInfoList.getLastDate()) ? "" : weightInfoList.getLastDate(), false, false));
        WeightMenuItem mWeightInfo = new WeightMenuItem("总增重量　",TextUtils.isEmpty(weightInfoList.getAllIncrWeight()) ? "" : weightInfoList.getAllIncrWeight() + "公斤", "日均增重　", TextUtils.isEmpty(weightInfoList.getAvgIncrWeight()) ? "" : weightInfoList.getAvgIncrWeight() + "公斤", true);
        // The order of this list is the display order: ear tag, today's and last weight, last
        // weighing date, then total and daily average gain.
        mWeightManagementMenuList.add(mWeightInfo);

        for (WeightMenuItem mMenu: mWeightManagementMenuList){
            // Each line view is newly inflated on every bind and thrown away by removeAllViews on
            // the next one.
            View mLayoutView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_right);
            AppCompatTextView tvLeftTitle = mLayoutView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = mLayoutView.findViewById(R.id.tvRightContent);
            // setTextSize(float) takes scaled pixels, so both texts are set to 14sp whatever the
            // layout specifies.
            tvLeftTitle.setTextSize(14.0f);
            tvRightContent.setTextSize(14.0f);
            // GONE rather than INVISIBLE means a line without right content reserves no space for
            // it.
            tvRightContent.setVisibility(mMenu.isShowButton() ? View.VISIBLE : View.GONE);
            // 根据日均增重状态设置内容颜色
            if (mMenu.isChangeColor()){
                // Status "1" is green, "2" is red and "3" is dark. Any other status, including
                // null, uses the default dark colour.
                if (TextUtils.equals("1", weightInfoList.getAvgIncrWeightStatus())){
                    // In each SpanUtils chain, setForegroundColor applies to the text appended
                    // just before it, so the label always uses refuse_text and only the value
                    // takes the status colour.
                    SpanUtils.with(tvLeftTitle)
                            .append(mMenu.getLeftText()).setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(mMenu.getLeftContent()).setForegroundColor(ColorUtils.getColor(R.color.color_00B306))
                            .create();
                }else if (TextUtils.equals("2", weightInfoList.getAvgIncrWeightStatus())){
                    SpanUtils.with(tvLeftTitle)
                            .append(mMenu.getLeftText()).setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(mMenu.getLeftContent()).setForegroundColor(ColorUtils.getColor(R.color.refuse_red))
                            .create();
                }else if (TextUtils.equals("3", weightInfoList.getAvgIncrWeightStatus())){
                    SpanUtils.with(tvLeftTitle)
                            .append(mMenu.getLeftText()).setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(mMenu.getLeftContent()).setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                            .create();
                }else {
                    SpanUtils.with(tvLeftTitle)
                            .append(mMenu.getLeftText()).setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                            .append(mMenu.getLeftContent()).setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                            .create();
                }
            }else {
                // Items not flagged for colour change show their value in color_191919 whatever
                // the status is.
                SpanUtils.with(tvLeftTitle)
                        .append(mMenu.getLeftText()).setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .append(mMenu.getLeftContent()).setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                        .create();
            }
            if (mMenu.isShowButton()){
                // The right pair always uses the default colours; the status only ever colours the
                // left value.
                SpanUtils.with(tvRightContent)
                        .append(mMenu.getRightText()).setForegroundColor(ColorUtils.getColor(R.color.refuse_text))
                        .append(mMenu.getRightContent()).setForegroundColor(ColorUtils.getColor(R.color.color_191919))
                        .create();
            }

            llWeightManagementContentLayout.addView(mLayoutView);
        }
    }
}
