/*
 * Shows the details of one abnormal-weight record and a bar chart of its average daily gain over a
 * chosen date range. It reads the "id" and "markId" extras, loads the record by id, and fills the
 * info rows and the 10/20/30-day gain texts. The success callback then requests per-day gain
 * figures for markId between the start and end fields. It turns them into bar entries (absolute
 * values with sign flags) and passes them to the chart. The two date fields are the shared state:
 * they start as six days ago and today, the pickers overwrite them, and the query button checks
 * them before another chart request.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.taldavio.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.common.view.WeightAbnormalHorizontalBarChartView;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.TreatmentRegisterFragment;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.AverAgeDailyGainList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalBarList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.weight.WeightAbnormalDetails;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * describe: 体重异常-详情
 */
public class WeightAbnormalDetailsActivity extends BaseActivity {

    //AppBar区间
    private AppBarLayout mAppBarLayout;
    //伸缩滚动布局
    private CollapsingToolbarLayout mCollapsingLayout;
    //生物芯片耳标号、养殖场、养殖栋(舍)、养殖栏布局
    private LinearLayout llFarmAndHouseInfoContent;
    //近10/20/30天平均日增重
    private AppCompatTextView tvTenDaysGainWeight, tvTwentyDaysGainWeight, tvThirtyDaysGainWeight;
    //平均日增重开始/结束时间选择
    private AppCompatTextView tvStartDailyWeightGainRecord, tvEndDailyWeightGainRecord;
    //平均日增重柱状图
    private WeightAbnormalHorizontalBarChartView mAbnormalDetailsBarChartView;
    //选项卡
    private SlidingTabLayout mSlidingTabLayout;
    //不可左右滑动的viewPager
    private NoScrollViewPager mNoScrollViewPager;
    //fragment集合
    private List<Fragment> mFragmentList = new ArrayList<>();
    //查询参数
    //主键id
    private String mItemId;
    //生物芯片耳标号
    private String mMarkId;
    //平均日增重查询开始时间
    private String mStartDailyWeightGainRecordTime;
    //平均日增重查询结束时间
    private String mEndDailyWeightGainRecordTime;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_weight_abnormal_details;
    }

    /**
     * Looks up every view, then builds two tabs, starts the detail request and sets the default
     * date range. The start, end and query views get the inherited onClickListener; their ids are
     * the ones handled in onViewClick.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("体重异常详情");
        mAppBarLayout = (AppBarLayout) findViewById(R.id.mAppBarLayout);
        mCollapsingLayout = (CollapsingToolbarLayout) findViewById(R.id.mCollapsingLayout);
        llFarmAndHouseInfoContent = (LinearLayout) findViewById(R.id.llFarmAndHouseInfoContent);
        tvTenDaysGainWeight = (AppCompatTextView) findViewById(R.id.tvTenDaysGainWeight);
        tvTwentyDaysGainWeight = (AppCompatTextView) findViewById(R.id.tvTwentyDaysGainWeight);
        tvThirtyDaysGainWeight = (AppCompatTextView) findViewById(R.id.tvThirtyDaysGainWeight);
        tvStartDailyWeightGainRecord = (AppCompatTextView) findViewById(R.id.tvStartDailyWeightGainRecord);
        tvStartDailyWeightGainRecord.setOnClickListener(onClickListener);
        tvEndDailyWeightGainRecord = (AppCompatTextView) findViewById(R.id.tvEndDailyWeightGainRecord);
        tvEndDailyWeightGainRecord.setOnClickListener(onClickListener);
        findViewById(R.id.tvQueryDailyWeightGainRecord).setOnClickListener(onClickListener);
        mAbnormalDetailsBarChartView = (WeightAbnormalHorizontalBarChartView) findViewById(R.id.mAbnormalDetailsBarChartView);
        mSlidingTabLayout = (SlidingTabLayout) findViewById(R.id.mSlidingTabLayout);
        mNoScrollViewPager = (NoScrollViewPager) findViewById(R.id.mNoScrollViewPager);
        // Empties the info container so it holds only the four rows the detail callback appends;
        // that callback adds rows without clearing first.
        llFarmAndHouseInfoContent.removeAllViews();
        // Both extras are passed on exactly as read, so a missing extra reaches the detail
        // request, the fragments and the chart request as null.
        mItemId = getIntent().getStringExtra("id");
        mMarkId = getIntent().getStringExtra("markId");//fragment需要传的参数
        //Tab的标题为牲畜健康预警、治疗记录
        String[] mTitles = {"牲畜健康预警", "牲畜治疗记录"};
        //fragment
        mFragmentList.add(TreatmentRegisterFragment.getInstance(false, mMarkId));
        // The fragments are added in the same order as mTitles, so the tab at index 0 gets the
        // false flag and the tab at index 1 gets the true flag, both for the same markId.
        mFragmentList.add(TreatmentRegisterFragment.getInstance(true, mMarkId));
        //fragment的数据适配器
        CommonPageAdapter pageAdapter = new CommonPageAdapter(getSupportFragmentManager(), mFragmentList, mTitles);
        mNoScrollViewPager.setAdapter(pageAdapter);
        mNoScrollViewPager.setScroll(true);
        //设置SlidingTabLayout联动viewPager
        mSlidingTabLayout.setViewPager(mNoScrollViewPager);

        //获取体重异常详情
        onGetWeightAbnormalDetails();
        //默认给当前时间的六天前到当前时间
        mStartDailyWeightGainRecordTime = PickerViewTimeHelper.getPastDate(6);
        // The default range is six days back through today. onViewClick parses these strings with
        // the pattern yyyy-MM-dd, so their format has to match that pattern.
        mEndDailyWeightGainRecordTime = PickerViewTimeHelper.getPastDate(0);
        tvStartDailyWeightGainRecord.setText(mStartDailyWeightGainRecordTime);
        tvEndDailyWeightGainRecord.setText(mEndDailyWeightGainRecordTime);
    }

    /**
     * Adds nothing beyond the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 获取体重异常详情
     */
    private void onGetWeightAbnormalDetails() {
        // Loads the record by mItemId only; markId is used for the fragments and the chart
        // request.
        EnterpriseSideRequestUtils.onGetWeightAbnormalDetails(mActivity,
                mItemId, new MyObserver<WeightAbnormalDetails>(mActivity) {
                    @Override
                    public void onSuccess(WeightAbnormalDetails result) {
                        // A null result leaves the screen empty and never requests the chart. The
                        // chart request is made only from here, so the first chart uses whatever
                        // the date fields hold when this callback runs.
                        if (null != result) {
                            //填充生物芯片耳标号、养殖场、养殖栋(舍)、养殖栏
                            List<MenuContentList> mInfoList = new ArrayList<>();
                            // Null or empty values become "", so all four labelled rows always
                            // appear, some with blank content.
                            mInfoList.add(new MenuContentList("生物芯片耳标号", TextUtils.isEmpty(result.getLabelNumber()) ? "" : result.getLabelNumber()));
                            mInfoList.add(new MenuContentList("养殖场", TextUtils.isEmpty(result.getFarmName()) ? "" : result.getFarmName()));
                            mInfoList.add(new MenuContentList("养殖栋(舍)", TextUtils.isEmpty(result.getHouseName()) ? "" : result.getHouseName()));
                            mInfoList.add(new MenuContentList("养殖栏", TextUtils.isEmpty(result.getColumnName()) ? "" : result.getColumnName()));
                            for (MenuContentList mMenuInfo : mInfoList) {
                                // Each row is inflated separately from the shared item layout and
                                // appended in list order: ear tag, farm, house, pen.
                                View mInfoView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
                                AppCompatTextView mLeftTv = (AppCompatTextView) mInfoView.findViewById(R.id.tvLeftTitle);
                                AppCompatTextView mRightTv = (AppCompatTextView) mInfoView.findViewById(R.id.tvRightContent);
                                //title使用refuse_text颜色
                                mLeftTv.setTextColor(ColorUtils.getColor(R.color.refuse_text));
                                mLeftTv.setText(TextUtils.isEmpty(mMenuInfo.getLeftTitle()) ? "" : mMenuInfo.getLeftTitle());
                                mRightTv.setText(TextUtils.isEmpty(mMenuInfo.getRightContent()) ? "" : mMenuInfo.getRightContent());
                                llFarmAndHouseInfoContent.addView(mInfoView);
                            }
                            //近10/20/30天平均日增重
                            tvTenDaysGainWeight.setText(0D == result.getLastTenDaysGain() ? "" : (result.getLastTenDaysGain() + "公斤"));
                            tvTwentyDaysGainWeight.setText(0D == result.getLastTwentyDaysGain() ? "" : (result.getLastTwentyDaysGain() + "公斤"));
                            tvThirtyDaysGainWeight.setText(0D == result.getLastThirtyDaysGain() ? "" : (result.getLastThirtyDaysGain() + "公斤"));

                            //平均日增重
                            onGetAverAgeDailyGainList();
                        }
                    }

                    @Override
                    public void onPageBean(PageBean mPageBean) {

                    }

                    // On failure only the server message is toasted; the info rows stay empty and
                    // the chart request is skipped.
                    @Override
                    public void onFailure(int code, Throwable mThrowable, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvStartDailyWeightGainRecord://平均日增重开始时间
                onShowTimeChooseDialog(1);
                break;
            case R.id.tvEndDailyWeightGainRecord://平均日增重结束时间
                onShowTimeChooseDialog(2);
                break;
            case R.id.tvQueryDailyWeightGainRecord://平均日增重的查询
                //计算开始和结束之间相差的天数
                long mIntervalTime = TimeUtils.getTimeSpan(mEndDailyWeightGainRecordTime, mStartDailyWeightGainRecordTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), 86400000);
                // A negative span means the end date is before the start. A span of 0, the same
                // day, is allowed.
                if (mIntervalTime < 0) {
                    ZhoRonToast.getInstance().showCenterText("请选择正确期限");
                    return;
                }
                // A span of exactly 30 is still accepted, so up to 31 calendar days can be
                // requested. A rejected range leaves the chart unchanged.
                if (mIntervalTime > 30) {
                    ZhoRonToast.getInstance().showCenterText("查询期限不能超过一个月");
                    return;
                }
                //平均日增重
                onGetAverAgeDailyGainList();
                break;
        }
    }

    /**
     * 时间选择框
     *
     * @param mType 1为开始时间，2为结束时间
     */
    private void onShowTimeChooseDialog(final int mType) {
        // mType only decides which field receives the picked string. The field and its label are
        // updated together, but no request is sent until the query button is tapped.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 1, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String time) {
                if (1 == mType) {//平均日增重开始时间
                    mStartDailyWeightGainRecordTime = time;
                    tvStartDailyWeightGainRecord.setText(mStartDailyWeightGainRecordTime);
                } else if (2 == mType) {//平均日增重结束时间
                    mEndDailyWeightGainRecordTime = time;
                    tvEndDailyWeightGainRecord.setText(mEndDailyWeightGainRecordTime);
                }
            }

            @Override
            public void onViewDismiss() {

            }
        });
    }

    /**
     * 平均日增重统计
     */
    private void onGetAverAgeDailyGainList() {
        // The chart is keyed by mMarkId and the current date fields, so any later query with new
        // dates replaces the chart contents.
        EnterpriseSideRequestUtils.onGetAverAgeDailyGainList(mActivity, mMarkId, mStartDailyWeightGainRecordTime, mEndDailyWeightGainRecordTime,
                new MyObserver<List<AverAgeDailyGainList>>(mActivity) {
                    @Override
                    public void onSuccess(List<AverAgeDailyGainList> result) {
                        // A null list changes nothing, so the chart keeps whatever it last showed.
                        if (null != result) {
                            if (!result.isEmpty()) {
                                /**
                                 * 情况：1.负负；2.负正；3.正负；4.正正
                                 * 负数取绝对值，并标记为负
                                 */
                                List<WeightAbnormalBarList> mBarList = new ArrayList<>();
                                // Each day becomes one bar entry holding the animal's gain on the
                                // left and its pen's gain on the right. After the loop the list is
                                // reversed, so the chart receives the days in the opposite order
                                // from the response.
                                for (int i = 0; i < result.size(); i++) {
                                    //X轴时间
                                    String date = result.get(i).getDate();
                                    //平均日增重
                                    double adg = result.get(i).getAdg();
                                    //所在栏平均日增重
                                    double columnADG = result.get(i).getColumnADG();
                                    double adgLeftValue;
                                    boolean adgLeftIsNegative;
                                    double adgRightValue;
                                    boolean adgRightIsNegative;
                                    // Each side stores its magnitude plus a flag for its sign. For
                                    // example, adg -0.3 and columnADG 0.5 give left 0.3 flagged
                                    // negative and right 0.5 not negative. The final else is
                                    // reached only when a value is NaN, because every comparison
                                    // with NaN is false, so such a day is dropped.
                                    if (adg < 0 && columnADG < 0) {
                                        //取绝对值
                                        adgLeftValue = Math.abs(adg);
                                        adgLeftIsNegative = true;
                                        adgRightValue = Math.abs(columnADG);
                                        adgRightIsNegative = true;
                                    } else if (adg < 0 && columnADG >= 0) {
                                        adgLeftValue = Math.abs(adg);
                                        adgLeftIsNegative = true;
                                        adgRightValue = columnADG;
                                        adgRightIsNegative = false;
                                    } else if (adg >= 0 && columnADG < 0) {
                                        adgLeftValue = adg;
                                        adgLeftIsNegative = false;
                                        adgRightValue = Math.abs(columnADG);
                                        adgRightIsNegative = true;
                                    } else if (adg >= 0 && columnADG >= 0) {
                                        adgLeftValue = adg;
                                        adgLeftIsNegative = false;
                                        adgRightValue = columnADG;
                                        adgRightIsNegative = false;
                                    } else {
                                        //不处理
                                        continue;
                                    }
                                    // The date string is carried unchanged as the bar's label.
                                    mBarList.add(new WeightAbnormalBarList(date, adgLeftValue, adgLeftIsNegative, adgRightValue, adgRightIsNegative));
                                }
                                //反转列表顺序
                                Collections.reverse(mBarList);
                                //处理体重异常详情的平均日增重柱状图
                                mAbnormalDetailsBarChartView.setWeightAbnormalBarChartDate(mBarList);
                            } else {
                                // An empty list leaves the bar data untouched, sets the no-data
                                // message and calls invalidate to request a redraw.
                                mAbnormalDetailsBarChartView.setNoDataText("暂无统计数据");
                                mAbnormalDetailsBarChartView.invalidate();
                            }
                        }
                    }

                    @Override
                    public void onPageBean(PageBean pageBean) {

                    }

                    // A failed chart request only shows the error text; earlier bars stay on
                    // screen.
                    @Override
                    public void onFailure(int code, Throwable mThrowable, String errorMsg) {
                        ZhoRonToast.getInstance().showCenterText(errorMsg);
                    }
                });
    }

}
