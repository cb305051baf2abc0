/*
 * Lists a farm's outgoing-animal applications and lets the user sign them in one batch. The static
 * start method passes the farm id as the id extra, and the screen reads it back before loading.
 * Each item returned by the load is shown in the list and its id is appended to applicationIdList.
 * The sign image in the list footer asks for storage permission and, once it is granted, opens the
 * signature screen with the collected ids. On destroy the id list and adapter are released.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.SignatureListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.ConfirmSignatureActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.OutColumnDetails;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class BatchSignatureActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SignatureListAdapter signatureListAdapter;
    private View footView;
    private ImageView ivSignView;
    private TextView tvSignViewStatus;
    /**
     * The "" default is overwritten in initViewsAndEvents by the id extra, which is null if the
     * screen was started without that extra.
     */
    private String farmId = "";
    /**
     * Filled only by a successful load, which appends and never clears. Its contents are exactly
     * what the signature screen receives.
     */
    private ArrayList<String> applicationIdList = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_batch_signature;
    }

    /**
     * 跳转到批量签章
     *
     * @param mActivity mActivity
     * @param farmId    牧场id
     */
    public static void start(Context mActivity, String farmId) {
        Intent intent = new Intent(mActivity, BatchSignatureActivity.class);
        intent.putExtra("id", farmId);
        mActivity.startActivity(intent);
    }


    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("出栏数量读取");
        farmId = getIntent().getStringExtra("id");
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        signatureListAdapter = new SignatureListAdapter(new ArrayList<>());
        recyclerView.setAdapter(signatureListAdapter);
        footView = ViewUtils.layoutId2View(R.layout.include_sign_foot_view_layout);
        tvSignViewStatus = footView.findViewById(R.id.tvSignViewStatus);
        ivSignView = footView.findViewById(R.id.ivSignView);
        ivSignView.setOnClickListener(onClickListener);
        // The footer is attached once, so the sign image is shown even when the loaded list is
        // empty.
        signatureListAdapter.addFooterView(footView);
        getTheNumberOfInconsistentListings();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivSignView:
                onGetStoragePermission(isRequest -> {
                    if (isRequest) {
                        // The ids collected so far are passed as they are. If the load has not
                        // finished or returned nothing, this is an empty list. The code 2 is
                        // passed through unexplained.
                        ConfirmSignatureActivity.start(mActivity, 2, applicationIdList);
                    }
                });
                break;
        }
    }

    /**
     * 获取出栏申请单
     */
    private void getTheNumberOfInconsistentListings() {
        EnterpriseSideRequestUtils.getTheNumberOfInconsistentListings(mActivity, farmId, new MyObserver<List<OutColumnDetails>>(mActivity, true) {
            @Override
            public void onSuccess(List<OutColumnDetails> bean) {
                // A null or empty result leaves both the adapter rows and the id list unchanged.
                if (bean != null && !bean.isEmpty()) {
                    signatureListAdapter.setNewData(bean);
                    // The ids are collected in the same order as the rows shown, one per item.
                    for (int i = 0; i < bean.size(); i++) {
                        applicationIdList.add(bean.get(i).getId());
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The base teardown runs first. Then the footer is removed before the adapter reference is
        // dropped, while the adapter is still reachable.
        super.onDestroy();
        applicationIdList = null;
        signatureListAdapter.removeAllFooterView();
        signatureListAdapter = null;
    }
}
