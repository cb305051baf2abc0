/*
 * Binds pregnancy and heat warning records into list rows and is shared by both lists. Seven
 * label/value pairs become detail lines in the row's content container, with the biochip tag line
 * in bold. The ear-tag light button is styled from the record's light flag. Three buttons report
 * to one listener with an action code of 1 to 3, plus the bound position and the record; no
 * root-row click is wired here. While no listener is set, clicks are ignored.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter.pregnancy;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.PregnancyOrMatingList;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字化牧场 怀孕 、 发情预警公用  adapter
 */
public class PregnancyListAdapter extends BaseQuickAdapter<PregnancyOrMatingList, BaseViewHolder> {


    /**
     * Every row is inflated from the same item layout, and the given list becomes the adapter's
     * data.
     */
    public PregnancyListAdapter(List<PregnancyOrMatingList> data) {
        super(R.layout.item_equipment_abnormal_warning, data);
    }

    /**
     * 点击监听事件
     */
    public OnPregnancyOrMatingItemClickListener onWarningDetailItemClickListener;

    /**
     * The listener field is public, so it can also be assigned directly; this setter replaces any
     * previous listener, and null silences all three buttons.
     */
    public void setOnWarningDetailItemClickListener(OnPregnancyOrMatingItemClickListener onWarningDetailItemClickListener) {
        this.onWarningDetailItemClickListener = onWarningDetailItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PregnancyOrMatingList bean) {
        AppCompatTextView lightEarTagView = holder.getView(R.id.tvWarningDeathLightEarTag);

        LinearLayoutCompat contentLayout = holder.getView(R.id.llWarningDeathContentLayout);
        // Rows are recycled, so detail lines from the previously bound record must be cleared
        // before adding new ones, or lines would pile up on each rebind.
        contentLayout.removeAllViews();
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();

        // Only this pair uses the three-argument constructor with true, so it is the only line
        // here that is explicitly marked to be drawn bold.
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(bean.getLabelNumber()) ? "" : bean.getLabelNumber(), true));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.farming), bean.getFarmName()));
        // House and column names are joined with no separator, so "A1" and "03" give "A103". The
        // value is blank whenever the house name is empty, whatever the column name holds.
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.in_the_house_fence), TextUtils.isEmpty(bean.getHouseName()) ? "" : bean.getHouseName() + bean.getColumnName()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), TextUtils.isEmpty(bean.getOldLabelNumber()) ? "" : bean.getOldLabelNumber()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), TextUtils.isEmpty(bean.getOriginalNumber()) ? "" : bean.getOriginalNumber()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.date_last_pregnancy_test), TextUtils.isEmpty(bean.getLastPregnancyTestTime()) ? "" : bean.getLastPregnancyTestTime()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.reminder_time), TextUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime()));

        for (MenuContentList menuContentItem : menuContentLists) {
            // A freshly inflated line per pair means the typeface starts at the layout default, so
            // bold applies only to flagged pairs.
            View toggleDetailsItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = toggleDetailsItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = toggleDetailsItemView.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(menuContentItem.getLeftTitle());
            // The second empty check also turns null into "", so missing values show as blank
            // text.
            tvRightContent.setText(TextUtils.isEmpty(menuContentItem.getRightContent()) ? "" : menuContentItem.getRightContent());
            if (menuContentItem.isShowStatus() == true) {
                tvLeftTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvRightContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            contentLayout.addView(toggleDetailsItemView);
        }

        // The position is read after the detail lines are built and is captured by the three click
        // handlers, so they report the index from the last bind.
        int mPosition = holder.getAbsoluteAdapterPosition();
        // 0 是灭灯 1是亮灯
        if (bean.getIsLightUp() == 1) {
            // A flag of 1 shows relight text in the theme colour with the lit icon; any other
            // value gets the grey unlit text and icon.
            lightEarTagView.setText(StringUtils.getString(R.string.light_relight));
            lightEarTagView.setTextColor(ColorUtils.getColor(R.color.theme_color));
            ZhoDrawableUtils.setLeftResource(mContext, lightEarTagView, true, 4, R.drawable.icon_health_light_ear_yes, R.drawable.icon_health_light_ear_yes);
        } else {
            lightEarTagView.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            lightEarTagView.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));
            ZhoDrawableUtils.setLeftResource(mContext, lightEarTagView, true, 4, R.drawable.icon_health_light_ear_no, R.drawable.icon_health_light_ear_no);
        }

        // 点亮耳标
        holder.getView(R.id.tvWarningDeathLightEarTag).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWarningDetailItemClickListener != null) {
                    // Code 1 means light the ear tag; the handlers below send 2 for ignore warning
                    // and 3 for label handling, matching the interface doc.
                    onWarningDetailItemClickListener.onPregnancyOrMatingItemClick(1, mPosition, bean);
                }
            }
        });

        // 忽略预警
        holder.getView(R.id.tvWarningDeathIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWarningDetailItemClickListener != null) {
                    onWarningDetailItemClickListener.onPregnancyOrMatingItemClick(2, mPosition, bean);
                }
            }
        });

        // 标签止步处理
        holder.getView(R.id.tvWarningDeathDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWarningDetailItemClickListener != null) {
                    // Code 3 is the last button wired; unlike the weight list, this row registers
                    // no root-layout click.
                    onWarningDetailItemClickListener.onPregnancyOrMatingItemClick(3, mPosition, bean);
                }
            }
        });
    }

    /**
     * A single callback serves all three buttons, and the code argument tells the receiver which
     * button fired.
     */
    public interface OnPregnancyOrMatingItemClickListener {

        /**
         * @param forwardingUIType view UI类型 1 亮灯，2 忽略预警 3 标签止步处理
         * @param position         列表索引
         * @param item             预警对象 信息
         */
        void onPregnancyOrMatingItemClick(int forwardingUIType, int position, PregnancyOrMatingList item);

    }

}
