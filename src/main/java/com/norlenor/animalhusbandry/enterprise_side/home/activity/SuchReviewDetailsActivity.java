/*
 * Loads one application record, picked by the id and boolean type passed in the launching Intent,
 * then shows its summary fields as text rows and its animals in a recycler. While the record is
 * pending, a reviewer can approve or refuse it. initViewsAndEvents binds the views and starts the
 * detail request, and setSuchReviewDetails fills the screen and stores the farm id that the
 * history link needs later. The approve and refuse buttons both end in onChangeSuchReviewStatus,
 * which closes the screen on success. The type flag picks the title and is passed to every request
 * and to the history screen, so one activity serves both kinds of record.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.TertiaryMenuItem;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.SuchReviewDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.todo.ElectronicFileAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DataBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's child-click callback so that the view-more control in each animal row
 * can open that animal's electronic file in a web view.
 */
public class SuchReviewDetailsActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private AppCompatTextView tvFarmName;
    private AppCompatTextView tvNumberOfApplications;
    private ShapeTextView tvSuchReviewStatus;
    private LinearLayout llAnimalSuchReviewDetailsLayout;
    private RecyclerView mCattleDetailsRecycler;
    private ElectronicFileAdapter mElectronicFileAdapter;
    private ConstraintLayout llSuchReviewStatusLayout;
    /**
     * Record id from the 'id' extra. It is used by the detail request and by every status change
     * sent from this screen.
     */
    private String mOrderId;
    /**
     * Read from the 'type' extra, defaulting to false. It chooses the toolbar title and is passed
     * to both server requests and to ApplicationRecordActivity.
     */
    private boolean isSuchReview;
    /**
     * Set only when the detail request succeeds, so a tap on the history row before then sends a
     * null farmId.
     */
    private String mFarmId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_such_review_details;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        isSuchReview = getIntent().getBooleanExtra("type", false);
        mOrderId = getIntent().getStringExtra("id");
        initToolbar(isSuchReview ? "出栏申核详情" : "出栏解押详情");

        tvFarmName = findViewById(R.id.tvFarmName);
        tvNumberOfApplications = findViewById(R.id.tvNumberOfApplications);
        tvSuchReviewStatus = findViewById(R.id.tvSuchReviewStatus);
        llAnimalSuchReviewDetailsLayout = findViewById(R.id.llAnimalSuchReviewDetailsLayout);
        mCattleDetailsRecycler = findViewById(R.id.mCattleDetailsRecycler);
        llSuchReviewStatusLayout = findViewById(R.id.llSuchReviewStatusLayout);

        findViewById(R.id.tvAuditRefused).setOnClickListener(onClickListener);
        findViewById(R.id.tvApproved).setOnClickListener(onClickListener);
        findViewById(R.id.clApplicationRecordLayout).setOnClickListener(onClickListener);


        mCattleDetailsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mElectronicFileAdapter = new ElectronicFileAdapter(new ArrayList<>());
        mElectronicFileAdapter.setSlaughter(true);
        // Child clicks inside animal rows are routed to onItemChildClick in this class.
        mElectronicFileAdapter.setOnItemChildClickListener(this);
        mCattleDetailsRecycler.setAdapter(mElectronicFileAdapter);


        // The request starts only after the adapter is attached, because the success path writes
        // the animal list into it.
        onGetSuchReviewDetails();
    }

    private void onGetSuchReviewDetails() {
        // A null body is ignored and leaves the layout unfilled. A failure only shows the server
        // message, so the screen stays open with no data.
        EnterpriseSideRequestUtils.getSuchReviewDetails(mActivity, isSuchReview, mOrderId, new MyObserver<SuchReviewDetails>(mActivity) {
            @Override
            public void onSuccess(SuchReviewDetails suchReviewDetails) {
                if (suchReviewDetails != null) {
                    setSuchReviewDetails(suchReviewDetails);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });

    }

    private void setSuchReviewDetails(SuchReviewDetails suchReviewDetails) {
        mFarmId = suchReviewDetails.farmId;
        // Status 0 is the only value that shows the approve and refuse controls. Any other status
        // hides them, so a record that has been reviewed cannot be acted on again here.
        llSuchReviewStatusLayout.setVisibility(suchReviewDetails.status == 0 ? View.VISIBLE : View.GONE);
        tvFarmName.setText(suchReviewDetails.farmName);
        // The count is joined with a unit suffix, so 3 is shown as 3次.
        tvNumberOfApplications.setText(suchReviewDetails.historyListCount + "次");
        // Old rows are removed first, so filling the screen again does not stack duplicate rows.
        llAnimalSuchReviewDetailsLayout.removeAllViews();
        List<MenuContentList> mMenuDatasList = new ArrayList<>();
        mMenuDatasList.clear();
        mMenuDatasList.add(new MenuContentList("出栏数量", suchReviewDetails.outColumnQuantity + "头"));
        // Each missing text becomes an empty string, so its row is still drawn with a blank value.
        // The order of adds is the order of the rows on screen.
        mMenuDatasList.add(new MenuContentList("出栏时间", TextUtils.isEmpty(suchReviewDetails.outColumnDate) ? "" : suchReviewDetails.outColumnDate));
        mMenuDatasList.add(new MenuContentList("申请时间", TextUtils.isEmpty(suchReviewDetails.createTime) ? "" : suchReviewDetails.createTime));
        mMenuDatasList.add(new MenuContentList("目的地类型", TextUtils.isEmpty(suchReviewDetails.destinationType) ? "" : suchReviewDetails.destinationType));
        mMenuDatasList.add(new MenuContentList("目的地名称", TextUtils.isEmpty(suchReviewDetails.destinationName) ? "" : suchReviewDetails.destinationName));
        mMenuDatasList.add(new MenuContentList("目的地", TextUtils.isEmpty(suchReviewDetails.destinationDistrict) ? "" : suchReviewDetails.destinationDistrict));
        mMenuDatasList.add(new MenuContentList("申请人", TextUtils.isEmpty(suchReviewDetails.createName) ? "" : suchReviewDetails.createName));

        // Status chooses the tail rows. Status 0 adds only the phone row, and any other status
        // adds the phone, reviewer and review-time rows. Status 1 keeps the badge's default look,
        // while any value other than 0 or 1 is shown as refused and recolours the badge background
        // and text.
        if (suchReviewDetails.status == 0) {
            tvSuchReviewStatus.setText("待审核");
            mMenuDatasList.add(new MenuContentList("联系电话", TextUtils.isEmpty(suchReviewDetails.createUserMobile) ? "" : suchReviewDetails.createUserMobile));
        } else {
            if (1 == suchReviewDetails.status) {
                tvSuchReviewStatus.setText("已通过");
            } else {
                tvSuchReviewStatus.setText("已拒绝");
                tvSuchReviewStatus.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_ffe8e8)).intoBackground();
                tvSuchReviewStatus.setTextColor(ColorUtils.getColor(R.color.color_F52937));
            }
            mMenuDatasList.add(new MenuContentList("联系电话", TextUtils.isEmpty(suchReviewDetails.createUserMobile) ? "" : suchReviewDetails.createUserMobile));
            mMenuDatasList.add(new MenuContentList("审核人", TextUtils.isEmpty(suchReviewDetails.username) ? "" : suchReviewDetails.username));
            mMenuDatasList.add(new MenuContentList("审核时间", TextUtils.isEmpty(suchReviewDetails.checkTime) ? "" : suchReviewDetails.checkTime));
        }

        for (MenuContentList bean : mMenuDatasList) {
            // Each row is inflated from a shared layout and added in list order. The empty checks
            // here also turn a null title into a blank one.
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = view.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(bean.getLeftTitle()) ? "" : bean.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(bean.getRightContent()) ? "" : bean.getRightContent());
            llAnimalSuchReviewDetailsLayout.addView(view);
        }
        List<DataBean> animalInfoDtoList = suchReviewDetails.animalInfoDtoList;
        // A null or empty animal list leaves the adapter's current data in place instead of
        // clearing it.
        if (animalInfoDtoList != null && !animalInfoDtoList.isEmpty()) {
            mElectronicFileAdapter.setNewData(animalInfoDtoList);
        }
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        // Refusal first collects a reason in a dialog, then submits the record id with status
        // value 0 and that reason.
        if (id == R.id.tvAuditRefused) {
            DialogUtils.getInstance().onCreateFillTheReasonDialog(mActivity, new DialogUtils.OnReturnRefuseReasonListener() {
                @Override
                public void onReturnReason(String reason) {
                    onChangeSuchReviewStatus(mOrderId, 0, reason);
                }
            });
        } else if (id == R.id.tvApproved) {
            // Approval asks for confirmation first, and nothing is sent if the dialog is
            // dismissed.
            onShowRefusedDialog(mOrderId);
        } else if (id == R.id.clApplicationRecordLayout) {
            // Opens the application history for this farm and record kind. It relies on mFarmId
            // having been set by a finished detail load.
            Intent intent = new Intent(mActivity, ApplicationRecordActivity.class);
            intent.putExtra("type", isSuchReview);
            intent.putExtra("farmId", mFarmId);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * Shows the approval confirmation. The positive button submits status 1 with an empty reason,
     * and the negative button does nothing.
     */
    private void onShowRefusedDialog(String orderId) {
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否确认审核通过？", new OnCenteringPromptClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                onChangeSuchReviewStatus(orderId, 1, "");
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
            }
        });
    }


    /**
     * Shared by the approve and refuse paths. On success it shows a toast and finishes the
     * activity. On failure it only shows the message and leaves the buttons usable, so the user
     * can retry.
     */
    private void onChangeSuchReviewStatus(String orderId, int status, String reason) {
        EnterpriseSideRequestUtils.onChangeSuchReviewStatus(mActivity, isSuchReview, orderId, status, reason, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object o) {
                ZhoRonToast.getInstance().showCenterText("操作成功");
                finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the view-more child reacts, and clicks on other child views are ignored.
        if (view.getId() == R.id.clViewMoreLayout) {
            DataBean bean = (DataBean) adapter.getData().get(position);
            ArrayList<String> permissionsData = new ArrayList<>();
            // The permission list is built from the URLs of the configured child items of a named
            // secondary menu, serialized as a JSON array and appended to the query string.
            List<TertiaryMenuItem> tertiaryMenuItems = MenuConfigUtils.getInstance().getSecondaryMenuItem("parenting_main", "main_amount_of_inventory_div").getChildren();
            // The default already ends with '&permissionStr=' so the fallback branch can append
            // its array directly. For example, label number A1 and id 7 give
            // '&id=A1&mark=7&permissionStr=' followed by the array.
            String permissionStr = "&id=" + bean.getLabelNumber() + "&mark=" + bean.getId() + "&permissionStr=";
            if (tertiaryMenuItems != null && !tertiaryMenuItems.isEmpty()) {
                for (TertiaryMenuItem menuItem : tertiaryMenuItems) {
                    permissionsData.add(menuItem.getUrl());
                }
                // For example, two menu items with URLs a and b serialize to a two-element JSON
                // string array holding a and b.
                String menuPermissions = GsonUtils.toJson(permissionsData);
                permissionStr = "&id=" + bean.getLabelNumber() + "&mark=" + bean.getId();
                permissionStr = permissionStr + "&permissionStr=" + menuPermissions;
            } else {
                // With no configured menu items, a fixed array of permission keys is sent instead,
                // so the web page still receives a permission list.
                permissionStr = permissionStr + "[\"main_amount_of_inventory_div\",\"archives_details_overview_tab\",\"archives_details_temp_tab\",\"archives_details_immune_tab\",\"archives_details_overview_rutting_btn\",\"archives_details_treatment_tab\",\"archives_details_breeding_tab\",\"archives_details_childbirth_tab\",\"archives_details_overview_immune_btn\",\"archives_details_overview_abortion_btn\",\"archives_details_overview_treatment_btn\",\"archives_details_overview_breeding_btn\",\"archives_details_overview_pregnancy_test_btn\",\"archives_details_overview_childbirth_btn\",\"archives_details_overview_eliminate_btn\",\"archives_details_overview_death_btn\",\"archives_details_overview_switch_column_btn\",\"archives_details_overview_change_info_btn\"]";
            }

            // Opens the web view with the built query string. The page key and the numeric
            // argument are passed as they stand.
            X5WebViewActivity.start(mActivity, "牲畜电子档案", "animalFilecc", 11, permissionStr);
        }
    }
}
