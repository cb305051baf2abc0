/*
 * Shows one animal's ear tag number and a health message, with a list of temperature readings for
 * the given order and mark ID below it. start packs four values into intent extras, and
 * initViewsAndEvents reads them back by the same keys. It then colours the message by the health
 * flag, sets up the list with an empty adapter and asks the server for readings. A successful
 * response replaces the adapter's data, while a failure only shows a toast. A header row built in
 * code labels the two columns as time and temperature.
 */
package com.norlenor.animalhusbandry.trading_side.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.TradingSideRequestUtils;
import com.norlenor.animalhusbandry.trading_side.adapter.TradingTemperatureAdapter;
import com.norlenor.animalhusbandry.trading_side.model.TemperatureBean;

import java.util.ArrayList;
import java.util.List;

//牲畜实时温度
public class TradingLivestockTemperatureActivity extends BaseActivity {
    /**
     * Set in initViewsAndEvents. It holds the ear tag line followed by the coloured health
     * sentence.
     */
    private TextView tvLivestockMsg;
    private RecyclerView recyclerView;
    /**
     * Starts with an empty list and gets the server readings in onSuccess. It also carries the
     * empty view and the column header row.
     */
    private TradingTemperatureAdapter tradingTemperatureAdapter;

    /**
     * 跳转到牲畜实时温度页面
     */
    public static void start(Context context, String markId, String orderNum, String labelNumber, boolean isHealthy) {
        // These extra keys must match the ones read in initViewsAndEvents. A missing isHealthy
        // extra is read as false, so the abnormal message is shown.
        Intent intent = new Intent(context, TradingLivestockTemperatureActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("markId", markId);
        intent.putExtra("labelNumber", labelNumber);
        intent.putExtra("isHealthy", isHealthy);
        context.startActivity(intent);
    }

    /**
     * @return 当前Activity绑定的布局
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_trading_livestock_temperature;
    }

    /**
     * 一些初始化操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("牲畜实时温度");
        boolean isHealthy = getIntent().getBooleanExtra("isHealthy", false);
        String orderNum = getIntent().getStringExtra("orderNum");
        String labelNumber = getIntent().getStringExtra("labelNumber");
        String markId = getIntent().getStringExtra("markId");
        tvLivestockMsg = findViewById(R.id.tvLivestockMsg);
        recyclerView = findViewById(R.id.mRecyclerView);
        int grey;
        String desName;
        // A true flag picks the theme colour and the normal-health text, and false picks the red
        // colour and the abnormal text. Only the middle span uses this colour.
        if (isHealthy) {
            grey = ColorUtils.getColor(R.color.theme_color);
            desName ="牲畜健康正常，";
        } else {
            grey = ColorUtils.getColor(R.color.refuse_red);
            desName = "牲畜健康异常，";
        }
        // Builds three spans into the TextView: the ear tag line in the login text colour, the
        // health text in the chosen colour, then the line asking the user to contact the driver. A
        // null labelNumber is shown as the text null, because of string concatenation.
        SpanUtils.with(tvLivestockMsg)
                .appendLine("耳标编号：" + labelNumber).setForegroundColor(ColorUtils.getColor(R.color.login_text))
                .append(desName).setForegroundColor(grey)
                .appendLine("请联系司机询问具体情况").create();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        tradingTemperatureAdapter = new TradingTemperatureAdapter(new ArrayList<>());
        recyclerView.setAdapter(tradingTemperatureAdapter);
        // The readings are requested once per creation. There is no refresh, so the list shows
        // only this single response.
        getTemperatureList(markId, orderNum);
        EmptyViewUtils.bindEmptyView(mActivity, tradingTemperatureAdapter, "暂无温度数据", true);
        // Puts the time and temperature column row from createLinearLayout above the readings.
        tradingTemperatureAdapter.addHeaderView(createLinearLayout());
    }

    private void getTemperatureList(String markId, String orderNum) {
        TradingSideRequestUtils.getTemperatureList(mActivity, orderNum, markId, new MyObserver<List<TemperatureBean>>(mActivity) {
            @Override
            public void onSuccess(List<TemperatureBean> data) {
                // A null body leaves the current list in place, which is empty on first load. Any
                // non-null list, even an empty one, replaces the adapter data.
                if (data != null)
                    tradingTemperatureAdapter.setNewData(data);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {
                // The error is only shown as a toast, and the list keeps whatever it already had.
                ZhoRonToast.getInstance().showCenterText(msg);
            }
        });
    }

    /**
     * Builds the column header as a horizontal row of two centred cells on the theme colour,
     * labelled time and temperature.
     */
    private LinearLayout createLinearLayout() {
        LinearLayout linearLayout = new LinearLayout(Utils.getApp());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(createTextView("时间"));
        linearLayout.addView(createTextView("温度"));
        return linearLayout;
    }

    private TextView createTextView(String string) {
        TextView textView = new TextView(Utils.getApp());
        // MATCH_PARENT width with weight 1 for both cells makes them share the row width equally.
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(ColorUtils.getColor(R.color.theme_color));
        textView.setText(string);
        textView.setTextColor(ColorUtils.getColor(R.color.white));
        return textView;
    }

}
