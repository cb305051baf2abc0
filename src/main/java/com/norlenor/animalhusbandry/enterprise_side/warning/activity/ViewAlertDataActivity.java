/*
 * Shows the cattle under one departure warning. They are fetched once at start using the "id" and
 * "type" Intent extras and put into the adapter on success, and a failure shows the server's
 * message as a centered toast. When a row's light-up control is tapped, the adapter calls back
 * into this activity, which sends a light-up request for that ear tag and reports the result by
 * toast. Refresh and load-more are both switched off, so the list is not reloaded while the screen
 * is open.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.warning.adapter.ViewAlertDataAdapter;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DepartureWarningList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ViewAlertDataActivity extends BaseActivity implements OnRefreshListener, ViewAlertDataAdapter.OnLightUpClickListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private ViewAlertDataAdapter mViewAlertDataAdapter;

    private String mItemID;
    private String mWarnType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_view_alert_data;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("查看全部预警牛只");
        // Either extra is null when the launching Intent lacks it, and it is passed on to the
        // request unchanged.
        mItemID = getIntent().getStringExtra("id");
        mWarnType = getIntent().getStringExtra("type");

        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        // With both gestures disabled the user never triggers the refresh listener and there is no
        // paging, so the first request is the only load.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener( this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // asynchronous response arrives.
        mViewAlertDataAdapter = new ViewAlertDataAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mViewAlertDataAdapter);
        mViewAlertDataAdapter.setOnLightUpClickListener(  this);

        // Called after the adapter is attached, because onSuccess writes straight into
        // mViewAlertDataAdapter.
        onGetDepartureWarningList();
    }

    /**
     * 出栏预警详情-牛只列表接口
     */
    private void onGetDepartureWarningList(){
        EnterpriseSideRequestUtils.onGetDepartureWarningList(mActivity, mItemID, mWarnType, new MyObserver<List<DepartureWarningList>>(mActivity) {
            @Override
            public void onSuccess(List<DepartureWarningList> t) {
                // A null body leaves the current list as it was, which is empty on the first load.
                if (null != t){
                    mViewAlertDataAdapter.setNewData(t);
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
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only stops the refresh animation; no request is made.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLightUp(String earTag, int position, int isLightUp) {
        // Only the ear tag reaches the request: isLightUp fills the second parameter, which the
        // request does not use, and the row position is dropped.
        onLghtUpTheEarTag( earTag, isLightUp);
    }

    /**
     * 亮耳标
     * @param position  位置
     */
    private void onLghtUpTheEarTag(String earTag, int position){
        EnterpriseSideRequestUtils.onLightUpLabel(mActivity, earTag, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                // Success only shows a fixed message; the row's light-up state in the list is not
                // updated here.
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
            }

            @Override
            public void onFailure(int code, Throwable exception, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

}
