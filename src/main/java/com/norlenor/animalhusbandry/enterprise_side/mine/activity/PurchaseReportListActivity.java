/*
 * Drives a purchase report screen for a chosen date range: two date fields start at today, a
 * summary request fills the head count, weight and money totals, and a list request fills the
 * adapter. onResume reloads both requests, so returning from the detail screen refreshes the data.
 * Picking a date refreshes both requests. Clicking a column label only reloads the list, because
 * only the list request takes the sort fields. The sort fields are cleared so that at most one of
 * count, price or total price is sent. Tapping a row opens PurchaseReportDetailActivity with that
 * row's purchaser, commission, totals and the current date range.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.PurchaseReportListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements the adapter's row-click callback so the adapter can hand each tapped row model back
 * here for navigation.
 */
public class PurchaseReportListActivity extends BaseActivity implements PurchaseReportListAdapter.OnPurchaseReportItemClickListener {
    private ShapeTextView tvEndTime;
    private ShapeTextView tvStartTime;
    private AppCompatTextView tvTotalNumber;
    private AppCompatTextView tvTotalWeight;
    private AppCompatTextView tvTotalMoney;

    private AppCompatTextView tvNumberLabel;
    private AppCompatTextView tvPriceLabel;
    private AppCompatTextView tvTotalPriceLabel;
    private AppCompatTextView tvCommission;

    private RecyclerView tvRecyclerView;
    private PurchaseReportListAdapter reportListAdapter;

