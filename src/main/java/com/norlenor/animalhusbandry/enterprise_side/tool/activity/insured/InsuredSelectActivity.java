/*
 * Lets the user pick a farm for one insurance business, lists the varieties that farm may insure,
 * and forwards the choice to the insurance information screen. Picking a farm through
 * FarmSelectHelper stores it in selectFarmBean and at once calls insuredCoverableVarieties, which
 * needs that farm's id, so varieties can only load after a farm is chosen. The load result fills
 * the adapter and sets isConForm, and the next-step button reads both again. Tapping a row's
 * select icon flips that row's selection in place.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.insured;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.insurance.InsuranceSelectAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.insurance.AllowInsuredBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.FarmSelectHelper;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class InsuredSelectActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView tvNextStep;
    private TextView tvFarmSelect;
    private RecyclerView recyclerView;
    private InsuranceSelectAdapter adapter;

    /**
     * Set only by the farm picker callback and null until a farm is chosen, which the next-step
     * check relies on.
     */
    private FarmBean selectFarmBean;
    /**
     * Position of the last chosen farm, passed back to FarmSelectHelper each time the picker
     * opens.
     */
    private int selectFarmPosition;
    private ConstraintLayout constraintContent;
    private String insuranceBusinessId = "";
    private String insuranceBusinessName = "";
    private int confId = 0;

    /**
     * The extra keys written here must match the ones read in initViewsAndEvents; confId is read
     * with a default of 0 when absent.
     */
    public static void start(Context context, String insuranceBusinessId, String insuranceBusinessName, int confId) {
        Intent intent = new Intent(context, InsuredSelectActivity.class);
        intent.putExtra("insuranceBusinessId", insuranceBusinessId);
        intent.putExtra("insuranceBusinessName", insuranceBusinessName);
        intent.putExtra("confId", confId);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.insurance_options));

        tvNextStep = findViewById(R.id.tvNextStep);
        tvNextStep.setOnClickListener(this::onClick);

        tvFarmSelect = findViewById(R.id.tvFarmSelect);

        recyclerView = findViewById(R.id.mRecyclerView);

        constraintContent = findViewById(R.id.constraintContent);

        tvFarmSelect.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InsuranceSelectAdapter(new ArrayList<>());
        // getStringExtra returns null for a missing key, replacing the empty-string defaults of
        // these fields.
        insuranceBusinessId = getIntent().getStringExtra("insuranceBusinessId");
        insuranceBusinessName = getIntent().getStringExtra("insuranceBusinessName");
        confId = getIntent().getIntExtra("confId",0);

        recyclerView.setAdapter(adapter);
        EmptyViewUtils.bindEmptyView(mActivity, adapter, R.mipmap.insured_no_data, "");

        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // A touch on the content area hides the keyboard and moves focus to the container;
        // returning false leaves the touch to normal handling.
        constraintContent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(mActivity);
                cancelFocusable();
            }
            return false;
        });

        // A reported keyboard height under 10 is treated as the keyboard having closed, so focus
        // moves to the container as it does after a tap outside.
        KeyboardUtils.registerSoftInputChangedListener(mActivity, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height < 10) {
                    cancelFocusable();
                }
            }
        });

    }


    private void cancelFocusable() {
        constraintContent.setFocusable(true);
        constraintContent.setFocusableInTouchMode(true);
        constraintContent.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_insured_select;
    }


    /**
     * True after the last variety load for the chosen farm returned an empty list; it blocks the
     * next step until a farm with coverable varieties is loaded.
     */
    boolean isConForm = false;
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tvFarmSelect:
                getFarmData();
                break;
            case R.id.tvNextStep:
                // Despite its name, selectNull becomes true when at least one row is selected.
                boolean selectNull = false;
                for (AllowInsuredBean itemData : adapter.getData()) {
                    if (itemData.isSelect()) {
                        selectNull = true;
                        break;
                    }
                }
                // Checks run in this order: unqualified farm, then no farm, then no selected
                // variety, each showing its own toast and stopping.
                if (isConForm) {
                    ZhoRonToast.getInstance().showCenterText("当前养殖场暂不符合投保条件，请重新选择");
                    return;
                }
                if (selectFarmBean == null) {
                    ZhoRonToast.getInstance().showCenterText("请选择养殖场");
                    return;
                }

                if (!selectNull) {
                    ZhoRonToast.getInstance().showCenterText("请至少选择一个投保品种");
                    return;
                }

                // The whole list is passed, unselected rows included; each row's select flag tells
                // the next screen which varieties were chosen.
                InsuranceInformationActivity.start(mActivity, (ArrayList<AllowInsuredBean>) adapter.getData(),insuranceBusinessId,insuranceBusinessName,false,confId,selectFarmBean.getId());
                break;
        }
    }

    private void getFarmData() {
        // On each pick the callback stores the farm and its position, shows the farm name in the
        // normal text color and reloads the varieties for that farm.
        FarmSelectHelper farmSelectHelper = new FarmSelectHelper(this, selectFarmPosition, "", getSupportFragmentManager(), new OnSelectFarmListener<FarmBean>() {
            @Override
            public void onSelectListener(int position, FarmBean farmBean) {
                selectFarmPosition = position;
                selectFarmBean = farmBean;
                tvFarmSelect.setTextColor(ColorUtils.getColor(R.color.login_text));
                tvFarmSelect.setText(selectFarmBean.getName());
                insuredCoverableVarieties();
            }
        }, false, true, true);

        farmSelectHelper.insuredFarm(insuranceBusinessId,tvFarmSelect);

    }

    /**
     * 可投保品种
     */
    private void insuredCoverableVarieties() {
        // Requests the varieties the chosen farm may insure under insuranceBusinessId, so
        // selectFarmBean must be non-null here.
        EnterpriseSideRequestUtils.insuredCoverableVarieties(this, insuranceBusinessId,selectFarmBean.getId(),new MyObserver<List<AllowInsuredBean>>(this) {
            @Override
            public void onSuccess(List<AllowInsuredBean> insuredBeanList) {
                // A null list leaves the current rows and isConForm as they were.
                if (insuredBeanList == null) {
                    return;
                }
                // An empty list means the farm does not qualify: rows are cleared and isConForm is
                // set so the next step stays blocked.
                if (insuredBeanList.isEmpty()) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                    isConForm = true;
                    ZhoRonToast.getInstance().showCenterText("当前养殖场暂不符合投保条件，请重新选择");
                    return;
                }
                isConForm = false;
                // Each variety starts selected with its count equal to its coverable number, so
                // with no taps every row goes on as chosen.
                for (AllowInsuredBean insuredBean : insuredBeanList) {
                    insuredBean.setCount(insuredBean.getCoverableNum());
                    insuredBean.setSelect(true);
                }
                adapter.setNewData(insuredBeanList);
            }

            @Override
            public void onPageBean(PageBean data) {
                if (data == null) {
                    return;
                }
                // mTotalCount is not declared in this class, so this writes the inherited field;
                // nothing in this class reads it.
                mTotalCount = data.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure the list is emptied while isConForm keeps its previous value.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                ZhoRonToast.getInstance().showCenterImage(errorMsg, false);
            }
        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        AllowInsuredBean itemData = (AllowInsuredBean) adapter.getData().get(position);
        // Only the select icon toggles the row, but any child click refreshes it.
        if (view.getId() == R.id.ivSelect) {
            itemData.setSelect(!itemData.isSelect());
        }
        adapter.notifyItemChanged(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the soft-input listener registered in initViewsAndEvents.
        KeyboardUtils.unregisterSoftInputChangedListener(mActivity.getWindow());
    }

}
