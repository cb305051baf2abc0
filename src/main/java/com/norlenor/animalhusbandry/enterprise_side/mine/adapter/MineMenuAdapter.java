/*
 * Builds the mine page from two kinds of section: type 1 shows a title, an optional view-all link
 * and a three-column grid of menu items, and type 2 shows a vertical list of fixed menu rows
 * inflated by hand. Taps are reported through OnMineMenuItemClickListener as the menu's div url
 * string, except the quequan_div fixed row, which goes to onCheckLivingWarrant with its name. Type
 * 1 sections copy transport order counts into their menu items before building the grid.
 * onGetMenuPositionByGroupUrl gives callers a section's index from its group url.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.MineMenuList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.ManagementMenuItemAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.MenuItemList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.VersionBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.transport.TransportOrderCount;

import java.util.List;

public class MineMenuAdapter extends BaseMultiItemQuickAdapter<MineMenuList, BaseViewHolder> {


    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are drawn still
     * receives their clicks; while it is null taps are dropped.
     */
    public OnMineMenuItemClickListener onMineMenuItemClickListener;

    /**
     * onMenuClick receives view_all or a menu item's div url; onCheckLivingWarrant is only called
     * for the quequan_div fixed row.
     */
    public interface OnMineMenuItemClickListener {
        void onMenuClick(String mMenuUrl);
        void onCheckLivingWarrant(String name,String url);
    }

    public void setOnMineMenuItemClickListener(OnMineMenuItemClickListener onMineMenuItemClickListener) {
        this.onMineMenuItemClickListener = onMineMenuItemClickListener;
    }

    /**
     * Types 1 and 2 are the only registered view types; an item's type picks its layout and the
     * branch of convert that runs.
     */
    public MineMenuAdapter(List<MineMenuList> data) {
        super(data);
        addItemType(1, R.layout.mine_config_menu_item_layout);
        addItemType(2, R.layout.mine_fixed_menu_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenuList menuList) {
        switch (holder.getItemViewType()) {
            case 1:
                // The view-all link is visible only when isShowRightTitle is true and always
                // reports the fixed string view_all.
                holder.setText(R.id.tvMenuTitle, menuList.getMenuTitle())
                      .setGone(R.id.tvViewOther, menuList.isShowRightTitle())
                      .getView(R.id.tvViewOther)
                      .setOnClickListener(new OnMultiClickListener(250) {
                    @Override
                    protected void onViewClick(View view) {
                        if (onMineMenuItemClickListener != null) {
                            onMineMenuItemClickListener.onMenuClick("view_all");
                        }
                    }
                });
                RecyclerView mMineMenuItemRecycler = holder.getView(R.id.mMineMenuItemRecycler);
                mMineMenuItemRecycler.setLayoutManager(new GridLayoutManager(mContext,3));
                String groupDivUrl = menuList.getGroupDivUrl();
                List<MenuItemList> menuListData = menuList.getMenuList();
                TransportOrderCount orderCount = menuList.getOrderCount();
                // Counts are written only when the section has an order count and shows the
                // view-all link; items are matched by div url, so Letter_of_Intent, in_transit and
                // completed get the main, in-transit and completed counts, and other items keep
                // their numbers. The counts are set on the MenuItemList objects themselves, so
                // they stay in the data, not just in the views.
                if (orderCount != null && menuList.isShowRightTitle()) {
                    for (MenuItemList menuItemList : menuListData) {
                        if (TextUtils.equals(menuItemList.getmMenuDivUrl(),"Letter_of_Intent")) {
                            menuItemList.setmNumber(orderCount.getMainOrderCount());
                        } else
                        if (TextUtils.equals(menuItemList.getmMenuDivUrl(),"in_transit")) {
                            menuItemList.setmNumber(orderCount.getInTransitCount());
                        } else
                        if (TextUtils.equals(menuItemList.getmMenuDivUrl(),"completed")) {
                            menuItemList.setmNumber(orderCount.getCompletedCount());
                        }
                    }
                }
                // A new inner adapter is made on each bind over the section's own item list, so
                // the grid shows the counts just set.
                ManagementMenuItemAdapter managementMenuItemAdapter = new ManagementMenuItemAdapter(menuListData);
                mMineMenuItemRecycler.setAdapter(managementMenuItemAdapter);
                managementMenuItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The clicked item is read from the inner adapter by position and only its
                        // div url is passed on.
                        String menuListUrl = managementMenuItemAdapter.getItem(position).getmMenuDivUrl();
                        if (onMineMenuItemClickListener != null) {
                            onMineMenuItemClickListener.onMenuClick(menuListUrl);
                        }
                    }
                });
                break;
            case 2:
                //固定的菜单
                LinearLayoutCompat llFixedMenuLayout = holder.getView(R.id.llFixedMenuLayout);
                // Rows are added by hand, so old rows are removed first; without this a rebind
                // would append the same rows again.
                llFixedMenuLayout.removeAllViews();
                List<MenuItemList> fixMenuList = menuList.getMenuList();
                for (final MenuItemList mItem : fixMenuList) {
                    View dmView = ViewUtils.layoutId2View(R.layout.mine_fixed_menu_item_menu);
                    AppCompatTextView tvLeftTitle = dmView.findViewById(R.id.tvLeftTitle);
                    LinearLayout llRightLayout = dmView.findViewById(R.id.llRightLayout);
                    tvLeftTitle.setText(TextUtils.isEmpty(mItem.getmMenuName()) ? "" : mItem.getmMenuName());
                    //需要显示箭头
                    if (mItem.isShowPoint()) {
                        // Rows flagged isShowPoint show the right-hand area with the app version
                        // name prefixed by V.
                        llRightLayout.setVisibility(View.VISIBLE);
                        AppCompatTextView tvVersionCode = dmView.findViewById(R.id.tvVersionCode);
                        ShapeTextView tvNewVersion = dmView.findViewById(R.id.tvNewVersion);
                        tvVersionCode.setText("V" + AppUtils.getAppVersionName());
                        //检测到有最新版本了，显示红点，其它的隐藏
                        VersionBean version = UserInfoUtils.getUpdateVersionInfo();
                        // isAlert shows the new-version badge and false hides it; with no stored
                        // update info the badge stays as the freshly inflated row has it.
                        if (version != null) {
                            tvNewVersion.setVisibility(version.isAlert() ? View.VISIBLE : View.GONE);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the right area's space in the row.
                        llRightLayout.setVisibility(View.INVISIBLE);
                    }
                    llFixedMenuLayout.addView(dmView);
                    dmView.setOnClickListener(new OnMultiClickListener(250) {
                        @Override
                        protected void onViewClick(View view) {
                            if (onMineMenuItemClickListener != null) {
                                // TextUtils.equals treats a null div url as no match, so such rows
                                // go to onMenuClick.
                                if(TextUtils.equals("quequan_div",mItem.getmMenuDivUrl())) {
                                    onMineMenuItemClickListener.onCheckLivingWarrant(mItem.getmMenuName(),mItem.getmMenuDivUrl());
                                } else {
                                    onMineMenuItemClickListener.onMenuClick(mItem.getmMenuDivUrl());
                                }
                            }
                        }
                    });
                }
                break;

        }
    }

    /**
     * 根据分组地址获取索引位置
     */
    public int onGetMenuPositionByGroupUrl(String groupUrl) {
        // Linear scan returning the first section whose group url equals groupUrl, two nulls
        // counting as equal; e.g. sections with urls a, b, c give 1 for b. When nothing matches it
        // returns 0, the same as a match on the first section.
        for (int i = 0; i < mData.size(); i++) {
            MineMenuList mineMenuList = mData.get(i);
            String menuUrl = mineMenuList.getGroupDivUrl();
            if (TextUtils.equals(groupUrl, menuUrl)) {
                return i;
            }
        }
        return 0;
    }
}
