/*
 * Lists the members of a cooperative page by page, shows the cooperative's name, and opens
 * AddMemberActivity to add or edit a member. Paging uses mPageNo, mPageSize and mTotalCount from
 * BaseActivity. onResume and pull-to-refresh reload page 1 and replace the list; load-more
 * advances mPageNo and appends. Each response with a page bean updates mTotalCount, so load-more
 * knows when to stop. After each successful load, the add button is reshaped to suit an empty or a
 * filled list. Because onResume reloads, the list is fetched again on return from
 * AddMemberActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.MemberListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditMemberInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MemberList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员版管理
 */
public class MemberManagementActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    private TextView tvNameOfPartner;
    private RecyclerView memberRecycler;
    private SmartRefreshLayout refreshLayout;
    private MemberListAdapter memberListAdapter;
    private ShapeTextView tvAddMember;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member_management;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.members_management));
        tvNameOfPartner = findViewById(R.id.tvNameOfPartner);
        refreshLayout = findViewById(R.id.mRefreshLayout);
        memberRecycler = findViewById(R.id.mRecyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvAddMember = findViewById(R.id.tvAddMember);
        tvAddMember.setOnClickListener(onClickListener);

        // The name is fetched once per creation, unlike the list, which onResume fetches every
        // time the screen is shown.
        getPartnerMemberName();
        memberRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Starts empty and is filled only by onGetMemberList responses.
        memberListAdapter = new MemberListAdapter(new ArrayList<>());
        memberRecycler.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.refuse_bg), 1));
        memberRecycler.setAdapter(memberListAdapter);
        memberListAdapter.setOnItemChildClickListener(this::onItemChildClick);

        EmptyViewUtils.setEmptyViewAndAddMember(mActivity, memberListAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 on every resume, so pages loaded earlier are replaced by a fresh first
        // page.
        mPageNo = 1;
        onGetMemberList(true);
    }

    /**
     * 获取合作社名称
     */
    private void getPartnerMemberName() {
        EnterpriseSideRequestUtils.getPartnerMemberName(mActivity, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String object) {
                // A null or empty name leaves the text view as it already was.
                if (!TextUtils.isEmpty(object))
                    tvNameOfPartner.setText(object);
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 获取成员列表
     */
    private void onGetMemberList(boolean isRefresh) {
        EnterpriseSideRequestUtils.onGetMemberList(mActivity, mPageNo, mPageSize, new MyObserver<List<MemberList>>(mActivity) {
            @Override
            public void onSuccess(List<MemberList> object) {
                // A refresh clears the old rows and sets the new page; a load-more appends to what
                // is already there.
                if (isRefresh) {
                    memberListAdapter.getData().clear();
                    memberListAdapter.setNewData(object);
                } else memberListAdapter.addData(object);
                // Emptiness is checked after the update, so the button layout reflects the
                // combined list, not just the latest page.
                boolean isEmptyViewStatus = memberListAdapter.getData().isEmpty();
                onSetAddMemberButtonStatus(isEmptyViewStatus);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                if (null != pageBean) {
                    // Stores the server's total, which onLoadMore compares against mPageNo *
                    // mPageSize.
                    mTotalCount = pageBean.getTotalCount();
                }
            }

            @Override
            public void onFailure(int errorCode, Throwable e, String msg) {
                // Rolls back the page counter only for a failed load-more, so the same page is
                // asked for next time. For example, a failure while fetching page 3 resets mPageNo
                // to 2; refreshes stay on page 1.
                if (!isRefresh && mPageNo > 1) mPageNo--;
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * 当空视图和非空视图时，按钮显示样式
     *
     * @param isEmptyViewStatus 空状态，true显示空状态
     */
    private void onSetAddMemberButtonStatus(boolean isEmptyViewStatus) {
        FrameLayout.LayoutParams mLayoutParams;
        // Empty list: the button becomes a full-width 44dp bar with 15dp side margins. Otherwise
        // it is a compact 100 by 32dp button. Both are centred; these are FrameLayout params, so
        // the button's parent must be a FrameLayout.
        if (isEmptyViewStatus) {
            mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(44));
            mLayoutParams.setMargins(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        } else {
            mLayoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(100), SizeUtils.dp2px(32));
        }
        mLayoutParams.gravity = Gravity.CENTER;
        tvAddMember.setLayoutParams(mLayoutParams);

        // The radius is half the height in each case (22 of 44, 16 of 32), giving fully rounded
        // ends.
        tvAddMember.getShapeDrawableBuilder()
                .setRadius(SizeUtils.dp2px(isEmptyViewStatus ? 22 : 16))
                .intoBackground();

    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.tvAddMember) {
            Intent intent = new Intent(mActivity, AddMemberActivity.class);
            // type false opens AddMemberActivity in add mode. The edit path below passes true
            // together with a "data" extra.
            intent.putExtra("type", false);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivEditMessage) {
            MemberList item = memberListAdapter.getItem(position);
            // The null check skips the click when no item exists at that position.
            if (null != item) {
                // Copies the fields the editor needs into EditMemberInfo. Since it travels as an
                // intent extra, it must be Serializable or Parcelable.
                EditMemberInfo mEditMemberInfo = new EditMemberInfo();
                mEditMemberInfo.setName(item.name);
                mEditMemberInfo.setMobile(item.mobile);
                mEditMemberInfo.setGroupName(item.groupName);
                mEditMemberInfo.setGroupCode(item.groupCode);
                mEditMemberInfo.setId(item.id);

                Intent intent = new Intent(mActivity, AddMemberActivity.class);
                intent.putExtra("data", mEditMemberInfo);
                intent.putExtra("type", true);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Stops once the pages loaded cover the total. With mPageSize 10 and mTotalCount 25, page
        // 3 gives 30 >= 25 and ends paging. Page 2 gives 20 < 25, so page 3 is requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // The counter is advanced before the request goes out; onFailure steps it back if that
            // page fails.
            mPageNo++;
            onGetMemberList(false);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same reset as onResume: page 1 is fetched and replaces the current rows.
        mPageNo = 1;
        onGetMemberList(true);
        refreshLayout.finishRefresh();
    }
}
