/*
 * Shows one drug or feed bill. The order id and a drug/feed flag come from the launching intent,
 * and the bill details are requested once. The item list goes into a recycler, and label/value
 * rows are built at runtime into two linear layouts. initViewsAndEvents attaches an empty adapter
 * and starts the request. A non-null result then reaches setDateToView, which replaces the adapter
 * data and rebuilds both layouts. The isDrugList flag is read once and picks the title, the
 * request variant, the adapter mode, and whether the farm row or the total amount is shown.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.DrugOrForageListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.DrugOrForageBillDetails;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

public class DrugOrForageBillDetailsActivity extends BaseActivity {

    private LinearLayoutCompat llBillItemListLayout;
    private RecyclerView mDrugRecycler;
    private DrugOrForageListAdapter mDrugOrForageListAdapter;
    /**
     * Order id read from the "data" extra and passed unchanged to the details request; it is null
     * if the launcher did not supply it.
     */
    private String mOrderId;
    /**
     * True for drug bills, false for feed bills; a missing "type" extra falls back to false, so
     * the screen then behaves as a feed bill.
     */
    private boolean isDrugList;
    private TextView tvTotalDrugMoney;
    private LinearLayout llOrderMessageLayout;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drug_or_forage_bill_details;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // DrugOrForageBillListActivity puts the tapped bill's order id under this "data" key.
        mOrderId = getIntent().getStringExtra("data");

        isDrugList = getIntent().getBooleanExtra("type", false);
        String title = isDrugList ? "药品账单详情" : "饲料账单详情";
        initToolbar(title);
        llBillItemListLayout = findViewById(R.id.llBillItemListLayout);
        mDrugRecycler = findViewById(R.id.mDrugRecyclerList);
        tvTotalDrugMoney = findViewById(R.id.tvTotalDrugMoney);
        llOrderMessageLayout = findViewById(R.id.llOrderMessageLayout);

        mDrugRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts with an empty list and is only filled once the details response
        // arrives.
        mDrugOrForageListAdapter = new DrugOrForageListAdapter(new ArrayList<>(), isDrugList);
        mDrugOrForageListAdapter.setTypeDetails(true);
        mDrugRecycler.setAdapter(mDrugOrForageListAdapter);

        // The bill is fetched once per creation of the screen; nothing here reloads it on resume.
        onDrugOrForageBillDetails();
    }


    private void onDrugOrForageBillDetails() {
        EnterpriseSideRequestUtils.onDrugOrForageBillDetails(mActivity, isDrugList, mOrderId, new MyObserver<DrugOrForageBillDetails>(mActivity) {

            @Override
            public void onSuccess(DrugOrForageBillDetails drugOrForageBillDetails) {
                // A null body leaves the empty list and the empty row layouts as they are.
                if (drugOrForageBillDetails != null) {
                    setDateToView(drugOrForageBillDetails);
                }
            }

            // A single bill has no paging, so the page info is ignored.
            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // On failure only a toast is shown, and the screen keeps whatever it displayed
                // before.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }
        });
    }

    /**
     * Replaces the item list and rebuilds every label/value row from the response, so it can run
     * again without stacking rows.
     */
    private void setDateToView(DrugOrForageBillDetails drugOrForageBillDetails) {
        mDrugOrForageListAdapter.setNewData(drugOrForageBillDetails.getList());

        // Both containers are cleared first; without this a second call would append a duplicate
        // set of rows under the old ones.
        llBillItemListLayout.removeAllViews();
        llOrderMessageLayout.removeAllViews();

        List<MenuContentList> menuItemFarmList = new ArrayList<>();

        if (isDrugList) {
            tvTotalDrugMoney.setVisibility(View.VISIBLE);
            // Group name and address are joined directly with no separator between them.
            menuItemFarmList.add(new MenuContentList("送达地址", drugOrForageBillDetails.getGroupName() + drugOrForageBillDetails.getAddress()));
            // Drug bills show a total line: the label in normal text colour, then the amount in
            // green bold with two decimals, e.g. 12.5 becomes " ¥12.50".
            SpanUtils.with(tvTotalDrugMoney)
                    .append("合计金额:")
                    .setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .append(" ¥" + NumberUtils.format(drugOrForageBillDetails.getAmount(), 2))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_00B306))
                    .setBold()
                    .create();
        } else {
            // Feed bills hide the total and get an extra "ordering farm" row placed before the
            // delivery address row.
            tvTotalDrugMoney.setVisibility(View.GONE);
            menuItemFarmList.add(new MenuContentList("下单养殖场", drugOrForageBillDetails.getFarmName()));
            menuItemFarmList.add(new MenuContentList("送达地址", drugOrForageBillDetails.getGroupName() + drugOrForageBillDetails.getAddress()));
        }

        for (MenuContentList menu : menuItemFarmList) {
            // Each row is a fresh view inflated from the wide row layout and appended in list
            // order.
            View viewItemSub = ViewUtils.layoutId2View(R.layout.common_menu_item_wide_center);
            AppCompatTextView tvLeftTitle = viewItemSub.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = viewItemSub.findViewById(R.id.tvRightContent);

            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            // Null or empty titles and values are shown as blank text rather than passed straight
            // to setText.
            tvLeftTitle.setText(TextUtils.isEmpty(menu.getLeftTitle()) ? "" : menu.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menu.getRightContent()) ? "" : menu.getRightContent());

            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.color_191919));
            // Values in the farm/address section are bold; the order section below keeps the
            // layout's default typeface.
            tvRightContent.setTypeface(Typeface.DEFAULT_BOLD);

            llBillItemListLayout.addView(viewItemSub);
        }

        // Orderer name and order time are always shown for both bill types, with empty values
        // replaced by blank text.
        List<MenuContentList> menuItemOrderList = new ArrayList<>();
        menuItemOrderList.add(new MenuContentList("下单人", TextUtils.isEmpty(drugOrForageBillDetails.getCreateName()) ? "" : drugOrForageBillDetails.getCreateName()));
        menuItemOrderList.add(new MenuContentList("下单时间", TextUtils.isEmpty(drugOrForageBillDetails.getCreateTime()) ? "" : drugOrForageBillDetails.getCreateTime()));

        for (MenuContentList menu : menuItemOrderList) {
            // The order section uses a different row layout from the address section above.
            View viewItemSub = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = viewItemSub.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = viewItemSub.findViewById(R.id.tvRightContent);

            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(menu.getLeftTitle()) ? "" : menu.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(menu.getRightContent()) ? "" : menu.getRightContent());

            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.color_191919));
            llOrderMessageLayout.addView(viewItemSub);
        }

    }
}
