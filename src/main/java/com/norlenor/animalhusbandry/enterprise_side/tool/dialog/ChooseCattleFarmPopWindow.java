/*
 * Builds one of two anchored popups through CommonPopWindow. One is a list of farms to pick from,
 * optionally with a title row and keywords passed to the adapter. The other is a fixed empty-state
 * panel. The constructor used decides which popup appears and at what offset, and each constructor
 * calls the static CommonPopWindow.dismiss before showing its own. getChildView then fills the
 * inflated layout from the fields the constructor set, and a farm tap goes with its position to
 * OnFarmItemClickListener before the popup closes. Two sub-interfaces let callers take that tap
 * under another method name.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.CommonSelectFarmAdapter;
import com.norlenor.animalhusbandry.common.view.CommonPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCattleFarmPopWindow implements CommonPopWindow.ViewClickListener {
    private List<FarmBean> farmList = new ArrayList<>();
    private OnFarmItemClickListener onFarmItemClickListener;
    private boolean isShowTitle;
    private String keyWords;
    private Activity mContext;
    /**
     * Both strings default to empty, so getChildView falls back to the layout's hint text and to
     * the all-farmers title when a constructor leaves them unset.
     */
    private String isEmptyDataHintMsg="";
    private String drugTitle="";

    public ChooseCattleFarmPopWindow(Activity mContext, boolean isShowTitle, List<FarmBean> farmList, String keyWords, View anchorView, OnFarmItemClickListener onFarmItemClickListener) {
        this.mContext = mContext;
        this.isShowTitle = isShowTitle;
        this.farmList = farmList;
        this.keyWords = keyWords;
        this.onFarmItemClickListener = onFarmItemClickListener;
        // The static dismiss runs first so a popup CommonPopWindow is still showing is closed
        // before this one is built.
        CommonPopWindow.dismiss();
        setCattleFarmPopWindow(anchorView);
    }

    /**
     * Same as the first constructor but with drugTitle, which replaces the default all-farmers
     * title text of the list.
     */
    public ChooseCattleFarmPopWindow(Activity mContext, boolean isShowTitle, String drugTitle, List<FarmBean> farmList, String keyWords, View anchorView, OnFarmItemClickListener onFarmItemClickListener) {
        this.mContext = mContext;
        this.isShowTitle = isShowTitle;
        this.farmList = farmList;
        this.drugTitle = drugTitle;
        this.keyWords = keyWords;
        this.onFarmItemClickListener = onFarmItemClickListener;
        CommonPopWindow.dismiss();
        setCattleFarmPopWindow(anchorView);
    }

    /**
     * Shows only the empty-state panel, using isEmptyDataHintMsg as its text when non-empty; no
     * list or listener is set.
     */
    public ChooseCattleFarmPopWindow(Activity mContext, View anchorView,String isEmptyDataHintMsg) {
        this.mContext = mContext;
        this.isEmptyDataHintMsg = isEmptyDataHintMsg;
        CommonPopWindow.dismiss();
        onSetNoCattleFarmPopWindow(anchorView);
    }

    public ChooseCattleFarmPopWindow(Activity mContext, View anchorView,boolean isCattleFragmentPop) {
        this.mContext = mContext;
        CommonPopWindow.dismiss();
        // true places the empty-state panel with a 10dp horizontal and 40dp vertical offset; false
        // uses the placement with no offset.
        if (isCattleFragmentPop){//当前选择牲畜下无猪舍信息
            onNoFarmPopWindowOfAnimalBingFragment(anchorView);
        }else {
            onSetNoCattleFarmPopWindow(anchorView);
        }
    }

    public ChooseCattleFarmPopWindow(Activity mContext, View anchorView) {
        this.mContext = mContext;
        CommonPopWindow.dismiss();
        onSetNoCattleFarmPopWindow(anchorView);
    }

    /**
     * List popup placed with the same offsets as the offset empty panel; drugTitle stays empty, so
     * the title shows the all-farmers string.
     */
    public ChooseCattleFarmPopWindow(Activity mContext, View anchorView, List<FarmBean> farmList, boolean isShowTitle, String keyWords, OnFarmItemClickListener onFarmItemClickListener) {
        this.mContext = mContext;
        this.farmList = farmList;
        this.isShowTitle = isShowTitle;
        this.keyWords = keyWords;
        this.onFarmItemClickListener = onFarmItemClickListener;
        CommonPopWindow.dismiss();
        onShowAnimalFragmentFarmView(anchorView);
    }

    //无猪舍信息
    public void onSetNoCattleFarmPopWindow(View anchorView) {
        // Spans the screen width less 26dp with a fixed 220dp height and no offset; it is not
        // focusable but is touchable and closes on an outside touch.
        int layoutWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_not_cattle_farm_layout)
                .setSize(layoutWidth, SizeUtils.dp2px(220))
                .setViewOnClickListener(this).setFocusable(false).setTouchable(true)
                .setOutsideTouchable(true)
                .build(mContext)
                .showAsDown(anchorView);
    }

    //选择猪舍信息
    public void setCattleFarmPopWindow(View anchorView) {
        // Narrower than the other three popups by 4dp (screen width less 30dp), with a 10dp
        // horizontal offset and no vertical offset.
        int layoutWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_choose_cattle_farm_layout)
                .setSize(layoutWidth, SizeUtils.dp2px(220))
                .setViewOnClickListener(this).setFocusable(false).setTouchable(true)
                .setOutsideTouchable(true)
                .build(mContext)
                .showAsDown(anchorView, SizeUtils.dp2px(10),0);
    }

    //选择当前选择牲畜下无猪舍信息
    public void onNoFarmPopWindowOfAnimalBingFragment(View anchorView) {
        // Same panel and size as onSetNoCattleFarmPopWindow, but offset 10dp horizontally and 40dp
        // vertically.
        int layoutWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_not_cattle_farm_layout)
                .setSize(layoutWidth, SizeUtils.dp2px(220))
                .setViewOnClickListener(this).setFocusable(false).setTouchable(true)
                .setOutsideTouchable(true)
                .build(mContext)
                .showAsDown(anchorView,SizeUtils.dp2px(10),SizeUtils.dp2px(40));
    }

    //当前选择牲畜下选择猪舍信息
    public void onShowAnimalFragmentFarmView(View anchorView) {
        // Same size and offsets as onNoFarmPopWindowOfAnimalBingFragment, but with the list layout
        // instead of the empty panel.
        int layoutWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(26);
        CommonPopWindow.newBuilder()
                .setView(R.layout.include_choose_cattle_farm_layout)
                .setSize(layoutWidth, SizeUtils.dp2px(220))
                .setViewOnClickListener(this).setFocusable(false).setTouchable(true)
                .setOutsideTouchable(true)
                .build(mContext)
                .showAsDown(anchorView,SizeUtils.dp2px(10),SizeUtils.dp2px(40));
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View contentView, int mLayoutResId) {
        // The layout id picks which panel to fill, since the list popups and the empty panels all
        // share this one callback.
        if (mLayoutResId == R.layout.include_not_cattle_farm_layout) {
            TextView tvHitTitle = contentView.findViewById(R.id.tvHitTitle);
            if (!TextUtils.isEmpty(isEmptyDataHintMsg)) tvHitTitle.setText(isEmptyDataHintMsg);

        } else if (mLayoutResId == R.layout.include_choose_cattle_farm_layout) {
            View llTitleLayout = contentView.findViewById(R.id.llTitleLayout);
            // isShowTitle hides the whole title row; the title text below is still set either way.
            llTitleLayout.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);

            TextView tvFarmTitle = contentView.findViewById(R.id.tvFarmTitle);
            if (!TextUtils.isEmpty(drugTitle)){
                tvFarmTitle.setText(drugTitle);
            }else {
                tvFarmTitle.setText(StringUtils.getString(R.string.All_farmers));
            }
            RecyclerView farmRecycler = contentView.findViewById(R.id.farmRecycler);

            farmRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            // A new adapter is created every time the list layout is filled and receives keyWords
            // and then farmList from the fields.
            CommonSelectFarmAdapter commonSelectFarmAdapter = new CommonSelectFarmAdapter(mContext);
            farmRecycler.setAdapter(commonSelectFarmAdapter);

            commonSelectFarmAdapter.setKeyWords(keyWords);
            commonSelectFarmAdapter.setNewFarmList(farmList);
            commonSelectFarmAdapter.setOnFarmItemClickListener(new CommonSelectFarmAdapter.OnFarmItemClickListener() {
                @Override
                public void onFarmItemClick(int position, FarmBean farmHouseData) {
                    // With no listener the tap is ignored and the popup stays open; otherwise the
                    // listener runs before the popup closes.
                    if (onFarmItemClickListener != null) {
                        onFarmItemClickListener.onFarmItemClick(position, farmHouseData);
                        mPopupWindow.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Closes through the static CommonPopWindow.dismiss, since this class keeps no reference to
     * the PopupWindow it shows.
     */
    public void onDismiss() {
        CommonPopWindow.dismiss();
    }

    public interface OnFarmItemClickListener {
        void onFarmItemClick(int position, FarmBean farmHouseData);
    }

    /**
     * The same farm tap under the name the transfer screen uses.
     */
    public interface IOnCattleFarmListener extends OnFarmItemClickListener {
        void onChooseFarmListener(int position, FarmBean bean);

        /**
         * Routes the base callback to onChooseFarmListener, so an implementer writes only that
         * method and can still be passed to any constructor taking OnFarmItemClickListener.
         */
        @Override
        default void onFarmItemClick(int position, FarmBean farmHouseData) {
            onChooseFarmListener(position, farmHouseData);
        }
    }

    /**
     * The same farm tap under the name the weight screens use.
     */
    public interface OnSelectFarmItemClickListener extends OnFarmItemClickListener {
        void onItemClick(int position, FarmBean bean);

        /**
         * Routes the base callback to onItemClick in the same way, with the same position and
         * farm.
         */
        @Override
        default void onFarmItemClick(int position, FarmBean farmHouseData) {
            onItemClick(position, farmHouseData);
        }
    }
}
