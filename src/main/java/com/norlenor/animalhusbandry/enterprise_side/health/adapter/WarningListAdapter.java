/*
 * Renders each health-warning record as a card whose label/value rows are built at bind time, with
 * one row set for the pending list and another for the processed list. Every tap on the card goes
 * to a single listener as a click type plus the bound position and record. The constructor fixes
 * the mode. The listener can be set at any time, because each handler reads the field only when it
 * fires. convert empties and refills the row container on every bind, because recycled holders
 * still hold the rows of their previous record.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.adapter;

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
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康预警列表适配器
 */
public class WarningListAdapter extends BaseQuickAdapter<DataBean, BaseViewHolder> {

    /**
     * Fixed at construction. It selects the row set, whether the ignore button shows, and which
     * click type the deal button sends (4 when processed, 3 when pending).
     */
    private boolean isProcessed;

    /**
     * May be null. Every click handler checks it before calling, so taps made before a listener is
     * set do nothing.
     */
    private OnWarningItemClickListener onWarningItemClickListener;

    /**
     * 高危警报列表构造
     *
     * @param dataList    警告单项list数据
     * @param isProcessed true-已处理，false-待处理
     */
    public WarningListAdapter(List<DataBean> dataList, boolean isProcessed) {
        super(R.layout.health_warning_list_item_layout, dataList);
        this.isProcessed = isProcessed;
    }

