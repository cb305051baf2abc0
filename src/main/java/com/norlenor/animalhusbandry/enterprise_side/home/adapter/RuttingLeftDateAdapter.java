/*
 * Shows a column of date cells in which some cells are non-clickable headings and the rest are
 * selectable dates. convert styles each cell from its enabled and selected flags. It also wires a
 * click that works only on enabled cells: it makes that cell the single selection through
 * onSelectItem, then passes its year-and-month string to the registered listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.home.model.RuttingLeftCusDateList;

import java.util.List;

public class RuttingLeftDateAdapter extends BaseQuickAdapter<RuttingLeftCusDateList, BaseViewHolder> {

    public OnRuttingLeftDateClickListener onRuttingLeftDateClickListener;

    public RuttingLeftDateAdapter(List<RuttingLeftCusDateList> list) {
        super(R.layout.include_rutting_left_date_item, list);
    }

    public void setOnRuttingLeftDateClickListener(OnRuttingLeftDateClickListener onRuttingLeftDateClickListener) {
        this.onRuttingLeftDateClickListener = onRuttingLeftDateClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, RuttingLeftCusDateList item) {
        AppCompatTextView tvDate = holder.getView(R.id.tvDateText);
        tvDate.setText(item.getDays());

        // Disabled cells are styled as headings, with 18sp bold dark text on white. Enabled cells
        // use 16sp and switch to a green background with white text when selected.
        if (!item.isEnabledClick()) {
            tvDate.setTextColor(ColorUtils.getColor(R.color.text_color));
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
            tvDate.setBackground(ZhoDrawableUtils.getShapeDrawable(1, 6, R.color.white));
        } else {
            if (item.isSelect()) {
                tvDate.setBackground(ZhoDrawableUtils.getShapeDrawable(1, 6, R.color.color_00B306));
                tvDate.setTextColor(ColorUtils.getColor(R.color.white));
            } else {
                tvDate.setBackground(ZhoDrawableUtils.getShapeDrawable(1, 6, R.color.white));
                tvDate.setTextColor(ColorUtils.getColor(R.color.color_191919));
            }
            tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        // A new listener is set on every bind, so it always refers to the item currently bound to
        // this recycled view.
        tvDate.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Clicks on disabled cells do nothing, so heading cells never become selected and
                // never reach the listener.
                if (item.isEnabledClick()) {
                    onSelectItem(item);
                    if (onRuttingLeftDateClickListener != null) {
                        onRuttingLeftDateClickListener.onLeftDateClick(item.getYearAndMonth());
                    }
                }
            }
        });
    }

    /**
     * 设置选中
     */
    public void onSelectItem(RuttingLeftCusDateList item) {
        // Clears every flag and then sets the given item, which keeps at most one item selected.
        // The mark only shows if item is an element of mData. With no data nothing is marked, but
        // the full redraw still runs.
        if (!mData.isEmpty()) {
            for (RuttingLeftCusDateList mVideoList : mData) {
                mVideoList.setSelect(false);//先将所有选中移除
            }
            item.setSelect(true);//做选中
        }
        notifyDataSetChanged();
    }

    /**
     * 左边日期切换
     */
    public interface OnRuttingLeftDateClickListener {
        void onLeftDateClick(String dateStr);
    }
}
