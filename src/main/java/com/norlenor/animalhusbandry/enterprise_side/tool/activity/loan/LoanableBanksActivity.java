/*
 * Lists the bank loan products that match a farm and its animal types, and leads into the loan
 * application form. initViewsAndEvents reads the LoanSubmitFirstBean and animal type list from the
 * intent, requests products with the farm id and breed list, and fills the list shared with the
 * adapter. Pressing apply on a product shows a dialog naming its bank; confirming starts
 * LoanApplicationActivity with the product, farm id and name, loan id and breed list. The right
 * toolbar title opens FillInTheInformationActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.loan;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.loan.LoanApplicationAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LoanApplicationBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoadAnimalTypeInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanBankProduct;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.loan.LoanSubmitFirstBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class LoanableBanksActivity extends BaseActivity{
    private TextView tvLoanHitData;
    private RecyclerView recycler;
    private LoanApplicationAdapter adapter;
    /**
     * The adapter is given this same list object, so getBankList changes it in place and then
     * notifies the adapter.
     */
    private List<LoanApplicationBean> loanApplicationBeans;
    /**
     * The initial empty list is replaced by the intent extra in initViewsAndEvents.
     */
    private ArrayList<LoadAnimalTypeInfo> loadAnimalTypeInfo = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_loan_application;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.apply_loan), getResources().getString(R.string.loan_record_edit),getBaseColor(R.color.theme_color));
        tvLoanHitData = findViewById(R.id.tvLoanHitData);
        recycler = findViewById(R.id.recycler);
        recycler.setBackgroundResource(R.color.white);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        loanApplicationBeans = new ArrayList<>();
        adapter = new LoanApplicationAdapter(this, loanApplicationBeans);
        recycler.setAdapter(adapter);
        // Precondition: the extra and its loan apply record must be present, since the farm id,
        // farm name and loan id are all read from them with no null check.
        LoanSubmitFirstBean loanData = (LoanSubmitFirstBean)getIntent().getSerializableExtra("loanApplicationData");
        // Must be read before getBankList, because that request sends this list as the breed list.
        loadAnimalTypeInfo = getIntent().getParcelableArrayListExtra("loadAnimalTypeInfo");
        getBankList(loanData.getLoanApplyRecord().getFarmId());
        // Adds 4dp between the farm line and the hint line built below.
        tvLoanHitData.setLineSpacing(SizeUtils.dp2px(4), 1);
        SpanUtils.with(tvLoanHitData)
                .append("贷款养殖场：")
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(16,true)
                .setBold()
                .append(loanData.getFarmName())
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(16,true)
                .setBold()
                .appendLine()
                .append(getString(R.string.loan_hint24))
                .setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .setFontSize(14, true)
                .create();
        adapter.setOnItemClickListener(new LoanApplicationAdapter.OnItemClickListener() {
            @Override
            public void onApplyImmediately(int position) {
                // The position indexes the list shared with the adapter, so the product matches
                // the tapped row.
                LoanApplicationBean loanApplicationBean = loanApplicationBeans.get(position);
                SpannableStringBuilder core = new SpanUtils()
                        .append("请提前准备开户行为")
                        .append(loanApplicationBean.getBankName()).setForegroundColor(getBaseColor(R.color.theme_color))
                        .append("的银行卡，若无，请前往银行相关营业网点申请")
                        .create();
                showDialogInput(core,getString(R.string.guide2),loanData,loanApplicationBean);
            }
        });
    }

    @Override
    public void onRightTitleClickListener() {
        ActivityUtils.startActivity(FillInTheInformationActivity.class);
    }
    /**
     * Sends the farm id and animal types together; the reply is the product list shown in the
     * recycler.
     */
    private void getBankList(String farmId) {
        LoanBankProduct product = new LoanBankProduct();
        product.setFarmId(farmId);
        product.setBreedList(loadAnimalTypeInfo);
        EnterpriseSideRequestUtils.getLoanBankProducts(this, product, new MyObserver<List<LoanApplicationBean>>(this) {
            @Override
            public void onSuccess(List<LoanApplicationBean> response) {
                // Clears before adding, so a second successful reply replaces the rows instead of
                // duplicating them.
                loanApplicationBeans.clear();
                loanApplicationBeans.addAll(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {

            }
        });
    }
    /**
     * The dialog's button starts LoanApplicationActivity only when a product was given; with null
     * it does nothing.
     */
    private void showDialogInput(CharSequence charSequence,String titleString, LoanSubmitFirstBean loanData, LoanApplicationBean loanApplicationBean){
        DialogUtils.getInstance().showDialogInputError(mActivity, charSequence,titleString, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loanApplicationBean != null){
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("loanApplicationData",loanApplicationBean);
                    bundle.putString("farmId",loanData.getLoanApplyRecord().getFarmId());
                    bundle.putString("farmName",loanData.getFarmName());
                    bundle.putString("loanId",loanData.getLoanApplyRecord().getId());
                    // Forwards the same animal type list used for the product request, so the next
                    // screen works with the same breeds.
                    bundle.putParcelableArrayList("loadAnimalTypeInfo",loadAnimalTypeInfo);
                    intent.putExtras(bundle);
                    intent.setClass(mActivity, LoanApplicationActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the dialog singleton so it does not keep a reference to this finished screen.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
