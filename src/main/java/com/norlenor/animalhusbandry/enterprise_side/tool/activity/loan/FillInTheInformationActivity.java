/*
 * Collects the first page of a livestock-mortgage loan application: the borrower's personal
 * details, a farm, the animal breeds to pledge, marital status and education level. Startup runs a
 * chain of requests. Marital options load first, then education options, and then either the
 * application passed in the intent or one fetched from the server is restored. Restoring has to
 * wait for both option lists, because it preselects entries by matching their ids. Clicking next
 * runs validation, which also rebuilds the selected-breed list, then submits. The server's answer
 * is forwarded with farm and breed data to FillInTheInformationNextActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.RegexEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance.InsuranceSelectAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanSelectAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanNextBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.CheckFarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoadAnimalTypeInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmSelectHelper;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.TextSelectBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also listens to child-view clicks in the breed list so that each breed's select toggle can be
 * flipped in place.
 */
public class FillInTheInformationActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private RegexEditText etLenderName;
    private RegexEditText etLenderIdCard;
    private RegexEditText etLenderAddress;
    private TextView tvSelectFarm;
    private ImageView ivSelectFarm;
    private RegexEditText etLenderMobile;
    private RecyclerView animalRecyclerView;//可贷款动物品种
    private RecyclerView maritalRecyclerStatus;//婚姻状况选择
    private RecyclerView educationRecyclerStatus;//学历信息选择
    private TextView tvNextStep;//下一步
    //婚姻状况列表
    private List<TextSelectBean> maritalStatusList = new ArrayList<>();
    /**
     * Education options, refilled in place by getLoanEducation for
     * educationOrMaritalStatusAdapter.
     */
    private List<TextSelectBean> educationStatusList = new ArrayList<>();
    /**
     * Breeds the chosen farm may pledge, built by loanCheckFarm and shown by animalTypeAdapter.
     */
    private List<AllowInsuredBean> allowLoanAnimalList = new ArrayList<>();
    private InsuranceSelectAdapter animalTypeAdapter;//贷款动物品种列表适配器
    private LoanSelectAdapter maritalSelectAdapter;//婚姻状况适配器
    private LoanSelectAdapter educationOrMaritalStatusAdapter;//学历信息适配器
    /**
     * Id of the selected farm; set either by the farm picker or by showData, and sent with the
     * submission.
     */
    private String farmId;
    /**
     * Picker row last chosen, handed back to FarmSelectHelper so it can reopen on the same farm.
     */
    private int farmSelectPosition = 0;
    /**
     * -1 means nothing chosen yet; otherwise it holds the numeric id of the chosen option, which
     * merchantCheckData requires.
     */
    private int maritalStatus = -1;//婚姻状况
    private int educationStatus = -1;//学历信息
    private int eduLastClickPosition = -1;//学历信息上次点击的位置
    private int marriageLastClickPosition = -1;//婚姻状况上次点击的位置
    /**
     * Rebuilt on every validation pass from the checked breeds and passed as a parcelable list to
     * the next screen.
     */
    private ArrayList<LoadAnimalTypeInfo> loadAnimalTypeInfo = new ArrayList<>();
    /**
     * Overwritten in initViewsAndEvents by the intent extra, so it may become null; later code
     * null-checks it before use.
     */
    private LoanSubmitFirstBean.LoanBean loanInfoData = new LoanSubmitFirstBean.LoanBean();



    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_fill_in_the_information;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.loan_fill_in_the_information));
        etLenderName = findViewById(R.id.et_merchant_name);
        etLenderIdCard = findViewById(R.id.et_merchant_id_card);
        etLenderAddress = findViewById(R.id.et_merchant_address);
        etLenderMobile = findViewById(R.id.et_phone_number);
        tvSelectFarm = findViewById(R.id.tvShowSelectFarm);
        ivSelectFarm = findViewById(R.id.ivSelectFarm);
        ivSelectFarm.setOnClickListener(onClickListener);
        animalRecyclerView = findViewById(R.id.animalRecyclerView);
        maritalRecyclerStatus = findViewById(R.id.recycler_marital_status);
        educationRecyclerStatus = findViewById(R.id.recycler_educational_information);
        tvNextStep = findViewById(R.id.tvNextRemind);
        tvNextStep.setOnClickListener(onClickListener);
        final TextView tvLenderHit = findViewById(R.id.tvLenderHit);
        tvLenderHit.setLineSpacing(SizeUtils.dp2px(4), 1);
        SpanUtils.with(tvLenderHit)
                .append("友情提示")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(16, true)
                .setBold()
                .appendLine()
                .append(getText(R.string.loan_hint2))
                .setFontSize(14, true)
                .create();

        // The insurance selection adapter is reused here in loan mode; it shares the same list
        // that loanCheckFarm fills.
        animalTypeAdapter = new InsuranceSelectAdapter(allowLoanAnimalList);
        animalRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        animalTypeAdapter.setLoanStatus(true);
        animalRecyclerView.setAdapter(animalTypeAdapter);
        animalTypeAdapter.setOnItemChildClickListener(this);

        // -1 starts the adapter with no highlighted cell; showData later pushes the restored
        // position through setLastClickItemPosition.
        maritalSelectAdapter = new LoanSelectAdapter(this, maritalStatusList, 1, marriageLastClickPosition);//婚姻状况
        maritalRecyclerStatus.setLayoutManager(new GridLayoutManager(this, 4));
        maritalRecyclerStatus.setAdapter(maritalSelectAdapter);
        maritalSelectAdapter.setOnItemClickListener(new LoanSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TextSelectBean textSelectBean = maritalStatusList.get(position);
                // Integer.valueOf needs the option id to be decimal text; the parsed number is
                // what gets submitted and what showData compares against.
                maritalStatus = Integer.valueOf(textSelectBean.getId());
            }
        });

        educationOrMaritalStatusAdapter = new LoanSelectAdapter(this, educationStatusList, 1, eduLastClickPosition);//学历信息
        educationRecyclerStatus.setLayoutManager(new GridLayoutManager(this, 4));
        educationRecyclerStatus.setAdapter(educationOrMaritalStatusAdapter);
        educationOrMaritalStatusAdapter.setOnItemClickListener(new LoanSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                TextSelectBean textSelectBean = educationStatusList.get(position);
                // Same parsing as marital status: the education option id becomes the
                // educationStatus code.
                educationStatus = Integer.valueOf(textSelectBean.getId());
            }
        });

        final Intent intent = getIntent();
        // An application passed in by the caller under this key; when absent, getLoanEducation
        // falls back to fetching one with getLoanInfo.
        loanInfoData = (LoanSubmitFirstBean.LoanBean) intent.getSerializableExtra("loanRefuseData");
        // Starts the option-loading chain, which opens the load dialog here and closes it at the
        // end of the chain or on a failure.
        getLoanMarriage(loanInfoData);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivSelectFarm://选择牧场
                getFarmData();
                break;
            case R.id.tvNextRemind://下一步
                // merchantCheckData returns true when a check fails, so submission only happens on
                // false.
                boolean b = merchantCheckData();
                if (!b) {
                    loanNext();
                }
                break;
        }
    }


    /**
     * Checks the form in a fixed order and stops at the first problem, showing a toast or dialog
     * and returning true; it returns false when everything passes. The checks run farm, breeds,
     * name, mobile, ID card, address, marital status, then education. Passing the breed checks
     * also rebuilds loadAnimalTypeInfo as a side effect.
     */
    private boolean merchantCheckData() {
        final String lenderName = etLenderName.getText().toString().trim();//贷款申请人名字
        final String lenderIdCard = etLenderIdCard.getText().toString().trim();//贷款申请人身份证号
        final String lenderAddress = etLenderAddress.getText().toString().trim();//贷款申请人身份证号地址
        final String lenderMobile = etLenderMobile.getText().toString().trim();//贷款申请人联系方式
        final String startSelectFarm = tvSelectFarm.getText().toString().trim();
        // The farm check reads the label text rather than farmId, so only a farm picked through
        // the picker, which sets the label, passes.
        if (TextUtils.isEmpty(startSelectFarm)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.select_farm_hint2));
            return true;
        }

        final List<AllowInsuredBean> animalTypeData = animalTypeAdapter.getData();//贷款品种
        // An empty list means the chosen farm returned no pledgeable breeds, so the application
        // cannot start.
        if (animalTypeData==null||animalTypeData.isEmpty()) {
            DialogUtils.getInstance().onShowHitCenterDialog(mActivity, "养殖场无可抵押的牲畜，无法发起活体抵押贷款申请", "我知道了");
            return true;
        }
        boolean isCurrentCheck = false;//贷款品种的选择校验
        // Cleared first so that repeated next clicks do not accumulate duplicate entries.
        loadAnimalTypeInfo.clear();
        for(AllowInsuredBean bean:animalTypeData){
            if (bean.isSelect()){
                isCurrentCheck = true;
                // The count is sent as a string; for example a checked breed with count 5 yields
                // an entry with "5".
                loadAnimalTypeInfo.add(new LoadAnimalTypeInfo(bean.getTypeInfoId(),""+bean.getCount()));
            }
        }
        if (!isCurrentCheck){//判断是否选择品种
            DialogUtils.getInstance().onShowHitCenterDialog(mActivity, "请勾选需要贷款的品种及确认抵押数量", "我知道了");
            return true;
        }
        if (TextUtils.isEmpty(lenderName)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.loan_hint4));
            return true;
        }
        if (TextUtils.isEmpty(lenderMobile)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.loan_phone_hint_1));
            return true;
        }

        // Empty and malformed numbers get different messages, so the emptiness check must come
        // before the format check.
        if (!RegexUtils.isMobileExact(lenderMobile)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.input_phone_hint));
            return true;
        }
        if (TextUtils.isEmpty(lenderIdCard)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.loan_hint7));
            return true;
        }
        // Only 18-character ID numbers pass this RegexUtils check.
        if (!RegexUtils.isIDCard18(lenderIdCard)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.loan_hint6));
            return true;
        }
        if (TextUtils.isEmpty(lenderAddress)) {
            ZhoRonToast.getInstance().showCenterText(getResources().getString(R.string.merchant_address_please_1));
            return true;
        }

        // Both status fields stay at -1 until a grid cell is tapped or showData restores them.
        if (maritalStatus == -1) {
            ZhoRonToast.getInstance().showCenterText("请选择婚姻状况");
            return true;
        }
        if (educationStatus == -1) {
            ZhoRonToast.getInstance().showCenterText("请选择学历信息");
            return true;
        }
        return false;
    }

    /**
     * Fetches the applicant's existing application and restores it with showData; the load dialog
     * is closed on both outcomes.
     */
    private void getLoanInfo() {

        EnterpriseSideRequestUtils.getLoanApply(this, new MyObserver<LoanSubmitFirstBean.LoanBean>(this,false) {
            @Override
            public void onSuccess(LoanSubmitFirstBean.LoanBean bean) {
                showData(bean);
                dismissLoadDialog();
            }
            @Override
            public void onFailure(int code, Throwable e, String msg) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * Copies a saved application into the form. The marital and education codes are matched
     * against the loaded option lists by comparing each option id with the code as a string, for
     * example code 2 against id "2". A matching option is flagged and its position becomes the
     * adapter's highlighted cell. This only works after both lists are filled, which the startup
     * chain ensures. A null bean leaves the form untouched.
     */
    private void showData(LoanSubmitFirstBean.LoanBean bean) {
        if(bean != null){
            // Kept so that loanNext can resubmit under the same application id.
            loanInfoData = bean;
            farmId = bean.getFarmId();
            maritalStatus = bean.getMaritalStatus();
            educationStatus = bean.getEduStatus();
            etLenderName.setText(bean.getLenderName());
            etLenderMobile.setText(bean.getContactPhone());
            etLenderIdCard.setText(bean.getLenderIdcard());
            etLenderAddress.setText(bean.getLenderAddress());
            for(TextSelectBean textSelectBean:maritalStatusList){
                if(textSelectBean.getId().equals(String.valueOf(maritalStatus))){
                    textSelectBean.setOnClick(true);
                    marriageLastClickPosition = maritalStatusList.indexOf(textSelectBean);
                    maritalSelectAdapter.setLastClickItemPosition(marriageLastClickPosition);
                    maritalSelectAdapter.notifyDataSetChanged();
                }
            }
            for(TextSelectBean textSelectBean:educationStatusList){
                if(textSelectBean.getId().equals(String.valueOf(educationStatus))){
                    textSelectBean.setOnClick(true);
                    eduLastClickPosition = educationStatusList.indexOf(textSelectBean);
                    educationOrMaritalStatusAdapter.setLastClickItemPosition(eduLastClickPosition);
                    educationOrMaritalStatusAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Builds the submission from the trimmed fields and the chosen status codes, then opens the
     * next page on success.
     */
    private void loanNext() {

        final LoanNextBean loanNextBean = new LoanNextBean();
        final String lenderName = etLenderName.getText().toString().trim();//贷款申请人名字
        final String lenderIdCard = etLenderIdCard.getText().toString().trim();//贷款申请人身份证号
        final String lenderAddress = etLenderAddress.getText().toString().trim();//贷款申请人身份证号地址
        final String lenderMobile = etLenderMobile.getText().toString().trim();//贷款申请人联系方式
        // The id is only attached when a saved application with a non-empty id exists, so a fresh
        // form submits without one.
        if(loanInfoData != null && !TextUtils.isEmpty(loanInfoData.getId())){
            loanNextBean.setId(loanInfoData.getId());
        }
        loanNextBean.setFarmId(farmId);
        loanNextBean.setLenderName(lenderName);
        loanNextBean.setLenderIdcard(lenderIdCard);
        loanNextBean.setLenderAddress(lenderAddress);
        loanNextBean.setContactPhone(lenderMobile);
        loanNextBean.setEduStatus(educationStatus);
        loanNextBean.setMaritalStatus(maritalStatus);
        EnterpriseSideRequestUtils.submitLoanApplyFirst(mActivity, loanNextBean, new MyObserver<LoanSubmitFirstBean.LoanBean>(mActivity) {
            @Override
            public void onSuccess(LoanSubmitFirstBean.LoanBean bean) {
                final Intent intent = new Intent();
                final Bundle bundle = new Bundle();
                // The next page receives the id from this response rather than from loanInfoData.
                bundle.putSerializable("loanId",bean.getId());
                bundle.putSerializable("farmId",farmId);
                bundle.putParcelableArrayList("loadAnimalTypeInfo",loadAnimalTypeInfo);
                // If the restored application already has a lender name it is forwarded unchanged;
                // otherwise the bean just returned by the server is sent.
                if(loanInfoData != null && !TextUtils.isEmpty(loanInfoData.getLenderName())){//已有申请人数据
                    bundle.putSerializable("loanData",loanInfoData);
                }else{
                    bundle.putSerializable("loanData",bean);
                }
                intent.putExtras(bundle);
                intent.setClass(mActivity, FillInTheInformationNextActivity.class);
                startActivity(intent);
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
     * Loads the breeds the given farm can pledge and rebuilds the breed list from them. Each breed
     * starts with both its pledgeable limit and its count equal to the server count, and a minimum
     * of 1. A breed with count 12 therefore starts at 12, limit 12, minimum 1.
     */
    private void loanCheckFarm(String getId) {
        EnterpriseSideRequestUtils.loanCheckFarm(mActivity, getId, new MyObserver<CheckFarmBean>(mActivity) {
            @Override
            public void onSuccess(CheckFarmBean bean) {
                if(bean != null){
                    List<CheckFarmBean.Data> data = bean.getData();
                    // A null data list leaves the previous breeds in place. An empty one clears
                    // them and shows the server message.
                    if(data != null){
                        allowLoanAnimalList.clear();
                        if(!data.isEmpty()){
                            for(CheckFarmBean.Data data1:data){
                                AllowInsuredBean insuredBean = new AllowInsuredBean();
                                insuredBean.setTypeName(data1.getName());
                                insuredBean.setCoverableNum(data1.getCount());
                                insuredBean.setCount(data1.getCount());
                                insuredBean.setStartNum(1);
                                insuredBean.setTypeInfoId(data1.getBreedId());
                                allowLoanAnimalList.add(insuredBean);
                            }
                        }else{
                            ZhoRonToast.getInstance().showCenterText(bean.getMsg());
                        }
                        // Runs for the empty case too, so the adapter then shows no breeds and
                        // merchantCheckData will block submission.
                        animalTypeAdapter.setNewData(allowLoanAnimalList);
                    }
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

    //选择牧场
    private void getFarmData() {
        // Opens the farm picker on the previous position and farm. Choosing a farm updates the
        // label and farmId and reloads the breed list for that farm.
        new FarmSelectHelper(this, farmSelectPosition, farmId, getSupportFragmentManager(), new OnSelectFarmListener<FarmBean>() {
            @Override
            public void onSelectListener(int position, FarmBean data) {
                farmSelectPosition = position;
                tvSelectFarm.setText(data.getName());
                farmId = data.getId();
                loanCheckFarm(data.getId());
            }
        },false,true,true).loanFarm();
    }

    //获取婚姻状况
    private void getLoanMarriage(final LoanSubmitFirstBean.LoanBean loanData) {
        // The dialog opened here stays up through the education request and the restore step;
        // every failure branch in the chain closes it.
        showLoadDialog();
        EnterpriseSideRequestUtils.loanMarriage(this, new MyObserver<List<TextSelectBean>>(this,false) {
            @Override
            public void onSuccess(List<TextSelectBean> selectBean) {
                // An empty response keeps whatever options were already shown, but the chain still
                // continues to education.
                if (!selectBean.isEmpty()) {
                    maritalStatusList.clear();
                    maritalStatusList.addAll(selectBean);
                    maritalSelectAdapter.notifyDataSetChanged();
                }
                // Education is requested only after marital options succeed. A failure here ends
                // the chain, so no saved application is restored.
                getLoanEducation(loanData);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //获取学历信息
    private void getLoanEducation(final LoanSubmitFirstBean.LoanBean loanData) {
        EnterpriseSideRequestUtils.loanEducation(this, new MyObserver<List<TextSelectBean>>(this,false) {
            @Override
            public void onSuccess(List<TextSelectBean> selectBean) {
                if (!selectBean.isEmpty()) {
                    educationStatusList.clear();
                    educationStatusList.addAll(selectBean);
                    educationOrMaritalStatusAdapter.notifyDataSetChanged();
                }
                // The intent-supplied application takes priority. Without one, the saved
                // application is fetched, and that request closes the dialog itself.
                if(loanData != null){
                    showData(loanData);
                    dismissLoadDialog();

                }else{
                    getLoanInfo();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                dismissLoadDialog();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Tears down the shared dialog helper whenever the screen is no longer visible, including
        // when the next page opens.
        DialogUtils.getInstance().onDestroyInstance();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the breed adapter registers this listener, so items are cast to AllowInsuredBean.
        final AllowInsuredBean insuredBean =(AllowInsuredBean) adapter.getData().get(position);
        int id = view.getId();
        // Tapping the select icon flips whether this breed is included in loadAnimalTypeInfo at
        // the next validation.
        if (id == R.id.ivSelect) {
            insuredBean.setSelect(!insuredBean.isSelect());
        }
        // Refreshes the row for any child click, not only the select icon, so counts changed
        // inside the row are redrawn too.
        adapter.notifyItemChanged(position);
    }
}
