/*
 * Binds each SuchReviewList record into a card whose detail rows and bottom buttons depend on two
 * adapter-wide settings: a review flag and a fragment index. The host sets both through the
 * setters. Because convert reads them on every bind, they should be set before the data is shown,
 * or the list refreshed afterwards. Each bind rebuilds the detail rows from scratch in a vertical
 * container and then picks which bottom buttons appear. Taps on the title, detail, pass and refuse
 * views go through the base adapter's child-click mechanism.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewList;

import java.util.ArrayList;
import java.util.List;

public class SuchReviewListAdapter extends BaseQuickAdapter<SuchReviewList, BaseViewHolder> {
    /**
     * When true, rows show the arrow and divider. Combined with index 1, it also switches the
     * detail rows to the review-time set.
     */
    private boolean isSuchReview;
    /**
     * Only 0 and 1 are compared. Any other value gets the rows chosen for "not 1" and the buttons
     * chosen for "not 0".
     */
    private int mFragmentIndex;

    public SuchReviewListAdapter(List<SuchReviewList> list) {
        super(R.layout.include_such_review_item_view, list);
    }

    public void setSuchReview(boolean isSuchReview) {
        this.isSuchReview = isSuchReview;
    }

    public void setFragmentIndex(int mFragmentIndex) {
        this.mFragmentIndex = mFragmentIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuchReviewList item) {
        // These registrations hand taps to the base adapter's child-click listener, so the host
        // tells the four views apart by view id.
        helper.setVisible(R.id.ivSuchReviewArrow, isSuchReview)
                .setVisible(R.id.mSuchReviewDivide, isSuchReview)
                .addOnClickListener(R.id.clSuchReviewTitleLayout)
                .addOnClickListener(R.id.tvOrderDetail)
                .addOnClickListener(R.id.tvThrough)
                .addOnClickListener(R.id.tvRefused);

        final AppCompatTextView tvSuchFarmName = helper.getView(R.id.tvSuchReviewFarmName);
        final LinearLayout llSuchReviewMenuLayout = helper.getView(R.id.llSuchReviewMenuLayout);
        final LinearLayout llReviewStatusLayout = helper.getView(R.id.llReviewStatusLayout);
        final ShapeTextView tvRefused = helper.getView(R.id.tvRefused);
        final ShapeTextView tvThrough = helper.getView(R.id.tvThrough);
        final ShapeTextView tvOrderDetail = helper.getView(R.id.tvOrderDetail);

        tvSuchFarmName.setText(TextUtils.isEmpty(item.farmName) ? "" : item.farmName);

        final ConstraintLayout llReviewBottomLayout = helper.getView(R.id.llReviewBottomLayout);

        // Holders are recycled, so rows left from an earlier item must be removed before new ones
        // are added; otherwise the card would keep growing on each bind.
        llSuchReviewMenuLayout.removeAllViews();
        List<MenuContentList> menuContentLists = new ArrayList<>();
        menuContentLists.clear();
        // Every card starts with these two rows. The quantity is joined with a unit suffix, so a
        // quantity of 30 shows as 30 followed by that suffix.
        menuContentLists.add(new MenuContentList("出栏时间", TextUtils.isEmpty(item.outColumnDate) ? "" : item.outColumnDate));
        menuContentLists.add(new MenuContentList("出栏数量", item.outColumnQuantity + "头"));

        // Three more rows follow, giving five rows in every case. With the flag on and index 1
        // they are apply time, review time and user name; otherwise they are user name, mobile and
        // apply time.
        if (isSuchReview) {
            if (1 == mFragmentIndex) {
                menuContentLists.add(new MenuContentList("申请时间", TextUtils.isEmpty(item.createTime) ? "" : item.createTime));
                menuContentLists.add(new MenuContentList("审核时间", TextUtils.isEmpty(item.checkTime) ? "" : item.checkTime));
                menuContentLists.add(new MenuContentList("审核人", TextUtils.isEmpty(item.username) ? "" : item.username));
            } else {
                menuContentLists.add(new MenuContentList("申请人", TextUtils.isEmpty(item.username) ? "" : item.username));
                menuContentLists.add(new MenuContentList("联系电话", TextUtils.isEmpty(item.mobile) ? "" : item.mobile));
                menuContentLists.add(new MenuContentList("申请时间", TextUtils.isEmpty(item.createTime) ? "" : item.createTime));
            }
        } else {
            menuContentLists.add(new MenuContentList("申请人", TextUtils.isEmpty(item.username) ? "" : item.username));
            menuContentLists.add(new MenuContentList("联系电话", TextUtils.isEmpty(item.mobile) ? "" : item.mobile));
            menuContentLists.add(new MenuContentList("申请时间", TextUtils.isEmpty(item.createTime) ? "" : item.createTime));
        }

        // Each entry becomes one row inflated from a shared two-column layout. Rows are added in
        // list order, and empty or null values are shown as empty text.
        for (MenuContentList content : menuContentLists) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(content.getLeftTitle()) ? "" : content.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(content.getRightContent()) ? "" : content.getRightContent());

            //将内容view添加到布局中
            llSuchReviewMenuLayout.addView(view);
        }


        // There are four button states. Flag on with index 0 shows refuse and a green pass button,
        // with the detail button hidden. Flag on with any other index hides the whole bottom bar.
        // Flag off with index 0 shows refuse, pass and detail. Flag off with any other index keeps
        // the bar but hides the refuse/pass group, leaving only detail.
        if (isSuchReview) {
            if (mFragmentIndex == 0) {
                llReviewBottomLayout.setVisibility(View.VISIBLE);
                llReviewStatusLayout.setVisibility(View.VISIBLE);
                tvRefused.setText("拒绝");
                tvThrough.setText("通过");
                // The fill colour is set through the shape builder and then applied with
                // intoBackground, so it takes effect on the button's background.
                tvThrough.getShapeDrawableBuilder()
                        .setSolidColor(ColorUtils.getColor(R.color.color_00B306))
                        .intoBackground();
                tvThrough.setTextColor(ColorUtils.getColor(R.color.white));
                // 查看详情
                tvOrderDetail.setVisibility(View.GONE);
            } else {
                llReviewBottomLayout.setVisibility(View.GONE);
            }
        } else {
            if (mFragmentIndex == 0) {
                llReviewBottomLayout.setVisibility(View.VISIBLE);
                llReviewStatusLayout.setVisibility(View.VISIBLE);
                tvRefused.setText("拒绝");
                tvThrough.setText("通过");
                tvOrderDetail.setText("查看详情");
            } else {
                llReviewBottomLayout.setVisibility(View.VISIBLE);
                llReviewStatusLayout.setVisibility(View.GONE);
                tvOrderDetail.setText("查看详情");
            }
        }
    }
}
