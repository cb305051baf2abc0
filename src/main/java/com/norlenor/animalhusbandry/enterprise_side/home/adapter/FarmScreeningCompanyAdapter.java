/*
 * Builds a two-level picker in which each company row holds its own nested farm list, driven by
 * FarmScreeningListAdapter. Company taps and farm taps reach the host through one callback, told
 * apart by a boolean. Selection flags live on the model objects in mData, and both this adapter
 * and the nested adapters change them. After a farm tap, the tapped company is marked, every other
 * company and its farms are cleared, and the whole list is redrawn.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmListItem;
import com.norlenor.animalhusbandry.enterprise_side.home.model.main.MainFarmScreenList;

import java.util.List;

/**
 * 养殖场筛选弹窗列表[企业]
 */
public class FarmScreeningCompanyAdapter extends BaseQuickAdapter<MainFarmScreenList, BaseViewHolder> {

    /**
     * Optional. While it is null, company and farm taps still change selection in the farm path
     * but the host hears nothing.
     */
    public OnCompanyFarmClickListener onCompanyFarmClickListener;

    public FarmScreeningCompanyAdapter(List<MainFarmScreenList> mList) {
        super(R.layout.include_main_farm_screen_company_item, mList);
    }

    public void setOnCompanyFarmClickListener(OnCompanyFarmClickListener onCompanyFarmClickListener) {
        this.onCompanyFarmClickListener = onCompanyFarmClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, MainFarmScreenList item) {
        // A company tap passes null as the farm and does not change any selection flags.
        helper.setText(R.id.tvCompanyName, item.getCompanyName()).getView(R.id.tvCompanyName).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if (onCompanyFarmClickListener != null) {
                    onCompanyFarmClickListener.onCompanyOrFarmClick(true, item, null);
                }
            }
        });
        // 养殖场列表
        RecyclerView mFarmRecyclerList = helper.getView(R.id.rvFarmRecyclerList);
        // A new layout manager and nested adapter are created on every bind. The nested adapter
        // gets this item's own farm list, so the flags it sets land on the same objects this
        // adapter reads.
        mFarmRecyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        FarmScreeningListAdapter mFarmBigRecycledAdapter = new FarmScreeningListAdapter(mContext, item.getList());
        mFarmRecyclerList.setAdapter(mFarmBigRecycledAdapter);
        // 回传养殖场点击事件
        mFarmBigRecycledAdapter.setOnFarmItemClickListener(new FarmScreeningListAdapter.OnFarmItemClickListener() {
            @Override
            public void onFarmItemClick(MainFarmListItem mItem) {
                // 修改当前父选中状态
                onChangeGroupCompanyStatus(true, item.getCompanyId());
                if (onCompanyFarmClickListener != null) {
                    onCompanyFarmClickListener.onCompanyOrFarmClick(false, item, mItem);
                }
            }
        });

    }

    // 修改父选中状态
    private void onChangeGroupCompanyStatus(boolean mSelect, String mCompanyId) {
        // 列表为空则返回
        if (mData.isEmpty()) {
            // With no companies there is nothing to update or redraw.
            return;
        }
        // 遍历所有集团
        for (MainFarmScreenList mItem : mData) {
            // With mSelect true, the matching company is set selected and its farms keep the flags
            // the nested adapter set, while each other company and all its farms are set false.
            // With false the roles invert.
            if (TextUtils.equals(mCompanyId, mItem.getCompanyId())) {
                mItem.setSelect(mSelect);
            } else {
                mItem.setSelect(!mSelect);
                List<MainFarmListItem> mList = mItem.getList();
                for (int i = 0; i < mList.size(); i++) {
                    MainFarmListItem mFarmList = mList.get(i);
                    mFarmList.setSelect(!mSelect);
                }
            }
        }
        // Redraws every company row, which rebuilds each nested adapter from the updated flags.
        notifyDataSetChanged();
    }

    // 所有集团/养殖场父选中状态
    public void onResetCompanyStatus(boolean mSelect) {
        // 遍历所有集团
        for (MainFarmScreenList mItem : mData) {
            // Sets the same flag on every company and every farm. For example, false clears all
            // selection and true marks everything.
            mItem.setSelect(mSelect);
            // 遍历所有养殖场
            List<MainFarmListItem> mList = mItem.getList();
            for (int i = 0; i < mList.size(); i++) {
                MainFarmListItem mFarmList = mList.get(i);
                mFarmList.setSelect(mSelect);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * mFarmService is null when isCompanyClick is true.
     */
    public interface OnCompanyFarmClickListener {

        // isCompanyClick -> true可监听集团/false监听养殖场
        void onCompanyOrFarmClick(boolean isCompanyClick, MainFarmScreenList mCompanyService, MainFarmListItem mFarmService);
    }
}
