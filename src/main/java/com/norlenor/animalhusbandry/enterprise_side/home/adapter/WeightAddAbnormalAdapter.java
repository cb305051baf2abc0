/*
 * Binds each weight-abnormality warning record into a list row. It builds a fixed set of
 * label/value pairs and inflates one detail line per pair into the row's content container. It
 * then styles the ear-tag light button from the record's light flag. Four click targets in the row
 * report back through the single listener registered with the setter: three buttons pass an action
 * code of 1, 2 or 3, and the row root uses its own callback. Each call also carries the row
 * position and the record, and clicks do nothing while no listener is set.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增体重异常adapter
 */
public class WeightAddAbnormalAdapter extends BaseQuickAdapter<WeightAbnormalList, BaseViewHolder> {

    /**
     * 点击监听事件
     */
    private OnWeightAbnormalItemClickListener onWeightAbnormalItemClickListener;

    /**
     * Stores the one receiver for all row clicks. A later call replaces the earlier receiver, and
     * passing null silences clicks, since every handler checks for null before calling.
     */
    public void setOnWeightAbnormalItemClickListener(OnWeightAbnormalItemClickListener onWeightAbnormalItemClickListener) {
        this.onWeightAbnormalItemClickListener = onWeightAbnormalItemClickListener;
    }

    /**
     * Every row is inflated from the same item layout, and the given list becomes the adapter's
     * data.
     */
    public WeightAddAbnormalAdapter(List<WeightAbnormalList> data) {
        super(R.layout.main_add_weight_abnormal_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WeightAbnormalList bean) {
        AppCompatTextView lightEarTagView = holder.getView(R.id.tvWarningAddWeightLightEarTag);
        // The position is read once at bind time and captured by all four click handlers below, so
        // they report the index the row had when it was last bound.
        int mPosition = holder.getAbsoluteAdapterPosition();

        LinearLayout contentLayout = holder.getView(R.id.llWarningAddWeightContentLayout);
        // Rows are recycled, so detail lines added for a previous record must be removed first;
        // without this, each rebind would stack another seven lines under the old ones.
        contentLayout.removeAllViews();
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();

        // Seven pairs are shown in this fixed order: farm, biochip tag, electronic ear tag,
        // original tag, average daily gain, warning time and warning count.
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.farming), bean.getFarmName()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), bean.getLabelNumber()));
        menuContentLists.add(new MenuContentList("电子耳标号", bean.getOldLabelNumber()));
        menuContentLists.add(new MenuContentList("原场耳标号", bean.getOriginalNumber()));
        // The unit is appended only to a non-empty value: "0.8" shows as "0.8kg", while null or ""
        // shows as blank rather than a bare "kg".
        menuContentLists.add(new MenuContentList("平均日增重", TextUtils.isEmpty(bean.getGainWeight()) ? "" : bean.getGainWeight() + "kg"));
        menuContentLists.add(new MenuContentList("预警时间", bean.getCreateTime()));
        menuContentLists.add(new MenuContentList("预警次数", bean.getCount()));

        for (MenuContentList menuContentItem : menuContentLists) {
            // Each pair gets a freshly inflated line, so its typeface starts at the layout default
            // and bold set for an earlier record cannot carry over.
            View toggleDetailsItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = toggleDetailsItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = toggleDetailsItemView.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(menuContentItem.getLeftTitle());
            // TextUtils.isEmpty treats null as empty, so a missing value displays as blank text.
            tvRightContent.setText(TextUtils.isEmpty(menuContentItem.getRightContent()) ? "" : menuContentItem.getRightContent());
            // Only pairs whose status flag is true get bold, on both the title and the value.
            if (menuContentItem.isShowStatus() == true) {
                tvLeftTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvRightContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            contentLayout.addView(toggleDetailsItemView);
        }

        // 0 是灭灯 1是亮灯
        if (bean.getIsLightUp() == 1) {
            // A flag of 1 gives relight text in the theme colour with the lit icon. Any other
            // value, not only 0, falls through to the grey unlit styling.
            lightEarTagView.setText(StringUtils.getString(R.string.light_relight));
            lightEarTagView.setTextColor(ColorUtils.getColor(R.color.theme_color));
            ZhoDrawableUtils.setLeftResource(mContext, lightEarTagView, true, 4, R.drawable.icon_health_light_ear_yes, R.drawable.icon_health_light_ear_yes);
        } else {
            lightEarTagView.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            lightEarTagView.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));
            ZhoDrawableUtils.setLeftResource(mContext, lightEarTagView, true, 4, R.drawable.icon_health_light_ear_no, R.drawable.icon_health_light_ear_no);
        }

        // 点亮耳标
        holder.getView(R.id.tvWarningAddWeightLightEarTag).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Code 1 asks the listener to light the ear tag; the handlers below send 2 to
                // ignore the warning and 3 for label handling, matching the interface's parameter
                // doc.
                if (onWeightAbnormalItemClickListener != null) {
                    // view UI类型 1 亮灯，2 忽略预警 3 标签止步处理 position 列表索引 item 预警对象 信息
                    onWeightAbnormalItemClickListener.onAbnormalItemClick(1, mPosition, bean);
                }
            }
        });

        // 忽略预警
        holder.getView(R.id.tvWarningAddWeightIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWeightAbnormalItemClickListener != null) {
                    onWeightAbnormalItemClickListener.onAbnormalItemClick(2, mPosition, bean);
                }
            }
        });

        // 标签止步处理
        holder.getView(R.id.tvWarningAddWeightDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWeightAbnormalItemClickListener != null) {
                    onWeightAbnormalItemClickListener.onAbnormalItemClick(3, mPosition, bean);
                }
            }
        });

        // 根布局事件
        holder.getView(R.id.llWeightAddAbnormalRootLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // A tap on the whole row goes to a separate callback that carries no action code,
                // so row taps are never confused with the three buttons.
                if (onWeightAbnormalItemClickListener != null) {
                    onWeightAbnormalItemClickListener.onWeightAbnormalRootClick(mPosition, bean);
                }
            }
        });
    }

    /**
     * The three buttons share one method and are told apart by the code, while the row root has
     * its own method.
     */
    public interface OnWeightAbnormalItemClickListener {
        /**
         * @param forwardingUIType view UI类型 1 亮灯，2 忽略预警 3 标签止步处理
         * @param position         列表索引
         * @param item             预警对象 信息
         */
        void onAbnormalItemClick(int forwardingUIType, int position, WeightAbnormalList item);

        /**
         * 根布局点击事件
         *
         * @param position 列表索引
         * @param item     预警对象 信息
         */
        void onWeightAbnormalRootClick(int position, WeightAbnormalList item);
    }

}
