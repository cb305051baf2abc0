/*
 * Shows live data reports for one ear tag at a time, chosen by typing or scanning its number. Text
 * longer than 2 characters triggers a delayed search, and the matches appear in a popup under the
 * filter row. A scan result (event code 2004) is looked up directly and its first match is used.
 * Both paths end in onRealTimeDataReporting, which fills the list and, if rows exist, starts a
 * LabelDebugTimer that re-fetches the same tag every 5000 ms. Only one timer is kept; it is
 * replaced on a new tag, dropped when the first fetch is empty, and released in onDestroy.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.debug;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.AutoScrollLayoutManager;
import com.norlenor.animalhusbandry.common.widget.EmojiInputFilter;
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.debug.LabelDebugAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.debug.LabelDataReport;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.LabelDebugTimer;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LabelDebugActivity extends BaseActivity {

    private LinearLayout llScreeningEarLayout;//耳标筛选
    private AppCompatEditText mEditLabelNumber;//耳标编号
    private AutoScrollLayoutManager mScrollManager;
    private RecyclerView mLabelNumberRecycler;
    private LabelDebugAdapter mLabelDebugAdapter;
    private String mLabelNumber;//标签号
    /**
     * Polling timer for the tag currently shown; null when nothing is polling.
     */
    private LabelDebugTimer mLabelTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_label_debuge;
    }

    @Override
    protected void initViewsAndEvents(Bundle mSavedInstanceState) {

        initToolbar(StringUtils.getString(R.string.earmark_adjustment));
        llScreeningEarLayout = findViewById(R.id.llScreeningEarLayout);
        mEditLabelNumber = findViewById(R.id.mEditLabelNumber);
        mLabelNumberRecycler = findViewById(R.id.mLabelNumberRecycler);
        findViewById(R.id.flScanLabel).setOnClickListener(this.onClickListener);

        mScrollManager = new AutoScrollLayoutManager(mActivity);
        mLabelNumberRecycler.setLayoutManager(mScrollManager);
        mLabelDebugAdapter = new LabelDebugAdapter(new ArrayList<>());
        mLabelNumberRecycler.setAdapter(mLabelDebugAdapter);

        // Blocks emoji and caps the entry at 20 characters.
        mEditLabelNumber.setFilters(new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(20)});
        mEditLabelNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The key listener limits accepted characters to those listed in the alphabet_and_number
        // resource string.
        mEditLabelNumber.setKeyListener(DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number)));
        mEditLabelNumber.addTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable charSequence) {
                String mKeyWord = charSequence.toString();
                // Skips empty text, text of 2 characters or fewer, and text equal to mLabelNumber,
                // so writing a scanned number into the field does not open the search popup.
                if (TextUtils.isEmpty(mKeyWord) || TextUtils.equals(mLabelNumber, mKeyWord) || mKeyWord.length() <= 2) {
                    return;
                }
                // Each change that passes the check schedules its own search 250 ms later, using
                // the text as it stood at that change.
                ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onShowSearchLabelPopup(mKeyWord);
                    }
                }, 250);
            }
        });
    }

    @Override
    protected void onViewClick(View mView) {
        switch (mView.getId()) {
            case R.id.flScanLabel:
                //扫码按钮
                goToScanQRCodeActivity(2004, false);
                break;
        }
    }

    /**
     * 显示下拉
     * mEditLabelNumber.addTextChangedListener的输入监听
     */
    private void onShowSearchLabelPopup(String mKeyWord) {
        if (TextUtils.isEmpty(mKeyWord)) return;

        // Passes 20 here, while the scan path in onQueryDebugLabel passes 1 and uses only the
        // first result.
        EnterpriseSideRequestUtils.onQueryDebugLabel(mActivity, mKeyWord, 20,
                new MyObserver<List<QueryAnimalListByLabel>>(mActivity, false) {
            @Override
            public void onSuccess(List<QueryAnimalListByLabel> result) {
                // A null result shows no popup; an empty list is still passed to the popup
                // together with the keyword.
                if (null != result) {
                    QueryEarPopupWindow.getInstance().onShowAsDownWindow(llScreeningEarLayout, result, mKeyWord, new QueryEarPopupWindow.OnQueryEarItemListener() {
                        @Override
                        public void onEarItemClick(QueryAnimalListByLabel mAnimalListByLabel) {
                            if (null != mAnimalListByLabel) {
                                onRealTimeDataReporting(mAnimalListByLabel.getMarkId());
                            }
                        }
                    });

                }
            }

            @Override
            public void onPageBean(PageBean mPageBean) {
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                ZhoRonToast.getInstance().showCenterText(desc);
            }
        });
    }

    /**
     * 扫码返回二维码页面事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLabelDebug(MessageEvent mEvent) {
        if (2004 == mEvent.getEventCode()) {
            //扫码返回二维码读取的标签编号
            mLabelNumber = (String) mEvent.getData();
            if (TextUtils.isEmpty(mLabelNumber)) return;

            mEditLabelNumber.setText(mLabelNumber);
            mEditLabelNumber.setSelection(mLabelNumber.length());

            onQueryDebugLabel(mLabelNumber);
        }
    }

    /**
     * 实时数据上报查询
     */
    private void onRealTimeDataReporting(String mMarkId) {
        EnterpriseSideRequestUtils.onRealTimeDataReporting(mActivity, mMarkId, new MyObserver<List<LabelDataReport>>(mActivity) {
            @Override
            public void onSuccess(List<LabelDataReport> result) {
                // The info area is shown on any successful response, even when no rows follow.
                findViewById(R.id.clLabelInfoLayout).setVisibility(View.VISIBLE);
                // A null result leaves the previous rows, so the emptiness check below looks at
                // the adapter's data, not at the result.
                if (null != result) {
                    mLabelDebugAdapter.setNewData(result);
                }
                // With no data for the new tag, the list shows the empty view and polling for the
                // earlier tag stops.
                if (mLabelDebugAdapter.getData().isEmpty()) {
                    EmptyViewUtils.bindEmptyView(mActivity, mLabelDebugAdapter);
                    // 停止上一个标签的轮询
                    if (mLabelTimer != null) {
                        mLabelTimer.onReleasePage();
                        mLabelTimer = null;
                    }
                } else {
                    //开始滚动
                    onStartScroll(mMarkId);
                }
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                ZhoRonToast.getInstance().showCenterText(desc);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {
            }
        });
    }

    /**
     * 查询调试的标签
     */
    private void onQueryDebugLabel(String labelNumber) {
        EnterpriseSideRequestUtils.onQueryDebugLabel(mActivity, labelNumber, 1, new MyObserver<List<QueryAnimalListByLabel>>(mActivity) {
            @Override
            public void onSuccess(List<QueryAnimalListByLabel> result) {
                if (null != result && !result.isEmpty()) {
                    QueryAnimalListByLabel mAnimalListByLabel = result.get(0);
                    // Only the first match is used, and only when its markId is non-empty;
                    // otherwise the scan has no visible effect.
                    if (!TextUtils.isEmpty(mAnimalListByLabel.getMarkId())) {
                        onRealTimeDataReporting(mAnimalListByLabel.getMarkId());
                    }
                }
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                ZhoRonToast.getInstance().showCenterText(desc);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {
            }
        });
    }

    // 开始滚动
    public void onStartScroll(String markId) {
        // 停止上一个标签的轮询
        if (mLabelTimer != null) {
            // The old timer is released before it is replaced, so only one tag is polled at a
            // time.
            mLabelTimer.onReleasePage();
        }
        mLabelTimer = new LabelDebugTimer();
        // Every 5000 ms tick re-fetches the markId captured when this timer was created; timeCount
        // is not used.
        mLabelTimer.onStartTimer(5000, new LabelDebugTimer.OnTimeIntervalListener() {
            @Override
            public void onTimerCount(int timeCount) {
                onGetRealTimeDataReport(markId);
            }
        });
    }

    /**
     * 获取实时数据
     */
    private void onGetRealTimeDataReport(String markId) {
        EnterpriseSideRequestUtils.onRealTimeDataReporting(mActivity, markId, new MyObserver<List<LabelDataReport>>(mActivity, false) {
            @Override
            public void onSuccess(List<LabelDataReport> result) {
                // Like the first fetch, a null result keeps the current rows. An empty result here
                // shows the empty view but does not stop the timer.
                if (null != result) {
                    mLabelDebugAdapter.setNewData(result);
                    // Enables the adapter's load animation on every refresh of the rows.
                    mLabelDebugAdapter.openLoadAnimation();
                }
                if (mLabelDebugAdapter.getData().isEmpty()) {
                    EmptyViewUtils.bindEmptyView(mActivity, mLabelDebugAdapter);
                }
            }

            @Override
            public void onFailure(int throwCode, Throwable throwable, String desc) {
                ZhoRonToast.getInstance().showCenterText(desc);
            }

            @Override
            public void onPageBean(PageBean mPageBean) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so no fetch runs after the screen is destroyed.
        if (mLabelTimer != null) {
            mLabelTimer.onReleasePage();
            mLabelTimer = null;
        }
        // Releases the shared popup instance used for the search results.
        QueryEarPopupWindow.getInstance().onReleaseUtil();
    }
}
