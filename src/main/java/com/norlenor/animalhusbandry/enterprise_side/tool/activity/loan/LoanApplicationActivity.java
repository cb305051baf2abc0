/*
 * Drives a loan application form for one farm and submits it. The intent supplies the farm id and
 * name, a loan id, the application bean (bank, product id, loanable amount) and breed data, and
 * two requests fill the option lists. The term response builds a map from each term to its
 * repayment options with their rates. Picking a term swaps that term's options into the repayment
 * grid and clears any repayment choice. Submitting validates the fields, asks for confirmation in
 * a dialog and posts the request; a success opens the status screen, and a rejection shows a
 * message dialog that closes this flow.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FlowLayoutManager;
import com.norlenor.animalhusbandry.common.view.SpacesItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanSelectAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanUseSelectAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanTermBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.SubmitLoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoadAnimalTypeInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description: 贷款申请
 */
public class LoanApplicationActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_rate, textView4, tv_submit, textView2;
    private EditText et_number, et_bank_card_number;
    private RecyclerView recycler_deadline, recycler_repayment, recycler_use;
    private LoanSelectAdapter deadlineAdapter, repaymentAdapter;
    private List<TextSelectBean> deadlineList, repaymentList;
    private LoanUseSelectAdapter useAdapter;
    private List<TextSelectBean> useList;
    /**
     * Maps a term's text (the loan time as a string) to that term's repayment options; it stays
     * null until the term response arrives, which is also when the term grid first gets items to
     * click.
     */
    private HashMap<String, List<TextSelectBean>> deadlineHashmap;
    //贷款养殖场ID
    private String farmId;
    //贷款养殖场
    private String farmName;
    /**
     * Sent as the id of the submitted application.
     */
    private String loanId;
    //贷款申请包含实体
    private LoanApplicationBean loanApplicationBean;
    /**
     * Becomes true after an accepted submission, so later submit taps skip the confirmation dialog
     * and cannot send a second request.
     */
    private boolean isExecutorTime = false;
    //贷款用途
    private String useFor = "";
    //还款方式
    private String repaymentType = "";
    //贷款期限
    private String loanTerm = "";
    //贷款利率
    private String loanRate;
    private String numberMs;//规则提示
    /**
     * Upper limit for the amount field, from the application bean; both the input watcher and the
     * submit check use it.
     */
    private int amount = 0;
    //recyclerView之间的间隔
    private int spacingInPixels = 10;
    private ArrayList<LoadAnimalTypeInfo> loadAnimalTypeInfo = new ArrayList<>();//养殖品种信息

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_edit_loan_information;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // The right-hand toolbar title leads to onRightTitleClickListener.
        initToolbar(StringUtils.getString(R.string.apply_loan), getResources().getString(R.string.loan_record_edit), getBaseColor(R.color.theme_color));
        tv_rate = findViewById(R.id.tv_rate);
        textView4 = findViewById(R.id.tvLoanHitLicense);
        et_number = findViewById(R.id.et_number);
        recycler_deadline = findViewById(R.id.recycler_deadline);
        recycler_repayment = findViewById(R.id.recycler_repayment);
        recycler_use = findViewById(R.id.recycler_use);
        tv_submit = findViewById(R.id.tv_submit);
        et_bank_card_number = findViewById(R.id.et_bank_card_number);
        textView2 = findViewById(R.id.tvHitBusinessLicense);

        // The adapters below are built on these same list objects, so every later change is made
        // in place and followed by notifyDataSetChanged.
        repaymentList = new ArrayList<>();
        deadlineList = new ArrayList<>();
        useList = new ArrayList<>();
        tv_submit.setOnClickListener(this);
        Drawable drawable = ZhoDrawableUtils.getShapeStrokeDrawable(4, R.color.white, 1, R.color.light_up);
        tv_rate.setBackground(drawable);
        tv_rate.setVisibility(View.GONE);

        //贷款期限
        deadlineAdapter = new LoanSelectAdapter(this, deadlineList, 3, -1);
        recycler_deadline.setLayoutManager(new GridLayoutManager(this, 4));
        recycler_deadline.setAdapter(deadlineAdapter);
        // Choosing a term replaces the repayment options with that term's list from
        // deadlineHashmap and forces the user to pick a repayment type again.
        deadlineAdapter.setOnItemClickListener(new LoanSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tv_rate.setVisibility(View.GONE);
                TextSelectBean bean = deadlineList.get(position);
                loanTerm = bean.getTypeName();
                repaymentList.clear();
                List<TextSelectBean> list = deadlineHashmap.get(loanTerm);
                for (TextSelectBean textSelectBean : list) {
                    // These beans are the objects stored in the map, so this clears a selection
                    // mark left from an earlier visit to the same term.
                    textSelectBean.setOnClick(false);
                }
                repaymentType = "";
                // The rate of the term's first option is written to the rate label, and stored for
                // submission, while the label stays hidden until a repayment type is tapped.
                setRate(list.get(0).getLoanRate());
                loanRate = list.get(0).getLoanRate();
                repaymentList.addAll(list);
                repaymentAdapter.notifyDataSetChanged();
            }
        });

        //还款方式
        repaymentAdapter = new LoanSelectAdapter(this, repaymentList, 4, -1);
        recycler_repayment.setLayoutManager(new GridLayoutManager(this, 3));
        recycler_repayment.addItemDecoration(new SpacesItemDecoration(spacingInPixels));
        recycler_repayment.setAdapter(repaymentAdapter);
        // Records the chosen repayment type's id and rate; the rate label is shown only when that
        // option has a non-empty rate.
        repaymentAdapter.setOnItemClickListener(new LoanSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TextSelectBean bean = repaymentList.get(position);
                bean.setOnClick(true);
                repaymentType = bean.getRepaymentId();
                if (!TextUtils.isEmpty(bean.getLoanRate())) {
                    tv_rate.setVisibility(View.VISIBLE);
                }
                setRate(bean.getLoanRate());
                loanRate = bean.getLoanRate();
                repaymentAdapter.notifyDataSetChanged();
            }
        });

        //贷款用途
        useAdapter = new LoanUseSelectAdapter(this, useList, 0, -1);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        recycler_use.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10)));
        recycler_use.setLayoutManager(flowLayoutManager);
        recycler_use.setAdapter(useAdapter);
        // Only the name of the tapped use is kept; it is sent as the loan use.
        useAdapter.setOnItemClickListener(new LoanUseSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TextSelectBean bean = useList.get(position);
                useFor = bean.getName();
            }
        });
        // Assumes the caller put a LoanApplicationBean under "loanApplicationData", since it is
        // read without a null check just below.
        Intent intent = getIntent();
        farmId = intent.getStringExtra("farmId");
        farmName = intent.getStringExtra("farmName");
        loanId = intent.getStringExtra("loanId");
        loanApplicationBean = (LoanApplicationBean) intent.getSerializableExtra("loanApplicationData");
        loadAnimalTypeInfo = getIntent().getParcelableArrayListExtra("loadAnimalTypeInfo");

        String loanBank = loanApplicationBean.getBankName();

        String formatStringMs = getString(R.string.loan_hint33);
        String formatStringRD = getString(R.string.loan_hint38);
        String bankHint;

        // With a loanable amount of 50, the hint and later the range error both show a message
        // formatted with "50".
        amount = loanApplicationBean.getAmountOfLoanable();
        numberMs = String.format(formatStringMs, loanApplicationBean.getAmountOfLoanable() + "");
        bankHint = String.format(formatStringRD, loanBank + "");
        textView4.setText(bankHint);
        textView2.setText(numberMs);

        // Both requests run at the same time; their results fill separate lists and do not depend
        // on each other.
        getUseData();
        getLoanTermData2(farmId, loanApplicationBean.getBankProductId());
        // The watcher is attached only after amount has been read from the bean.
        limitAmountInput(amount);
    }

    @Override
    public void onRightTitleClickListener() {
        // Stores inType = 1 in shared preferences before opening the information form.
        SPUtils.getInstance().put("inType", 1);
        ActivityUtils.startActivity(FillInTheInformationActivity.class);
    }

    /**
     * 查询贷款用途
     */
    private void getUseData() {
        // Replaces the use options with the server list; on failure the server message is shown as
        // a toast.
        EnterpriseSideRequestUtils.loanUseProceeds(this, new MyObserver<List<TextSelectBean>>(this) {
            @Override
            public void onSuccess(List<TextSelectBean> textSelectBeanList) {
                useList.clear();
                useList.addAll(textSelectBeanList);
                useAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 查询贷款期限和还款方式
     */
    private void getLoanTermData2(String farmId, String bankProductId) {
        // Fetches the terms and repayment options for this farm and bank product; on failure
        // nothing is shown and the lists stay as they were.
        EnterpriseSideRequestUtils.getLoanBankTerm(this, farmId, bankProductId, new MyObserver<LoanTermBean>(this) {
            @Override
            public void onSuccess(LoanTermBean loanTermBean) {
                repaymentList.clear();
                deadlineList.clear();
                // A new map on each response, so terms from an earlier response are not kept.
                deadlineHashmap = new HashMap<>();
                for (LoanTermBean.LoanTimeListBean listBean : loanTermBean.getLoanTimeList()) {
                    TextSelectBean bean = new TextSelectBean();
                    bean.setTypeName(listBean.getLoanTime() + "");
                    deadlineList.add(bean);
                    deadlineHashmap.put(listBean.getLoanTime() + "", listBean.getRepaymentList());
                }

                deadlineAdapter.notifyDataSetChanged();
                // With no terms in the response there is nothing to preselect, so the lists stay empty.
                if (deadlineList.isEmpty()) {
                    repaymentAdapter.notifyDataSetChanged();
                    return;
                }
                // The first term's options are looked up only to show their first rate; loanTerm
                // stays empty, so a term must still be tapped before submitting.
                String s = deadlineList.get(0).getTypeName();
                List<TextSelectBean> list = deadlineHashmap.get(s);
                // Three fixed repayment labels fill the grid until a term is chosen; choosing a
                // term replaces them with that term's server list.
                TextSelectBean bean = new TextSelectBean("", "等额本息");
                repaymentList.add(bean);
                TextSelectBean bean2 = new TextSelectBean("", "先息后本");
                repaymentList.add(bean2);
                TextSelectBean bean3 = new TextSelectBean("", "一次性还本付息");
                repaymentList.add(bean3);
                setRate(list.get(0).getLoanRate());
                repaymentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 提交
     */
    private void onSubmitData(String number, String cardNumber) {
        // Collects every field the user chose plus the ids taken from the intent.
        SubmitLoanApplicationBean data = new SubmitLoanApplicationBean();
        data.setBankCardNumber(cardNumber);
        data.setId(loanId);
        data.setFarmId(farmId);
        data.setInterestRate(loanRate);
        data.setLoanAmount(number);
        data.setLoanBankProductId(loanApplicationBean.getBankProductId());
        data.setLoanTerm(loanTerm);
        data.setLoanUseFor(useFor);
        data.setRepaymentType(repaymentType);
        data.setBreedList(loadAnimalTypeInfo);

        Gson gson = new Gson();
        String json = gson.toJson(data);

        // A null result changes nothing; isOk decides between success and a rejection dialog.
        EnterpriseSideRequestUtils.submitLoanApply(this, data, new MyObserver<CheckFarmBean>(this) {
            @Override
            public void onSuccess(CheckFarmBean m) {
                if (m != null) {
                    if (m.getIsOk()) {
                        // The flag is set first so that, after returning here, a new tap does not
                        // reopen the confirmation.
                        isExecutorTime = true;
                        // Any status screen already open is finished, so only the new one started
                        // with loanSuccess = true remains.
                        ActivityUtils.finishActivity(LoanApplicationStatusActivity.class);
                        Intent intent = new Intent();
                        intent.putExtra("loanSuccess", true);
                        intent.setClass(mActivity, LoanApplicationStatusActivity.class);
                        startActivity(intent);
                    } else {
                        // Types 1 to 4 each choose a message and a button label, with "购买保险" only
                        // for type 1; any other type shows nothing.
                        int msgType = m.getMsgType();
                        if (msgType == 1) {
                            showDialogInputError(getString(R.string.purchase_insurance_hint1), "购买保险");
                        } else if (msgType == 2) {
                            showDialogInputError(getString(R.string.purchase_insurance_hint2), "我知道了");
                        } else if (msgType == 3) {
                            showDialogInputError(getString(R.string.purchase_insurance_hint3), "我知道了");
                        } else if (msgType == 4) {
                            showDialogInputError(getString(R.string.purchase_insurance_hint4), "我知道了");
                        }
                    }
                }

            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                String number = et_number.getText().toString().trim();
                String bankCardNumber = et_bank_card_number.getText().toString().trim();
                // merchantCheckData returns true when a check fails, and it has already shown the
                // toast for that case.
                if (merchantCheckData(number, bankCardNumber)) {
                    return;
                }
                // The confirmation text repeats the farm, the amount in 万 and the bank; the
                // request is sent only from the positive button.
                if (!isExecutorTime) {
                    SpannableStringBuilder builder = new SpanUtils()
                            .append("贷款养殖场：").setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .append(farmName)
                            .setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .append("\n贷款金额：").setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .append(number + "万")
                            .setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .append("\n贷款银行：").setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .append(loanApplicationBean.getBankName())
                            .setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .append("\n是否确认申请贷款？")
                            .setForegroundColor(getBaseColor(R.color.color_Masking)).setFontSize(16, true)
                            .create();

                    DialogUtils.getInstance()
                            .onShowCenterPromptDialog(mActivity, builder,
                                    "取消", StringUtils.getString(R.string.confirm_application2), new OnCenteringPromptClickListener() {
                                        @Override
                                        public void onPositiveClick(Dialog dialog) {
                                            onSubmitData(number, bankCardNumber);
                                        }

                                        @Override
                                        public void onNegativeClick(Dialog dialog) {

                                        }
                                    });
                }
                break;

        }
    }

    /**
     * 校验输入，不通过时提示并返回true
     */
    private boolean merchantCheckData(String number, String bankCardNumber) {
        if (TextUtils.isEmpty(number)) {
            ZhoRonToast.getInstance().showCenterText("请填写贷款金额");
            return true;
        }
        if (TextUtils.isEmpty(loanTerm)) {
            ZhoRonToast.getInstance().showCenterText("请选择贷款期限");
            return true;
        }
        if (TextUtils.isEmpty(repaymentType)) {
            ZhoRonToast.getInstance().showCenterText("请选择还款方式");
            return true;
        }
        if (TextUtils.isEmpty(useFor)) {
            ZhoRonToast.getInstance().showCenterText("请选择贷款用途");
            return true;
        }
        if (TextUtils.isEmpty(bankCardNumber)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.loan_hint53));
            return true;
        }
        // The amount must lie from 1 to amount inclusive: with amount 50, "50" passes and "51" or
        // "0" fails. Checking it last means a missing field is reported before a range problem.
        if (Integer.valueOf(number) > amount || Integer.valueOf(number) <= 0) {
            ZhoRonToast.getInstance().showCenterText(numberMs);
            return true;
        }
        return false;
    }

    /**
     * Fills the rate label from the loan_interest_rate_edit format; a null rate is formatted as
     * the text "null".
     */
    private void setRate(String rate) {
        String formatString = String.format(getString(R.string.loan_interest_rate_edit), rate + "");
        tv_rate.setText(formatString);
    }

    /**
     * Shows the rejection message with the given button label; that button closes this screen and
     * the related loan screens.
     */
    private void showDialogInputError(String centent, String cancel) {
        DialogUtils.getInstance().showDialogInputError(mActivity, centent, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToolPage();
            }
        });
    }

    /**
     * Finishes this screen together with the loan screens opened before it, so the user does not
     * come back to them.
     */
    private void backToolPage() {
        finish();
        ActivityUtils.finishActivity(LoadShowActivity.class);
        ActivityUtils.finishActivity(LoanableBanksActivity.class);//可贷款银行
        ActivityUtils.finishActivity(LoanApplicationStatusActivity.class);//贷款办理状态
    }

    /**
     * 限制输入金额
     */
    private void limitAmountInput(int amount) {
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable edStr) {
                // Rebuilds the number one digit at a time and cuts it at the first prefix that is
                // below 1 or above amount. With amount 50, typing "57" stops at prefix 57 and
                // leaves "5", and a leading "0" is removed at once.
                if (edStr.length() > 0) {
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < edStr.length(); i++) {
                        sb.append(Integer.valueOf(String.valueOf(edStr.charAt(i))));
                        if (Integer.valueOf(sb.toString()) < 1 || Integer.valueOf(sb.toString()) > amount) {
                            // Deleting here shortens edStr to i characters, so the loop ends. The
                            // edit also fires this watcher again on the shorter text.
                            edStr.delete(i, edStr.length());
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, DialogUtils.onDestroyInstance is called when this screen is
        // destroyed.
        super.onDestroy();
        DialogUtils.getInstance().onDestroyInstance();
    }
}
