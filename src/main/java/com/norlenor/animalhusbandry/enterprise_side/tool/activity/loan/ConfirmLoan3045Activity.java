/*
 * Shows a screen for approving a loan order: the user enters an amount and a term, picks a payment
 * date and enters mortgage counts for each breed, then submits them as one audit request. Opening
 * it calls getFarmMarkType, which loads the farm's breeds into the adapter with every count set to
 * 0. The confirm click runs updateData, which checks the inputs in a fixed order, builds a
 * LoanAuditBean and passes it to loanAudit. The screen closes only when that request succeeds.
 * orderId and farmId come from the launching intent and are read before any request is made.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.NumberMortgagesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanAuditBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.SubmitLoanTypeBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 确认放款-3045
 */
public class ConfirmLoan3045Activity extends BaseActivity {

    private TextView tvConfirm;
    private EditText etAmount;

    private EditText etTerm;
    private TextView tvSelectTime;
    private TextView tvSelectType;
    /**
     * Both come from the intent built by start, under the keys "id" and "farmId". farmId drives
     * the breed request and orderId becomes the id of the submitted bean.
     */
    private String orderId, farmId;
    private RecyclerView animalRecycler;
    /**
     * The adapter's list holds the user's per-breed counts. getFarmMarkType fills it and
     * updateData reads it back.
     */
    private NumberMortgagesAdapter adapter;

