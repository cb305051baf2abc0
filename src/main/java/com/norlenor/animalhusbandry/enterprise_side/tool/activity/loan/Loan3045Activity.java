/*
 * Collects and submits a loan application: the farm, the lending bank, one or more mortgage
 * categories with counts, the loan amount, and a contact name and phone. initView binds the views,
 * fills the contact fields from the login info and loads the user's farms; if there is exactly one
 * farm, it is chosen and the field is locked. Picking a farm clears the bank and category choices,
 * since both lookups send the farm id. The category button fetches the farm's categories, marks
 * those already in the adapter and opens a multiple-choice dialog. Confirming the dialog rebuilds
 * the adapter rows. The bank button opens a wheel picker. updateData checks the fields in a fixed
 * order, builds a SubmitLoanBean and sends it, and the screen closes one second after success.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.common.view.NoNestedScrollview;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.NumberMortgagesAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.SubmitLoanBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectTypeMultipleChoiceDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.LendingBank;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.NumberMortgagesBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.SubmitLoanTypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请贷款
 */
public class Loan3045Activity extends BaseActivity {

    //布局
    private NoNestedScrollview mNoNestedScrollview;
    private ConstraintLayout clFarmChooseLayout;
    private ConstraintLayout constraintLayoutTypeList;
    private FarmSearchEditText etFarmSelect;
    private RecyclerView mAnimalRecycler;
    private EditText tvLoanAmount, tvMobile, tvContact;
    private TextView tvBank, tvType;
    private TextView tvSubmit;

