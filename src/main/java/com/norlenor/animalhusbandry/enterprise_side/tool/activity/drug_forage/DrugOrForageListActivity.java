/*
 * Shows a paged, searchable list of either drugs or forage, chosen by a boolean extra, and keeps a
 * per-user shopping cart for that kind in the local database. Server rows supply names and prices,
 * while the database holds each goods id with its count. Plus and minus taps write to the
 * database, and onChangeUIStatusFromDateBase rebuilds the cart from both sources to redraw the
 * badge, total and icon. On every resume the stored goods ids go to a check request, whose rows
 * fill in goods missing from the loaded list before the list counts are updated. A name suggestion
 * request feeds a popup that sets the search text and reloads page one.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.drug_forage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnGoodsAmountItemClickListener;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.db.DaoManagerUtils;
import com.norlenor.animalhusbandry.db.DrugOrForage;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageList;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.drug_forage.DrugListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.drug_forage.ForageListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ShoppingCartDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品列表或者饲料列表
 */

public class DrugOrForageListActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private FarmSearchEditText mEditSearchMsg;
    private LinearLayout mSearchShapeLayout;
    protected RecyclerView mRecyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    //购物车
    private boolean isSelectDrugName;
    private ImageView ivShoppingCart;
    private TextView tvShoppingSubscript, tvShoppingMoney;
    private ShapeTextView tvSubmit;
    /**
     * Suggestion entries for the popup: first an entry with id "0" standing for all goods, then
     * one per name from the server. It is filled in the suggestion callback and never cleared.
     */
    private List<FarmBean> mDrugNameList = new ArrayList<>();//药品名称列表
    /**
     * Starts empty; after the first successful load it is the adapter's own data list, so setting
     * a count on its rows changes the shown rows too.
     */
    private List<DrugOrForageList> mAllShoppingCarList = new ArrayList<>(); //购物车列表
    //数据筛选条件
    private String mUserMobile;
    /**
     * Read once from the "drug" extra and false when the extra is absent. It picks the adapter,
     * titles, request kind and which stored cart rows are read or written.
     */
    private boolean isDrug;
    private DrugListAdapter mDrugListAdapter;
    private ForageListAdapter mForageListAdapter;
    /**
     * Cart rows from the last cart build or cart check. getShoppingCarList reuses them, so goods
     * outside the current page or search still keep their name and price in the cart.
     */
    private ArrayList<DrugOrForageList> mAddShoppingList = new ArrayList<>();

    /**
     * Pass true for drugs and false for forage; initViewsAndEvents reads the flag back under the
     * same "drug" key.
     */
    public static void start(Context context, boolean isDrug) {
        Intent intent = new Intent(context, DrugOrForageListActivity.class);
        intent.putExtra("drug", isDrug);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drug_forage;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        isDrug = getIntent().getBooleanExtra("drug", false);

        // The mobile number keys every cart row in the database, so each logged-in user has a
        // separate cart. It must be set before any database query, including the one in onResume.
        mUserMobile = UserInfoUtils.getUserLoginInfo().getMobile();
        initView();
        // The search listener is attached only once this suggestion request succeeds with names.
        getDrugOrForageSearchList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored cart every time the screen comes to the front. With goods stored,
        // counts and totals wait for the check request. With none, every loaded row is zeroed and
        // the bar shows the empty state.
        List<DrugOrForage> shoppingCarAllList = DaoManagerUtils.onQueryDrugOrForageList(mUserMobile, isDrug);
        if (!shoppingCarAllList.isEmpty()) {
            ArrayList<String> mGoodsId = new ArrayList<>();
            for (DrugOrForage forage : shoppingCarAllList) {
                mGoodsId.add(forage.getMGoodsId());
            }
            onVerifyDrugOrForageList(mGoodsId);
        } else {
            onChangeItemCountOnDialogDismiss(new ArrayList<>());
            onChangeUIStatusFromDateBase();
        }
    }

    private void initView() {
        mSearchShapeLayout = findViewById(R.id.searchShape);
        mEditSearchMsg = findViewById(R.id.etSearchMsg);
        ivShoppingCart = findViewById(R.id.ivShoppingCart);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //加载更多
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvShoppingSubscript = findViewById(R.id.tvShoppingSubscript);
        tvSubmit = findViewById(R.id.tvSubmit);
        tvShoppingMoney = findViewById(R.id.tvShoppingMoney);
        ivShoppingCart.setOnClickListener(onClickListener);
        tvSubmit.setOnClickListener(onClickListener);

        getDrugOrForageList(true);//获取药品/饲料列表

        if (isDrug) {
            initToolbar(StringUtils.getString(R.string.drug_demand));
            mEditSearchMsg.setHint(StringUtils.getString(R.string.search_for_medicine));
            mDrugListAdapter = new DrugListAdapter(new ArrayList<>());//初始化适配器
            mRecyclerView.setAdapter(mDrugListAdapter);
            EmptyViewUtils.bindEmptyView(mActivity, mDrugListAdapter, StringUtils.getString(R.string.the_function_is_not_available));
            // Opens the detail screen with the goods id, the row's current count and a freshly
            // rebuilt cart list.
            mDrugListAdapter.setOnItemClickListener((adapter, view, position) -> {
                DrugOrForageList drugList = mDrugListAdapter.getItem(position);
                DrugOrForageDetailActivity.start(mActivity, isDrug, drugList.getId(), drugList.getCount(),getShoppingCarList());
            });
            mDrugListAdapter.setOnGoodsAmountItemClickListener(new OnGoodsAmountItemClickListener() {
                @Override
                public void onItemAmount(int position, int count, boolean isAdd) {
                    DrugOrForageList orForageList = mDrugListAdapter.getItem(position);
                    // The step is always one and starts from the row's own count; the count
                    // argument of the callback plays no part.
                    onCalculateQuantityAndPrice(isAdd, orForageList);
                }

                @Override
                public void onClearGoods(int position) {

                }
            });


        } else {
            initToolbar(StringUtils.getString(R.string.forage_demand));
            mEditSearchMsg.setHint(StringUtils.getString(R.string.search_for_feed_category_product_name));
            mForageListAdapter = new ForageListAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(mForageListAdapter);
            EmptyViewUtils.bindEmptyView(mActivity, mForageListAdapter, StringUtils.getString(R.string.the_function_is_not_available));
            mForageListAdapter.setOnItemClickListener((adapter, view, position) -> {
                DrugOrForageList forageList = mForageListAdapter.getItem(position);
                DrugOrForageDetailActivity.start(mActivity, isDrug, forageList.getId(), forageList.getCount(),getShoppingCarList());
            });
            mForageListAdapter.setOnGoodsAmountItemClickListener(new OnGoodsAmountItemClickListener() {
                @Override
                public void onItemAmount(int position, int count, boolean isAdd) {
                    DrugOrForageList orForageList = mForageListAdapter.getItem(position);
                    // Same path as the drug adapter: the tapped row's count moves by one, is
                    // stored, and the bar is redrawn.
                    onCalculateQuantityAndPrice(isAdd, orForageList);
                }

                @Override
                public void onClearGoods(int position) {

                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: page size 10, page 2 and 20 goods in total give 20 >= 20, so no more pages are
        // requested. With 21 goods, page 3 is requested.
        if (mPageNo * mPageSize >= mTotalCount) {
            refreshLayout.finishLoadMoreWithNoMoreData();//加载完全部数据;
        } else {
            mPageNo++;
            getDrugOrForageList(false);
            // Marks loading done as soon as the request is issued, not when it returns. A failed
            // request rolls mPageNo back in onFailure.
            refreshLayout.finishLoadMore();//加载成功;
        }
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        // Each case rebuilds the cart from the database and does nothing while it is empty.
        switch (view.getId()) {
            case R.id.ivShoppingCart:
                if (!getShoppingCarList().isEmpty()) {
                    ShoppingCartDialog newInstance = ShoppingCartDialog.newInstance(getShoppingCarList(), isDrug);
                    newInstance.show(getSupportFragmentManager(), "");
                    // The dismiss callback passes the dialog's final list. Its counts are copied
                    // onto the loaded rows, then the bar is redrawn from the database.
                    newInstance.setOnDialogDismissClickListener((dialog, shoppingCarAllList) -> {
                        onChangeItemCountOnDialogDismiss(shoppingCarAllList);
                        onChangeUIStatusFromDateBase();
                    });
                }
                break;
            case R.id.tvSubmit:
                if (!getShoppingCarList().isEmpty()) {
                    final Intent intent = new Intent();
                    intent.putExtra("type", isDrug);
                    // The confirm screen gets the kind under "type" and the rebuilt cart rows
                    // under "data".
                    intent.putParcelableArrayListExtra("data", getShoppingCarList());
                    intent.setClass(this, ConfirmDemandActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    //计算数量和价格
    private void onCalculateQuantityAndPrice(boolean isAdd, DrugOrForageList forageList) {
        // Example: count 2 with a minus tap gives 1. The row and the database both get 1 for that
        // goods id under this user and kind, then the bar is redrawn. No bound is applied here, so
        // a count of 0 is written as 0.
        int forageCount = forageList.getCount();
        if (isAdd) {
            forageCount++;
        } else {
            forageCount--;
        }
        forageList.setCount(forageCount);
        DrugOrForage drugOrForage = new DrugOrForage();
        drugOrForage.setMUserMobile(mUserMobile);
        drugOrForage.setIsDrug(isDrug);
        drugOrForage.setMNumber(forageCount);
        drugOrForage.setMGoodsId(forageList.getId());
        DaoManagerUtils.onInsertOrUpdateDrugOrForage(drugOrForage);
        onChangeUIStatusFromDateBase();
    }

    //查询购物车数据
    private ArrayList<DrugOrForageList> getShoppingCarList() {
        ArrayList<DrugOrForageList> mShoppingCarList = new ArrayList<>();
        List<DrugOrForage> shoppingCarAllList = DaoManagerUtils.onQueryDrugOrForageList(mUserMobile, isDrug);
        if (!shoppingCarAllList.isEmpty()) {
            // Builds the cart from server rows rather than from the database alone, because price
            // and name come only from them: the loaded list first, then the cart goods kept from
            // the last build or the cart check, which a search or an unloaded page leaves out of
            // the list. Each stored goods is taken once, its row's count overwritten with the
            // stored number.
            ArrayList<DrugOrForageList> goodsList = new ArrayList<>(mAllShoppingCarList);
            goodsList.addAll(mAddShoppingList);
            // The copy is shallow, so setting a count here also changes the same row objects shown
            // by the adapter.
            for (int i = 0; i < goodsList.size(); i++) {
                DrugOrForageList orForageList = goodsList.get(i);
                for (int j = 0; j < shoppingCarAllList.size(); j++) {
                    DrugOrForage orForage = shoppingCarAllList.get(j);
                    if (isDrug == orForage.getIsDrug() && TextUtils.equals(orForageList.getId(), orForage.getMGoodsId())) {
                        orForageList.setCount(orForage.getMNumber());
                        mShoppingCarList.add(orForageList);
                        // Removing the matched stored row and stepping j back keeps the next row
                        // from being skipped. It also means a goods present in both source lists
                        // is added only once. Example: stored A=2 and B=1, loaded list [A, C],
                        // carry-over [B] gives cart [A(2), B(1)]. A stored goods found in neither
                        // list is left out of the cart.
                        shoppingCarAllList.remove(j--);
                    }
                }
            }
        }
        // Keeping the result lets the next build find these rows again after a new page or search
        // drops them. An empty database clears it.
        mAddShoppingList = new ArrayList<>(mShoppingCarList);
        return mShoppingCarList;
    }

    /**
     * 获取购物车数量
     */
    public int onGetShoppingCount() {
        // Sums the stored numbers of every database row for this user and kind, including goods
        // the built cart could not match. Example: A=2 and B=3 give 5.
        int total = 0;
        List<DrugOrForage> shoppingCarList = DaoManagerUtils.onQueryDrugOrForageList(mUserMobile, isDrug);
        if (!shoppingCarList.isEmpty()) {
            for (DrugOrForage forage : shoppingCarList) {
                total += forage.getMNumber();
            }
        }
        return total;
    }

    /**
     * 购物车总金额
     */
    public double onGetShoppingCarAmount(ArrayList<DrugOrForageList> mShoppingCarList) {
        // Adds up the total price each row reports; an empty list gives 0.
        double amount = 0;
        if (!mShoppingCarList.isEmpty()) {
            for (DrugOrForageList forageList : mShoppingCarList) {
                amount += forageList.getTotalPrice();
            }
        }
        return amount;
    }

    //购物车对话框消失之后数据的改变
    private void onChangeItemCountOnDialogDismiss(ArrayList<DrugOrForageList> ShoppingCarList) {
        // A non-empty list copies counts onto loaded rows by id, and rows missing from it keep
        // their current count. An empty list resets every loaded row to 0.
        if (!ShoppingCarList.isEmpty()) {
            for (int i = 0; i < mAllShoppingCarList.size(); i++) {
                DrugOrForageList forageList1 = mAllShoppingCarList.get(i);
                for (int j = 0; j < ShoppingCarList.size(); j++) {
                    DrugOrForageList forageList2 = ShoppingCarList.get(j);
                    if (TextUtils.equals(forageList1.getId(), forageList2.getId())) {
                        forageList1.setCount(forageList2.getCount());
                    }
                }
            }
        } else {
            for (int i = 0; i < mAllShoppingCarList.size(); i++) {
                DrugOrForageList forageList1 = mAllShoppingCarList.get(i);
                forageList1.setCount(0);
            }
        }
        // Rebinding the adapter with its own data list makes it draw the changed counts.
        if (isDrug) {
            mDrugListAdapter.setNewData(mAllShoppingCarList);
        } else {
            mForageListAdapter.setNewData(mAllShoppingCarList);
        }
    }

    //刷新列表数据
    public void onRefreshGoodsListCount() {
        // Overlays the stored counts onto the loaded rows, and rows with no stored goods keep the
        // count the server sent. With an empty database nothing changes and the adapter is not
        // rebound.
        List<DrugOrForage> shoppingCarList = DaoManagerUtils.onQueryDrugOrForageList(mUserMobile, isDrug);
        if (!shoppingCarList.isEmpty()) {
            for (int i = 0; i < mAllShoppingCarList.size(); i++) {
                DrugOrForageList orForageList = mAllShoppingCarList.get(i);
                for (int j = 0; j < shoppingCarList.size(); j++) {
                    DrugOrForage orForage = shoppingCarList.get(j);
                    if (isDrug == orForage.getIsDrug() && TextUtils.equals(orForageList.getId(), orForage.getMGoodsId())) {
                        orForageList.setCount(orForage.getMNumber());
                    }
                }
            }
            if (isDrug) {
                mDrugListAdapter.setNewData(mAllShoppingCarList);
            } else {
                mForageListAdapter.setNewData(mAllShoppingCarList);
            }
        }

    }

    //刷新-数据请求-列表数据
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh restarts from page one with the current search text.
        mPageNo = 1;
        getDrugOrForageList(true);//获取药品/饲料列表
        // Finished right after the request is issued, not when it returns.
        refreshLayout.finishRefresh();//传入false表示刷新失败
    }

    /**
     * 获取饲料/药品列表
     */
    private void getDrugOrForageList(boolean isRefresh) {
        // The search text is read on every call, so loading more pages keeps the same filter as
        // long as the text is unchanged.
        Editable text = mEditSearchMsg.getText();
        String search = text.toString().trim();
        EnterpriseSideRequestUtils.getDrugOrForageList(mActivity, isDrug, search, mPageSize, mPageNo, new MyObserver<List<DrugOrForageList>>(mActivity) {
            @Override
            public void onSuccess(List<DrugOrForageList> drugOrForageLists) {
                if (isDrug) {//药品列表
                    // A refresh clears and replaces the rows, while loading more appends them.
                    if (isRefresh) {
                        mDrugListAdapter.getData().clear();
                        mDrugListAdapter.setNewData(drugOrForageLists);
                    } else {
                        mDrugListAdapter.addData(drugOrForageLists);
                    }
                    // Points the field at the adapter's live list so later count updates act on
                    // the shown rows.
                    mAllShoppingCarList = mDrugListAdapter.getData();
                } else {//饲料列表
                    if (isRefresh) {
                        mForageListAdapter.getData().clear();
                        mForageListAdapter.setNewData(drugOrForageLists);
                    } else {
                        mForageListAdapter.addData(drugOrForageLists);
                    }
                    mAllShoppingCarList = mForageListAdapter.getData();
                }
                // Freshly loaded rows carry server counts; this replaces them with the stored cart
                // numbers.
                onRefreshGoodsListCount();
            }


            @Override
            public void onPageBean(PageBean pageBean) {
                // The total stored here is what onLoadMore compares against page number times page
                // size.
                mTotalCount = pageBean.getTotalCount();
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // Rolls back the page a failed load-more had advanced. Example: page 2 goes to 3,
                // the request fails, and the page returns to 2 so the next scroll asks for page 3
                // again.
                if (!isRefresh && mPageNo > 1) {
                    mPageNo--;
                }
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    //数据校验
    private void onVerifyDrugOrForageList(ArrayList<String> shoppingCarList) {
        // Sends every stored goods id. The returned rows carry names and prices for goods that may
        // be absent from the loaded page.
        EnterpriseSideRequestUtils.verifyDrugOrForageList(mActivity, isDrug, shoppingCarList, new MyObserver<ArrayList<DrugOrForageList>>(mActivity) {

            @Override
            public void onSuccess(ArrayList<DrugOrForageList> drugOrForageLists) {
                // A null or empty result leaves the list and the bar as they were.
                if (drugOrForageLists != null && !drugOrForageLists.isEmpty()) {
                    mAddShoppingList = drugOrForageLists;
                    // Counts from the returned rows go onto the loaded rows first. The bar rebuild
                    // that follows sets cart rows to their stored numbers.
                    onChangeItemCountOnDialogDismiss(drugOrForageLists);
                    onChangeUIStatusFromDateBase();
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    //根据数据库中的数据，更新ui
    private void onChangeUIStatusFromDateBase() {
        // Every bar update rebuilds the cart from the database, so the database is what decides
        // the icon, badge and total.
        ArrayList<DrugOrForageList> shoppingCarList = getShoppingCarList();
        if (!shoppingCarList.isEmpty()) {
            double forageAmount = onGetShoppingCarAmount(shoppingCarList);
            ivShoppingCart.setImageResource(R.mipmap.shopping_cart);
            tvSubmit.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_00B306)).intoBackground();
            // The badge shows the summed stored numbers, not the count of distinct goods.
            tvShoppingSubscript.setText(String.valueOf(onGetShoppingCount()));
            // Formats the total to two decimal places after a yuan sign.
            tvShoppingMoney.setText("¥" + NumberUtils.format(forageAmount, 2));
            tvShoppingSubscript.setVisibility(View.VISIBLE);
        } else {
            ivShoppingCart.setImageResource(R.mipmap.shopping_cart_unselect);
            tvSubmit.getShapeDrawableBuilder().setSolidColor(ColorUtils.getColor(R.color.color_00B306)).intoBackground();
            tvShoppingSubscript.setText("");
            tvShoppingSubscript.setVisibility(View.INVISIBLE);
        }
        // The money total is shown only for drugs and hidden for forage.
        tvShoppingMoney.setVisibility(isDrug ? View.VISIBLE : View.INVISIBLE);
    }


    //获取饲料/药品的搜索建议
    private void getDrugOrForageSearchList() {
        EnterpriseSideRequestUtils.getDrugOrForageSearchNameList(mActivity, isDrug, new MyObserver<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> strings) {
                if (strings != null && !strings.isEmpty()) {
                    // The id "0" entry goes first; choosing it in the popup clears the search.
                    FarmBean bean = new FarmBean("0", StringUtils.getString(isDrug ? R.string.all_drugs : R.string.total_feed));
                    mDrugNameList.add(bean);
                    for (String string : strings) {
                        FarmBean farmBean = new FarmBean(string);
                        mDrugNameList.add(farmBean);
                    }
                    // The listener is attached only when names came back. Otherwise touching or
                    // typing in the box opens no suggestions.
                    mEditSearchMsg.setOnSearchEditListener(new FarmSearchEditText.OnSearchEditListener() {
                        @Override
                        public void onTouchActionUp() {
                            // A touch clears the selection flag and opens the full, unfiltered
                            // name list with the current text.
                            isSelectDrugName = false;
                            Editable text = mEditSearchMsg.getText();
                            String keyString = text.toString();
                            if (TextUtils.isEmpty(keyString)) {
                                keyString = "";
                            }
                            onShowChooseFarmDialog(true, mDrugNameList, keyString);
                        }


                        @Override
                        public void onAfterTextChanged(String content) {
                            // A selection sets the flag before it writes the chosen name, so the
                            // text change that write causes does not reopen the popup. The flag
                            // stays set until the next touch.
                            if (!isSelectDrugName) {
                                if (!TextUtils.isEmpty(content)) {
                                    // Filters the suggestion entries by the typed text; empty text
                                    // opens nothing.
                                    List<FarmBean> mChooseFarmList = AnimalBindEarUtils.getInstance().getChooseFarmForWord(mDrugNameList, content);
                                    if (!mChooseFarmList.isEmpty()) {
                                        onShowChooseFarmDialog(true, mChooseFarmList, content);
                                    } else {
                                        // No matching names opens the variant that shows only the
                                        // not-found message.
                                        onShowChooseFarmDialog(false, null, content);
                                    }
                                }

                            }
                        }

                        @Override
                        public void onClearText() {
                            // Clearing the text puts the list back to unfiltered results from the
                            // first page.
                            mEditSearchMsg.setText("");
                            mPageNo = 1;
                            getDrugOrForageList(true);
                        }
                    });
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    //展示选择药品/饲料列表
    private void onShowChooseFarmDialog(boolean submitWord, List<FarmBean> mDrugNameList, String keyWord) {
        // The parameter hides the field of the same name, so position indexes the list actually
        // shown, filtered or full.
        if (submitWord) {
            ChooseCattleFarmPopWindow cattleFarmPopWindow = new ChooseCattleFarmPopWindow(mActivity, true, StringUtils.getString(isDrug ? R.string.drug_list : R.string.feed_list), mDrugNameList, keyWord, mSearchShapeLayout, (position, cattleFarmBean) -> {
                if (cattleFarmBean != null) {
                    // Set before setText so the text-change callback it triggers is ignored.
                    isSelectDrugName = true;
                    String goodId = mDrugNameList.get(position).getId();
                    String drugName = mDrugNameList.get(position).getName();
                    // The "0" entry empties the search so the reload lists all goods, while any
                    // other entry searches by its name.
                    if (TextUtils.equals("0", goodId)) {
                        mEditSearchMsg.setText("");
                    } else {
                        mEditSearchMsg.setText(drugName);
                    }
                    // A selection always reloads from page one.
                    mPageNo = 1;
                    getDrugOrForageList(true);
                }
            });
        } else {
            // Built with the not-found message and anchored under the search box.
            ChooseCattleFarmPopWindow cattleFarmPopWindow = new ChooseCattleFarmPopWindow(mActivity, mSearchShapeLayout, StringUtils.getString(R.string.no_drugs_were_found));
        }
    }


}
