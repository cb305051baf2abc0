/*
 * Lists the slaughterhouses the user manages, reloading them on every resume and on
 * pull-to-refresh. The header's add button and the empty view's button both open
 * AddSlaughterActivity with type false, while a row's edit callback opens it with type true and
 * the chosen SlaughterList under "data". The header button's visibility comes from the
 * slaughter_farms_create_btn menu check, made at setup and again after each non-empty load.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.MenuConfigUtils;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.EmptyView;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.adapter.SlaughterListAdapter;
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterList;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 屠宰场管理
 */
public class SlaughterListActivity extends BaseActivity implements OnRefreshListener, SlaughterListAdapter.OnEditSlaughterDataListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SlaughterListAdapter slaughterListAdapter;
    /**
     * Built once in setup and attached to the adapter each time a load returns no slaughterhouses.
     */
    private EmptyView emptyView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_slaughter_list;
    }

    @Override
    protected void initViewsAndEvents(@Nullable Bundle savedInstanceState) {
        initSubToolbar("屠宰场管理", "新增", ColorUtils.getColor(R.color.theme_color));

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.mRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshListener(this);

        //是否显示新增屠宰场按钮
        boolean exist = MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("slaughter_mine", "slaughter_farms_manage_div", "slaughter_farms_create_btn");
        // Hides the header add button unless the menu configuration holds the create-button entry
        // under slaughter_mine and slaughter_farms_manage_div; an empty load can hide it again
        // later.
        tvRightTitle.setVisibility(exist ? View.VISIBLE : View.GONE);

        //初始化RecyclerView
        slaughterListAdapter = new SlaughterListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(slaughterListAdapter);
        slaughterListAdapter.setOnEditSlaughterDataListener(this);

        emptyView = new EmptyView(mActivity);
        emptyView.setHitText("暂无屠宰场信息");
        emptyView.setButtonText("新增屠宰场");
        emptyView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                // Same launch as the header button: type false marks the add case, as opposed to
                // true plus a "data" extra in onEditSlaughter.
                Intent intent = new Intent(mActivity, AddSlaughterActivity.class);
                intent.putExtra("type", false);
                ActivityUtils.startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        // Setup makes no request, so this is also the first load; it re-fetches the list each time
        // the user returns from AddSlaughterActivity.
        super.onResume();
        //获取屠宰场清单列表
        getSlaughterList(true);
    }

    @Override
    public void onRightTitleClickListener() {
        //新增屠宰场
        Intent intent = new Intent(mActivity, AddSlaughterActivity.class);
        intent.putExtra("type", false);
        ActivityUtils.startActivity(intent);
    }

    /**
     * @Description: 获取屠宰场管理列表
     */
    private void getSlaughterList(boolean isRefresh) {
        // isRefresh true replaces the rows and false appends them; onPageBean is left empty
        // because this screen has no load-more and never reads a total.
        SlaughterSideRequestUtils.getSlaughterManagementList(mActivity, new MyObserver<List<SlaughterList>>(mActivity) {
            @Override
            public void onSuccess(List<SlaughterList> data) {
                // A null result returns before the visibility checks, leaving the button, empty
                // view and refresh state as they were.
                if (data == null) {
                    return;
                }
                if (isRefresh) {
                    slaughterListAdapter.getData().clear();
                    slaughterListAdapter.setNewData(data);
                } else {
                    slaughterListAdapter.addData(data);
                }
                // With no slaughterhouses, the header button and pull-to-refresh are turned off,
                // and the empty view's own button becomes the only way to add one. A non-empty
                // result turns refresh back on and shows the header button only if the
                // create-button permission allows it.
                if (slaughterListAdapter.getData().isEmpty()) {
                    tvRightTitle.setVisibility(View.GONE);
                    slaughterListAdapter.setEmptyView(emptyView);
                    refreshLayout.setEnableRefresh(false);
                } else {
                    tvRightTitle.setVisibility(MenuConfigUtils.getInstance().onCheckTertiaryMenuExist("slaughter_mine", "slaughter_farms_manage_div", "slaughter_farms_create_btn") ? View.VISIBLE : View.GONE);
                    refreshLayout.setEnableRefresh(true);
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String message) {
                // A failed load only shows the message; existing rows and the button state are
                // kept.
                ZhoRonToast.getInstance().showCenterText(message);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * Resets the inherited page counter before reloading; finishRefresh is called at once rather
     * than in the request callback.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新
        mPageNo = 1;
        getSlaughterList(true);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onEditSlaughter(SlaughterList slaughterBean) {
        //编辑修改屠宰场
        Intent intent = new Intent(mActivity, AddSlaughterActivity.class);
        // type true together with the row's SlaughterList under "data" tells AddSlaughterActivity
        // which record to edit.
        intent.putExtra("type", true);
        intent.putExtra("data", slaughterBean);
        ActivityUtils.startActivity(intent);
    }

}