    /**
     * 审核通过申贷3045
     * @param context
     * @param farmId
     * @param orderId
     */
    public static void start(Context context, String farmId, String orderId) {
        // The extra keys must match the ones read in initViewsAndEvents.
        Intent intent = new Intent(context, ConfirmLoan3045Activity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("farmId", farmId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_loan3045;
    }

    @Override
    protected void initViewsAndEvents(Bundle bundle) {
        initToolbar("审核通过");
        // The extras must be read before initView, because initView ends with getFarmMarkType,
        // which sends farmId.
        orderId = getIntent().getStringExtra("id");
        farmId = getIntent().getStringExtra("farmId");
        initView();
    }

    private void initView() {
        tvConfirm = (TextView) findViewById(R.id.tvConfirm);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etTerm = (EditText) findViewById(R.id.etTerm);
        tvSelectTime = (TextView) findViewById(R.id.tvSelectTime);
        tvSelectType = (TextView) findViewById(R.id.tvSelectType);
        tvConfirm.setOnClickListener(onClickListener);
        tvSelectType.setOnClickListener(onClickListener);
        tvSelectTime.setOnClickListener(onClickListener);

        animalRecycler = (RecyclerView) findViewById(R.id.animalRecycler);
        animalRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and shows rows only after getFarmMarkType succeeds.
        adapter = new NumberMortgagesAdapter(new ArrayList<NumberMortgagesBean>(), 2);
        adapter.setShowHintMaxNumber(true);
        animalRecycler.setAdapter(adapter);

        getFarmMarkType();
    }

    /**
     * 选择放款时间
     * @param tvSelectTime
     */
    private void showChooseTimeDialog(TextView tvSelectTime) {

        // The parameter shadows the field of the same name, so the picked time goes into whichever
        // view is passed in. An empty pick leaves the earlier text in place.
        PickerViewTimeHelper.getInstance()
                .showChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String time) {
                if (!TextUtils.isEmpty(time))
                    tvSelectTime.setText(time);
            }

            @Override
            public void onViewDismiss() {

            }
        }, PickerViewTimeHelper.startCalendar(1), PickerViewTimeHelper.endCalendar(1));
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Clicks on tvSelectType also reach this method but match no case, so they do nothing.
        switch (v.getId()) {
            case R.id.tvConfirm:
                updateData();
                break;

            case R.id.tvSelectTime:
                showChooseTimeDialog(tvSelectTime);
                break;
        }
    }

    /**
     * Parses the text from its start with the day-only pattern, so any trailing time of day is
     * ignored and a parsed value always comes out ending in 00:00:00, in the default time zone.
     * Text that does not parse prints a stack trace and returns an empty string.
     */
    public static String formatDate(String str) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String time_cur = "";
        SimpleDateFormat formatter_cur = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(str);
            time_cur = formatter_cur.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time_cur;
    }

    private void updateData() {

        // Each failed check shows one prompt and stops, so the user sees only the first problem,
        // in this order: amount, term, time, then counts.
        String amount = etAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ZhoRonToast.getInstance().showCenterText("请输入放贷金额");
            return;
        }

        String term = etTerm.getText().toString().trim();
        if (TextUtils.isEmpty(term)) {
            ZhoRonToast.getInstance().showCenterText("请输入贷款期限");
            return;
        }

        String sureTime = tvSelectTime.getText().toString().trim();
        if (TextUtils.isEmpty(sureTime)) {
            ZhoRonToast.getInstance().showCenterText("请选择放贷时间");
            return;
        }

        List<NumberMortgagesBean> data = adapter.getData();
        // Starts as true, so an empty adapter list also counts as all zero and is rejected.
        boolean isAllZero = true;
        for (NumberMortgagesBean item : data) {
            if (item.getNum() != 0)
                isAllZero = false;
        }
        if (isAllZero) {
            ZhoRonToast.getInstance().showCenterText("请输入抵押数量");
            return;
        }

        // Only breeds with a nonzero count are sent. For counts 3, 0 and 2, the list holds the
        // first and third breeds.
        List<SubmitLoanTypeBean> list = new ArrayList<>();
        for (NumberMortgagesBean item : data) {
            if (item.getNum() != 0)
                list.add(new SubmitLoanTypeBean(item.getBreedId(), item.getName(), item.getNum()));
        }

        // type为2时为3045审核
        LoanAuditBean bean = new LoanAuditBean();
        bean.setType(2);
        // Both fields are parsed with Integer.parseInt. Non-digit text such as "1.5" or values
        // above 2147483647 are rejected with the matching prompt. The checks above only reject
        // empty input.
        try {
            bean.setAuditedTerm(Integer.parseInt(term));
        } catch (NumberFormatException e) {
            ZhoRonToast.getInstance().showCenterText("请输入贷款期限");
            return;
        }
        try {
            bean.setAuditedAmount(Integer.parseInt(amount));
        } catch (NumberFormatException e) {
            ZhoRonToast.getInstance().showCenterText("请输入放贷金额");
            return;
        }
        // The time is formatted again from the view at submit time. If it fails to parse, an empty
        // string is sent.
        bean.setPaymentTime(formatDate(tvSelectTime.getText().toString().trim()));
        bean.setBreedList(list);
        bean.setId(orderId);

        loanAudit(bean);
    }

    /**
     * 获取养殖场标识
     */
    private void getFarmMarkType() {
        EnterpriseSideRequestUtils.getFarmMarkType(this, farmId, new MyObserver<ArrayList<NumberMortgagesBean>>(this) {

            @Override
            public void onSuccess(ArrayList<NumberMortgagesBean> data) {
                // A null result leaves the adapter's earlier rows untouched and only shows the
                // prompt.
                if (data != null) {
                    adapter.getData().clear();
                    List<NumberMortgagesBean> list = new ArrayList<>();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (NumberMortgagesBean item : data) {
                        // Each row starts with an entered count of 0. The server's count is passed
                        // on as the fourth constructor argument.
                        list.add(new NumberMortgagesBean(item.getBreedId(), item.getName(), 0, item.getNum()));
                        stringBuilder.append(item.getName());
                        // The separator is placed by the element's position, so names A, B and C
                        // become "A,B,C" with no trailing comma.
                        if (data.indexOf(item) != data.size() - 1)
                            stringBuilder.append(",");
                    }
                    tvSelectType.setText(stringBuilder.toString());
                    adapter.setNewData(list);
                } else {
                    ZhoRonToast.getInstance().showCenterText("当前没有抵押数量");
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 审核贷款
     * @param bean
     */
    private void loanAudit(LoanAuditBean bean) {
        EnterpriseSideRequestUtils.loanAudit(mActivity, bean, new MyObserver<Object>(mActivity) {

            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("成功");
                // The screen closes only on success. On failure the message is shown and the
                // inputs stay, so the user can submit again.
                ConfirmLoan3045Activity.this.finish();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down, a visible soft keyboard is hidden before the event is dispatched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(mActivity))
                KeyboardUtils.hideSoftInput(mActivity);
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(event);
    }

}
