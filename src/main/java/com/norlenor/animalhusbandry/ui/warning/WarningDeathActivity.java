/*
 * The farm id and the page tag come from the launching intent. getDataList fetches one page at a
 * time into diseaseBeanList, a list the adapter shares; its callback appends rows, or replaces
 * them after a refresh. The page callback stores totalCount, which it and onLoadMore compare with
 * pageNo * pageSize to stop paging. Tapping a row opens DiseaseTemperaturDetailActivity with that
 * row's fields. isData switches between the list and the empty hint.
 */
package com.norlenor.animalhusbandry.ui.warning;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.warning.WarningDiseaseAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.AppManager;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DiseaseBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.LoggingManager;
import com.norlenor.animalhusbandry.view.CustomImageToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 死亡预警列表：按养殖场分页加载，点击进入死亡处理
 */
public class WarningDeathActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read once when the activity is built; its token goes with every page request, and it is
     * passed to LoggingManager.isShowLog for the adapter.
     */
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();
    private ImageView iv_hint;
    private TextView tv_hint;
    private CustomRefreshView recyclerView;
    private WarningDiseaseAdapter adapter;
    /**
     * Shared with the adapter by reference, so rows change in place and each change needs
     * notifyDataSetChanged.
     */
    private List<DiseaseBean> diseaseBeanList = new ArrayList<>();
    private String farmId;
    /**
     * pageNo is 1-based. totalCount starts at 0, so until the first page response arrives any
     * load-more call ends in no more.
     */
    private int pageNo = 1, pageSize = 20, pageTag, totalCount = 0;

    @Override
    protected int getContentViewLayoutID() {
        // Registers this activity with AppManager as a side effect of the base class asking for
        // the layout.
        AppManager.getAppManager().addWarningActivity(this);
        return R.layout.activity_disease_warning;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.warning_death));
        iv_hint = findViewById(R.id.iv_hint);
        tv_hint = findViewById(R.id.tv_hint);
        findViewById(R.id.iv_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler);
        // Defaults to 2 when the caller passes no tag; the same value goes to the adapter and on
        // to the detail screen.
        pageTag = getIntent().getIntExtra("page_Tag", 2);
        farmId = getIntent().getStringExtra("farmId");
        adapter = new WarningDiseaseAdapter(this, diseaseBeanList, pageTag, LoggingManager.isShowLog(user));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new WarningDiseaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes diseaseBeanList directly, so this relies on the adapter
                // showing that list in the same order.
                DiseaseBean diseaseBean = diseaseBeanList.get(position);
                Intent intent = new Intent(WarningDeathActivity.this, DiseaseTemperaturDetailActivity.class);
                intent.putExtra("markId", diseaseBean.getMarkId());
                intent.putExtra("farmId", diseaseBean.getFarmId());
                intent.putExtra("groupCode", diseaseBean.getGroupCode());
                intent.putExtra("label", diseaseBean.getLabelNumber());
                intent.putExtra("temperature", diseaseBean.getTemperature());
                intent.putExtra("create_time", diseaseBean.getCreateTime());
                intent.putExtra("page_Tag", pageTag);
                startActivity(intent);
            }
        });
        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // Ends the pull indicator as soon as the refresh starts, before the request
                // returns.
                recyclerView.complete();
                // Refresh restarts at page 1 and passes true, so the next successful result
                // replaces the rows instead of appending.
                pageNo = 1;
                getDataList(true);
            }

            @Override
            public void onLoadMore() {
                recyclerView.complete();
                // With pageSize 20 and totalCount 45: on page 2, 40 < 45, so page 3 is requested;
                // on page 3, 60 >= 45, so no more is shown.
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                } else {
                    pageNo = pageNo + 1;
                    getDataList(false);
                }
            }
        });
        // The first load passes false because the list is still empty, so appending and replacing
        // give the same result.
        getDataList(false);
    }

    private void getDataList(final boolean isClear) {
        RequestUtils.deathList(this, user.getToken(), farmId, pageNo, pageSize, new MyObserver<List<DiseaseBean>>(this) {
            @Override
            public void onSuccess(List<DiseaseBean> list) {
                // The clear happens only on success, so a failed refresh leaves the old rows on
                // screen.
                if (isClear) {
                    diseaseBeanList.clear();
                }
                // A null page adds nothing; on refresh that leaves the list empty after the clear.
                if (list != null) {
                    diseaseBeanList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                isData(diseaseBeanList.size() > 0);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean == null) return;
                totalCount = pageBean.getTotalCount();
                // Checks as soon as a page arrives, so the footer shows no more without another
                // load-more attempt.
                if ((pageNo * pageSize) >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; refreshes and page 1 leave pageNo unchanged.
                if (!isClear && pageNo > 1) pageNo--;
                isData(diseaseBeanList.size() > 0);
                CustomImageToast.INSTANCE.phoneToast(WarningDeathActivity.this, errorMsg, R.mipmap.login_error);
            }
        });
    }

    /**
     * 有数据显示列表，否则显示无数据提示
     */
    private void isData(boolean isData) {
        iv_hint.setVisibility(isData ? View.GONE : View.VISIBLE);
        tv_hint.setVisibility(isData ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(isData ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRightTitleClickListener() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
