/*
 * Shows one of two paged lists, chosen by a boolean argument: applications still under review,
 * each with action buttons, or the record of past applications. initDataHere reads the argument
 * and builds only the adapter for that mode, and refreshData sends each load to the request for
 * that mode. Both loaders share the inherited page number, page size and total count with the
 * pull-to-refresh and load-more handlers. A successful load replaces the list on refresh and
 * appends to it on load-more, and a failed load-more steps the page number back. Item buttons open
 * detail screens, a refusal-reason dialog, or a cancel confirmation that reloads the review list.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseFragment;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.EarTagDetailActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.LivestockSlaughterActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column.SeeColumnDataActivity;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.PendingReviewAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column.ColumnRecordAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnPendingReviewItemClickListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnRecord;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class PendingReviewFragment extends BaseFragment implements OnRefreshLoadMoreListener, OnPendingReviewItemClickListener {

    /**
     * Set once from the "type" argument. Only the adapter for this mode is ever created and the
     * other stays null, so every path that touches an adapter must branch on this flag first.
     */
    private boolean isApplicationSHZ;//true：申请审核中，false：申请记录
    private ColumnRecordAdapter columnRecordAdapter;//申请记录
    private PendingReviewAdapter pendingReviewAdapter;//申请审核

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * The flag is stored under "type", the key initDataHere reads back. initDataHere calls
     * getArguments() without a null check, so the fragment has to be built through this factory.
     */
    public static PendingReviewFragment newInstance(boolean isApplicationSH) {
        PendingReviewFragment pendingReviewFragment = new PendingReviewFragment();
        Bundle args = new Bundle();
        args.putBoolean("type", isApplicationSH);
        pendingReviewFragment.setArguments(args);
        return pendingReviewFragment;
    }

    @Override
    protected void initDataHere(Bundle savedInstanceState) {
        // Relies on getView() already returning the inflated layout from getContentViewLayoutID,
        // because both views are looked up from it.
        isApplicationSHZ = getArguments().getBoolean("type");
        refreshLayout = getView().findViewById(R.id.mRefreshLayout);
        recyclerView = getView().findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        if (isApplicationSHZ) {
            pendingReviewAdapter = new PendingReviewAdapter(new ArrayList<ColumnApplicationList>());
            recyclerView.setAdapter(pendingReviewAdapter);
            pendingReviewAdapter.setPendingReviewItemClickListener(this);//对应按钮点击
            EmptyViewUtils.bindEmptyView(_mActivity, pendingReviewAdapter, R.drawable.icon_common_no_data);//无数据
            // The position indexes into the adapter's current data, so the id and the item passed
            // to the detail screen come from the same row.
            pendingReviewAdapter.setOnItemChildClickListener((adapter, view, position) -> {//申请审核列表
                if (view.getId() == R.id.tvSeeOutColumnData) EarTagDetailActivity.start(_mActivity, pendingReviewAdapter.getData().get(position).getId(),
                        0, false, pendingReviewAdapter.getData().get(position));//此处为点击查看出栏数据，进入耳标码详情列表
            });
        } else {
            columnRecordAdapter = new ColumnRecordAdapter(new ArrayList<ColumnRecord>());
            recyclerView.setAdapter(columnRecordAdapter);
            EmptyViewUtils.bindEmptyView(_mActivity, columnRecordAdapter, R.drawable.icon_common_no_data);//无数据
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a detail or cancel screen shows fresh data.
        refreshData(true);//刷新数据
    }

    //刷新数据
    public void refreshData(boolean refresh) {
        // A refresh goes back to page 1 first, so the first page is reloaded.
        if (refresh) {
            mPageNo = 1;
        }
        if (isApplicationSHZ) {
            getColumnApplicationList(refresh);
        } else {
            outColumnApplication(refresh);
        }
    }

    //获取申请记录列表
    private void outColumnApplication(boolean refresh) {
        // Requests page mPageNo with mPageSize rows. onSuccess and onPageBean both use the refresh
        // flag captured here, not any later value.
        EnterpriseSideRequestUtils.outColumnApplication(_mActivity, mPageNo, mPageSize, new MyObserver<List<ColumnRecord>>(_mActivity) {
            @Override
            public void onSuccess(List<ColumnRecord> columnRecordList) {
                // A null list leaves the shown rows unchanged, although onPageBean can still
                // update the total.
                if (columnRecordList != null) {
                    // A refresh replaces the rows with page 1, and a load-more appends the next
                    // page after the rows already shown.
                    if (refresh) {
                        columnRecordAdapter.getData().clear();
                        columnRecordAdapter.setNewData(columnRecordList);
                    } else {
                        columnRecordAdapter.addData(columnRecordList);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                // This server-side total is the only thing onLoadMore checks to decide when paging
                // stops.
                if (pageBean != null) mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int errorCode, Throwable exception, String errorMsg) {
                // onLoadMore has already advanced mPageNo, so a failed page steps it back and the
                // next pull asks for the same page again. A refresh, or page 1, is left as it is.
                if (!refresh && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Counts as loaded every row up to the current page. For example, page 2 with size 10
        // gives 20: a total of 20 ends paging, while a total of 25 moves on to page 3.
        int totalPage = mPageNo * mPageSize;//已加载的条数
        if (totalPage >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
        } else {
            mPageNo++;
            refreshData(false);
            // The loading indicator is finished right away, before the request it started has
            // returned.
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed without waiting for the reload, and the data arrives later
        // through the observer.
        mPageNo = 1;
        refreshData(true);
        refreshLayout.finishRefresh();
    }

    //出栏对应按钮点击 1:关闭申请 3.查看出栏数据 4:查看不通过原因
    @Override
    public void onPendingReviewItemClick(int status, ColumnApplicationList columnApplicationList) {
        // Any status other than the three listed does nothing.
        switch (status) {
            case 4:
                showDenialReasonDialog(columnApplicationList.getRefuseMsg());//拒绝原因
                break;
            case 3:
                // Farm type 2 opens the slaughter screen and passes the whole item as an intent
                // extra. Every other type opens the column data screen by id alone.
                if (2 == columnApplicationList.getFarmTypeId()) {
                    Intent intent = new Intent(_mActivity, LivestockSlaughterActivity.class);
                    intent.putExtra("columnApplication", columnApplicationList);
                    ActivityUtils.startActivity(intent);
                } else {
                    SeeColumnDataActivity.start(_mActivity, columnApplicationList.getId());
                }
                break;
            case 1:
                showApplicationCanceledDialog(columnApplicationList.getId());
                break;
        }
    }

    //取消申请
    private void cancelColumnApplication(String columnApplicationId) {
        // On success it reloads page 1 of the review list so the cancelled application's new state
        // shows up. On failure it only shows the server message.
        EnterpriseSideRequestUtils.cancelColumnApplication(_mActivity, columnApplicationId, new MyObserver<Object>(_mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.undo_successfully));
                mPageNo = 1;
                getColumnApplicationList(true);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int errorCode, Throwable exception, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    //取消申请弹框
    private void showApplicationCanceledDialog(String columnApplicationId) {
        // The cancel request is sent only on the positive button, and the negative button just
        // lets the dialog close.
        DialogUtils.getInstance().onShowCenterPromptDialog(_mActivity, StringUtils.getString(R.string.aundo_prompt),
                new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        cancelColumnApplication(columnApplicationId);
                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
    }

    //拒绝原因
    private void showDenialReasonDialog(String message) {
        // A null or empty refusal message is replaced by a fixed placeholder string, so the dialog
        // never opens blank.
        String reason = TextUtils.isEmpty(message) ? StringUtils.getString(R.string.there_is_no) : message;
        DialogUtils.getInstance().showDenialReasonDialog(_mActivity, reason);
    }


    //获取申请审核中列表
    private void getColumnApplicationList(boolean refresh) {
        // Works the same way as outColumnApplication, including the paging rollback on failure,
        // but fills pendingReviewAdapter from the audit list.
        EnterpriseSideRequestUtils.getAuditList(_mActivity, mPageNo, mPageSize, new MyObserver<List<ColumnApplicationList>>(_mActivity) {
            @Override
            public void onSuccess(List<ColumnApplicationList> applicationLists) {
                if (applicationLists != null) {
                    if (refresh) {
                        pendingReviewAdapter.getData().clear();
                        pendingReviewAdapter.setNewData(applicationLists);
                    } else {
                        pendingReviewAdapter.addData(applicationLists);
                    }
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (pageBean != null) mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int errorCode, Throwable exception, String errorMsg) {
                if (!refresh && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.include_pending_review_fragment_layout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared dialog helper together with the fragment so it does not keep this
        // activity after destruction.
        DialogUtils.getInstance().onDestroyInstance();
    }
}
