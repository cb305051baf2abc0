/*
 * Shows the out-of-pen reading status for one application. It takes the id from the launch intent
 * and fetches the details on every resume, and again on each system time-tick broadcast, which
 * arrives once a minute. It then shows either the layout for animals not yet tagged, or a styled
 * summary comparing applied and read ear-tag counts. When reading is finished and the counts
 * differ, a signature area appears; tapping it opens the signature screen once storage permission
 * is granted. The fetched id, total count and read-over flag are kept in fields so the ear-tag
 * detail button can forward them.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.permission.OnSinglePermissionListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.BatchOperationHelper;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;

/**
 * 查看出栏数据
 */
public class SeeColumnDataActivity extends BaseActivity {

    private TextView tvApplicationTime;
    private FrameLayout flLoadingView;
    private View loadingView;
    private TextView tvSignViewStatus;
    private ImageView ivSignView;
    /**
     * Starts as the intent extra and is replaced by the server's id on each non-null fetch, so
     * later fetches and the detail button use that id.
     */
    private String applicationId;
    /**
     * Holds exactly one entry, the current application id, once a non-null fetch has succeeded; it
     * is empty before that. The signature screen is given this list.
     */
    private ArrayList<String> applicationIdList = new ArrayList<>();
    /**
     * Applied count from the last fetch; 0 until details arrive, and that 0 is what the detail
     * button would pass before then.
     */
    private int totalEarCount;
    /**
     * Mirrors the server's verify flag; it decides between the full and the partial summary and is
     * forwarded to the ear-tag detail screen.
     */
    private boolean isReadOver;
    private SeeColumnDetailsReceiver seeColumnDetailsReceiver;

