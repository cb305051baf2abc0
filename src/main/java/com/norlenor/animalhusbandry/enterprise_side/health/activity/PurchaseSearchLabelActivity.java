/*
 * Searches purchase records by ear label and returns the chosen label to the screen that opened
 * it. The start overloads launch it and register a callback that passes the "title" extra to a
 * listener, but only on RESULT_OK with data. Typing is debounced: each edit posts a message with
 * what 2000 that fires 500 ms later, and the handler searches only if the text has not changed
 * since then. The screen ends in three ways. Tapping a result returns its labelNumber, the cancel
 * button returns the typed keyword, and back returns an empty title. The text watcher writes
 * mSearchKeyWord, and both the request and the cancel button read it.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.activity;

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

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.adapter.PurchaseSearchLabelAdapter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业端 采购记录按耳标检索
 *
 */
public class PurchaseSearchLabelActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Read from the "type" extra, and set to -1 when that extra is absent.
     */
    private int mClickType;
    private AppCompatEditText mEditHealthSearchKey;
    /**
     * Always holds the latest edit text. Both the network request and the cancel button read this
     * field, not the view.
     */
    private String mSearchKeyWord = "";
    private PurchaseSearchLabelAdapter mSearchFarmByLabelAdapter;
    private RecyclerView recyclerView;
    /**
     * These start as "", but initViewsAndEvents replaces them with getStringExtra results. The
     * shorter start overloads never put purchaser, startDate or endDate, so those three become
     * null.
     */
    private String dateTime = "";
    private String purchaserSort = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Delegates with an empty dayTime, and it also leaves the purchaser and date filters unset.
     */
    public static void start(BaseActivity activity, int type, PurchaseSearchLabelActivity.OnSearchLabelKeyListener listener) {
        start(activity, type, "", listener);
    }

    public static void start(BaseActivity activity, int type, String dayTime, PurchaseSearchLabelActivity.OnSearchLabelKeyListener onSearchLabelKeyListener) {
        Intent intent = new Intent(activity, PurchaseSearchLabelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("dayTime", dayTime);
        activity.onStartActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // A back press still yields RESULT_OK with title "", so the listener can receive
                // an empty string.
                if (resultCode == RESULT_OK && data != null) {
                    String title = data.getStringExtra("title");
                    if (onSearchLabelKeyListener != null) {
                        onSearchLabelKeyListener.onSearchKey(title);
                    }
                }
            }
        });
    }

    /**
     * Adds purchaser and date-range filters, and these are passed unchanged to the search request.
     */
    public static void start(BaseActivity activity, int type, String purchaser, String startDate, String endDate, PurchaseSearchLabelActivity.OnSearchLabelKeyListener onSearchLabelKeyListener) {
        Intent intent = new Intent(activity, PurchaseSearchLabelActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("dayTime", "");
        intent.putExtra("purchaser", purchaser);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        activity.onStartActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == RESULT_OK && data != null) {
                    String title = data.getStringExtra("title");
                    if (onSearchLabelKeyListener != null) {
                        onSearchLabelKeyListener.onSearchKey(title);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_search_label;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Drops any pending debounced search, so no request fires after the screen has already
        // returned a result.
        mHandler.removeMessages(2000);
        String labelNumber = mSearchFarmByLabelAdapter.getItem(position).getLabelNumber();
        Intent intent = new Intent();
        intent.putExtra("title", labelNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.mHeathSearchTopView));
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white), true);
        mClickType = getIntent().getIntExtra("type", -1);
        dateTime = getIntent().getStringExtra("dayTime");
        purchaserSort = getIntent().getStringExtra("purchaser");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        findViewById(R.id.ivHeathSearchBack).setOnClickListener(onClickListener);
        findViewById(R.id.tvCancelSearch).setOnClickListener(onClickListener);
        mEditHealthSearchKey = findViewById(R.id.edHealthSearchKey);
        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mSearchFarmByLabelAdapter = new PurchaseSearchLabelAdapter(new ArrayList<>());
        recyclerView.setAdapter(mSearchFarmByLabelAdapter);
        // Routes row taps back to this activity's onItemClick.
        mSearchFarmByLabelAdapter.setOnItemClickListener(this::onItemClick);
        // 设置监听搜索输入框
        mEditHealthSearchKey.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mSearchKeyWord = s.toString();
                // Clearing the field empties the list without sending a request. Any search still
                // pending is blocked by the text-equality check in the handler.
                if (!TextUtils.isEmpty(mSearchKeyWord)) {
                    // 输入停止500ms后再搜索，新的输入取消上一次的延迟搜索
                    if (mHandler.hasMessages(2000)) {
                        mHandler.removeMessages(2000);
                    }
                    // A pooled Message carries a snapshot of the keyword in obj, so the handler
                    // can compare it with the text present when it fires.
                    Message message = Message.obtain();
                    message.what = 2000;
                    message.obj = mSearchKeyWord;
                    mHandler.sendMessageDelayed(message, 500);
                } else {
                    mSearchFarmByLabelAdapter.setNewData(new ArrayList<>());
                }
            }
        });
    }

    /**
     * This handler is created on the thread that builds the activity and turns each delayed
     * message into a search call.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2000) {
                String keyWord = msg.obj.toString();
                // For example, typing "12" posts "12". If the user then types "123" within 500 ms,
                // that message is removed and replaced. If the user instead clears the field, the
                // "12" message fires, does not equal "", and no search runs.
                if (keyWord.equals(mEditHealthSearchKey.getText().toString())) {
                    onStartSearchHeathEar();
                }
            }
        }
    };

    /**
     * 检索
     */
    private void onStartSearchHeathEar() {
        AnimalHusbandryApp.getApp().getFarmBean();
        // The request sends mSearchKeyWord as it stands at call time, together with the purchaser
        // and date filters.
        EnterpriseSideRequestUtils.onSearchPurcharseRecordListByLabel(mActivity, mSearchKeyWord, purchaserSort, startDate, endDate, new MyObserver<List<QueryAnimalListByLabel>>(mActivity) {
            @Override
            public void onSuccess(List<QueryAnimalListByLabel> data) {
                ZhoLogUtils.i("采购记录搜索结果 " + JSONUtil.toJsonStr(data));
                // A null list leaves the current results in place. The key is set before the new
                // data, so rows bound during setNewData see the current key.
                if (data != null) {
                    mSearchFarmByLabelAdapter.setSearchKey(mSearchKeyWord);
                    mSearchFarmByLabelAdapter.setNewData(data);
                    mEditHealthSearchKey.setFocusable(true);
                    KeyboardUtils.showSoftInput(mActivity);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // Paging info is only logged and does not affect the list.
                ZhoLogUtils.i("采购记录搜索 " + JSONUtil.toJsonStr(pageBean));
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure, the previous results stay shown and the keyboard is brought back for
                // another try.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
                mEditHealthSearchKey.setFocusable(true);
                KeyboardUtils.showSoftInput(mActivity);
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        switch (v.getId()) {
            // Returns RESULT_OK with an empty title instead of cancelling, so the caller's
            // listener still runs.
            case R.id.ivHeathSearchBack:
                Intent intent1 = new Intent();
                intent1.putExtra("title", "");
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.tvCancelSearch:
                // With nothing typed, a prompt is shown and the screen stays open.
                if (TextUtils.isEmpty(mSearchKeyWord)) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_search_ear_label));
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", mSearchKeyWord);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Receives the label chosen on this screen, or "" after a back press.
     */
    public interface OnSearchLabelKeyListener {
        void onSearchKey(String title);
    }
}
