/*
 * Turns each TreatmentRegisterList record into a card of label/value rows, using one of two fixed
 * row sets chosen when the adapter is built. With the flag set, the card shows treatment-register
 * fields; otherwise it shows the warning-handling fields. Either way, every bind inflates each row
 * from a shared two-column layout into the card's container.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.TreatmentRegisterList;

import java.util.ArrayList;
import java.util.List;

public class TreatmentRegisterAdapter extends BaseQuickAdapter<TreatmentRegisterList, BaseViewHolder> {


    /**
     * Fixed for the adapter's life, since only the constructor assigns it. It decides whether a
     * card gets seven rows or three.
     */
    private boolean isTreatmentRegister;

    public TreatmentRegisterAdapter(List<TreatmentRegisterList> list, boolean isTreatmentRegister) {
        super(R.layout.home_treatment_register_item, list);
        this.isTreatmentRegister = isTreatmentRegister;
    }


    @Override
    protected void convert(BaseViewHolder helper, TreatmentRegisterList item) {

        final LinearLayout llContentRootLayout = helper.getView(R.id.llContentRootLayout);

        // Recycled holders still hold the previous item's rows, so the container is emptied first.
        // Without this, old and new rows would stack in one card.
        llContentRootLayout.removeAllViews();
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();

        // Each getter result passes through TextUtils.isEmpty, so a null or empty field becomes an
        // empty value rather than a missing row. This keeps the row count at seven in this branch.
        if (isTreatmentRegister) {
            // 治疗登记
            menuContentLists.add(new MenuContentList("治疗日期", TextUtils.isEmpty(item.getTreatmentDate()) ? "" : item.getTreatmentDate()));
            menuContentLists.add(new MenuContentList("兽医", TextUtils.isEmpty(item.getSceneOperator()) ? "" : item.getSceneOperator()));
            menuContentLists.add(new MenuContentList("药品名称", TextUtils.isEmpty(item.getMedicationName()) ? "" : item.getMedicationName()));
            menuContentLists.add(new MenuContentList("药量", TextUtils.isEmpty(item.getMedicationDose()) ? "" : item.getMedicationDose()));
            menuContentLists.add(new MenuContentList("药品生产厂家", TextUtils.isEmpty(item.getManufacturer()) ? "" : item.getManufacturer()));
            menuContentLists.add(new MenuContentList("疾病名称", TextUtils.isEmpty(item.getDiseaseName()) ? "" : item.getDiseaseName()));
            menuContentLists.add(new MenuContentList("登记日期", TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime()));
        } else {
            //日常预警
            menuContentLists.add(new MenuContentList("预警时间", TextUtils.isEmpty(item.getAlarmTime()) ? "" : item.getAlarmTime()));
            // This branch always yields three rows, in the order alarm time, deal time, deal
            // method.
            menuContentLists.add(new MenuContentList("处理时间", TextUtils.isEmpty(item.getDealTime()) ? "" : item.getDealTime()));
            menuContentLists.add(new MenuContentList("处理方式", TextUtils.isEmpty(item.getDealMethod()) ? "" : item.getDealMethod()));
        }

        // Labels get the same colour as the review list's labels. Rows are appended in list order,
        // which is their top-to-bottom order on screen.
        for (MenuContentList content : menuContentLists) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(content.getLeftTitle()) ? "" : content.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(content.getRightContent()) ? "" : content.getRightContent());

            //将内容view添加到布局中
            llContentRootLayout.addView(view);
        }
    }
}
