/*
 * Builds an animal weight details screen. On start it loads the animal's basic information by
 * ear-tag number, fills a farm/house info list and the 10/20/30-day gain texts, then requests two
 * date-ranged series: weight, drawn as a vertical bar chart, and daily gain, drawn as a horizontal
 * bar chart. Each series keeps its own start/end date strings, which a date picker changes and its
 * own query button re-requests after a range check. Both series requests use the label number,
 * which the details response replaces with the server's value before either series is fetched.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.weight;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.BarChartValueList;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.BarChartMarkerView;
import com.norlenor.animalhusbandry.common.view.HorizontalBarChartView;
import com.norlenor.animalhusbandry.common.view.VerticalBarChartView;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.BasicWeightInformation;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.weight.FeedFormulaList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//生物芯片-体重详情
public class WeightDetailsActivity extends BaseActivity {

  /**
   * Starts as the "number" intent extra and is overwritten by the label number in the details
   * response, so every series request uses the server's value.
   */
  private String mLabelNumber;//耳标号

  /**
   * The four range fields are read as yyyy-MM-dd strings by the span check in
   * onQueryAnimalWeightData and sent as the request range by onGetAnimalWeighRecord; the weight
   * pair and the daily-gain pair are independent, so changing one never touches the other chart.
   */
  private String mStartWeightRecordTime;//体重记录-开始时间
  private String mEndWeightRecordTime;//体重记录-结束时间
  private String mStartDailyWeightGainRecordTime;//日增重记录-开始时间
  private String mEndDailyWeightGainRecordTime;//日增重记录-结束时间

  /**
   * Receives one inflated label/value row per basic-info entry.
   */
  private LinearLayout llFarmAndHouseInfoContent;
  private AppCompatTextView tvTenDaysGainWeight, tvTwentyDaysGainWeight, tvThirtyDaysGainWeight;
  private AppCompatTextView tvStartWeightRecordTime, tvEndWeightRecordTime;
  private AppCompatTextView tvStartDailyWeightGainRecord, tvEndDailyWeightGainRecord;
  private VerticalBarChartView mVerticalBarChart;//体重記錄
  private HorizontalBarChartView mHorizontalBarChartView;//日增重

  @Override protected int getContentViewLayoutID() {
    return R.layout.activity_weight_details;
  }

  /**
   * Views are wired and the details request is started before the default dates are filled; the
   * series requests made from the details callback read those date fields, so they must be set by
   * the time that callback runs.
   */
  @Override protected void initViewsAndEvents(Bundle saveInstanceState) {
    initToolbar("体重详情");
    llFarmAndHouseInfoContent = (LinearLayout) findViewById(R.id.llFarmAndHouseInfoContent);

    tvTenDaysGainWeight = (AppCompatTextView) findViewById(R.id.tvTenDaysGainWeight);
    tvTwentyDaysGainWeight = (AppCompatTextView) findViewById(R.id.tvTwentyDaysGainWeight);
    tvThirtyDaysGainWeight = (AppCompatTextView) findViewById(R.id.tvThirtyDaysGainWeight);

    tvStartWeightRecordTime = (AppCompatTextView) findViewById(R.id.tvStartWeightRecordTime);
    tvEndWeightRecordTime = (AppCompatTextView) findViewById(R.id.tvEndWeightRecordTime);

    tvStartDailyWeightGainRecord = (AppCompatTextView) findViewById(R.id.tvStartDailyWeightGainRecord);
    tvEndDailyWeightGainRecord = (AppCompatTextView) findViewById(R.id.tvEndDailyWeightGainRecord);

    mVerticalBarChart = (VerticalBarChartView) findViewById(R.id.mVerticalBarChart);
    mHorizontalBarChartView = (HorizontalBarChartView) findViewById(R.id.mHorizontalBarChartView);

    //时间选择
    tvStartWeightRecordTime.setOnClickListener(onClickListener);
    tvEndWeightRecordTime.setOnClickListener(onClickListener);
    tvStartDailyWeightGainRecord.setOnClickListener(onClickListener);
    tvEndDailyWeightGainRecord.setOnClickListener(onClickListener);

    // The four date fields and both query buttons share one listener, and onViewClick tells them
    // apart by view id.
    findViewById(R.id.tvQueryWeightRecord).setOnClickListener(onClickListener);
    findViewById(R.id.tvQueryDailyWeightGainRecord).setOnClickListener(onClickListener);

    mLabelNumber = getIntent().getStringExtra("number");
    this.onGetAnimalWeightDetails();

    //初始化时间
    mStartWeightRecordTime = PickerViewTimeHelper.getPastDate(6);//设置起始默认时间
    // The end date defaults to today in the same yyyy-MM-dd pattern the span check parses.
    mEndWeightRecordTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    tvStartWeightRecordTime.setText(mStartWeightRecordTime);
    tvEndWeightRecordTime.setText(mEndWeightRecordTime);

    mStartDailyWeightGainRecordTime = PickerViewTimeHelper.getPastDate(6);//设置起始默认时间
    mEndDailyWeightGainRecordTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    tvStartDailyWeightGainRecord.setText(mStartDailyWeightGainRecordTime);
    tvEndDailyWeightGainRecord.setText(mEndDailyWeightGainRecordTime);
  }

  //获取体重信息
  private void onGetAnimalWeightDetails() {
    EnterpriseSideRequestUtils.onGetAnimalWeightInformation(mActivity, mLabelNumber, new MyObserver<BasicWeightInformation>(mActivity) {
      @Override public void onSuccess(BasicWeightInformation mData) {
        // A null response draws nothing and requests neither series.
        if (null != mData) {
          mLabelNumber = mData.getLabelNumber();
          // The weight series is requested before the info rows are built, and the daily-gain
          // series is requested after the gain texts are set.
          onGetAnimalWeighRecord(true);//获取体重记录

          List<MenuContentList> mBasicList = new ArrayList<>();
          // An empty or null value becomes "" so each row shows a blank instead of failing on a
          // missing field.
          mBasicList.add(new MenuContentList("生物芯片耳标号", TextUtils.isEmpty(mData.getLabelNumber()) ? "" : mData.getLabelNumber()));
          mBasicList.add(new MenuContentList("养殖场", TextUtils.isEmpty(mData.getFarmName()) ? "" : mData.getFarmName()));
          mBasicList.add(new MenuContentList("养殖栋(舍)", TextUtils.isEmpty(mData.getHouseName()) ? "" : mData.getHouseName()));
          mBasicList.add(new MenuContentList("养殖栏", TextUtils.isEmpty(mData.getColumnName()) ? "" : mData.getColumnName()));
          //添加布局
          for (MenuContentList data : mBasicList) {
            //单独的view
            View contentView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = (AppCompatTextView) contentView.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = (AppCompatTextView) contentView.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(data.getLeftTitle()) ? "" : data.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(data.getRightContent()) ? "" : data.getRightContent());

            // Rows are appended, not replaced; this method is only called from initViewsAndEvents,
            // so the list is built once per screen.
            llFarmAndHouseInfoContent.addView(contentView);
          }

          // A gain of exactly 0 shows an empty text instead of "0公斤"; any other value is shown
          // followed by 公斤.
          tvTenDaysGainWeight.setText(0 == mData.getLastTenDaysIncrWeight() ? "" : mData.getLastTenDaysIncrWeight() + "公斤");
          tvTwentyDaysGainWeight.setText(0 == mData.getLastTwentyDaysIncrWeight() ? "" : mData.getLastTwentyDaysIncrWeight() + "公斤");
          tvThirtyDaysGainWeight.setText(0 == mData.getLastThirtyDaysIncrWeight() ? "" : mData.getLastThirtyDaysIncrWeight() + "公斤");

          onGetAnimalWeighRecord(false);//获取日增重记录
        }
      }

      @Override public void onPageBean(PageBean mPageBean) {
      }

      // A failure only shows the error message as a centered toast, and the info list and charts
      // stay as they were.
      @Override public void onFailure(int code, Throwable ex, String errorMsq) {
        ZhoRonToast.getInstance().showCenterText(errorMsq);
      }
    });
  }

  //获取体重记录和日增重记录
  private void onGetAnimalWeighRecord(boolean isWeighRecord) {
    // The flag selects both the date pair sent with the request and the chart that receives the
    // result.
    String startTime = isWeighRecord ? mStartWeightRecordTime : mStartDailyWeightGainRecordTime;
    String endTime = isWeighRecord ? mEndWeightRecordTime : mEndDailyWeightGainRecordTime;

    EnterpriseSideRequestUtils.onGetAnimalWeighRecord(mActivity, isWeighRecord, mLabelNumber, startTime, endTime, new MyObserver<List<FeedFormulaList>>(mActivity) {
      @Override public void onSuccess(List<FeedFormulaList> mData) {
        // A null list leaves the chart as it was, unlike an empty list.
        if (null != mData) {
          if (!mData.isEmpty()) {
            List<BarChartValueList> mList = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
              String date = mData.get(i).getDate();
              double quantity = mData.get(i).getWeight();
              // Bars are drawn by magnitude, and the sign is kept only in the boolean flag; for
              // example, -1.5 becomes a bar of height 1.5 marked true, while 2.0 becomes 2.0
              // marked false.
              if (quantity < 0) {//负数
                //转为正数
                double yValue = Math.abs(quantity);
                //标记为负数
                mList.add(new BarChartValueList(date, yValue, true));
              } else {//正数
                mList.add(new BarChartValueList(date, quantity, false));
              }
            }

            if (isWeighRecord) {//体重记录表
              //体重表-x是时间-y是体重
              mVerticalBarChart.onSetBarChartData(mList, "体重　单位:公斤");
              //注册Marker
              BarChartMarkerView mMarkerView = new BarChartMarkerView(mActivity, mList, 1);
              // The marker is built from the same list that feeds the chart, then bound to that
              // chart and installed as its marker.
              mMarkerView.setChartView(mVerticalBarChart);
              mVerticalBarChart.setMarker(mMarkerView);
            } else {
              //X轴日增重-y是时间-x是日增重
              Collections.reverse(mList);//倒转集合
              // Only the daily-gain list is reversed, so the horizontal chart receives entries in
              // the opposite order from the response.
              mHorizontalBarChartView.setHorizontalBarChart(mList);
            }
          } else {
            // With an empty list the chart entries drawn by an earlier query are cleared and the
            // no-data text is set.
            if (isWeighRecord) {//体重记录表
              mVerticalBarChart.clear();
              mVerticalBarChart.setNoDataText("暂无统计数据");
              mVerticalBarChart.invalidate();
            } else {
              mHorizontalBarChartView.clear();
              mHorizontalBarChartView.setNoDataText("暂无统计数据");
              mHorizontalBarChartView.invalidate();
            }
          }
        }
      }

      @Override public void onPageBean(PageBean mPageBean) {
      }

      // As in the details request, a failure only shows a toast and the chart keeps its previous
      // data.
      @Override public void onFailure(int code, Throwable ex, String errorMsq) {
        ZhoRonToast.getInstance().showCenterText(errorMsq);
      }
    });
  }

  //查询指定时间内的体重记录或日增重记录
  private void onQueryAnimalWeightData(boolean isWeighRecord) {
    // The same pair of fields that onGetAnimalWeighRecord will send is checked here first.
    String mStartTime = isWeighRecord ? mStartWeightRecordTime : mStartDailyWeightGainRecordTime;
    String mEndTime = isWeighRecord ? mEndWeightRecordTime : mEndDailyWeightGainRecordTime;

    // With a unit of 86400000 ms (one day), getTimeSpan gives end minus start in days. For
    // example, an end five days after the start gives 5, and an end before the start gives a
    // negative number.
    long mEndTimeLong = TimeUtils.getTimeSpan(mEndTime, mStartTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 86400000);
    if (mEndTimeLong < 0) {
      ZhoRonToast.getInstance().showCenterText("请选择正确期限");
      return;
    }
    // The limit is inclusive: a span of 30 passes and 31 is rejected.
    if (mEndTimeLong > 30) {
      ZhoRonToast.getInstance().showCenterText("查询期限不能超过一个月");
      return;
    }
    // A valid range reuses the request from the initial load, so a non-empty response replaces the
    // chart's data and an empty one clears it.
    onGetAnimalWeighRecord(isWeighRecord);
  }

  /**
   * Each date field maps to picker type 1–4 and each query button to its series; ids not listed
   * are ignored.
   */
  @Override protected void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.tvStartWeightRecordTime:
        onShowTimeChooseDialog(1);
        break;
      case R.id.tvEndWeightRecordTime:
        onShowTimeChooseDialog(2);
        break;
      case R.id.tvStartDailyWeightGainRecord:
        onShowTimeChooseDialog(3);
        break;
      case R.id.tvEndDailyWeightGainRecord:
        onShowTimeChooseDialog(4);
        break;
      case R.id.tvQueryWeightRecord:
        onQueryAnimalWeightData(true);
        break;
      case R.id.tvQueryDailyWeightGainRecord:
        onQueryAnimalWeightData(false);
        break;
    }
  }

  //显示时间选择器
  private void onShowTimeChooseDialog(final int mType) {
    // A chosen date only updates the stored field and its text; no request is made until the
    // matching query button is pressed.
    PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
      @Override public void onDateTime(String date) {
        if (1 == mType) {
          mStartWeightRecordTime = date;
          tvStartWeightRecordTime.setText(mStartWeightRecordTime);
        } else if (2 == mType) {
          mEndWeightRecordTime = date;
          tvEndWeightRecordTime.setText(mEndWeightRecordTime);
        } else if (3 == mType) {
          mStartDailyWeightGainRecordTime = date;
          tvStartDailyWeightGainRecord.setText(mStartDailyWeightGainRecordTime);
        } else if (4 == mType) {
          mEndDailyWeightGainRecordTime = date;
          tvEndDailyWeightGainRecord.setText(mEndDailyWeightGainRecordTime);
        }
      }

      // Nothing is done on dismiss, so dismissing without a choice leaves the stored date
      // unchanged.
      @Override public void onViewDismiss() {

      }
    });
  }
}
