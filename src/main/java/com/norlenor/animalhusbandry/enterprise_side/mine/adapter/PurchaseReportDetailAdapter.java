/*
 * Binds each daily purchase report to one card: the date is rewritten into a year-month-day title,
 * the total head count is shown, and a nested list of rows is built inside a LinearLayout. convert
 * first flattens the report into MenuContentList entries, one header per breed/type group followed
 * by its nonzero grade counts. It then inflates one row view per entry, so header rows and grade
 * rows share a layout and differ only in text size. A tap on the content container is passed to
 * the listener set through the setter, and ignored while none is set.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.BreedTypeGroup;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.DailyReport;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.QualityLevelGroup;

import java.util.ArrayList;
import java.util.List;

public class PurchaseReportDetailAdapter extends BaseQuickAdapter<DailyReport, BaseViewHolder> {


    public PurchaseReportDetailAdapter(List<DailyReport> data) {
        super(R.layout.main_purchase_report_detail_item);
    }

    // 设置点击监听器
    public void setOnPurchaseReportDetailItemClickListener(OnPurchaseReportDetailItemClickListener listener) {
        this.onPurchaseReportDetailItemClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DailyReport item) {
        // The position is read once at bind time and captured by the click listener below, so the
        // callback reports the position this view had when it was last bound.
        final int mPosition = helper.getAbsoluteAdapterPosition();
        // Only the first run of three dash-separated digit groups is rewritten, with the year,
        // month and day characters after each group; zero padding is kept, and a string without
        // that pattern is shown unchanged.
        String originalDate = item.getDate();
        // 正则表达式解析
        String formattedDate = originalDate.replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日");
        helper.<TextView>getView(R.id.tvBigTitle).setText(formattedDate);
        helper.<TextView>getView(R.id.tvTotalTitle).setText("合计：" + item.getTotalNum() + "头");

        // 添加列表
        LinearLayout contentLayout = helper.getView(R.id.llPurchaseContentLayout);
        // Views are recycled, so rows from the previously bound report must be removed before new
        // ones are added, or they would pile up.
        contentLayout.removeAllViews();
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();
        // Each breed/type group adds a header row (flag true) with its total, then one row per
        // positive grade count from each of its quality-level groups; e.g. counts 3, 0, 2 add the
        // header, "一等 3头" and "三等 2头", while zero or negative counts add nothing.
        for (BreedTypeGroup breedTypeGroup : item.getBreedTypeGroups()) {
            menuContentLists.add(new MenuContentList(breedTypeGroup.getBreedName() + "    " + breedTypeGroup.getTypeName(), breedTypeGroup.getTotalQuantity() + "头", true));
            for (QualityLevelGroup qualityLevelGroup : breedTypeGroup.getQualityLevelGroup()) {
                if (qualityLevelGroup.getLevelQuantity1() > 0) {
                    menuContentLists.add(new MenuContentList("一等", qualityLevelGroup.getLevelQuantity1() + "头", false));
                }
                if (qualityLevelGroup.getLevelQuantity2() > 0) {
                    menuContentLists.add(new MenuContentList("二等", qualityLevelGroup.getLevelQuantity2() + "头", false));
                }
                if (qualityLevelGroup.getLevelQuantity3() > 0) {
                    menuContentLists.add(new MenuContentList("三等", qualityLevelGroup.getLevelQuantity3() + "头", false));
                }
            }
        }

        for (MenuContentList menuContentList : menuContentLists) {
            // A fresh row view is inflated for every entry on every bind; row views are not reused
            // between binds.
            final View inflate = ViewUtils.layoutId2View(R.layout.main_purchase_report_detail_one_item);
            final AppCompatTextView leftTitle = inflate.findViewById(R.id.tvLeftTitle);
            final AppCompatTextView rightContent = inflate.findViewById(R.id.tvRightContent);
            // The flag set while flattening marks header rows, which get 15sp text, against 13sp
            // for grade rows.
            if (menuContentList.isShowStatus()) {
                leftTitle.setTextSize(15);
                rightContent.setTextSize(15);
            } else {
                leftTitle.setTextSize(13);
                rightContent.setTextSize(13);
            }
            // Null or empty texts are set as empty strings.
            leftTitle.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());
            rightContent.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            contentLayout.addView(inflate);
        }

        // The listener sits on the container that holds the inflated rows, so a tap on any row
        // counts as a tap on the whole report.
        helper.getView(R.id.llPurchaseContentLayout).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onPurchaseReportDetailItemClickListener != null) {
                    onPurchaseReportDetailItemClickListener.onPurchaseReportRootClick(mPosition, item);
                }
            }
        });
    }


    public interface OnPurchaseReportDetailItemClickListener {
        void onPurchaseReportRootClick(int position, DailyReport item);
    }

    // 回调接口引用
    private OnPurchaseReportDetailItemClickListener onPurchaseReportDetailItemClickListener;
}
