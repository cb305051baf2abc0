/*
 * Shows an order's claim while it waits for settlement: a list of claimed animals, a step header
 * and a button to withdraw the claim. On creation it reads the order number and a check flag, sets
 * up the list and requests the claim information. The reply supplies the claim ID and the animal
 * list. The withdraw button opens a confirmation dialog, and its positive button sends a cancel
 * request with that claim ID. On success the claim detail and submit-success screens close
 * together with this one. In check mode the withdraw button is hidden and no step header is added.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.CenteringPromptDialog;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pictuerSelect.PictureSelectorUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimDetailsActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim.ClaimSubmitSuccessActivity;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.CowClaimsAdapter;
import com.norlenor.animalhusbandry.trading_side.model.AddressSendBaseStationBean;
import com.norlenor.animalhusbandry.trading_side.model.ClaimInformationBean;
import com.norlenor.animalhusbandry.trading_side.model.ClaimLabelBean;

import java.util.ArrayList;
import java.util.List;

//等待理赔
public class WaitingCattleClaimsActivity extends BaseActivity implements CowClaimsAdapter.OnCowClaimsItemClickListener {
    private RecyclerView claimRecycler;
    private CowClaimsAdapter cowClaimsAdapter;
    /**
     * Inflated from a shared header layout. Here step one is marked done and step two is shown as
     * the current waiting step.
     */
    private View headerView;
    private ImageView ivStepOne, ivStepTwo;
    private TextView tvStepTwo;
    private String orderNum;
    /**
     * Stays unset until getCompensateInformation succeeds with a non-null body. cancelCompensate
     * sends whatever value it holds at that moment.
     */
    private String claimId;

    /**
     * 跳转到等待理赔页面
     */
    public static void start(Context context, String orderNum,boolean isCheck) {
        // Passing true for isCheck opens the page for viewing only, with no withdraw button and no
        // step header.
        Intent intent = new Intent(context, WaitingCattleClaimsActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("isCheck", isCheck);
        context.startActivity(intent);
    }

    /**
     * @return 当前Activity绑定的布局
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waiting_cattle_claims;
    }

    /**
     * 一些初始化操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("等待理赔");
        orderNum = getIntent().getStringExtra("orderNum");
        boolean isCheck = getIntent().getBooleanExtra("isCheck",false);
        claimRecycler = findViewById(R.id.claimRecycler);
        headerView = ViewUtils.layoutId2View(R.layout.include_complete_information_head_layout);
        ivStepOne = headerView.findViewById(R.id.ivStepOne);
        // Hides the claim hint area of the shared header, which this page does not use.
        headerView.findViewById(R.id.flClaimHitLayout).setVisibility(View.GONE);
        ivStepTwo = headerView.findViewById(R.id.ivStepTwo);
        ivStepOne.setImageResource(R.mipmap.success);
        ivStepTwo.setImageResource(R.mipmap.now2);
        tvStepTwo = headerView.findViewById(R.id.tvStepTwo);
        tvStepTwo.setText("等待理赔");
        claimRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The click goes through onViewClick, which checks the view ID before opening the dialog.
        findViewById(R.id.tvViewClaimsInformation).setOnClickListener(this::onViewClick);
        cowClaimsAdapter = new CowClaimsAdapter(new ArrayList<>());
        claimRecycler.setAdapter(cowClaimsAdapter);
        cowClaimsAdapter.setOnCowClaimsItemClickListener(this);
        // The claim request is sent in both modes. Only the button and the header differ between
        // them.
        getCompensateInformation(orderNum);
        if (isCheck) {
            findViewById(R.id.tvViewClaimsInformation).setVisibility(View.GONE);
        }else {
            cowClaimsAdapter.setHeaderView(headerView);
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Only the withdraw button is wired to this handler in this class. Other IDs get only the
        // base handling from the super call.
        if (v.getId() == R.id.tvViewClaimsInformation) {
            showDeleteEarTagDialog();
        }
    }

    /**
     * 显示确认撤销理赔申请单dialog
     */
    private void showDeleteEarTagDialog() {
        // The dialog has no title and two buttons. Only the positive button sends a request, and
        // the negative callback does nothing.
        new CenteringPromptDialog(mActivity).setContent("是否确认撤销该理赔申请单？")
                .setShowTitle(false)
                .setNegativeButton("取消")
                .setPositiveButton("确认撤销")
                .setOnCenteringPromptClickListener(new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        cancelCompensate();
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 撤销理赔
     */
    private void cancelCompensate() {
        // The response body is not read. Success alone means the claim was withdrawn.
        TradingSideRequestUtils.cancelCompensate(mActivity, claimId, new MyObserver<AddressSendBaseStationBean>(mActivity) {
            @Override
            public void onSuccess(AddressSendBaseStationBean data) {
                ZhoRonToast.getInstance().showCenterText("撤销成功");
                // Closes the claim detail and submit-success screens if they are open, then
                // finishes this page. This way none of the screens for the withdrawn claim stay on
                // the back stack.
                ActivityUtils.finishActivity(ClaimDetailsActivity.class);
                ActivityUtils.finishActivity(ClaimSubmitSuccessActivity.class);
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 获取理赔信息
     *
     * @param orderNum 订单号
     */
    private void getCompensateInformation(String orderNum) {
        TradingSideRequestUtils.getCompensateInformation(mActivity, orderNum, new MyObserver<ClaimInformationBean>(mActivity) {
            @Override
            public void onSuccess(ClaimInformationBean data) {
                if (data != null) {
                    // The claim ID is stored even when the list is null or empty, so a withdrawal
                    // can still be sent.
                    claimId = data.getId();
                    List<ClaimLabelBean> list = data.getList();
                    // A null or empty list keeps the adapter's current data, which is empty on
                    // first load.
                    if (!(list == null || list.isEmpty())) {
                        cowClaimsAdapter.setNewData(list);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // After a failure claimId stays unset and the list stays empty. Only a toast is
                // shown.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    @Override
    public void onChooseAnimalPhoto(boolean delete, String labelNb, int position, int photoIndex) {

    }

    @Override
    public void onPreviewCertificatePhoto(String previewPhotoPath) {
        // Opens a preview of the tapped certificate photo through the picture selector helper.
        PictureSelectorUtils.previewOnePictureOfActivity(mActivity, previewPhotoPath);
    }

    @Override
    public void onDeleteLabel(int position) {

    }


}
