/*
 * Lets the user type part of an ear tag, runs a delayed server search, and hands a chosen tag back
 * to the screen that opened it. A caller uses one of the start overloads, which put the search
 * type and filter values into the Intent and register a callback that passes the returned "title"
 * extra to an OnSearchLabelKeyListener. On this screen each text change posts a delayed message to
 * mHandler, and when that message fires with the text unchanged, onStartSearchHeathEar picks one
 * of two requests by mClickType and fills the adapter. Tapping a row, the back view or the cancel
 * view sets an OK result and finishes.
 */
package com.norlenor.animalhusbandry.enterprise_side.health.activity;

import android.app.Activity;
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
import com.norlenor.animalhusbandry.enterprise_side.health.adapter.SearchFarmByLabelAdapter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按键搜索耳标
 */
public class SearchFarmByLabelActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Shared by the text watcher, the item click and both request observers; it starts with an
     * empty list, so nothing shows until a search succeeds.
     */
    private SearchFarmByLabelAdapter mSearchFarmByLabelAdapter;
    /**
     * Latest text of the input, updated on every change; it is the keyword sent in both requests,
     * the highlight key given to the adapter, and the value the cancel view returns.
     */
    private String mSearchKeyWord = "";
    private AppCompatEditText mEditHealthSearchKey;
    private RecyclerView recyclerView;
    /**
     * Search type from the "type" extra, -1 when absent; 12 selects the purchase record search,
     * and every other value selects the label warning search, which also receives it.
     */
    private int mClickType;
    /**
     * Date filter sent only with the label warning search; both shorter launch paths put "" here.
     */
    private String dateTime ="";

    //采购记录
    private String purchaserSort = "";//采购类别
    /**
     * Purchase record filters, read only when mClickType is 12; initViewsAndEvents overwrites them
     * with the extras, which are null when the launcher used an overload that does not set them.
     */
    private String startDate= "";
    private String endDate= "";


    /**
     * Receives the tag picked on this screen, or "" when the user leaves through the back view;
     * the callback in start calls it only for RESULT_OK with non-null data.
     */
    public interface OnSearchLabelKeyListener {
        /**
         * 传递耳标
         * @param SearchKey
         */
        void onSearchKey(String SearchKey);
    }


    /**
     * 入口
     */
    public static void start(BaseActivity mActivity,int type, OnSearchLabelKeyListener onSearchLabelKeyListener) {
        // Delegates with an empty date so the label warning search gets "" rather than null as its
        // date filter.
        start(mActivity,type,"",onSearchLabelKeyListener);
    }
    /**
     * 入口
     */
    public static void start(BaseActivity mActivity, int type, String dayTime,OnSearchLabelKeyListener onSearchLabelKeyListener) {

        Intent intent = new Intent(mActivity, SearchFarmByLabelActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("dayTime",dayTime);
        // Any result other than RESULT_OK never reaches the listener; this includes finishing
        // without setResult, which Android reports as RESULT_CANCELED.
        mActivity.onStartActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String searchKey = data.getStringExtra("title");
                        if (onSearchLabelKeyListener != null) {
                            onSearchLabelKeyListener.onSearchKey(searchKey);
                        }
                    }
                }
            }
        });
    }

    /**
     * Launch path for purchase record searches: the date is fixed to "", and the purchase category
     * and date range go in as extras that initViewsAndEvents reads back.
     */
    public static void start(BaseActivity mActivity, int type, String purchaserSort,String startDate,String endDate,OnSearchLabelKeyListener onSearchLabelKeyListener) {

        Intent intent = new Intent(mActivity, SearchFarmByLabelActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("dayTime","");
        intent.putExtra("purchaser",purchaserSort);
        intent.putExtra("startDate",startDate);
        intent.putExtra("endDate",endDate);
        mActivity.onStartActivityForResult(intent, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String searchKey = data.getStringExtra("title");
                        if (onSearchLabelKeyListener != null) {
                            onSearchLabelKeyListener.onSearchKey(searchKey);
                        }
                    }
                }
            }
        });
    }

    /**
     * Debounce for typing. Message 2000 carries the text as it was when the message was posted.
     * Example: typing "12" and then "123" within 500 ms removes the first message, so only "123"
     * is searched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2000:
                    String searchKey = msg.obj.toString();
                    // If the text changed again after posting, skip the search. Clearing the field
                    // does not remove a pending message, but the stale "123" no longer equals "",
                    // so no request is sent.
                    if (searchKey.equals(mEditHealthSearchKey.getText().toString())) {
                        onStartSearchHeathEar();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the tapped row's labelNumber as the "title" result. The pending search is cancelled
     * first, so a delayed request cannot start after the choice is made.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //取消待执行的搜索任务
        mHandler.removeMessages(2000);
        String labelNumber = mSearchFarmByLabelAdapter.getItem(position).getLabelNumber();
        //返回数据
        Intent intent = new Intent();
        intent.putExtra("title", labelNumber);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // 自定义沉浸式标题栏
        BarUtils.addMarginTopEqualStatusBarHeight(findViewById(R.id.mHeathSearchTopView));
        // 状态栏颜色为白色
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white), true);
        // Every extra is read once here; the search code reads the fields set from them and never
        // reads the Intent again.
        mClickType = getIntent().getIntExtra("type",-1);
        dateTime = getIntent().getStringExtra("dayTime");

        //采购列表
        purchaserSort = getIntent().getStringExtra("purchaser");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");

        // These are the two ids that onViewClick switches on.
        findViewById(R.id.ivHeathSearchBack).setOnClickListener(onClickListener);
        findViewById(R.id.tvCancelSearch).setOnClickListener(onClickListener);
        mEditHealthSearchKey = findViewById(R.id.edHealthSearchKey);
        recyclerView = findViewById(R.id.mRecyclerView);
        //初始化 recyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //初始化 mSearchFarmByLabelAdapter
        mSearchFarmByLabelAdapter = new SearchFarmByLabelAdapter(new ArrayList<>());
        recyclerView.setAdapter(mSearchFarmByLabelAdapter);
        //item 点击事件
        mSearchFarmByLabelAdapter.setOnItemClickListener(this::onItemClick);
        // Each non-empty change replaces any pending search with a new one 500 ms later. An empty
        // field clears the list at once and sends no request.
        mEditHealthSearchKey.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                mSearchKeyWord = s.toString();
                if (!TextUtils.isEmpty(mSearchKeyWord)) {
                    if (mHandler.hasMessages(2000)) {
                        mHandler.removeMessages(2000);
                    }
                    Message message = Message.obtain();
                    message.what = 2000;
                    message.obj = mSearchKeyWord;
                    // 按键停止半秒后响应搜索动作
                    mHandler.sendMessageDelayed(message, 500);
                } else {
                    mSearchFarmByLabelAdapter.setNewData(new ArrayList<>());
                }
            }
        });
    }


    /**
     * 开始搜索
     */
    private void onStartSearchHeathEar() {
        // Only the label warning branch uses this, for the farm id, company id and group code.
        FarmInfo farmBean = AnimalHusbandryApp.getApp().getFarmBean();


        // Both branches bind results into the same adapter and differ only in the request and its
        // filters.
        if(12 == mClickType ){
            MyObserver<List<QueryAnimalListByLabel>> observer = new MyObserver<List<QueryAnimalListByLabel>>(mActivity) {
                @Override
                public void onSuccess(List<QueryAnimalListByLabel> queryAnimalListByLabels) {
                    ZhoLogUtils.i("采购记录搜索 "+ JSONUtil.toJsonStr(queryAnimalListByLabels));
                    if (queryAnimalListByLabels != null  ) {
                        //刷新数据
                        mSearchFarmByLabelAdapter.setSearchKey(mSearchKeyWord);
                        mSearchFarmByLabelAdapter.setNewData(queryAnimalListByLabels);
                        // Focus and the keyboard come back after the results are shown, so the
                        // user can keep refining. A null list leaves the old rows in place.
                        mEditHealthSearchKey.setFocusable(true);
                        KeyboardUtils.showSoftInput(mActivity);
                    }
                }

                @Override
                public void onFailure(int msgCode, Throwable e, String msg) {
                    // Failure shows the server message and keeps the current rows.
                    ZhoRonToast.getInstance().showCenterText(msg);
                    mEditHealthSearchKey.setFocusable(true);
                    KeyboardUtils.showSoftInput(mActivity);
                }

                @Override
                public void onPageBean(PageBean pageBean) {
                    ZhoLogUtils.i("采购记录搜索 "+ JSONUtil.toJsonStr(pageBean));

                }
            };

            ZhoLogUtils.i("采购记录搜索 "+mSearchKeyWord +" "+purchaserSort+" "+startDate+" "+endDate );

            //采购记录预警查询
            EnterpriseSideRequestUtils.onSearchPurcharseRecordListByLabel(mActivity,mSearchKeyWord,purchaserSort,startDate,endDate,observer);
        }else{

            MyObserver<List<QueryAnimalListByLabel>> myObserver = new MyObserver<List<QueryAnimalListByLabel>>(mActivity) {
                @Override
                public void onSuccess(List<QueryAnimalListByLabel> queryAnimalListByLabels) {
                    ZhoLogUtils.i("模糊搜索结果 "+ JSONUtil.toJsonStr(queryAnimalListByLabels));
                    if (queryAnimalListByLabels != null  ) {
                        //刷新数据
                        mSearchFarmByLabelAdapter.setSearchKey(mSearchKeyWord);
                        mSearchFarmByLabelAdapter.setNewData(queryAnimalListByLabels);
                        mEditHealthSearchKey.setFocusable(true);
                        KeyboardUtils.showSoftInput(mActivity);
                    }
                }

                @Override
                public void onFailure(int msgCode, Throwable e, String msg) {
                    ZhoRonToast.getInstance().showCenterText(msg);
                    mEditHealthSearchKey.setFocusable(true);
                    KeyboardUtils.showSoftInput(mActivity);
                }

                @Override
                public void onPageBean(PageBean pageBean) {

                }
            };
            //标签预警模糊查询耳标
            EnterpriseSideRequestUtils.onSearchFarmByLabelWarningList(mActivity,mClickType,
                    farmBean.getFarmId(), farmBean.getCompanyId(), farmBean.getGroupCode(),
                    mSearchKeyWord,dateTime, myObserver);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_heath_warning_search;
    }

    /**
     * Both cases return RESULT_OK, so the caller's listener runs in each.
     */
    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivHeathSearchBack:
                //返回数据
                Intent backIntent = new Intent();
                // Back returns an empty title rather than cancelling, so the listener still
                // receives "".
                backIntent.putExtra("title", "");
                setResult(Activity.RESULT_OK, backIntent);
                finish();
                break;
            case R.id.tvCancelSearch:
                //提交搜索耳标
                if (TextUtils.isEmpty(mSearchKeyWord)) {
                    // Nothing typed means nothing to return, so the screen stays open and shows a
                    // hint.
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.please_enter_the_search_ear_label));
                } else {
                    //返回数据
                    Intent intent = new Intent();
                    // Returns the raw typed text, so the caller can use a keyword that matched no
                    // row.
                    intent.putExtra("title", mSearchKeyWord);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