    /**
     * The extra key "id" must match the key read in initViewsAndEvents.
     */
    public static void start(Context context, String applicationId) {
        Intent intent = new Intent(context, SeeColumnDataActivity.class);
        intent.putExtra("id", applicationId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_see_column_data;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("出栏数量读取");
        findViewById(R.id.tvEarDetails).setOnClickListener(onClickListener);
        applicationId = getIntent().getStringExtra("id");
        tvApplicationTime = findViewById(R.id.tvApplicationTime);
        flLoadingView = findViewById(R.id.flLoadingView);
        // This bottom loading view stays visible until a fetch reports reading as finished.
        loadingView = BatchOperationHelper.getInstance(mActivity).createBottomLoadingUI();
        tvSignViewStatus = findViewById(R.id.tvSignViewStatus);
        ivSignView = findViewById(R.id.ivSignView);
        ivSignView.setOnClickListener(onClickListener);

        // Clearing first leaves exactly one loading view in the container.
        if (flLoadingView.getChildCount() > 0) {
            flLoadingView.removeAllViews();
        }
        flLoadingView.addView(loadingView);
        // 注册广播接收者
        seeColumnDetailsReceiver = new SeeColumnDetailsReceiver();
        // Only the time-tick action is registered, so the receiver refreshes the data once per
        // minute for as long as it stays registered.
        IntentFilter intentFilter = getIntentFilter();
        registerReceiver(seeColumnDetailsReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        // Fetching here also refreshes after returning from the signature screen, so the signed
        // status and image appear without user action.
        super.onResume();
        // 拉取数据
        getOutColumnData();
    }

    private void getOutColumnData() {
        // A null result means no ear tags are worn yet; a non-null one fills the tagged layout.
        EnterpriseSideRequestUtils.getOutColumnData(mActivity, applicationId, new MyObserver<OutColumnDetails>(mActivity, false) {
            @Override
            public void onSuccess(OutColumnDetails outColumnDetails) {
                if (outColumnDetails != null) {
                    // 显示佩戴耳标的界面
                    findViewById(R.id.llEarDetailsLayout).setVisibility(View.VISIBLE);
                    // 隐藏未佩戴耳标的界面
                    findViewById(R.id.reNotEarLayout).setVisibility(View.GONE);
                    applicationId = outColumnDetails.getId();
                    // Clearing before adding keeps a single id in the list across the repeated
                    // minute-by-minute refreshes.
                    if (!applicationIdList.isEmpty()) {
                        applicationIdList.clear();
                    }
                    applicationIdList.add(applicationId);
                    // 审核通过时间
                    String approveTime;
                    // TextUtils.isEmpty is true for null too, so a missing approval time prints as
                    // blank instead of "null" in the concatenated label.
                    if (TextUtils.isEmpty(outColumnDetails.getApproveTime())) {
                        approveTime = "";
                    } else {
                        approveTime = outColumnDetails.getApproveTime();
                    }
                    totalEarCount = outColumnDetails.getApplyCount();
                    isReadOver = outColumnDetails.isVerify();
                    if (isReadOver) {
                        // For example, applyCount 20 and trueCount 18 give false: the result line
                        // turns yellow and the signature layout becomes visible; 20 and 20 hide
                        // it.
                        boolean nowCountIsEqualApplyCount = outColumnDetails.getTrueCount() == totalEarCount;
                        // 显示数量
                        SpanUtils.with(tvApplicationTime)
                                .append("申请时间：" + outColumnDetails.getApplyTime())
                                .appendLine()
                                .append("审核通过时间：" + approveTime)
                                .appendLine()
                                .append("出栏时间：" + outColumnDetails.getOutTime())
                                .appendLine()
                                .append("数量：")
                                .append(String.valueOf(totalEarCount))
                                .setFontSize(15, true)
                                .setBold()
                                .setForegroundColor(ColorUtils.getColor(R.color.black))
                                .appendLine()
                                .append("读取数量：").append(String.valueOf(outColumnDetails.getTrueCount()))
                                .setFontSize(15, true)
                                .setBold()
                                .setForegroundColor(ColorUtils.getColor(R.color.theme_color))
                                .appendLine()
                                .append("数据校验结果：")
                                .append(nowCountIsEqualApplyCount ? "出栏数量与申请数量一致" : "出栏数量与申请数量不一致")
                                .setFontSize(15, true)
                                .setForegroundColor(ColorUtils.getColor(nowCountIsEqualApplyCount ? R.color.theme_color : R.color.yellow_caveat))
                                .create();
                        // 移除加载UI
                        flLoadingView.removeAllViews();
                        // A signature is only asked for when the counts disagree.
                        findViewById(R.id.llSignViewLayout).setVisibility(nowCountIsEqualApplyCount ? View.GONE : View.VISIBLE);
                        if (outColumnDetails.isSignStatus()) {
                            tvSignViewStatus.setText("已签名，已人工校验实际出栏数据");
                            // 加载签名图片
                            ImageLoadUtil.loadSelectPicCommon(mActivity, outColumnDetails.getSignImg(), ivSignView);
                        } else {
                            tvSignViewStatus.setText("申请数量与出栏数量不一致，需要签名确认");
                        }
                        // Once signed, the image can no longer be tapped, which blocks a second
                        // signature.
                        ivSignView.setEnabled(!outColumnDetails.isSignStatus());
                    } else {
                        // 显示数量
                        SpanUtils.with(tvApplicationTime)
                                .append("申请时间：" + outColumnDetails.getApplyTime())
                                .appendLine()
                                .append("审核通过时间：" + approveTime)
                                .appendLine()
                                .append("出栏时间：" + outColumnDetails.getOutTime())
                                .appendLine()
                                .append("数量：")
                                .append(String.valueOf(totalEarCount))
                                .setFontSize(15, true)
                                .setBold()
                                .setForegroundColor(ColorUtils.getColor(R.color.black))
                                .appendLine()
                                .append("读取数量：")
                                .appendLine()
                                .append("数据校验结果：")
                                .create();
                    }
                } else {
                    // 还未佩戴，隐藏佩戴耳标的界面
                    findViewById(R.id.llEarDetailsLayout).setVisibility(View.GONE);
                    // 显示未佩戴耳标的界面
                    findViewById(R.id.reNotEarLayout).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int httpCode, Throwable error, String msg) {
                // On failure only a toast is shown; the layouts keep whatever the previous fetch
                // set.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        return intentFilter;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivSignView:
                // Storage permission is requested first; if it is denied, nothing opens.
                onGetStoragePermission(new OnSinglePermissionListener() {
                    @Override
                    public void onRequestResult(boolean isAgree) {
                        if (isAgree) {
                            // 跳转电子签名界面，返回之后更新签名图
                            ConfirmSignatureActivity.start(mActivity, 1, applicationIdList);
                        }
                    }
                });
                break;
            case R.id.tvEarDetails:
                // 耳标明细
                EarTagDetailActivity.start(mActivity, applicationId, totalEarCount, isReadOver, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (seeColumnDetailsReceiver != null) {
            // Unregistering pairs with the registration in initViewsAndEvents so no ticks reach a
            // destroyed activity.
            unregisterReceiver(seeColumnDetailsReceiver);
        }
        // Releases the helper whose loading view was created in setup.
        BatchOperationHelper.getInstance(mActivity).onDestroyView();
        if (loadingView != null) {
            loadingView = null;
        }
    }

    private class SeeColumnDetailsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeats the action check even though the filter admits only time ticks.
            if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                // 每分钟重新拉取数据
                getOutColumnData();
            }
        }
    }
}
