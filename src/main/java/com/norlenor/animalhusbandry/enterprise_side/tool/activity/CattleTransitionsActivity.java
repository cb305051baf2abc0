/*
 * Screen for moving livestock between groups: the user picks a destination farm and a start and
 * end hour, searches for matching animals, and then sends every listed animal to a chosen house in
 * one request. The farm is picked through a search field backed by popup lists, and the
 * isSelectFarm flag stops a chosen name from reopening the popup. The hours are kept as display
 * text ending in h and are turned into request timestamps by timeConvert only when the list is
 * fetched. Each fetch result sets the count label and decides whether the batch button is green
 * and enabled or grey and disabled.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.activity.X5WebViewActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnSelectTimeClickListener;
import com.norlenor.animalhusbandry.common.pickerview.widget.PickerViewTimeHelper;
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.FarmSearchEditText;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.CattleTransitionsAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.CattleTransitionsWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.ChooseCattleFarmPopWindow;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.TransferBuildingSelectDialog;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsUpdateBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.utils.AnimalBindEarUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 牲畜转群
 */
public class CattleTransitionsActivity extends BaseActivity implements CattleTransitionsAdapter.OnGetSelectDateListener, FarmSearchEditText.OnSearchEditListener {

    private ConstraintLayout farmConstraintLayout;
    private FarmSearchEditText etFarmSearch;
    private ShapeTextView tvEndTime, tvStartTime;
    private TextView tvEarNumber;

    /** 刷新控件 */
    protected SmartRefreshLayout mRefreshLayout;

    /** 列表控件 */
    protected RecyclerView mRecyclerView;

    /**
     * Holds the rows from the last fetch, and its data list is exactly what the batch transfer
     * sends.
     */
    private CattleTransitionsAdapter cattleTransitionsAdapter;

    /** 一键转群按钮 */
    private ShapeButton tvBatchTransition;

    /**
     * Set just before a chosen farm's name is written into the search field, so the text-change
     * callback fired by setText does not reopen the popup. Cleared again when the user taps the
     * field.
     */
    private boolean isSelectFarm;

    /** 选择转入农场实体类 */
    private FarmBean mSelectFarmBean = new FarmBean();

    /** 农场列表 */
    private List<FarmBean> farmList = new ArrayList<>();

    /** 开始时间 */
    private String mStartTime;

    /** 结束时间 */
    private String mSndTime;

