/*
 * Searches devices by code as the user types and hands a chosen device code back to the caller.
 * start launches this screen through BaseActivity's result callback and passes the returned
 * "title" extra to OnDeviceSearchListener. Text changes are debounced through mHandler: each
 * change with text posts a delayed message, and only a message whose keyword still matches the
 * field triggers onStartSearchDevice. That method queries by the current farm's ids and fills the
 * adapter. Either a list tap (the device code) or the confirm button (the typed text) sets the
 * result.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.DeviceSearchAdapter;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.SearchFarmListByDeviceCode;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 设备搜索界面
 */
public class DeviceSearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private AppCompatEditText mEditDeviceSearchKey;
    private RecyclerView recyclerView;
    /**
     * Starts empty and is refilled only by search responses or cleared when the field becomes
     * blank.
     */
    public DeviceSearchAdapter mDeviceSearchAdapter;

    /**
     * Always holds the trimmed field text, updated on every change, and used both by the search
     * request and the confirm button.
     */
    private String mSearchKeyWord = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_device_search;
    }

    /**
     * The listener is called only for RESULT_OK with non-null data; a back press or finish without
     * a result calls nothing.
     */
    public static void start(BaseActivity activity, OnDeviceSearchListener onDeviceSearchListener) {
        Intent intent = new Intent(activity, DeviceSearchActivity.class);
        activity.onStartActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK) {
                    if (null != data) {
                        String title = data.getStringExtra("title");
                        if (null != onDeviceSearchListener) {
                            // The value may be a device code from the list or free text from the
                            // confirm button.
                            onDeviceSearchListener.onSearchKey(title);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        //顶部留出状态栏高度
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.mDeviceSearchTopView));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white), true);

        //返回
        findViewById(R.id.ivDeviceSearchBack).setOnClickListener(onClickListener);
        //按输入的关键字返回
        findViewById(R.id.tvCancelSearch).setOnClickListener(onClickListener);

        mEditDeviceSearchKey = findViewById(R.id.edDeviceSearchKey);
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mDeviceSearchAdapter = new DeviceSearchAdapter(new ArrayList<>());
        recyclerView.setAdapter(mDeviceSearchAdapter);
        mDeviceSearchAdapter.setOnItemClickListener(this::onItemClick);
        //adapter绑定空布局
        EmptyViewUtils.bindEmptyView(mActivity, mDeviceSearchAdapter);

        mEditDeviceSearchKey.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mSearchKeyWord = s.toString().trim();
                // Debounce: typing "A" then "AB" within 500 ms removes the "A" message, so only
                // one search runs, for "AB".
                if (!TextUtils.isEmpty(mSearchKeyWord)) {
                    if (mHandler.hasMessages(2000)) {
                        mHandler.removeMessages(2000);
                    }
                    Message message = Message.obtain();
                    message.what = 2000;
                    message.obj = mSearchKeyWord;
                    mHandler.sendMessageDelayed(message, 500);
                } else {
                    // Clearing the field empties the list at once. A message already queued is not
                    // removed here, but it will not match the now-empty field and so will not
                    // search.
                    mDeviceSearchAdapter.setNewData(new ArrayList<>());
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message fires only if its keyword equals the field's current trimmed text, so
            // stale messages are dropped even when they were not removed.
            if (msg.what == 2000 && msg.obj.toString().equals(mEditDeviceSearchKey.getText().toString().trim())) {
                onStartSearchDevice();
            }
        }
    };

    private void onStartSearchDevice() {
        //按设备号搜索猪场
        FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();
        EnterpriseSideRequestUtils.onSearchFarmByDeviceCode(mActivity,
                farmBean.getFarmId(),
                farmBean.getCompanyId(),
                farmBean.getGroupCode(),
                mSearchKeyWord,
                new MyObserver<List<SearchFarmListByDeviceCode>>(mActivity) {
                    @Override
                    public void onSuccess(List<SearchFarmListByDeviceCode> response) {
                        if (response != null) {
                            // The keyword is read when the response arrives, so it is the latest
                            // typed text and not necessarily the one sent with the request.
                            mDeviceSearchAdapter.setSearchKey(mSearchKeyWord);
                            mDeviceSearchAdapter.setNewData(response);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //选择之后
        String deviceNumber = mDeviceSearchAdapter.getItem(position).getDeviceCode();

        Intent intent = new Intent();
        intent.putExtra("title", deviceNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ivDeviceSearchBack:
                finish();
                break;
            case R.id.tvCancelSearch:
                // A blank keyword keeps the screen open with a toast instead of returning an empty
                // result.
                if (TextUtils.isEmpty(mSearchKeyWord)) {
                    ZhoRonToast.getInstance().showCenterText("请输入搜索设备号");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("title", mSearchKeyWord);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    public static interface OnDeviceSearchListener {
        void onSearchKey(String title);
    }
}