    /**
     * 当前item的点击监听
     *
     * @param onWarningItemClickListener 点击监听
     */
    public void setOnWarningItemClickListener(OnWarningItemClickListener onWarningItemClickListener) {
        this.onWarningItemClickListener = onWarningItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, DataBean item) {
        LinearLayout contentLayout = holder.getView(R.id.llWarningContentLayout);

        AppCompatTextView tvLightEarTag = holder.getView(R.id.tvLightEarTag);

        // Holders are recycled, so rows added for an earlier record must be removed first; without
        // this, rows from several records would pile up in one card.
        contentLayout.removeAllViews();
        ArrayList<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();

        // Read once at bind time and captured by all click handlers below, so a callback reports
        // the position this holder had when it was last bound.
        int mPosition = holder.getAbsoluteAdapterPosition();

        // Farm, house and column are joined with two spaces each, e.g. "A", "B" and "C" give "A  B
        // C".
        String farmHouseColumn = item.getFarmName() + "  " + item.getHouseName() + "  " +
                item.getColumnName();
        // TextUtils.isEmpty is true for both null and "", so a missing tag number becomes "" and
        // its row shows blank.
        String bioEarTagId = (TextUtils.isEmpty(item.getLabelNumber())) ? "" : item.getLabelNumber();
        String eleEarTagId = (TextUtils.isEmpty(item.getOldLabelNumber())) ? "" : item.getOldLabelNumber();
        String originalTagId = (TextUtils.isEmpty(item.getOriginalNumber())) ? "" : item.getOriginalNumber();
        String healthClassify = (TextUtils.isEmpty(item.getTypeConfName())) ? "" : item.getTypeConfName();
        // Pending mode shows five rows. The biochip tag row passes a third argument of true, which
        // marks it as the one tappable row in the loop below.
        if (!isProcessed) {
            // 未处理
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.the_breeding_barn),
                    farmHouseColumn));
            // 显示生物耳标
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), bioEarTagId,
                    true));
            // The category row shows the record's type configuration name, or blank when that name
            // is missing.
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.the_category),
                    healthClassify));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.warning_time),
                    item.getCreateTime()));
            // The count is followed directly by the localized unit string, e.g. a count of 3 is
            // shown as "3" plus that unit.
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.number_of_warning),
                    item.getCount() + StringUtils.getString(R.string.the_time)));
            // Pending cards show the ignore button, and the deal button reads "Process".
            holder.setVisible(R.id.tvIgnoreWarning, true)
                    .setText(R.id.tvDealWithEar, StringUtils.getString(R.string.Process));
        } else {
            // 已处理
            int dealMethod = item.getDealMethod();
            // Any method code other than 1, 2 or 3 keeps this empty, so the method row shows
            // blank.
            String dealMethodText = "";
            switch (dealMethod) {
                case 1:
                    dealMethodText = StringUtils.getString(R.string.Prevention_and_treatment);
                    break;
                case 2:
                    dealMethodText = StringUtils.getString(R.string.Ignore_warning);
                    break;
                case 3:
                    dealMethodText = StringUtils.getString(R.string.Automatic_expiration);
                    break;
            }
            // Processed mode shows eight rows, all built with the two-argument constructor, so
            // none of them gets its own tap handler.
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.the_breeding_barn),
                    farmHouseColumn));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id),
                    bioEarTagId));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), eleEarTagId));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id),
                    originalTagId));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.the_category),
                    healthClassify));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.warning_time),
                    item.getCreateTime()));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.Process_time),
                    item.getDealTime()));
            menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.Process_method),
                    dealMethodText));
            // Processed cards hide the ignore button, and the deal button reads "View treatment
            // records" instead.
            holder.setVisible(R.id.tvIgnoreWarning, false)
                    .setText(R.id.tvDealWithEar, StringUtils.getString(R.string.View_treatment_records));
        }

        for (MenuContentList menuContent : menuContentLists) {
            // Each row is inflated fresh from the shared title/content layout, because the
            // container was emptied above.
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(menuContent.getLeftTitle());
            // A null or empty value is shown as "" rather than passed to setText as is.
            tvRightContent.setText((TextUtils.isEmpty(menuContent.getRightContent())) ? "" : menuContent.getRightContent());
            contentLayout.addView(view);
            // Only rows flagged this way (the pending biochip tag row) get a handler. It sends
            // type 4, the same as tapping the card body.
            if (menuContent.isShowStatus()) {
                tvRightContent.setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View v) {
                        if (onWarningItemClickListener != null) {
                            onWarningItemClickListener.onWarningItemClick(4, mPosition,
                                    item);
                        }
                    }
                });
            }
        }

        // A lightUp of 1 shows the "relight" label in the theme color; any other value shows the
        // unlit label in grey with the unlit icon.
        if (item.getLightUp() == 1) {
            // 已点亮
            tvLightEarTag.setText(StringUtils.getString(R.string.light_relight));
            tvLightEarTag.setTextColor(ColorUtils.getColor(R.color.theme_color));
            ZhoDrawableUtils.setLeftResource(mContext, tvLightEarTag,
                    true, 4,
                    R.drawable.icon_health_light_ear_yes,
                    R.drawable.icon_health_light_ear_yes);
        } else {
            // 未点亮
            tvLightEarTag.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            tvLightEarTag.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));
            ZhoDrawableUtils.setLeftResource(mContext, tvLightEarTag,
                    true, 4,
                    R.drawable.icon_health_light_ear_no,
                    R.drawable.icon_health_light_ear_no);
        }

        // Sends type 1 whether or not the tag is already lit.
        holder.getView(R.id.tvLightEarTag).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningItemClickListener != null) {
                    onWarningItemClickListener.onWarningItemClick(1, mPosition, item);
                }
            }
        });

        // Bound in both modes, but the button is only visible in pending mode, so type 2 can only
        // come from pending cards.
        holder.getView(R.id.tvIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningItemClickListener != null) {
                    onWarningItemClickListener.onWarningItemClick(2, mPosition, item);
                }
            }
        });

        // The same button sends 4 (view records) in processed mode and 3 (process) in pending
        // mode, in line with the label set above.
        holder.getView(R.id.tvDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningItemClickListener != null) {
                    onWarningItemClickListener.onWarningItemClick(isProcessed ? 4 : 3,
                            mPosition, item);
                }
            }
        });
        // Tapping anywhere on the card body sends type 4 in both modes.
        contentLayout.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningItemClickListener != null) {
                    onWarningItemClickListener.onWarningItemClick(4, mPosition,
                            item);
                }
            }
        });
    }

    /**
     * Implemented by the hosting list page. The click type tells it which action to run for the
     * record.
     */
    public interface OnWarningItemClickListener {
        /**
         * 回调单项rv的item点击
         *
         * @param clickType 1-点亮耳标,2-忽略预警,3-处理,4-展示健康处理记录
         * @param position  当前rv点击的position
         * @param item      当前点击数据源DataBean
         */
        void onWarningItemClick(int clickType, int position, DataBean item);
    }

}