    /**
     * Wires views and listeners, keeps the batch button disabled until a fetch returns rows, and
     * requests the user's farms. The time fields default to today from hour 0 to the current hour,
     * shown as text such as yyyy-MM-dd 0h and yyyy-MM-dd 14h.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.transfer_of_livestock));
        farmConstraintLayout = findViewById(R.id.farmConstraintLayout);
        etFarmSearch = findViewById(R.id.etFarmSearch);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvEarNumber = findViewById(R.id.tvEarNumber);
        tvStartTime = findViewById(R.id.tvStartTime);
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);

        tvStartTime.setOnClickListener(onClickListener);
        tvEndTime.setOnClickListener(onClickListener);
        findViewById(R.id.tvSearch).setOnClickListener(onClickListener);
        tvBatchTransition = findViewById(R.id.tvBatchTransition);
        tvBatchTransition.setOnClickListener(onClickListener);
        // Only a fetch that returns rows enables the button and applies its green styling.
        tvBatchTransition.setEnabled(false);

        ivRightImage.setVisibility(View.VISIBLE);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the empty view can be bound before any search runs.
        cattleTransitionsAdapter = new CattleTransitionsAdapter(new ArrayList<>(), false);
        cattleTransitionsAdapter.setOnGetSelectDateListener(this);
        mRecyclerView.setAdapter(cattleTransitionsAdapter);
        EmptyViewUtils.bindEmptyView(mActivity, cattleTransitionsAdapter);

        getUserFarmList();
        // The date pattern ends in a space and 0h is appended, giving today at hour 0. This
        // matches the date, space, hour, h shape that timeConvert expects.
        tvStartTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd ")) + "0h");
        tvEndTime.setText(TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH")) + "h");
    }

    /**
     * 获取转群列表信息
     */
    private void getTransferCattleList() {

        // Sends the selected farm id and both times converted to yyyy-MM-dd HH:mm:ss. mStartTime
        // and mSndTime are set only by the search handler, and it is the only caller of this
        // method.
        EnterpriseSideRequestUtils.getTransferCattleList(mActivity, mSelectFarmBean.getId(), timeConvert(mStartTime), timeConvert(mSndTime), new MyObserver<List<CattleTransitionsBean>>(mActivity) {
            @Override
            public void onSuccess(List<CattleTransitionsBean> cattleTransitionsBeans) {

                // On an empty result the old rows are removed from the adapter and the count and
                // button are reset.
                if (null == cattleTransitionsBeans || cattleTransitionsBeans.isEmpty()) {

                    cattleTransitionsAdapter.setNewData(new ArrayList<>());
                    EmptyViewUtils.bindEmptyView(mActivity, cattleTransitionsAdapter);
                    tvEarNumber.setVisibility(View.GONE);
                    tvBatchTransition.getShapeDrawableBuilder()
                            .setSolidColor(ColorUtils.getColor(R.color.refuse_bg))
                            .buildBackgroundDrawable();
                    tvBatchTransition.setTextColor(ColorUtils.getColor(R.color.refuse_text));
                    tvBatchTransition.setEnabled(false);
                    return;
                }

                // Clearing first drops the old rows before the new list replaces them. The count
                // label then shows the adapter's size, which is the number of rows just received.
                cattleTransitionsAdapter.getData().clear();
                cattleTransitionsAdapter.setNewData(cattleTransitionsBeans);

                tvEarNumber.setVisibility(View.VISIBLE);
                int cattleTransitionsBeansSize = cattleTransitionsAdapter.getData().size();
                tvEarNumber.setText(StringUtils.getString(R.string.have_registered, cattleTransitionsBeansSize));

                tvBatchTransition.getShapeDrawableBuilder()
                        .setSolidColor(ColorUtils.getColor(R.color.color_00B306))
                        .buildBackgroundDrawable();
                tvBatchTransition.setTextColor(ColorUtils.getColor(R.color.white));
                tvBatchTransition.setEnabled(true);

            }

            // On failure only the count label is hidden. The list and the batch button keep their
            // previous state, so rows from an earlier search stay in the adapter.
            @Override
            public void onFailure(int code, Throwable e, String msg) {

                ZhoRonToast.getInstance().showCenterText(msg);
                tvEarNumber.setVisibility(View.GONE);
            }

            @Override
            public void onPageBean(PageBean page) {

            }
        });
    }