    /**
     * Sort state per column: null means unsorted, 1 is shown with the up arrow and 2 with the down
     * arrow; the values go unchanged to getPurchaseReportList.
     */
    private Integer mSortCommission;
    private Integer mSortCount;
    private Integer mSortPurchasePrice;
    private Integer mSortPurchaseTotalPrice;
    /**
     * Holds the detail range and summary figures: initView sets the dates, the picker callback
     * updates one of them, and onSuccess of the summary request sets price and number.
     */
    private PurchaseReportList nextViewData;
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.purchase_report));
        initView();
    }


    private void initView() {
        tvStartTime = findViewById(R.id.tvStartTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvStartTime.setOnClickListener(onClickListener);
        tvEndTime.setOnClickListener(onClickListener);
        findViewById(R.id.totalNum).setOnClickListener(onClickListener);
        // Both fields start at today's date in yyyy-MM-dd, the same pattern isMoreThan30Days
        // parses, so the first query covers a single day.
        tvStartTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));
        tvEndTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")));

        tvTotalNumber = findViewById(R.id.tvTotalNumber);
        tvTotalWeight = findViewById(R.id.tvTotalWeight);
        tvTotalMoney = findViewById(R.id.tvTotalMoney);

        tvNumberLabel = findViewById(R.id.tvNumberLabel);
        tvNumberLabel.setOnClickListener(onClickListener);
        tvPriceLabel = findViewById(R.id.tvPriceLabel);
        tvPriceLabel.setOnClickListener(onClickListener);
        tvTotalPriceLabel = findViewById(R.id.tvTotalPriceLabel);
        tvTotalPriceLabel.setOnClickListener(onClickListener);
        tvCommission = findViewById(R.id.tvCommission);
        tvCommission.setOnClickListener(onClickListener);

        tvRecyclerView = findViewById(R.id.mZCRecyclerView);
        tvRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty; onLoadPurchaseList replaces its data with setNewData once the
        // request succeeds.
        reportListAdapter = new PurchaseReportListAdapter(new ArrayList<>());
        reportListAdapter.setOnPurchaseReportItemClickListener(this);
        tvRecyclerView.setAdapter(reportListAdapter);
        // Created only after the date fields have text, so its start and end dates match the
        // defaults shown.
        nextViewData = new PurchaseReportList();
        nextViewData.setDetailStartDate(tvStartTime.getText().toString());
        nextViewData.setDetailEndDate(tvEndTime.getText().toString());
    }

    /**
     * Both loads run on every resume, not only at creation, so the first data arrives here rather
     * than in initView.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onLoadTotalInfo();
        onLoadPurchaseList();
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartTime:
                showChooseTimeDialog(tvStartTime);
                break;
            case R.id.tvEndTime:
                showChooseTimeDialog(tvEndTime);
                break;

            // Each click on a label advances its own sort through null → 1 (up arrow) → 2 (down
            // arrow) → null (flush arrow). It also resets the other two sorts and their arrows,
            // then reloads only the list.
            case R.id.tvNumberLabel:
                mSortPurchasePrice = null;
                mSortPurchaseTotalPrice = null;
                ZhoDrawableUtils.setRightDrawable(mActivity, tvPriceLabel, 6, R.drawable.icon_common_arrow_flush);
                ZhoDrawableUtils.setRightDrawable(mActivity, tvTotalPriceLabel, 6, R.drawable.icon_common_arrow_flush);
                // Down arrow is the default because only the 1 → 2 step leaves it unchanged; the
                // other two branches overwrite it.
                int drawable = R.drawable.icon_common_arrow_down;
                if (null == mSortCount) {
                    mSortCount = 1;
                    drawable = R.drawable.icon_common_arrow_up;
                } else if (1 == mSortCount) {
                    mSortCount = 2;
                } else if (2 == mSortCount) {
                    mSortCount = null;
                    drawable = R.drawable.icon_common_arrow_flush;
                }
                ZhoDrawableUtils.setRightDrawable(mActivity, tvNumberLabel, 6, drawable);
                onLoadPurchaseList();
                break;

            // Same three-step cycle as the count label, applied to the purchase price sort.
            case R.id.tvPriceLabel:
                mSortCount = null;
                mSortPurchaseTotalPrice = null;
                ZhoDrawableUtils.setRightDrawable(mActivity, tvNumberLabel, 6, R.drawable.icon_common_arrow_flush);
                ZhoDrawableUtils.setRightDrawable(mActivity, tvTotalPriceLabel, 6, R.drawable.icon_common_arrow_flush);
                int drawable1 = R.drawable.icon_common_arrow_down;
                if (null == mSortPurchasePrice) {
                    mSortPurchasePrice = 1;
                    drawable1 = R.drawable.icon_common_arrow_up;
                } else if (1 == mSortPurchasePrice) {
                    mSortPurchasePrice = 2;
                } else if (2 == mSortPurchasePrice) {
                    mSortPurchasePrice = null;
                    drawable1 = R.drawable.icon_common_arrow_flush;
                }
                ZhoDrawableUtils.setRightDrawable(mActivity, tvPriceLabel, 6, drawable1);
                onLoadPurchaseList();
                break;

            // Same three-step cycle, applied to the purchase total price sort.
            case R.id.tvTotalPriceLabel:
                mSortCount = null;
                mSortPurchasePrice = null;
                ZhoDrawableUtils.setRightDrawable(mActivity, tvNumberLabel, 6, R.drawable.icon_common_arrow_flush);
                ZhoDrawableUtils.setRightDrawable(mActivity, tvPriceLabel, 6, R.drawable.icon_common_arrow_flush);
                int drawable3 = R.drawable.icon_common_arrow_down;
                if (null == mSortPurchaseTotalPrice) {
                    mSortPurchaseTotalPrice = 1;
                    drawable3 = R.drawable.icon_common_arrow_up;
                } else if (1 == mSortPurchaseTotalPrice) {
                    mSortPurchaseTotalPrice = 2;
                } else if (2 == mSortPurchaseTotalPrice) {
                    mSortPurchaseTotalPrice = null;
                    drawable3 = R.drawable.icon_common_arrow_flush;
                }
                ZhoDrawableUtils.setRightDrawable(mActivity, tvTotalPriceLabel, 6, drawable3);
                onLoadPurchaseList();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_report_list;
    }


    /**
     * 选择不同类型的时间
     *
     * @param tvTime TextView
     */
    private void showChooseTimeDialog(final TextView tvTime) {
        // The picker callback gets the chosen date as a string; an empty string is ignored and
        // nothing reloads.
        PickerViewTimeHelper.getInstance().showChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String date) {
                if (!TextUtils.isEmpty(date)) {
                    String date2;
                    // Identity comparison picks which field was opened, so date2 is always the
                    // other field's current text to measure the span against.
                    if (tvTime == tvStartTime) {
                        date2 = tvEndTime.getText().toString().trim();
                        nextViewData.setDetailStartDate(tvStartTime.getText().toString());
                    } else {
                        date2 = tvStartTime.getText().toString().trim();
                        nextViewData.setDetailEndDate(tvEndTime.getText().toString());
                    }
                    // The span is absolute, so a start date after the end date is not rejected
                    // here. A rejected pick keeps the old text, yet both loads below still run
                    // with whatever the fields now show.
                    if (isMoreThan30Days(date2, date)) {
                        ZhoRonToast.getInstance().showCenterText("只能查询30天内的数据");
                    } else {
                        tvTime.setText(date);
                    }
                    onLoadTotalInfo();
                    onLoadPurchaseList();
                }
            }

            @Override
            public void onViewDismiss() {
            }
        }, PickerViewTimeHelper.startCalendar(1), PickerViewTimeHelper.endCalendar(1));
    }

    /**
     * Returns true when two yyyy-MM-dd dates are 30 or more whole days apart in either order, e.g.
     * 2024-01-01 and 2024-01-31 give 30 days and return true, while 2024-01-01 and 2024-01-30 give
     * 29 and return false.
     */
    public boolean isMoreThan30Days(String date1, String date2) {
        // 定义日期格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setLenient(false); // 不宽松解析，防止“2025-13-01”这代日期

        try {
            Date startDate = sdf.parse(date1);
            Date endDate = sdf.parse(date2);

            // Math.abs makes argument order irrelevant; integer division then drops any partial
            // day.
            long diffInMillis = Math.abs(endDate.getTime() - startDate.getTime());
            long days = diffInMillis / (24L * 60 * 60 * 1000);

            return days >= 30;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null argument or a non-strict date such as month 13,
            // returns false, so the caller accepts that date.
            return false; // 若日期格式非法则视为不超过30天
        }
    }
    //获取采购报表汇总信息
    public void onLoadTotalInfo() {
        // Time suffixes turn the two day strings into an inclusive range from the start of the
        // first day to the last second of the last day.
        String startDate = tvStartTime.getText().toString() + " 00:00:00";
        String endDate = tvEndTime.getText().toString() + " 23:59:59";

        EnterpriseSideRequestUtils.getPurchaseReportTotal(mActivity, startDate, endDate, new MyObserver<PurchaseReportList>(mActivity) {
            @Override
            public void onSuccess(PurchaseReportList info) {
                ZhoLogUtils.i("采购报表汇总 " + JSONUtil.toJsonStr(info));
                String strNumber = info.getTotalCount() + "头";
                tvTotalNumber.setText(strNumber);
                if (info.getTotalWeight() != null){
                    // Weight is divided by 1000 and rounded to two places, e.g. 1234567 becomes
                    // "1234.57" and 5000 becomes "5".
                    String weight = divideBy100AndFormat(info.getTotalWeight(), 1000);
                    String strWeight = weight + "kg";
                    tvTotalWeight.setText(strWeight);
                }else {
                    tvTotalWeight.setText("0kg");
                }
                if (info.getTotalPrice() != null){
                    // Price is divided by 100, e.g. 12345 becomes "123.45" and 10000 becomes
                    // "100".
                    String money = divideBy100AndFormat(info.getTotalPrice(), 100);
                    String strMoney = "¥" + money;
                    tvTotalMoney.setText(strMoney);
                    // The undivided total is stored here, while the screen shows the divided
                    // value.
                    nextViewData.setDetailPrice(String.valueOf(info.getTotalPrice()));
                }else {
                    tvTotalMoney.setText("¥0");
                    nextViewData.setDetailPrice("0");
                }
                nextViewData.setDetailNumber(String.valueOf(info.getTotalCount()));
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    //获取采购报表列表信息
    public void onLoadPurchaseList() {
        String startDate = tvStartTime.getText().toString() + " 00:00:00";
        String endDate = tvEndTime.getText().toString()+ " 23:59:59";
        ZhoLogUtils.i("采购报表参数"+mSortCount +"  "+mSortPurchasePrice +"  "+mSortPurchaseTotalPrice);
        // The trailing null argument is passed as is. Only one sort field is non-null at a time
        // because each label click clears the other two.
        EnterpriseSideRequestUtils.getPurchaseReportList(mActivity, startDate, endDate, mSortCount, mSortPurchasePrice, mSortPurchaseTotalPrice,null, new MyObserver<List<PurchaseReportList>>(mActivity) {
            @Override
            public void onSuccess(List<PurchaseReportList> datas) {
                ZhoLogUtils.i("采购报表汇总 " + JSONUtil.toJsonStr(datas));
                // Replaces the whole list, so a new sort or date range never mixes with old rows.
                reportListAdapter.setNewData(datas);
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }


    /**
     * 将数字除以指定值，并处理浮点误差，返回字符串
     *
     * @param obj 数字对象
     * @param num 除数
     * @return 除法结果，保留小数可读形式
     */
    public static String divideBy100AndFormat(Object obj, Integer num) {
        // Any failure returns "0": a null obj, text that is not a number, a null num, or a zero
        // num (division error).
        try {
            BigDecimal bd = new BigDecimal(obj.toString());
            // Scale 2 with HALF_UP rounds, e.g. 1.005 to 1.01. stripTrailingZeros then drops
            // zeros, so 123.40 becomes 123.4 and 100.00 becomes 1E+2.
            BigDecimal result = bd.divide(new BigDecimal(num), 2, RoundingMode.HALF_UP).stripTrailingZeros();  // 去除 .00
            // toPlainString writes 1E+2 back as "100", so stripped whole numbers never show
            // exponent notation.
            return result.toPlainString();
        } catch (Exception e) {
            return "0";
        }

    }

    /**
     * Builds the detail intent from the tapped row plus the current date fields, so the detail
     * screen queries the same range shown here.
     */
    @Override
    public void onPurchaseReportRootClick(int position, PurchaseReportList model) {
        ZhoLogUtils.i("采购报表汇总佣金 "+model.getCommission());
        // Commission stays a null extra when the row has none, rather than becoming the text
        // "null".
        String str = null;
        if (model.getCommission() !=null ){
            str =String.valueOf(model.getCommission());
        }
        Intent intent = new Intent();
        intent.setClass(mActivity,PurchaseReportDetailActivity.class);
        intent.putExtra("purchaser",model.getPurchaser());
        intent.putExtra("commission",str);
        // Dates go without the time suffixes used by the load requests, as the plain yyyy-MM-dd
        // text of the fields.
        intent.putExtra("startDate",tvStartTime.getText().toString());
        intent.putExtra("endDate",tvEndTime.getText().toString());
        // Count goes as its own type, while total price is converted to a String before it is put
        // in the intent.
        intent.putExtra("totalNum",model.getCount());
        intent.putExtra("totalPrice",String.valueOf(model.getPurchaseTotalPrice()));
        ActivityUtils.startActivity(intent);
    }
}
