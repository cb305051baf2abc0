/*
 * Builds a stepwise region picker from a title line, a row of level tabs and a list of the current
 * level's entries. mCurrentTab is the shared cursor. refreshTabs shows the tabs up to it and marks
 * it with the prompt, and the adapter highlights the entry whose name matches that tab's stored
 * name. Tapping an entry runs onSelectItem, which records the name, moves to the next level and
 * hands the entry to OnItemClickListener; the list changes only when the caller answers with
 * setmCities. Tapping an earlier tab moves the cursor back through onSelectTab and
 * OnTabSelectedListener.
 */
package com.norlenor.animalhusbandry.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.AddressBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区逐级选择控件：上方为各级标签，下方为当前级的列表。选中一项后记入当前标签并进入下一级，
 * 下一级数据由调用方在回调里通过 setmCities 提供；点击标签回到该级
 */
public class AddressSelector extends LinearLayout {

    private final TextView tvHitTitle;
    private final LinearLayout llTabLayout;
    private final RecyclerView mRecyclerView;
    /**
     * One TabItem per level, with index equal to its position in this list; initTabs rebuilds the
     * whole list.
     */
    private final List<TabItem> mTabs = new ArrayList<>();
    /**
     * Entries of the level the list shows; the adapter reads this list directly, so changes go
     * through setmCities, which notifies the adapter.
     */
    private final List<AddressBean> mCities = new ArrayList<>();
    private final CityAdapter mAdapter = new CityAdapter();
    /**
     * Number of levels; at the last index, mTabAmount - 1, selection stops advancing.
     */
    private int mTabAmount = 3;
    /**
     * Index of the level being chosen; tabs after it are hidden.
     */
    private int mCurrentTab;
    private int mLineColor = ColorUtils.getColor(R.color.color_00B306);
    private int mTextEmptyColor = ColorUtils.getColor(R.color.text_color);
    private int mTextSelectedColor = ColorUtils.getColor(R.color.color_00B306);
    private int mListTextSelectedColor = ColorUtils.getColor(R.color.color_00B306);
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvHitTitle = new TextView(context);
        tvHitTitle.setGravity(Gravity.CENTER);
        tvHitTitle.setPadding(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12));
        addView(tvHitTitle);
        llTabLayout = new LinearLayout(context);
        llTabLayout.setOrientation(HORIZONTAL);
        addView(llTabLayout);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The list takes the remaining height below the title and the tabs.
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tabs must exist before the first bind, because onBindViewHolder reads
        // mTabs.get(mCurrentTab).
        initTabs();
    }

    public void setmHitTitle(String hitTitle) {
        tvHitTitle.setText(hitTitle);
    }

    /**
     * Recreating the tabs drops every stored name and returns to level 0; the list keeps its
     * current entries.
     */
    public void setmTabAmount(int tabAmount) {
        this.mTabAmount = tabAmount;
        initTabs();
    }

    /**
     * Copies into the owned list, so later changes to the caller's list do not reach the adapter;
     * null empties the list.
     */
    public void setmCities(List<AddressBean> cities) {
        mCities.clear();
        if (cities != null) {
            mCities.addAll(cities);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The colour setters take resource ids, which are resolved once here, not colour values.
     */
    public void setLineColor(int colorRes) {
        mLineColor = ColorUtils.getColor(colorRes);
        refreshTabs();
    }

    public void setmTextEmptyColor(int colorRes) {
        mTextEmptyColor = ColorUtils.getColor(colorRes);
        refreshTabs();
    }

    public void setmTextSelectedColor(int colorRes) {
        mTextSelectedColor = ColorUtils.getColor(colorRes);
        refreshTabs();
    }

    public void setmListTextSelectedColor(int colorRes) {
        mListTextSelectedColor = ColorUtils.getColor(colorRes);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    /**
     * Every call starts over at level 0 with fresh tabs that have no name.
     */
    private void initTabs() {
        llTabLayout.removeAllViews();
        mTabs.clear();
        mCurrentTab = 0;
        for (int i = 0; i < mTabAmount; i++) {
            TabItem tabItem = new TabItem(getContext(), i);
            mTabs.add(tabItem);
            llTabLayout.addView(tabItem.textView);
        }
        refreshTabs();
    }

    /**
     * Only the current tab's text is rewritten; earlier tabs keep the name they were given, and
     * later ones are hidden but keep theirs.
     */
    private void refreshTabs() {
        for (TabItem tab : mTabs) {
            boolean isShow = tab.index <= mCurrentTab;
            tab.textView.setVisibility(isShow ? VISIBLE : GONE);
            if (tab.index == mCurrentTab) {
                tab.textView.setText(StringUtils.getString(R.string.please_choose));
                tab.textView.setTextColor(mTextEmptyColor);
                // ANDing with 0x33FFFFFF caps the alpha byte at 0x33, so an opaque 0xFFRRGGBB line
                // colour becomes 0x33RRGGBB, a tint of about 20% opacity behind the current tab.
                tab.textView.setBackgroundColor(mLineColor & 0x33FFFFFF);
            } else {
                tab.textView.setTextColor(mTextSelectedColor);
                tab.textView.setBackgroundColor(0);
            }
        }
    }

    /**
     * Reselecting the current tab only reports it. Picking another visible tab moves the cursor
     * there, hides the tabs after it and lets the listener load that level's entries.
     */
    private void onSelectTab(TabItem tabItem) {
        if (tabItem.index == mCurrentTab) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tabItem);
            return;
        }
        mCurrentTab = tabItem.index;
        refreshTabs();
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tabItem);
    }

    /**
     * The position comes from the holder's adapter position at tap time and indexes mCities as it
     * stands then.
     */
    private void onSelectItem(int position) {
        AddressBean bean = mCities.get(position);
        int tabIndex = mCurrentTab;
        TabItem tabItem = mTabs.get(tabIndex);
        tabItem.name = bean.getName();
        // On the last level the cursor stays put, so the tab keeps the prompt text and name only
        // feeds the list highlight.
        if (tabIndex < mTabAmount - 1) {
            mCurrentTab = tabIndex + 1;
        }
        // refreshTabs writes the prompt into the new current tab; the tab just chosen is renamed
        // afterwards, since refreshTabs leaves non-current text alone.
        refreshTabs();
        if (mCurrentTab != tabIndex) {
            tabItem.textView.setText(tabItem.name);
        }
        // tabIndex is the level the entry was picked on, not the new cursor. The list is not
        // redrawn here; the caller's setmCities call for the next level redraws it.
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, bean, tabIndex, position);
        }
    }

    public class TabItem {
        private final int index;
        private final TextView textView;
        /**
         * Last name picked on this level; it survives moving back, so the entry is highlighted
         * again.
         */
        private String name;

        TabItem(Context context, int index) {
            this.index = index;
            textView = new TextView(context);
            textView.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(8), SizeUtils.dp2px(12), SizeUtils.dp2px(8));
            // Hidden tabs are GONE, so only the current tab and earlier ones can be tapped.
            textView.setOnClickListener(v -> onSelectTab(this));
        }

        public int getIndex() {
            return index;
        }
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(SizeUtils.dp2px(15), 0, 0, 0);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            AddressBean bean = mCities.get(position);
            textView.setText(bean.getName());
            TabItem tabItem = mTabs.get(mCurrentTab);
            // The highlight compares by name against the current level's stored choice, so it
            // appears on returning to a level already picked; a null name never matches.
            boolean isSelected = bean.getName() != null && bean.getName().equals(tabItem.name);
            textView.setTextColor(isSelected ? mListTextSelectedColor : mTextEmptyColor);
            // Reads the adapter position on click instead of capturing position, so the index
            // stays right if items move after binding.
            textView.setOnClickListener((View v) -> onSelectItem(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mCities.size();
        }
    }

    public interface OnItemClickListener {
        void itemClick(AddressSelector addressSelector, AddressBean city, int tabPosition, int position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, TabItem tabItem);

        void onTabReselected(AddressSelector addressSelector, TabItem tabItem);
    }
}
