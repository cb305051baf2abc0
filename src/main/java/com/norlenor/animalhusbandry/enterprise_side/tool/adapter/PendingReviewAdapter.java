/*
 * Builds each pending-review card from a ColumnApplicationList: a column of title/value rows whose
 * middle rows and bottom buttons depend on the application status, followed by two destination
 * rows. Status 0 and 1 show the audit stage with a withdraw button, 10 and 6 keep only the
 * view-data button, 12 hides the bottom bar, and 7 or 8 show a declined state with a
 * refusal-reason button. Taps reach OnPendingReviewItemClickListener with action 3 for viewing
 * data, 1 for withdrawing and 4 for the refusal reason.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnPendingReviewItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：待办任务 - adapter
 */
public class PendingReviewAdapter extends BaseQuickAdapter<ColumnApplicationList, BaseViewHolder> {

    /**
     * Optional; both button handlers skip the call while it is null.
     */
    private OnPendingReviewItemClickListener pendingReviewItemClickListener;

    private int CATTLE_TYPE = 2;

    public PendingReviewAdapter(List<ColumnApplicationList> list) {
        super(R.layout.include_pending_review_item_view, list);
    }

    public void setPendingReviewItemClickListener(OnPendingReviewItemClickListener pendingReviewItemClickListener) {
        this.pendingReviewItemClickListener = pendingReviewItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ColumnApplicationList item) {
        //申请状态
        int state = item.getStatus();

        /* 更多数据 && 撤销申请 && 显示的内容数据层 */
        TextView tvSeeOutColumnData = helper.getView(R.id.tvSeeOutColumnData);
        TextView touchCanceled = helper.getView(R.id.tvApplicationCanceled);
        LinearLayout llBottomStatusLayout = helper.getView(R.id.llBottomStatusLayout);
        LinearLayout llApplicationReviewLayout = helper.getView(R.id.mApplicationReview);
        // Cleared first because recycled holders reuse this layout; without it rows from the
        // previous item would remain.
        llApplicationReviewLayout.removeAllViews();

        //组装需要展示的数据
        List<MenuContentList> contentList = new ArrayList<>();
        contentList.clear();
        // Farm and time go in unguarded; the row loop below shows a null or empty value as blank.
        contentList.add(new MenuContentList(StringUtils.getString(R.string.the_breeding_barn), item.getFarmName()));
        contentList.add(new MenuContentList(StringUtils.getString(R.string.application_time), item.getCreateTime()));
        if (state == 0) {    //企业审核中
            contentList.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.audit_status), StringUtils.getString(R.string.enterprise_audit)));
            llBottomStatusLayout.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setVisibility(View.VISIBLE);
            touchCanceled.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setText(StringUtils.getString(R.string.view_columnar_data));
            touchCanceled.setText(StringUtils.getString(R.string.withdrawal_of_application));
        } else if (state == 1) {
            contentList.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.audit_status), StringUtils.getString(R.string.bank_audit)));
            llBottomStatusLayout.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setVisibility(View.VISIBLE);
            touchCanceled.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setText(StringUtils.getString(R.string.view_columnar_data));
            touchCanceled.setText(StringUtils.getString(R.string.withdrawal_of_application));
        } else if (state == 10) {
            contentList.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.audit_status), StringUtils.getString(R.string.revoked)));
            llBottomStatusLayout.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setVisibility(View.VISIBLE);
            touchCanceled.setVisibility(View.GONE);
            tvSeeOutColumnData.setText(StringUtils.getString(R.string.view_columnar_data));
        } else if (state == 12) {
            // Cancelled: the whole bottom bar is gone, so neither button can be tapped.
            contentList.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.audit_status), StringUtils.getString(R.string.cancellation_application)));
            llBottomStatusLayout.setVisibility(View.GONE);
        } else if (state == 6) {
            // Only the passed state adds the out-column date, placed ahead of the quantity, so a
            // state 6 item shows seven rows: farm, time, date, quantity, status, destination name
            // and address.
            contentList.add(new MenuContentList(StringUtils.getString(R.string.time_of_columns), TextUtils.isEmpty(item.getOutColumnDate()) ? "" : item.getOutColumnDate()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.audit_status), StringUtils.getString(R.string.pass_the_examination)));
            llBottomStatusLayout.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setVisibility(View.VISIBLE);
            touchCanceled.setVisibility(View.GONE);
            tvSeeOutColumnData.setText(StringUtils.getString(R.string.view_columnar_data));
        } else if (state == 7 || state == 8) {
            // Codes 7 and 8 look the same; the second button is relabelled for the refusal reason,
            // which matches action 4 in its click handler.
            contentList.add(new MenuContentList(StringUtils.getString(R.string.number_applications), item.getOutColumnQuantity()));
            contentList.add(new MenuContentList(StringUtils.getString(R.string.audit_status), StringUtils.getString(R.string.declined)));
            llBottomStatusLayout.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setVisibility(View.VISIBLE);
            touchCanceled.setVisibility(View.VISIBLE);
            tvSeeOutColumnData.setText(StringUtils.getString(R.string.view_columnar_data));
            touchCanceled.setText(StringUtils.getString(R.string.Grounds_for_refusal));
        }
        // The destination rows follow the status-specific rows for every status.
        contentList.add(new MenuContentList(StringUtils.getString(R.string.destination_name), TextUtils.isEmpty(item.getDestinationName()) ? "" : item.getDestinationName()));
        contentList.add(new MenuContentList(StringUtils.getString(R.string.destination_address), TextUtils.isEmpty(item.getDestinationDetail()) ? "" : item.getDestinationDetail()));

        // 设置内容显示
        for (MenuContentList menuItemModel : contentList) {
            View menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = menuItemView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = menuItemView.findViewById(R.id.tvRightContent);

            tvLeftTitle.setText(TextUtils.isEmpty(menuItemModel.getLeftTitle()) ? "" : menuItemModel.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menuItemModel.getRightContent()) ? "" : menuItemModel.getRightContent());
            llApplicationReviewLayout.addView(menuItemView);
        }

        //查看出栏数据回调
        tvSeeOutColumnData.setOnClickListener(view -> {
            if (pendingReviewItemClickListener != null) {
                // Action 3 is sent whatever the status, since every branch that shows the bottom
                // bar makes this button visible.
                pendingReviewItemClickListener.onPendingReviewItemClick(3, item);
            }
        });

        //撤销申请回调 ： state = 0 和 1 ； state = 7 和 8 时为拒绝理由
        touchCanceled.setOnClickListener(view -> {
            if (pendingReviewItemClickListener != null) {
                // state is the value read at bind time; only states 0, 1, 7 and 8 make this button
                // visible, and these two branches cover exactly those.
                if (state == 0 || 1 == state) {
                    pendingReviewItemClickListener.onPendingReviewItemClick(1, item);
                } else if (7 == state || 8 == state) {
                    pendingReviewItemClickListener.onPendingReviewItemClick(4, item);
                }
            }
        });
    }
}
