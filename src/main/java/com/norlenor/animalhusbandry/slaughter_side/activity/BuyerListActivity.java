/*
 * Shows the buyers for one farm and hands back the one the user taps. start launches it with the
 * farm id, initViewsAndEvents sets up the list and loads it through getBuyerList, and
 * pull-to-refresh repeats that load. Tapping a row posts the BuyerInformation on EventBus with
 * event code 239 and closes the screen, so the choice travels by EventBus rather than as an
 * activity result.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils;
import com.norlenor.animalhusbandry.slaughter_side.adapter.BuyerListAdapter;
import com.norlenor.animalhusbandry.slaughter_side.model.BuyerInformation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 屠宰场 - 购货方 界面
 */

public class BuyerListActivity extends BaseActivity implements OnRefreshListener {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private BuyerListAdapter buyerListAdapter;
    private String farmId;

    private int position;

    /**
     * The farm id goes into the "farmId" extra, which initViewsAndEvents reads back before the
     * first load.
     */
    public static void start(Context context, String farmId) {
        Intent intent = new Intent(context, BuyerListActivity.class);
        intent.putExtra("farmId", farmId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_buyer_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("购货方");
        refreshLayout = findViewById(R.id.mRefreshLayout);
        recyclerView = findViewById(R.id.mRecyclerView);
        // The screen itself handles pull-to-refresh, which calls getBuyerList again.
        refreshLayout.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        buyerListAdapter = new BuyerListAdapter(new ArrayList<>());
        recyclerView.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.refuse_bg), 1));
        recyclerView.setAdapter(buyerListAdapter);

        // Must be read before getBuyerList, which sends farmId; it is null if the screen was
        // started without the extra.
        farmId = getIntent().getStringExtra("farmId");
        getBuyerList();
        buyerListAdapter.setOnItemClickListener((adapter, view, position)->{
            BuyerInformation item = (BuyerInformation) adapter.getItem(position);
            // The adapter item is posted as is, then the screen closes at once.
            EventBus.getDefault().post(new MessageEvent<>(239, item, false));
            finish();
        });
    }

    /**
     * 查询购方
     */
    private void getBuyerList() {
        // The farm id and an empty string are passed to the request as given.
        SlaughterSideRequestUtils.getBuyerList(mActivity, farmId, "", new MyObserver<List<BuyerInformation>>(mActivity) {
            @Override
            public void onSuccess(List<BuyerInformation> list) {
                // A null list leaves the rows already shown; a non-null list replaces them all.
                if (list != null) {
                    buyerListAdapter.setNewData(list);
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBuyerList();
        // finishRefresh runs right after the request starts, so the indicator stops before the
        // answer arrives and the list updates later in onSuccess.
        refreshLayout.finishRefresh();
    }

}
