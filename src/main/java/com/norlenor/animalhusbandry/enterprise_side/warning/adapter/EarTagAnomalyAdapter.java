/*
 * Binds ear-tag anomaly records into cards. Each bind builds seven title and value pairs and
 * inflates one shared row layout per pair into the card's content layout. It also styles the
 * light-up label from isLightUp and wires three click targets that forward a type code, the bound
 * position and the record to one listener. The type codes are 2 for ignore, 3 for handle and 4 for
 * a tap on the content area.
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

public class EarTagAnomalyAdapter extends BaseQuickAdapter<DiseaseBean, BaseViewHolder> {
    /**
     * Public as well as settable through the setter; while it is null, clicks on a card are
     * ignored.
     */
    public OnEarTagAnomalyItemClickListener onEarTagAnomalyItemClickListener;

    public void setOnEarTagAnomalyItemClickListener(OnEarTagAnomalyItemClickListener onEarTagAnomalyItemClickListener) {
        this.onEarTagAnomalyItemClickListener = onEarTagAnomalyItemClickListener;
    }

    public EarTagAnomalyAdapter(List<DiseaseBean> data) {
        super(R.layout.main_ear_tag_anomaly_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        AppCompatTextView tvEarTagAnomalyLightEarTag= helper.getView(R.id.tvEarTagAnomalyLightEarTag);
        LinearLayout mContentLayout = helper.getView(R.id.llEarTagAnomalyContentLayout);
        // Recycled holders still contain the rows of the record they showed before; without
        // clearing, rows would pile up on every rebind.
        mContentLayout.removeAllViews();
        //内容
        List<MenuContentList> mMenuContentList = new ArrayList<>();
        mMenuContentList.clear();
        // The farm name goes in without an empty check; the loop below turns a null or empty value
        // into an empty string.
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.farming), item.getFarmName()));
        // Location is the house name followed directly by the column name with no separator, e.g.
        // B1 and 02 give B102; when the house name is empty the whole value is empty even if a
        // column name exists.
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.death_location),
                TextUtils.isEmpty(item.getHouseName()) ? "" :item.getHouseName() + item.getColumnName()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.warning_time),
                TextUtils.isEmpty(item.getTime()) ? "" : item.getTime()));

        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.warning_category),
                TextUtils.isEmpty(item.getTagOnStr()) ? "" : item.getTagOnStr()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id),
                TextUtils.isEmpty(item.getLabelNumber()) ? "" : item.getLabelNumber()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.e_tag_id),
                TextUtils.isEmpty(item.getOldLabelNumber()) ? "" : item.getOldLabelNumber()));
        mMenuContentList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id),
                TextUtils.isEmpty(item.getOriginalNumber()) ? "" : item.getOriginalNumber()));

        // Seven pairs mean seven inflated rows per bind, each made from the same row layout.
        for (MenuContentList contentList : mMenuContentList){
            View layoutItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            //标题
            AppCompatTextView tvLeftTitle = layoutItemView.findViewById(R.id.tvLeftTitle);
            //内容
            AppCompatTextView tvRightContent = layoutItemView.findViewById(R.id.tvRightContent);

            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(contentList.getLeftTitle()) ? "" : contentList.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(contentList.getRightContent()) ? "" : contentList.getRightContent());

            mContentLayout.addView(layoutItemView);
        }

        //当前位置
        int mPosition = helper.getAbsoluteAdapterPosition();

        // Only the value 1 counts as lit; 0 or any other value takes the unlit branch.
        if (item.getIsLightUp() == 1){
            //已亮耳标
            tvEarTagAnomalyLightEarTag.setText(StringUtils.getString(R.string.light_relight));
            tvEarTagAnomalyLightEarTag.setTextColor(ColorUtils.getColor(R.color.theme_color));

            ZhoDrawableUtils.setLeftResource(mContext, tvEarTagAnomalyLightEarTag, true, 4, R.drawable.icon_health_light_ear_yes, R.drawable.icon_health_light_ear_yes);
        }else {
            //未亮耳标
            tvEarTagAnomalyLightEarTag.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            tvEarTagAnomalyLightEarTag.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));

            ZhoDrawableUtils.setLeftResource(mContext, tvEarTagAnomalyLightEarTag, true, 4, R.drawable.icon_health_light_ear_no, R.drawable.icon_health_light_ear_no);
        }
        // INVISIBLE hides the label for every record but keeps its space in the layout, whichever
        // state was applied above.
        tvEarTagAnomalyLightEarTag.setVisibility(View.INVISIBLE);

        helper.getView(R.id.tvEarTagAnomalyIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onEarTagAnomalyItemClickListener != null){
                    onEarTagAnomalyItemClickListener.onEarTagItemClick(2, mPosition, item);
                }

            }
        });
        helper.getView(R.id.tvEarTagAnomalyDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onEarTagAnomalyItemClickListener != null){
                    onEarTagAnomalyItemClickListener.onEarTagItemClick(3, mPosition, item);
                }

            }
        });

        //item点击事件
        mContentLayout.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onEarTagAnomalyItemClickListener != null){
                    // Type 4 is reported for taps on the content area that holds the field rows.
                    onEarTagAnomalyItemClickListener.onEarTagItemClick(4, mPosition, item);
                }
            }
        });



    }

    public interface OnEarTagAnomalyItemClickListener {
        /**
         * 耳标异常
         * @param type  2 忽略预警；3 处理耳标；4 点击条目
         * @param position
         */
        void onEarTagItemClick(int type, int position, DiseaseBean mEarTagAnomalyList);
    }
}
