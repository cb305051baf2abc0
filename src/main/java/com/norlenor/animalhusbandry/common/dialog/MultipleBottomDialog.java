/*
 * Shows a full-height bottom dialog that lists animal tag records, either from the local record
 * store ("history") or from the server's location search, with a search box and a "load more"
 * footer. createBottomDialog builds the single static instance around a static root view, and
 * onCreate wires that view up and loads the first page. The fields isHistory, pageNo and
 * totalCount are shared by every loading path and decide where the next page comes from and
 * whether the footer is shown. Typing is debounced through mHandler before a server search runs.
 * Tapping a row's track button saves that record to local history and opens its trajectory.
 */
package com.norlenor.animalhusbandry.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.callback.OnTextChangedListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.ClearEditText;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.MarkRecordModel;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.location.RouteTrajectoryActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.HistoryRecordAdapter;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MultipleBottomDialog extends Dialog implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    private RecyclerView recycler;
    private HistoryRecordAdapter adapter;
    private ClearEditText editLabelNumber;
    /**
     * These are static so that createBottomDialog, onDialogShow and onDialogDismiss all work on
     * one instance; onDialogDismiss clears the activity and dialog, but rootView keeps the last
     * inflated view until the next createBottomDialog.
     */
    private static Activity mActivity;
    private static MultipleBottomDialog bottomDialog;
    private static View rootView;
    private View footView;
    private TextView tvLoadMore, tvTitle;
    /**
     * isHistory decides whether "load more" reads the local store or calls the server; isFirst
     * only chooses which empty-list message is shown.
     */
    private boolean isHistory = false, isFirst;
    /**
     * pageNo is 1-based and is reset to 1 by every new search; requests ask for pageSize rows, and
     * the footer stays while pageNo * pageSize < totalCount.
     */
    protected int pageNo = 1;
    protected int pageSize = 3;
    protected int totalCount = 0;
    private LinearLayout llRightSearchLayout;
    private boolean isClickSearch = false;
    private static final int EDIT_OK = 1;//搜索
    /**
     * initView hands this value to the adapter during onCreate, so setLatLng has to be called
     * before the dialog is first shown to take effect.
     */
    private LatLng latLng;

    public MultipleBottomDialog(Context context) {
        super(context, R.style.addressDialog);
    }

    public static MultipleBottomDialog createBottomDialog(Activity activity) {
        mActivity = activity;
        rootView = ViewUtils.layoutId2View(R.layout.include_have_focus_of_multiple_view);
        bottomDialog = new MultipleBottomDialog(activity);
        // The height is the screen height minus the status bar, e.g. 2340 - 80 = 2260 px, so the
        // dialog fills the area below the status bar.
        int Qcwidth = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight();
        bottomDialog.setContentView(rootView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Qcwidth));
        //点空白处不能隐藏
        bottomDialog.setCancelable(false);
        bottomDialog.setCanceledOnTouchOutside(false);
        return bottomDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        // Views are looked up on the static rootView that was set as content in
        // createBottomDialog, not through the dialog's own findViewById.
        editLabelNumber = rootView.findViewById(R.id.editLabelNumber);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        llRightSearchLayout = rootView.findViewById(R.id.llRightSearchLayout);
        recycler = rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HistoryRecordAdapter(new ArrayList<>());
        adapter.setLatLng(latLng);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // The footer is inflated once and reused; it is only attached when more pages exist, and
        // it is detached again when page 1 is reloaded.
        footView = ViewUtils.layoutId2View(R.layout.include_search_label_foot);
        tvLoadMore = footView.findViewById(R.id.tvLoadMore);
        tvLoadMore.setOnClickListener(this);
        llRightSearchLayout.setVisibility(View.GONE);
        llRightSearchLayout.setOnClickListener(this);
        rootView.findViewById(R.id.ivHaveFocusBack).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });
        editLabelNumber.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box hides the search button and reloads page 1 from whichever
                // source is current. With isHistory false, a server request with an empty label is
                // sent.
                if (TextUtils.isEmpty(s)) {
                    llRightSearchLayout.setVisibility(View.GONE);
                    pageNo = 1;
                    isClickSearch = false;
                    if (isHistory) {
                        historyData();
                    } else {
                        getLocationSearchList("", isClickSearch, true);
                    }
                } else {
                    isClickSearch = true;
                    llRightSearchLayout.setVisibility(View.VISIBLE);
                    // Each keystroke cancels the pending search and schedules a new one, so the
                    // request only fires after 800 ms without typing and uses the text at that
                    // moment.
                    mHandler.removeCallbacks(mRunnable);
                    mHandler.postDelayed(mRunnable, 800);
                }
            }
        });
        //判断缓存列表是否存在
        if (DaoManagerUtils.queryMarkRecordList().isEmpty()) {
            getLocationSearchList("", false, true);
        } else {
            historyData();
        }
    }

    /**
     * This runs on the thread that created the dialog, so the debounced search in EDIT_OK updates
     * views on that thread and always starts again at page 1.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case EDIT_OK:
                    pageNo = 1;
                    getLocationSearchList(editLabelNumber.getText().toString().trim(), isClickSearch, false);
                    break;
            }
        }
    };
    private Runnable mRunnable = () -> mHandler.sendEmptyMessage(EDIT_OK);

    private void historyData() {
        // On page 1, the old rows and footer are dropped before the store is read, so a reload
        // never stacks pages.
        if (pageNo == 1) {
            adapter.removeAllFooterView();
            adapter.getData().clear();
        }
        // totalCount is the size of the whole local list, while the rows shown come from the paged
        // query for pageNo; setNewData then replaces the adapter contents.
        totalCount = DaoManagerUtils.queryMarkRecordList().size();
        List<MarkRecordModel> data = DaoManagerUtils.queryMarkRecordList(pageNo);
        if (!data.isEmpty()) {
            isHistory = true;
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("历史记录");
            tvLoadMore.setText("更多历史记录");
            adapter.setNewData(data);
            // Example: with 7 stored records, page 1 and pageSize 3, 3 < 7 adds the footer; the
            // footer-count check stops it from being attached twice.
            if ((pageNo * pageSize) < totalCount) {
                if (adapter.getData().size() != 0 && adapter.getFooterLayoutCount() < 1) {
                    adapter.addFooterView(footView);
                }
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    public void onDialogShow() {
        // Acts on the static instance rather than this, and skips show() if it is already visible.
        if (Objects.nonNull(bottomDialog) && !bottomDialog.isShowing()) {
            bottomDialog.show();
        }
    }

    public void onDialogDismiss() {
        // After dismissing, both static references are cleared, so a new createBottomDialog is
        // needed before the next show.
        if (Objects.nonNull(bottomDialog)) {
            bottomDialog.dismiss();
            mActivity = null;
            bottomDialog = null;
        }
    }

    /**
     * 标签位置搜索
     */
    private void getLocationSearchList(String labelNumber, boolean isSearch, boolean clickSearch) {
        // Results are applied in onSuccess, and the paging total comes in separately through
        // onPageBean; mActivity is passed to the request and to the observer.
        EnterpriseSideRequestUtils.getLocationSearchList(mActivity, labelNumber, pageNo,
                pageSize, new MyObserver<List<MarkRecordModel>>(mActivity) {
                    @Override
                    public void onSuccess(List<MarkRecordModel> response) {
                        // A null response changes nothing; a non-empty one switches the dialog
                        // into server mode, so later "load more" taps go to the server.
                        if (Objects.nonNull(response)) {
                            if (!response.isEmpty()) {//标签位置列表数据
                                isHistory = false;
                                // The section title is shown only for the unfiltered list; a
                                // search by label number hides it.
                                if (TextUtils.isEmpty(labelNumber)) {
                                    tvTitle.setVisibility(View.VISIBLE);
                                } else {
                                    tvTitle.setVisibility(View.GONE);
                                }
                                tvTitle.setText("近一周内非法离开牲畜");
                                tvLoadMore.setText("更多非法离开记录");
                                // When the third argument is true and the server returns exactly
                                // one record, that record is also written to the local store.
                                if (clickSearch && response.size() == 1) {
                                    DaoManagerUtils.insertMarkRecordModel(response.get(0));
                                }
                                // Page 1 replaces the list; later pages are appended by addData
                                // below.
                                if (pageNo == 1) {
                                    adapter.removeAllFooterView();
                                    adapter.getData().clear();
                                }
                                adapter.addData(response);
                            } else {//空
                                // An empty result binds an empty view with one of two messages,
                                // hides the title and clears the rows.
                                if (isFirst) {
                                    EmptyViewUtils.bindEmptyView(getContext(), adapter, "输入耳标号码，搜索定位查找牲畜位置", true);
                                } else {
                                    EmptyViewUtils.bindEmptyView(getContext(), adapter, "暂无数据", true);
                                }
                                tvTitle.setVisibility(View.GONE);
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean bean) {
                        if (Objects.isNull(bean)) {
                            return;
                        }
                        // The server's total count replaces the local one. Example: pageNo 2,
                        // pageSize 3, total 10 gives 6 < 10, so the footer is added if it is
                        // missing and the list is not empty.
                        totalCount = bean.getTotalCount();
                        if ((pageNo * pageSize) < totalCount) {
                            if (adapter.getData().size() != 0 && adapter.getFooterLayoutCount() < 1) {
                                adapter.addFooterView(footView);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, Throwable t, String msg) {
                        // Any failure shows the server message in a toast. The list is left as it
                        // was, and a failed later page steps pageNo back so it is requested again.
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                        ZhoRonToast.getInstance().showCenterText(msg);
                    }
                });
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is stored locally before the trajectory screen opens, so it will appear in
        // history the next time the store is read; the mark id is passed as a string.
        switch (view.getId()) {
            case R.id.tvTrack://轨迹回溯
                MarkRecordModel markRecordModel = (MarkRecordModel) adapter.getData().get(position);
                DaoManagerUtils.insertMarkRecordModel(markRecordModel);
                RouteTrajectoryActivity.start(getContext(), String.valueOf(markRecordModel.getMarkId()));
                break;
        }
    }

    private void search() {
        editLabelNumber.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                KeyboardUtils.hideSoftInput(mActivity);
                String labelNumber = editLabelNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(labelNumber)) {
                    isClickSearch = true;
                    getLocationSearchList(labelNumber, true, false);
                }
            }
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLoadMore:
                final String labelNumber = editLabelNumber.getText().toString().trim();
                // pageNo is advanced before loading. In history mode the next local page is
                // appended directly without updating the footer; in server mode the current box
                // text is searched again.
                pageNo = pageNo + 1;
                if (isHistory) {
                    List<MarkRecordModel> data = DaoManagerUtils.queryMarkRecordList(pageNo);
                    if (!data.isEmpty()) {
                        adapter.addData(data);
                    }
                } else {
                    getLocationSearchList(labelNumber, false, false);
                }
                break;
            // The search button skips the 800 ms delay and searches the current text from page 1
            // at once.
            case R.id.llRightSearchLayout:
                isClickSearch = true;
                pageNo = 1;
                getLocationSearchList(editLabelNumber.getText().toString().trim(), isClickSearch, false);
                break;
        }
    }
}