    /**
     * 提交转群
     */
    private void getTransferUpdate(CattleTransitionsUpdateBean updateBean) {

        // After a successful transfer the screen closes one second later, leaving the success
        // toast time to show. On failure the screen stays open and shows the server message.
        EnterpriseSideRequestUtils.getTransferUpdate(mActivity, updateBean, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object object) {

                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.successful_transition));
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    finish();
                }, 1000);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {

                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean page) {

            }
        });
    }

    @Override
    public void onRightImageClickListener() {

        // Opens a popup anchored to the right toolbar image. A true choice opens the transfer
        // record screen, and false opens the manual transfer screen.
        new CattleTransitionsWindow(mActivity, 2, ivRightImage, new CattleTransitionsWindow.OnCattleTransitionsClickListener() {
            @Override
            public void onCattleTransitionsClick(boolean isTrue) {
                if (isTrue) {
                    ActivityUtils.startActivity(TransitionRecordActivity.class);
                } else {
                    ActivityUtils.startActivity(ManualTransferActivity.class);
                }
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        // The soft keyboard is hidden before any click is acted on.
        KeyboardUtils.hideSoftInput(mActivity);
        switch (view.getId()) {
            case R.id.ivReturnBack://返回
                finish();
                break;
            case R.id.tvStartTime:
                showChooseTimeDialog(tvStartTime, StringUtils.getString(R.string.start_time));
                break;

            case R.id.tvEndTime:
                showChooseTimeDialog(tvEndTime, StringUtils.getString(R.string.end_time));
                break;

            case R.id.tvSearch://搜索,获取信息
                // A search needs a destination farm id. Without one, only a toast is shown and
                // nothing is fetched.
                if (TextUtils.isEmpty(mSelectFarmBean.getId())) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.choose_to_transfer_to_the_farm_first));
                    return;
                }

                // The displayed texts are copied here, so a time picked after the last search is
                // not used by any fetch until search is tapped again.
                mStartTime = tvStartTime.getText().toString();
                mSndTime = tvEndTime.getText().toString();
                // The format holds only the date, so the trailing hour text is ignored in parsing
                // and the span counts whole days. A start on day D and an end on D+3 give 3 and
                // pass; D+4 gives 4 and is refused below.
                long timeSpan = TimeUtils.getTimeSpan(mSndTime, mStartTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"), TimeConstants.DAY);
                if (timeSpan < 0) {//开始日期大于结束日期
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.the_start_time_cannot_be_later_than_the_end_time));
                    return;
                }

                if (timeSpan > 3) {//查询跨度超过一定范围
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.the_interval_cannot_exceed_days));
                    return;
                }

                getTransferCattleList();

                break;

            case R.id.tvBatchTransition://批量转群
                if (cattleTransitionsAdapter.getData().isEmpty()) {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_transition_data_is_available));
                    return;
                }

                // The chosen farm id is stored under this key before the house dialog opens, and
                // onDestroy writes an empty string back under the same key.
                SPUtils.getInstance().put("cow_transition_farm_id", mSelectFarmBean.getId());
                //栏舍选择
                TransferBuildingSelectDialog buildingSelectDialog = new TransferBuildingSelectDialog(mActivity);
                // When a house is picked, the request is built from its column name and house id,
                // the selected farm id, and every row currently in the adapter.
                buildingSelectDialog.setOnItemClickListener((columnName, houseId) -> {
                    CattleTransitionsUpdateBean updateBean = new CattleTransitionsUpdateBean();
                    updateBean.setColumnName(columnName);
                    updateBean.setFarmId(mSelectFarmBean.getId());
                    updateBean.setHouseId(houseId);
                    updateBean.setAnimalDtoList(cattleTransitionsAdapter.getData());
                    getTransferUpdate(updateBean);
                });
                buildingSelectDialog.show();
                break;
            default:
                break;

        }
    }

    /**
     * 选择开始,结束时间
     */
    private void showChooseTimeDialog(TextView textView, String title) {

        // An h is appended to the pick to match the default text shape, and an empty pick leaves
        // the field unchanged. timeConvert strips every h and parses the rest as yyyy-MM-dd HH, so
        // the picked text must be a date and an hour in that form.
        PickerViewTimeHelper.getInstance().onShowChooseTimeDialog(mActivity, 2, new OnSelectTimeClickListener() {
            @Override
            public void onDateTime(String dateTime) {

                if (!TextUtils.isEmpty(dateTime)) {
                    textView.setText(dateTime + "h");
                }
            }

            @Override
            public void onViewDismiss() {

            }
        });
    }

    @Override
    public void onGetSelectData(boolean isLightUp, List<CattleTransitionsBean> beanList) {

    }

    /**
     * Opens the animal's archive page in the web view, passing its label number as id and its mark
     * id as mark in the query string.
     */
    @Override
    public void onItemClickListener(CattleTransitionsBean bean) {

        X5WebViewActivity.start(mActivity,
                StringUtils.getString(R.string.archives),
                "animalFilecc",
                11,
                "&id=" + bean.getLabelNumber() + "&mark=" + bean.getMarkId()
        );
    }

    /**
     * 点亮耳标
     */
    private void lightUp(String irpsIdNo, final int position) {

        EnterpriseSideRequestUtils.onLightUpLabel(mActivity, irpsIdNo, new MyObserver<String>(mActivity) {
            @Override
            public void onSuccess(String result) {

                CattleTransitionsBean cattleDetailsBean = cattleTransitionsAdapter.getItem(position);
                cattleDetailsBean.setLightUp(1);

                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.Ear_light_instruction_sent));
                cattleTransitionsAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailure(int code, Throwable e, String msg) {

                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean page) {

            }
        });
    }

    /**
     * 获取用户名下农场列表
     */
    private void getUserFarmList() {
        // With exactly one farm, that farm is selected at once and the field is locked. The search
        // listener is then never attached, so no farm popup can open. With any other count,
        // including zero, the field becomes a searchable picker over the returned list.
        AnimalBindEarUtils.getInstance().getUserFarmList(mActivity, "", farmBeans -> {

            farmList = farmBeans;
            if (1 == farmBeans.size()) {
                //选择农场
                FarmBean farmBean = farmBeans.get(0);
                mSelectFarmBean = farmBean;
                etFarmSearch.setFocusable(false);
                etFarmSearch.setEnabled(false);
                etFarmSearch.setHasFocus(false);
                if (null != farmBean) {
                    etFarmSearch.setText(farmBean.getName());
                }
            } else {
                etFarmSearch.setOnSearchEditListener(CattleTransitionsActivity.this);
            }
        });
    }

    @Override
    public void onClearText() {

    }

    /**
     * Tapping the field resets the guard flag and opens the full farm list, passing the current
     * text along.
     */
    @Override
    public void onTouchActionUp() {

        isSelectFarm = false;
        KeyboardUtils.hideSoftInput(mActivity);
        String s = etFarmSearch.getText().toString();
        if (TextUtils.isEmpty(s)) {
            s = "";
        }
        onShowChooseFarmDialog(true, true, farmList, s);
    }

    /**
     * Ignored while isSelectFarm is set, as it is right after a pick. Non-empty text filters the
     * farm list by that word and shows the matches, or shows the list-less popup when nothing
     * matches. Cleared text shows every farm again.
     */
    @Override
    public void onAfterTextChanged(String s) {

        if (!isSelectFarm) {
            if (!TextUtils.isEmpty(s)) {
                List<FarmBean> data = AnimalBindEarUtils.getInstance().getChooseFarmForWord(farmList, s);
                if (!data.isEmpty()) {
                    onShowChooseFarmDialog(true, false, data, s);
                } else {
                    onShowChooseFarmDialog(false, false, null, s);
                }
            } else {
                onShowChooseFarmDialog(true, true, farmList, "");
            }
        }
    }

    /**
     * 选择农场
     */
    private void onShowChooseFarmDialog(boolean isShow, boolean isAll, List<FarmBean> farmBeanList, String dataStr) {

        // The flag is set before setText, so the text-change callback that setText triggers is
        // ignored. The cursor is then moved to the end of the name.
        if (isShow) {
            new ChooseCattleFarmPopWindow(mActivity, isAll, farmBeanList, dataStr, farmConstraintLayout, (position, farmBean) -> {

                isSelectFarm = true;
                mSelectFarmBean = farmBean;
                if (null != farmBean) {
                    etFarmSearch.setText(farmBean.getName());
                    etFarmSearch.setSelection(farmBean.getName().length());
                }
            });
        } else {
            // Built with only the anchor; used when a typed word matches no farm.
            new ChooseCattleFarmPopWindow(mActivity, farmConstraintLayout);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the farm id key written by the batch transfer, so it no longer holds this
        // screen's farm after the screen closes.
        SPUtils.getInstance().put("cow_transition_farm_id", "");
    }

    /**
     * Turns display text such as yyyy-MM-dd 14h into yyyy-MM-dd 14:00:00. Every h is removed, the
     * rest is parsed with a pattern that ends at the hour, and minutes and seconds come out as
     * zero.
     */
    private String timeConvert(String str) {
        String s = str.replace("h", "");

        Date d = TimeUtils.string2Date(s, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH"));
        long millis = d.getTime();

        return TimeUtils.millis2String(millis, TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cattle_transitions;
    }

}
