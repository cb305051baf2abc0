/*
 * Shows one purchaser's purchase summary for a date range passed in the intent, then lists per-day
 * totals fetched from the server. initView fills the header from intent extras, converting the
 * price and commission from hundredths, and keeps purchaser, startDate and endDate for later use.
 * onResume fetches the daily list again each time. Both the total row and each day row open
 * PuchaseRecordListActivity with the purchaser and a range padded to whole days with 00:00:00 and
 * 23:59:59.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.PurchaseReportDetailAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.PurchaseReportList;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.report.DailyReport;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class PurchaseReportDetailActivity extends BaseActivity implements PurchaseReportDetailAdapter.OnPurchaseReportDetailItemClickListener{

    private RecyclerView mRecyclerView;
    private PurchaseReportList reportInfo;
    private PurchaseReportDetailAdapter reportAdapter;

    private String purchaser,startDate,endDate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_purchase_report_detail;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.purchase_report));
        initView();
    }

    private void initView() {
        TextView tvBigTitle = findViewById(R.id.tvBigTitle);
        String p_name;
        p_name = getIntent().getStringExtra("purchaser");
        tvBigTitle.setText(p_name + "采购汇总");
        /// 总头数
        TextView tvTotalNum = findViewById(R.id.tvTotalNum);
        String t_num = getIntent().getStringExtra("totalNum");
        // A missing count shows 0; otherwise the extra is shown exactly as passed.
        if (t_num ==null)
        {
            tvTotalNum.setText("0头");
        }else{
            tvTotalNum.setText(t_num+"头");
        }
        //总采购金额
        TextView tvTotalMoney = findViewById(R.id.tvTotalMoney);
        String total_p = getIntent().getStringExtra("totalPrice");
        ZhoLogUtils.i("总金额 "+total_p);
        if (total_p == null)
        {
            tvTotalMoney.setText("0元");
        }else{
            // The price arrives as a string in hundredths: 150000 shows as 1500元, and a
            // non-numeric string shows as 0元.
            tvTotalMoney.setText(divideBy100AndFormat(total_p, 100)+"元");
        }
        //总佣金
        TextView tvCommissionMoney = findViewById(R.id.tvCommissionMoney);
        String total_c = getIntent().getStringExtra("commission");
        ZhoLogUtils.i("采购报表汇总佣金 "+total_c);
        // A null or 0 commission skips the division and shows 0元 directly; any other value is
        // divided by 100 like the price.
        if (total_c == null || total_c.equals("0"))
        {
            tvCommissionMoney.setText("0元");
        }else{
            tvCommissionMoney.setText(divideBy100AndFormat(total_c, 100)+"元");
        }
        //采购期限
        TextView tvPurchaseDate = findViewById(R.id.tvPurchaseDate);
        // In each date, the first digits-dash-digits-dash-digits run is rewritten with year, month
        // and day characters. Both extras must be present, because a null one throws here and
        // nothing catches it.
        String dateRange = getIntent().getStringExtra("startDate").replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日") + " - " + getIntent().getStringExtra("endDate").replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日");
        tvPurchaseDate.setText(dateRange);

        // The dates are stored without times; the times are added at each request and each
        // navigation.
        purchaser = getIntent().getStringExtra("purchaser");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");



        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Starts empty; rows appear only after onLoadDataList succeeds.
        reportAdapter = new PurchaseReportDetailAdapter(new ArrayList<>());
        reportAdapter.setOnPurchaseReportDetailItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(reportAdapter);




        findViewById(R.id.llPurchaseTotal).setOnClickListener(onClickListener);
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId())
        {
            case R.id.llPurchaseTotal:
                Intent intent = new Intent();
                intent.setClass(mActivity, PuchaseRecordListActivity.class);
                intent.putExtra("purchaser",purchaser);
                // Padding the plain dates to the first and last second of the day includes both
                // end days in full.
                intent.putExtra("startDate",startDate+" 00:00:00");
                intent.putExtra("endDate",endDate+" 23:59:59");
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //加载采购报表详情
        onLoadDataList();
    }

    //获取采购报表详情（按日汇总）
    public void onLoadDataList() {
        // Sends the same padded range as the total row. On success, setNewData replaces all
        // adapter rows.
        String p_StartDate = startDate+" 00:00:00";
        String p_EndDate = endDate+" 23:59:59";
        ZhoLogUtils.i("上级界面参数 "+p_StartDate+" "+p_EndDate+" "+purchaser);
        EnterpriseSideRequestUtils.getPurchaseReportDetail(mActivity,p_StartDate,p_EndDate ,purchaser,  new MyObserver<List<DailyReport>>(mActivity) {
            @Override
            public void onSuccess(List<DailyReport> data) {

                ZhoLogUtils.i("采购报表详情 " + JSONUtil.toJsonStr(data));

                reportAdapter.setNewData(data);


            }

            @Override
            public void onFailure(int msgCode, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean bean) {

            }
        });
    }

    @Override
    public void onPurchaseReportRootClick(int position, DailyReport info) {
        Intent intent = new Intent();
        intent.setClass(mActivity, PuchaseRecordListActivity.class);
        intent.putExtra("purchaser",purchaser);
        // Start and end share one day, so the list is limited to that day's records.
        intent.putExtra("startDate",info.getDate().toString()+" 00:00:00");
        intent.putExtra("endDate",info.getDate().toString()+" 23:59:59");

        ActivityUtils.startActivity(intent);
    }


    //除法函数
    public static String divideBy100AndFormat(Object obj, Integer divisor) {
        // Same conversion as the copy in PurchaseRecordDetailActivity: divide to two decimals with
        // half-up rounding, drop trailing zeros, and return 0 on any failure.
        try {
            BigDecimal num = new BigDecimal(obj.toString()); // 将Object转换为字符串表示并创建BigDecimal对象
            BigDecimal result = num.divide(new BigDecimal(divisor),
                    2, RoundingMode.HALF_UP); // 保留两位小数，四舍五入
            // 去掉多余的0
            result = result.stripTrailingZeros();
            return result.toPlainString(); // 转换为普通的浮点数形式
        } catch (Exception e) {
            return "0"; // 如果转换失败，返回"0"
        }
    }

}
