/*
 * Renders weight-abnormal warnings as cards, each with a block of label/value rows, a summary of
 * daily-gain figures and three tap targets. Ignore and handle taps both go to onAbnormalItemClick,
 * told apart by a boolean. A tap on the card itself goes to onWeightAbnormalRootClick. All three
 * receive the bound item and the position read at bind time. With no listener set, every tap is
 * dropped.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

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
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalList;

import java.util.ArrayList;
import java.util.List;

public class WeightAbnormalAdapter extends BaseQuickAdapter<WeightAbnormalList, BaseViewHolder> {

    private OnWeightAbnormalItemClickListener onWeightAbnormalItemClickListener;

    public WeightAbnormalAdapter(List<WeightAbnormalList> list) {
        super(R.layout.main_weight_abnormal_item, list);
    }

    public void setOnWeightAbnormalItemClickListener(OnWeightAbnormalItemClickListener onWeightAbnormalItemClickListener) {
        this.onWeightAbnormalItemClickListener = onWeightAbnormalItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeightAbnormalList item) {

        // The position is read once per bind and captured by all three click handlers, so they
        // report the index the row had when it was bound.
        int mPosition = helper.getAbsoluteAdapterPosition();
        final LinearLayout llWeightAbnormalContentLayout = helper.getView(R.id.llWeightAbnormalContentLayout);

        // Cleared first because recycled holders keep the rows of their previous item.
        llWeightAbnormalContentLayout.removeAllViews();
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();

        // The first five values go in exactly as returned. The row loop below turns any empty or
        // null one into empty text.
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), item.getLabelNumber()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.farming), item.getFarmName()));
        menuContentLists.add(new MenuContentList("养殖栋(舍)", item.getHouseName()));
        menuContentLists.add(new MenuContentList(StringUtils.getString(R.string.breeding_pen), item.getColumnName()));
        menuContentLists.add(new MenuContentList("提醒日期", item.getCreateTime()));
        // Weights get the unit suffix only when present. A current weight of "350" shows as 350公斤,
        // while a missing one shows blank rather than a lone unit.
        menuContentLists.add(new MenuContentList("当日称重", TextUtils.isEmpty(item.getCurrentWeight()) ? "" : item.getCurrentWeight() + "公斤"));
        menuContentLists.add(new MenuContentList("上次称重", TextUtils.isEmpty(item.getLastWeight()) ? "" : item.getLastWeight() + "公斤"));
        menuContentLists.add(new MenuContentList("上次称重日期", TextUtils.isEmpty(item.getLastWeighTime()) ? "" : item.getLastWeighTime()));

        // Unlike the review and treatment adapters, labels keep the row layout's default colour
        // here.
        for (MenuContentList content : menuContentLists) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setText(TextUtils.isEmpty(content.getLeftTitle()) ? "" : content.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(content.getRightContent()) ? "" : content.getRightContent());

            //将内容view添加到布局中
            llWeightAbnormalContentLayout.addView(view);
        }

        // The three gain figures follow the same rule as the weights: the unit is appended only to
        // a non-empty value. The last text joins the column name with a fixed suffix.
        helper.setText(R.id.tvAverageDailyGainNumber, TextUtils.isEmpty(item.getAdg()) ? "" : item.getAdg() + "公斤")
                .setText(R.id.tvAverageDailyGainInColumnNumber, TextUtils.isEmpty(item.getColumnADG()) ? "" : item.getColumnADG() + "公斤")
                .setText(R.id.tvBelowAverageNumber, TextUtils.isEmpty(item.getSubaverage()) ? "" : item.getSubaverage() + "公斤")
                .setText(R.id.tvAverageDailyGainInColumnText, item.getColumnName() + "平均日增重");

        // Ignore passes true and handle passes false as the first argument, so one callback serves
        // both buttons.
        helper.getView(R.id.tvWeightAbnormalIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWeightAbnormalItemClickListener != null) {
                    onWeightAbnormalItemClickListener.onAbnormalItemClick(true, mPosition, item);
                }
            }
        });

        helper.getView(R.id.tvWeightAbnormalDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWeightAbnormalItemClickListener != null) {
                    onWeightAbnormalItemClickListener.onAbnormalItemClick(false, mPosition, item);
                }
            }
        });

        helper.getView(R.id.llWeightAbnormalRootLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onWeightAbnormalItemClickListener != null) {
                    onWeightAbnormalItemClickListener.onWeightAbnormalRootClick(mPosition, item);
                }
            }
        });
    }

    /**
     * Two callbacks: one shared by the two action buttons, one for a tap on the card as a whole.
     */
    public interface OnWeightAbnormalItemClickListener {
        void onAbnormalItemClick(boolean isIgnoreWarning, int position, WeightAbnormalList mData);
        void onWeightAbnormalRootClick(int position, WeightAbnormalList mData);
    }
}