    //数据
    private FarmBean mSelectFarmBean = new FarmBean();
    /**
     * Set only in the wheel picker callback, together with the tvBank text; updateData requires
     * that text, so a bank id from a picker choice is always present on submit.
     */
    private LendingBank mSelectBank = new LendingBank();
    /**
     * isOnlyOneFarm is set when the farm list has exactly one entry, and isSelectFarm is set after
     * a popup pick. Either flag makes onAfterTextChanged return early, so filling in the chosen
     * name does not reopen the popup.
     */
    private boolean isOnlyOneFarm, isSelectFarm;
    private List<FarmBean> farmList = new ArrayList<>();
    /**
     * Cleared by farmNoEditable; after that, touching the farm field opens no popup.
     */
    private boolean etFarmIsClick = true;
    /**
     * Index of the last bank picked in the wheel; it is passed back as the initial selection and
     * is not reset when the farm changes.
     */
    private int mSelectPosition = 0;
    /**
     * Holds one row per chosen category with its count; updateData reads these rows both to check
     * the counts and to build the request.
     */
    private NumberMortgagesAdapter adapter;



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_loan3045;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.fill_in_the_loan_information));
        initView();
    }

    private void initView() {
        mNoNestedScrollview = findViewById(R.id.mNoNestedScrollview);
        clFarmChooseLayout = findViewById(R.id.clFarmChooseLayout);
        constraintLayoutTypeList = findViewById(R.id.constraintLayoutTypeList);
        etFarmSelect = findViewById(R.id.etFarmSelect);
        mAnimalRecycler = findViewById(R.id.animalRecycler);
        tvLoanAmount = findViewById(R.id.tvLoanAmount);
        tvMobile = findViewById(R.id.tvMobile);
        tvContact = findViewById(R.id.tvContact);
        tvBank = findViewById(R.id.tvBank);
        tvType = findViewById(R.id.tvType);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(onClickListener);
        tvBank.setOnClickListener(onClickListener);
        tvType.setOnClickListener(onClickListener);

        TextView tvLenderHit = findViewById(R.id.tvLenderHit);
        // Adds 4dp of extra spacing between lines and keeps the line-height multiplier at 1.0.
        tvLenderHit.setLineSpacing(SizeUtils.dp2px(4), 1.0f);

        //监听软件盘遮挡弹窗
        keyBoardOccludeDialog();

        // The first hint is green, bold and 16sp; the second hint starts on a new line at 14sp.
        SpanUtils.with(tvLenderHit)
                .append(StringUtils.getString(R.string.loan_hint1)).setForegroundColor(ColorUtils.getColor(R.color.color_00B306))
                .setFontSize(16, true)
                .setBold()
                .appendLine().append(getText(R.string.loan_hint2))
                .setFontSize(14, true)
                .create();


        // Contact name and mobile are prefilled from the stored login info and stay editable.
        tvContact.setText(UserInfoUtils.getUserLoginInfo().getName());
        tvMobile.setText(UserInfoUtils.getUserLoginInfo().getMobile());

        mAnimalRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows appear only after the category dialog is confirmed.
        adapter = new NumberMortgagesAdapter(new ArrayList<>(), 1);
        mAnimalRecycler.setAdapter(adapter);
        getUserFarmList();

        etFarmSelect.setOnSearchEditListener(new FarmSearchEditText.OnSearchEditListener() {

            @Override
            public void onTouchActionUp() {
                if (!etFarmIsClick) return;
                isSelectFarm = false;
                // Clearing isSelectFarm makes later typing filter again; the touch itself shows
                // the full, unfiltered farm list.
                onShowChooseFarmDialog(true, true, farmList, "");
            }

            @Override
            public void onAfterTextChanged(String text) {
                // Non-empty text is filtered with getChooseFarmForWord. Matches open the list
                // popup, and no match opens the variant with no list. Empty text shows every farm
                // again.
                if (!TextUtils.isEmpty(text)) {
                    if (isOnlyOneFarm || isSelectFarm) {
                        return;
                    }
                    List<FarmBean> chooseFarmForWord = AnimalBindEarUtils.getInstance().getChooseFarmForWord(farmList, text);
                    if (!chooseFarmForWord.isEmpty()) {
                        onShowChooseFarmDialog(true, false, chooseFarmForWord, text);
                    } else {
                        onShowChooseFarmDialog(false, false, null, text);
                    }
                } else {
                    onShowChooseFarmDialog(true, true, farmList, "");
                }
            }

            @Override
            public void onClearText() {
                // Only the selection is reset; the next tap on the bank, category or submit button
                // then asks for a farm again.
                mSelectFarmBean = new FarmBean();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            // Both lookups need a farm id because the requests send it; without one, a toast is
            // shown and no request is made.
            case R.id.tvType://查询养殖场的可贷类型
                if (TextUtils.isEmpty(mSelectFarmBean.getId())) {
                    ZhoRonToast.getInstance().showCenterText("请选择养殖户（场）");
                    return;
                }
                loanCheckFarm3045();
                break;
            case R.id.tvBank://查询银行列表
                if (TextUtils.isEmpty(mSelectFarmBean.getId())) {
                    ZhoRonToast.getInstance().showCenterText("请选择养殖户（场）");
                    return;
                }
                getLoanBankList();

                break;
            case R.id.tvSubmit://申请贷款
                updateData();
                break;
        }
    }

    /**
     * Validation stops at the first failure with a toast, in this order: farm, bank text, category
     * text, at least one non-zero count, amount, contact, phone present, phone exactly 11
     * characters after trimming. Only then is the request built.
     */
    private void updateData() {
        if (TextUtils.isEmpty(mSelectFarmBean.getId())) {
            ZhoRonToast.getInstance().showCenterText("请选择养殖户（场）");
            return;
        }

        if (TextUtils.isEmpty(tvBank.getText().toString().trim())) {
            ZhoRonToast.getInstance().showCenterText("请选择贷款银行");
            return;
        }

        if (TextUtils.isEmpty(tvType.getText().toString().trim())) {
            ZhoRonToast.getInstance().showCenterText("请选择抵押类别");
            return;
        }

        List<NumberMortgagesBean> data = adapter.getData();
        // Stays true when every count is 0 or the list is empty; for counts [0, 3] it turns false
        // at the second row.
        boolean isNumNotNull = true;//默认全部为空值
        for (NumberMortgagesBean bean : data) {
            if (bean.getNum() != 0) {
                isNumNotNull = false;
                break;
            }
        }

        if (isNumNotNull) {
            ZhoRonToast.getInstance().showCenterText("请填写抵押数量");
            return;
        }

        String loanAmount = tvLoanAmount.getText().toString().trim();
        if (TextUtils.isEmpty(loanAmount)) {
            ZhoRonToast.getInstance().showCenterText("请输入贷款金额");
            return;
        }

        String Contact = tvContact.getText().toString().trim();
        if (TextUtils.isEmpty(Contact)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系人");
            return;
        }
        String Mobile = tvMobile.getText().toString().trim();
        if (TextUtils.isEmpty(Mobile)) {
            ZhoRonToast.getInstance().showCenterText("请输入联系电话");
            return;
        }
        // Only the length is checked; for example, " 13800000000 " passes because it is trimmed to
        // 11 characters.
        if (Mobile.length() != 11) {
            ZhoRonToast.getInstance().showCenterText("请输入正确联系电话");
            return;
        }

        //组装校验完毕---则提交入参类型
        List<SubmitLoanTypeBean> submitLoanTypeList = new ArrayList<>();
        // Rows with a count of 0 are left out; for rows A=0 and B=5, only B is sent.
        for (NumberMortgagesBean bean : data) {
            if (bean.getNum() != 0) {
                submitLoanTypeList.add(new SubmitLoanTypeBean(bean.getBreedId(), bean.getName(), bean.getNum()));
            }
        }
        //组装校验完毕---则提交入参
        SubmitLoanBean submitLoanBean = new SubmitLoanBean();
        submitLoanBean.setFarmId(mSelectFarmBean.getId());
        submitLoanBean.setBreedList(submitLoanTypeList);
        submitLoanBean.setContactPhone(Mobile);
        submitLoanBean.setLenderName(Contact);
        submitLoanBean.setLoanAmount(loanAmount);
        // The bank id comes from mSelectBank, not from the text shown in tvBank.
        submitLoanBean.setBankId(mSelectBank.getId());
        //提交
        submitLoanApply3045(submitLoanBean);
    }

    //养殖场弹窗
    private void onShowChooseFarmDialog(boolean isCanFilter, boolean isPlayFilter, List<FarmBean> chooseList, String text) {
        // With isCanFilter false, the popup is built with no list or callback. Otherwise,
        // isPlayFilter, the list and the typed text are passed through, and a pick hides the
        // keyboard and replaces the selection.
        if (isCanFilter) {
            new ChooseCattleFarmPopWindow(mActivity, isPlayFilter, chooseList, text, clFarmChooseLayout, (position, farmBean) -> {
                KeyboardUtils.hideSoftInput(mActivity);
                // Set before setText so the resulting text change is ignored in
                // onAfterTextChanged.
                isSelectFarm = true;
                if (farmBean != null) {
                    mSelectFarmBean = farmBean;
                    etFarmSelect.setText(farmBean.getName());
                    etFarmSelect.setSelection(farmBean.getName().length());
                    // The category list is hidden and the type and bank texts are cleared, so a
                    // new farm needs a new lookup for both before updateData passes.
                    constraintLayoutTypeList.setVisibility(View.GONE);
                    tvType.setText("");
                    tvBank.setText("");
                }
            });
        } else {
            new ChooseCattleFarmPopWindow(mActivity, clFarmChooseLayout);
        }
    }

    /**
     * 获取所有养殖户（场）
     */
    private void getUserFarmList() {
        // Replaces farmList with the loaded farms. With zero farms or more than one, nothing is
        // chosen; with one, isOnlyOneFarm is set before setText so the text watcher stays quiet.
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", farmList -> {
            this.farmList = farmList;
            int farmSize = farmList.size();
            if (1 == farmSize) {
                isOnlyOneFarm = true;
                FarmBean farmBean = farmList.get(0);
                if (farmBean != null) {
                    mSelectFarmBean = farmBean;
                    etFarmSelect.setText(farmBean.getName());
                    etFarmSelect.setSelection(farmBean.getName().length());
                    farmNoEditable();
                }
            }
        });
    }

    /**
     * 查询养殖场的可贷类型----3045接口
     */
    private void loanCheckFarm3045() {
        MyObserver<ArrayList<NumberMortgagesBean>> myObserver = new MyObserver<ArrayList<NumberMortgagesBean>>(Loan3045Activity.this) {
            @Override
            public void onSuccess(ArrayList<NumberMortgagesBean> response) {
                // A null or empty response shows the same "no category" toast. Otherwise, each
                // response item whose breedId matches a row already in the adapter is marked
                // selected, so the dialog opens with the current choices checked.
                if (response != null) {
                    if (response.size() != 0) {
                        constraintLayoutTypeList.setVisibility(View.VISIBLE);
                        List<NumberMortgagesBean> data = adapter.getData();
                        if (!data.isEmpty()) {
                            for (NumberMortgagesBean bean : data) {
                                for (NumberMortgagesBean bean2 : response) {
                                    if (bean.getBreedId().equals(bean2.getBreedId())) {
                                        bean2.setOnClick(true);
                                    }
                                }
                            }
                        }

                        selectType(response);

                    } else {
                        ZhoRonToast.getInstance().showCenterText("当前没有抵押类别");
                    }
                } else {
                    ZhoRonToast.getInstance().showCenterText("当前没有抵押类别");
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        };
        EnterpriseSideRequestUtils.loanCheckFarm3045(Loan3045Activity.this, mSelectFarmBean.getId(), myObserver);
    }

    /**
     * 获取银行列表
     */
    private void getLoanBankList() {
        MyObserver<List<LendingBank>> myObserver = new MyObserver<List<LendingBank>>(Loan3045Activity.this) {
            @Override
            public void onSuccess(List<LendingBank> response) {
                // Only a null response shows the "no bank" toast; any list goes to the wheel,
                // starting at mSelectPosition.
                if (response != null) {
                    WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, response, mSelectPosition, "选择银行", new OnWheelDataSelectListener() {

                        @Override
                        public void onWheelDataSelect(int position, Object selectedData) {
                            LendingBank entity = (LendingBank) selectedData;
                            // The index, the bank and the displayed name are updated together,
                            // which keeps the tvBank check in updateData matched to mSelectBank.
                            mSelectPosition = position;
                            mSelectBank = entity;
                            tvBank.setText(entity.getBankName());
                            Log.d("myBank", "onWheelDataSelect:  " + entity.getBankName() + entity.getId());
                        }

                        @Override
                        public void onClickViewDismiss() {

                        }
                    });
                } else {
                    ZhoRonToast.getInstance().showCenterText("暂无银行");
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        };
        EnterpriseSideRequestUtils.getBankList(Loan3045Activity.this, mSelectFarmBean.getId(), myObserver);
    }

    /**
     * 申请贷款----3045接口
     */
    private void submitLoanApply3045(SubmitLoanBean submitLoanBean) {
        Log.d("\u94f6\u884c\u63d0\u4ea4\u53c2\u6570", "submitLoanApply3045: " + submitLoanBean.getBankId());
        MyObserver<Object> myObserver = new MyObserver<Object>(Loan3045Activity.this) {
            @Override
            public void onSuccess(Object response) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.submit_success));
                // Waits 1000 ms so the success toast can show before the screen closes.
                ThreadUtils.runOnUiThreadDelayed(() -> finish(), 1000);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        };
        EnterpriseSideRequestUtils.submitLoanApply3045(Loan3045Activity.this, submitLoanBean, myObserver);
    }

    /**
     * Shows the multiple-choice dialog over the response list. The confirm listener reads the
     * items' selected flags after the user has changed them.
     */
    private void selectType(ArrayList<NumberMortgagesBean> response) {
        SelectTypeMultipleChoiceDialog selectTypeDialog = SelectTypeMultipleChoiceDialog.newInstance(response);
        selectTypeDialog.show(getSupportFragmentManager(), "vaccine");
        selectTypeDialog.setOnItemClickListener(() -> {
            StringBuffer buffer = new StringBuffer();
            //统计选中数量
            int isHaveCheckedCount = 0;
            // The checked count decides where commas go; for checked A and C out of A, B and C,
            // the count is 2 and the text becomes "A,C".
            for (NumberMortgagesBean bean : response) {
                if (bean.isOnClick()) {
                    isHaveCheckedCount++;
                }
            }

            List<NumberMortgagesBean> submitList = new ArrayList<>();
            int index = 0;
            for (NumberMortgagesBean bean : response) {
                if (bean.isOnClick()) {
                    buffer.append(bean.getName());
                    index++;
                    if (index != isHaveCheckedCount) {
                        buffer.append(",");
                    }
                    // New row objects are built from each checked item's breedId, name, 0 and num.
                    submitList.add(new NumberMortgagesBean(bean.getBreedId(), bean.getName(), 0, bean.getNum()));
                }
            }
            //页面输入类型
            adapter.getData().clear();
            tvType.setText(buffer.toString());
            //页面适配
            adapter.setNewData(submitList);
        });
    }


    /**
     * 养户（场）不可编辑
     */
    private void farmNoEditable() {
        // The flag makes onTouchActionUp return early, and the focus and enabled calls stop typing
        // into the field.
        etFarmIsClick = false;
        etFarmSelect.setFocusable(false);
        etFarmSelect.setEnabled(false);
        etFarmSelect.setHasFocus(false);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every ACTION_DOWN, a visible soft keyboard is hidden before the event is dispatched
        // as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.hideSoftInput(mActivity);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 键盘遮挡弹窗
     */
    private void keyBoardOccludeDialog() {
        // Keyboard heights above 10 px count as open and scroll the view to y=100; anything else
        // scrolls back to the top. onDestroy unregisters this listener through the window.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, height -> {

            if (height > 10) {
                mNoNestedScrollview.scrollTo(0, 100);
            } else {
                mNoNestedScrollview.scrollTo(0, 0);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
    }


}
