/*
 * Shows one claim as a product title, a status line and a label/value list, loaded in one of two
 * modes chosen by the intent. With a non-empty orderNum it fetches a compensation record through
 * TradingSideRequestUtils; otherwise it fetches claim details by claimId through
 * EnterpriseSideRequestUtils. On success either path sets claimStatus and replaces the adapter
 * data with rows from the matching createClaimDetailList overload, which also sets the button text
 * or the status line. The values those callbacks leave in claimStatus, claimId and submitClaimInfo
 * decide where the information button leads, so a click before the response arrives sees their
 * initial values.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.claim.ClaimDetailsAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetailList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.ClaimDetails;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.claim.SubmitClaimInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.activity.WaitingCattleClaimsActivity;
import com.norlenor.animalhusbandry.trading_side.model.CompensateRecordBean;

import java.util.ArrayList;
import java.util.List;

public class ClaimDetailsActivity extends BaseActivity {
    private TextView tvClaimProducts;
    private TextView tvClaimLoading;
    private TextView tvViewClaimsInformation;
    private RecyclerView claimDetailsRecycler;
    private ClaimDetailsAdapter claimDetailsAdapter;
    private String orderNum;
    /**
     * Created once and filled only by the claim-details overload; it is passed on as the "data"
     * extra when a claim still needs materials.
     */
    private SubmitClaimInfo submitClaimInfo = new SubmitClaimInfo();
    /**
     * Not read here except to be forwarded to WaitingCattleClaimsActivity in record mode.
     */
    private boolean isCheck;
    /**
     * Starts as the intent's "claimId" extra and is replaced by the id in the details response.
     */
    private String claimId;
    /**
     * Stays 0 until a response arrives, so a click before that takes the status-0 branch in
     * details mode.
     */
    private int claimStatus;

    /**
     * Sets only orderNum and isCheck; a non-empty orderNum makes initViewsAndEvents choose record
     * mode.
     */
    public static void start(Context context, String orderNum, boolean isCheck) {
        Intent intent = new Intent(context, ClaimDetailsActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("isCheck", isCheck);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        orderNum = getIntent().getStringExtra("orderNum");
        isCheck = getIntent().getBooleanExtra("isCheck", false);
        claimId = getIntent().getStringExtra("claimId");
        tvClaimProducts = findViewById(R.id.tvClaimProducts);
        tvClaimLoading = findViewById(R.id.tvClaimLoading);
        tvViewClaimsInformation = findViewById(R.id.tvViewClaimsInformation);
        tvViewClaimsInformation.setOnClickListener(onClickListener);
        claimDetailsRecycler = findViewById(R.id.claimDetailsRecycler);
        claimDetailsRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        claimDetailsRecycler.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.refuse_bg), 1));
        claimDetailsAdapter = new ClaimDetailsAdapter(new ArrayList<>());
        claimDetailsRecycler.setAdapter(claimDetailsAdapter);
        // TextUtils.isEmpty treats null and "" alike, so an absent orderNum extra selects details
        // mode.
        if (!TextUtils.isEmpty(orderNum)) { //理赔记录
            initToolbar("理赔记录");
            getCompensateRecord();
        } else {//理赔详情
            initToolbar("理赔详情");
            getClaimDetails();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_claim_details;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvViewClaimsInformation://查看理赔资料
                // Record mode always goes to WaitingCattleClaimsActivity with the same orderNum
                // and isCheck, whatever claimStatus holds.
                if (!TextUtils.isEmpty(orderNum)) {
                    WaitingCattleClaimsActivity.start(mActivity, orderNum, isCheck);
                } else {
                    //0待补充资料  2待提交
                    if (0 == claimStatus || 2 == claimStatus) {//跳转到耳标信息
                        Intent intent = new Intent(mActivity, ClaimStepAddEarActivity.class);
                        intent.putExtra("type", true);
                        intent.putExtra("claimId", claimId);
                        intent.putExtra("data", submitClaimInfo);
                        ActivityUtils.startActivity(intent);
                    } else {//跳转到查看理赔资料
                        // Passing false makes ClaimRecordsActivity show the ear-tag and
                        // claim-material tabs for this claimId.
                        ClaimRecordsActivity.start(mActivity, false, claimId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 理赔记录
     */
    private void getCompensateRecord() {
        TradingSideRequestUtils.getCompensateRecord(mActivity, orderNum, new MyObserver<CompensateRecordBean>(mActivity) {

            @Override
            public void onSuccess(CompensateRecordBean data) {
                // A null body leaves the screen unchanged, and a failure only shows the server
                // message as a toast.
                if (null != data) {
                    tvClaimProducts.setText(data.getProductName());
                    // The audit status is stored here, but onViewClick does not read claimStatus
                    // in record mode.
                    claimStatus = data.getAuditStatus();
                    List<ClaimDetailList> list = createClaimDetailList(data);
                    claimDetailsAdapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 理赔详情
     */
    private void getClaimDetails() {
        EnterpriseSideRequestUtils.getClaimDetails(mActivity, claimId, new MyObserver<ClaimDetails>(mActivity) {
            @Override
            public void onSuccess(ClaimDetails data) {
                if (null != data) {
                    tvClaimProducts.setText(data.getInsuranceName());//产品名称
                    claimStatus = data.getType();//0待补充资料  1待审核  2待提交  3待理赔  4已拒绝  5已理赔
                    // Overwrites the intent's claimId so the later navigation in onViewClick uses
                    // the id the server returned.
                    claimId = data.getClaimId();//理赔id
                    List<ClaimDetailList> list = createClaimDetailList(data);
                    claimDetailsAdapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 理赔详情
     */
    private List<ClaimDetailList> createClaimDetailList(ClaimDetails data) {
        // Fills submitClaimInfo as a side effect, so that it is ready to forward before the button
        // is tapped; the insured id is taken from the claim id.
        submitClaimInfo.setInsuredId(data.getClaimId());//被保险id
        submitClaimInfo.setHarmlessUrl(data.getHarmlessUrl());//无害化证明
        submitClaimInfo.setSurveyReportUrl(data.getSurveyReportUrl());//查勘报告
        submitClaimInfo.setLabelList(data.getLabelList());//耳标信息
        // Four fixed rows come first, then any rows for the current status are appended below them
        // in order.
        List<ClaimDetailList> list = new ArrayList<>();
        list.add(new ClaimDetailList("申请时间", data.getCreateTime()));
        list.add(new ClaimDetailList("理赔单号", data.getClaimNo()));
        list.add(new ClaimDetailList("理赔品种", data.getTypeInfoName()));
        // String concatenation turns a count of 3 into "3头".
        list.add(new ClaimDetailList("理赔数量", data.getClaimNum() + "头"));
        // Type 1 and any value without a case leave the button text unchanged and add no extra
        // rows.
        switch (data.getType()) {
            case 0://0待补充资料
                tvViewClaimsInformation.setText("更改/补充理赔资料");
                break;
            case 1://1待审核
                break;
            case 2://2待提交
                tvViewClaimsInformation.setText("更改/补充理赔资料");
                list.add(new ClaimDetailList("退回原因", data.getClaimRemark()));
                break;
            case 3://3待理赔
                tvViewClaimsInformation.setText("查看理赔资料");
                list.add(new ClaimDetailList("理赔金额", data.getClaimAmount() + "元"));
                list.add(new ClaimDetailList("理赔时间", data.getClaimTime()));
                break;
            case 4://已拒绝
                tvViewClaimsInformation.setText("查看理赔资料");
                break;
            case 5://5已理赔
                tvViewClaimsInformation.setText("查看理赔资料");
                list.add(new ClaimDetailList("拒绝原因", data.getClaimRemark()));
                break;
        }
        return list;
    }

    /**
     * 理赔记录
     */
    private List<ClaimDetailList> createClaimDetailList(CompensateRecordBean data) {
        // Five fixed rows come first, then rows for the current status; the status text starts as
        // "理赔中" in the low_temperature colour, and each case may override it.
        List<ClaimDetailList> list = new ArrayList<>();
        list.add(new ClaimDetailList("申请时间", data.getApplicationTime()));
        list.add(new ClaimDetailList("理赔单号", data.getCompensateNum()));
        list.add(new ClaimDetailList("理赔品种", data.getTypeName()));
        list.add(new ClaimDetailList("理赔数量", data.getNum() + "头"));
        list.add(new ClaimDetailList("理赔金额", data.getCompensateAmount() + "元"));
        String status = "理赔中";
        int color = ColorUtils.getColor(R.color.low_temperature);
        switch (data.getAuditStatus()) {
            // Audit status 1 keeps the default status text and colour, and only adds a placeholder
            // time row.
            case 1: //审核中
                list.add(new ClaimDetailList("理赔时间", "理赔中"));
                break;
            case 2:         //待理赔
                // Only status 2 changes the colour; every other case keeps low_temperature.
                color = ColorUtils.getColor(R.color.theme_color);
                list.add(new ClaimDetailList("理赔时间", data.getAuditTime()));
                status = "审核通过待理赔";
                break;
            case 5:  //用户撤回
                list.add(new ClaimDetailList("理赔时间", "已撤销"));
                status = "用户撤回申请";
                break;
            // Status 4 adds a reason row but no time row, so this list has six rows where the
            // other cases can have more.
            case 4:  //申请被拒绝
                status = "申请被拒绝";
                list.add(new ClaimDetailList("拒绝原因", data.getRemark()));
                break;
            case 3:
                list.add(new ClaimDetailList("理赔时间", data.getAuditTime()));
                list.add(new ClaimDetailList("退回原因", data.getRemark()));
                status = "退回补充资料";
                break;
        }
        // Writes tvClaimLoading as a side effect: "当前状态：" in login_text colour, then the status in
        // the chosen colour followed by a line break, then "理赔产品" on the next line.
        SpanUtils.with(tvClaimLoading).append("当前状态：").setForegroundColor(ColorUtils.getColor(R.color.login_text)).appendLine(status).setForegroundColor(color).append("理赔产品").setForegroundColor(ColorUtils.getColor(R.color.login_text)).create();
        return list;
    }
}
