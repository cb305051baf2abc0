/*
 * Loads the departure warning items for the id and type taken from the intent, and lists them
 * through an adapter. The adapter reports each result the user picks through onWarningResults, and
 * the activity keeps at most one result per id in mWarningList. Pressing submit sends that list in
 * one request, but only when it holds at least one result, and a successful submit closes the
 * screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.warning.adapter.DepartureWarningAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.WarningProcessing;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class DepartureWarningProcessingActivity extends BaseActivity implements DepartureWarningAdapter.OnDepartureWarningListener {

    private RecyclerView mDepartureWarningRecycler;
    private String mItemID;
    private String mWarnType;
    /**
     * Holds the latest result the adapter reports for each warned tag, and is sent as-is on submit.
     */
    private List<WarningProcessing> mWarningList = new ArrayList<>();
    private DepartureWarningAdapter mDepartureWarningAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_departure_warning_processing;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("离栏预警处理");
        // The id and type from the intent are passed unchanged to the list request and are not
        // checked for null.
        mItemID = getIntent().getStringExtra("id");
        mWarnType = getIntent().getStringExtra("type");
        mDepartureWarningRecycler = findViewById(R.id.mDepartureWarningRecycler);
        findViewById(R.id.tvSubmitDate).setOnClickListener(onClickListener);
        mDepartureWarningRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        mDepartureWarningAdapter = new DepartureWarningAdapter(new ArrayList<>());
        mDepartureWarningAdapter.setOnDepartureWarningListener(this);
        mDepartureWarningRecycler.setAdapter(mDepartureWarningAdapter);
        // The list is requested once when the screen is built; results already picked are not
        // reloaded from the server.
        onGetDepartureWarningList();
    }

    /**
     * 获得离栏预警处理列表
     */
    private void onGetDepartureWarningList() {
        EnterpriseSideRequestUtils.onGetDepartureWarningList(mActivity, mItemID, mWarnType, new MyObserver<List<DepartureWarningList>>(mActivity) {
            @Override
            public void onSuccess(List<DepartureWarningList> data) {
                if (data != null) {
                    // Each successful load replaces the rows, and a null reply keeps whatever rows
                    // are shown.
                    mDepartureWarningAdapter.setNewData(data);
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

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tvSubmitDate) {
            // Submitting with no result picked only shows a prompt and sends nothing.
            if (mWarningList.isEmpty()) {
                ZhoRonToast.getInstance().showCenterText("请先选择预警处理结果");
                return;
            }
            onDepartureWarningProcessing();
        }
    }

    /**
     * 提交离栏预警处理结果
     */
    private void onDepartureWarningProcessing() {
        // Only the ids the user has picked a result for are sent, so items left untouched are not
        // part of the request.
        EnterpriseSideRequestUtils.onDepartureWarningProcessing(mActivity, mWarningList, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("处理成功");
                // The screen closes only after the server accepts the results; on failure it stays
                // open with the picked results kept, so the user can submit again.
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
    public void onWarningResults(WarningProcessing warningProcessing) {
        if (warningProcessing != null) {
            // A changed choice for the same tag replaces its earlier entry; null reports are dropped.
            for (int i = 0; i < mWarningList.size(); i++) {
                if (TextUtils.equals(mWarningList.get(i).getId(), warningProcessing.getId())) {
                    mWarningList.remove(i);
                    break;
                }
            }
            // The newest result goes to the end, so a changed choice moves that tag after the
            // others in the submitted list.
            mWarningList.add(warningProcessing);
        }
    }
}
