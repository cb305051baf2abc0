/*
 * Binds each death-warning row from a DiseaseBean. Eight title/value pairs are built and each is
 * inflated from the shared menu-item layout into a container. The ear-tag light-up text and four
 * click targets are then set. Each click forwards an action code, the bound position and the bean
 * to one optional listener, which leaves the actual action to the host. The content rows are
 * rebuilt on every bind, so a recycled row never keeps views from the bean it showed before.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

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
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;

import java.util.ArrayList;
import java.util.List;

public class WarningDeathAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {


    /**
     * Optional; while it is unset, all four click handlers do nothing.
     */
    public OnWarningDetailItemClickListener onWarningDetailItemClickListener;

    public void setOnWarningDetailItemClickListener(OnWarningDetailItemClickListener onWarningDetailItemClickListener) {
        this.onWarningDetailItemClickListener = onWarningDetailItemClickListener;
    }

    /**
     * Every row uses the death-warning item layout.
     */
    public WarningDeathAdapter(List<DiseaseBean> data) {
        super(R.layout.main_warning_death_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiseaseBean entity) {
        AppCompatTextView tvWarningDeathLightUpEarTag = holder.getView(R.id.tvWarningDeathLightEarTag);
        LinearLayout llWarningDeathContentLayout = holder.getView(R.id.llWarningDeathContentLayout);

        // Cleared before adding, so a recycled row does not show the previous bean's pairs beneath
        // the new ones.
        llWarningDeathContentLayout.removeAllViews();

        List<MenuContentList> mWarningDeathContentList = new ArrayList<>();
        mWarningDeathContentList.clear();
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.farming), entity.getFarmName()));
        // Only the house name is tested. House "A" with column "B" gives "AB", while an empty
        // house name gives an empty value even when a column name exists.
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.death_location), TextUtils.isEmpty(entity.getHouseName()) ? "" : entity.getHouseName() + entity.getColumnName()));
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.Discrimination_time), TextUtils.isEmpty(entity.getCreateTime()) ? "" : entity.getCreateTime()));
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(entity.getLabelNumber()) ? "" : entity.getLabelNumber()));
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id), TextUtils.isEmpty(entity.getOldLabelNumber()) ? "" : entity.getOldLabelNumber()));
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), TextUtils.isEmpty(entity.getOriginalNumber()) ? "" : entity.getOriginalNumber()));
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.breed), TextUtils.isEmpty(entity.getBreedName()) ? "" : entity.getBreedName()));
        mWarningDeathContentList.add(new MenuContentList(StringUtils.getString(R.string.the_category), TextUtils.isEmpty(entity.getTypeConfName()) ? "" : entity.getTypeConfName()));

        // Titles are set as given, with no empty check, while values fall back to an empty string.
        for (MenuContentList shareData : mWarningDeathContentList) {
            View inflate = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = inflate.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = inflate.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(shareData.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(shareData.getRightContent()) ? "" : shareData.getRightContent());
            llWarningDeathContentLayout.addView(inflate);
        }


        // Read once at bind time and shared by all four handlers below.
        int mPosition = holder.getAbsoluteAdapterPosition();

        //耳标是否点亮 1是,0否
        if (entity.getIsLightUp() == 1) {
            // The lit/unlit rendering matches the illegal-departure rows: a flag of 1 gives the
            // relight text, the theme colour and the "yes" icon; anything else gives the prompt,
            // color_7F7F7F and the "no" icon.
            tvWarningDeathLightUpEarTag.setText(StringUtils.getString(R.string.light_relight));
            tvWarningDeathLightUpEarTag.setTextColor(ColorUtils.getColor(R.color.theme_color));
            ZhoDrawableUtils.setLeftResource(mContext, tvWarningDeathLightUpEarTag, true, 4, R.drawable.icon_health_light_ear_yes, R.drawable.icon_health_light_ear_yes);
        } else {
            tvWarningDeathLightUpEarTag.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            tvWarningDeathLightUpEarTag.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));
            ZhoDrawableUtils.setLeftResource(mContext, tvWarningDeathLightUpEarTag, true, 4, R.drawable.icon_health_light_ear_no, R.drawable.icon_health_light_ear_no);
        }

        // Sends code 1; the ignore and deal buttons below send 2 and 3.
        holder.getView(R.id.tvWarningDeathLightEarTag).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningDetailItemClickListener != null)
                    onWarningDetailItemClickListener.onWarningDetailItemClick(1, mPosition, entity);
            }
        });

        holder.getView(R.id.tvWarningDeathIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningDetailItemClickListener != null)
                    onWarningDetailItemClickListener.onWarningDetailItemClick(2, mPosition, entity);
            }
        });

        holder.getView(R.id.tvWarningDeathDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningDetailItemClickListener != null)
                    onWarningDetailItemClickListener.onWarningDetailItemClick(3, mPosition, entity);
            }
        });

        // A tap anywhere on the details block sends code 10, kept apart from the button codes 1 to
        // 3 so the host can tell the two kinds of tap apart.
        llWarningDeathContentLayout.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onWarningDetailItemClickListener != null) {
                    onWarningDetailItemClickListener.onWarningDetailItemClick(10, mPosition, entity);
                }
            }
        });

    }


    /**
     * Host callback for every row action; the first argument carries the action code, whatever its
     * name says.
     */
    public interface OnWarningDetailItemClickListener {

        /**
         * 选择item
         */
        void onWarningDetailItemClick(int ImageType, int mPosition, DiseaseBean entity);

    }
}
