/*
 * Lists the user's shipping addresses from the server in a pull-to-refresh list and reloads them
 * on every resume, so changes made in EditShippingAddressActivity show up on return. A boolean
 * passed at launch decides whether a row tap only posts the chosen address on the EventBus and
 * closes the screen, or does nothing. The edit icon on a row opens the editor with that row's
 * address, and the add button or the empty view's button opens it with null. An empty result swaps
 * the bottom add button for the empty view and turns refresh off.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.EmptyView;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.ShippingAddressAdapter;
import com.norlenor.animalhusbandry.trading_side.model.ShippingAddressBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址
 */
public class ShippingAddressActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {


    private SmartRefreshLayout refreshLayout;
    private RecyclerView addressRecycler;
    private TextView tvAddAddress;

    private ShippingAddressAdapter shippingAddressAdapter;

    private EmptyView emptyView;

    /**
     * The flag is stored under "type" and read back in initViewsAndEvents as isSelect; passing
     * true turns the list into a picker.
     */
    public static void start(Context context, boolean type) {
        Intent intent = new Intent(context, ShippingAddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shipping_address;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("收货地址");
        // Defaults to false when the extra is missing, so a plain launch only shows and edits
        // addresses.
        boolean isSelect = getIntent().getBooleanExtra("type", false);
        refreshLayout = findViewById(R.id.mRefreshLayout);
        addressRecycler = findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshListener(this);
        // The whole list comes from one request and onPageBean ignores paging, so only
        // pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        tvAddAddress = findViewById(R.id.tvAddAddress);
        tvAddAddress.setOnClickListener(this::onViewClick);
        shippingAddressAdapter = new ShippingAddressAdapter(new ArrayList<>());
        addressRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        addressRecycler.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.refuse_bg), 1));
        addressRecycler.setAdapter(shippingAddressAdapter);
        shippingAddressAdapter.setOnItemChildClickListener(this::onItemChildClick);
        shippingAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With isSelect false a row tap has no effect; editing goes through the row's
                // child view instead.
                if (isSelect) {
                    ShippingAddressBean shippingAddressBean = (ShippingAddressBean) adapter.getData().get(position);
                    // The tapped bean is sent with event code 204 to whatever subscriber listens
                    // for it, and finishing returns the user to the screen that launched this one.
                    EventBus.getDefault().post(new MessageEvent<>(204, shippingAddressBean, false));
                    finish();
                }
            }
        });
        // Built once here but attached to the adapter only when a load returns no rows.
        emptyView = new EmptyView(mActivity);
        emptyView.setHitText("暂无收货地址");
        emptyView.setButtonText("新增收货地址");
        emptyView.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                EditShippingAddressActivity.start(mActivity, null);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // initViewsAndEvents starts no request, so this call does the first load and also picks up
        // edits made on the editor screen.
        getAddressList();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tvAddAddress:
                EditShippingAddressActivity.start(mActivity, null);
                break;
        }

    }

    /**
     * 获取地址
     */
    private void getAddressList() {
        TradingSideRequestUtils.getAddressList(mActivity, new MyObserver<List<ShippingAddressBean>>(mActivity) {
            @Override
            public void onSuccess(List<ShippingAddressBean> result) {
                // A null result leaves the previous rows, button visibility and refresh state as
                // they were.
                if (result != null) {
                    shippingAddressAdapter.setNewData(result);
                    // With an empty list the bottom add button is hidden and the empty view's own
                    // button takes its place; refresh is switched off as well. The button and
                    // refresh come back when a later load returns addresses.
                    if (shippingAddressAdapter.getData().isEmpty()) {
                        tvAddAddress.setVisibility(View.GONE);
                        shippingAddressAdapter.setEmptyView(emptyView);
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        tvAddAddress.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableRefresh(true);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String errorMsg) {
                // On failure the list keeps whatever it showed before; only a toast appears.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ivEditAddress:
                // The bean at the tapped position is handed to the editor so it opens prefilled.
                ShippingAddressBean data = (ShippingAddressBean) adapter.getData().get(position);
                EditShippingAddressActivity.start(mActivity, data);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getAddressList();
        // The refresh indicator is stopped straight after the request is sent, not when it
        // answers; the rows change later in onSuccess.
        refreshLayout.finishRefresh();
    }
}
