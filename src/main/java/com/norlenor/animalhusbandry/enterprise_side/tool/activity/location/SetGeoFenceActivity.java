/*
 * Lists the farms passed to start and lets the user set a geo-fence for each before saving them
 * all. Tapping an item's edit button goes through the map privacy dialog and opens
 * SetUpFenceActivity. A MessageEvent with code 2015 that carries a GeoFenceFarmBean replaces the
 * matching farm in farmBeans, the list that the adapter shows and that the save request sends.
 * onResume enables the save button only when every farm has a nonzero range. After a successful
 * save, isFarm decides whether the screen closes with a toast or loads farm data and opens
 * MultipleFarmsActivity.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.location;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.location.MapPrivacyRightUtils;
import com.norlenor.animalhusbandry.common.location.OnMapPrivacyRightsClickListener;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.SetGeoFenceAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BaseAnimalBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.LocationFarmDataBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetGeoFenceActivity extends BaseActivity implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener {

    private TextView tvHintMessage;
    private TextView tvSetSave;
    private RecyclerView recyclerView;
    /**
     * List from the intent: given to the adapter, updated by refreshFarmListData and sent as the
     * save payload.
     */
    private List<GeoFenceFarmBean> farmBeans;
    private SetGeoFenceAdapter adapter;
    /**
     * When true the hint is hidden, the event toast is skipped and a successful save just closes
     * the screen.
     */
    private boolean isFarm;

    public static void start(Context mContext, List<GeoFenceFarmBean> list, boolean isFarm) {
        Intent intent = new Intent(mContext, SetGeoFenceActivity.class);
        // The cast needs an ArrayList; any other List implementation throws ClassCastException
        // here.
        intent.putParcelableArrayListExtra("farmBeans", (ArrayList<? extends Parcelable>) list);
        intent.putExtra("isFarm", isFarm);
        mContext.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set_geo_fence;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(mActivity.getResources().getString(R.string.set_geo_fence));
        tvHintMessage = findViewById(R.id.tvHintMessage);
        tvSetSave = findViewById(R.id.tvSetSave);
        tvSetSave.setOnClickListener(this);
        SpanUtils.with(tvHintMessage)
                .append("温馨提醒").setFontSize(14, true).setBold()
                .appendLine()
                .append("使用查找定位功能，必须要设置养殖场，修改电子围栏可前往 ：我的 - 养殖场管理 修改电子围栏范围")
                .setFontSize(14, true)
                .create();

        recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        farmBeans = getIntent().getParcelableArrayListExtra("farmBeans");
        isFarm = getIntent().getBooleanExtra("isFarm", false);
        // The hint text is built first and then hidden when isFarm is set.
        if (isFarm)
            tvHintMessage.setVisibility(View.GONE);

        adapter = new SetGeoFenceAdapter(farmBeans);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // Code 2015 carries one updated farm; the "saved" toast shows only when isFarm is false.
        if (messageEvent.getEventCode() == 2015) {
            if (!isFarm)
                ZhoRonToast.getInstance().showCenterText("保存成功");
            refreshFarmListData((GeoFenceFarmBean) messageEvent.getData());

        }
    }

    private void refreshFarmListData(GeoFenceFarmBean farmBean) {
        // Finds the updated farm by farmId and refreshes just that row; for ids [A, B, C] and an
        // event for B, pos is 1.
        int pos = 0;
        for (GeoFenceFarmBean listBean : farmBeans) {
            if (listBean.getFarmId().equals(farmBean.getFarmId())) {
                pos = farmBeans.indexOf(listBean);
                break;
            }
        }
        farmBeans.set(pos, farmBean);
        adapter.notifyItemChanged(pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning from fence editing updates the button. Grey and
        // disabled until all farms are set, theme colour and enabled after.
        if (!checkSetAll()) {
            tvSetSave.setEnabled(false);
            tvSetSave.setTextColor(ColorUtils.getColor(R.color.line_999999));
            tvSetSave.setBackgroundColor(ColorUtils.getColor(R.color.refuse_bg));
        } else {
            tvSetSave.setEnabled(true);
            tvSetSave.setTextColor(ColorUtils.getColor(R.color.white));
            tvSetSave.setBackgroundColor(ColorUtils.getColor(R.color.theme_color));
        }
    }

    private void setGeoFenceList() {
        // On success the dialog stays open: it is closed by getLocateFarmData, or by finish when
        // isFarm is true.
        showLoadDialog();
        EnterpriseSideRequestUtils.setGeoFence(mActivity, farmBeans, new MyObserver<BaseAnimalBean>(mActivity) {
            @Override
            public void onSuccess(BaseAnimalBean baseAnimalBean) {
                if (isFarm) {
                    ZhoRonToast.getInstance().showCenterText("保存成功");
                    finish();
                } else
                    getLocateFarmData();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                ZhoRonToast.getInstance().showCenterText(message);
                dismissLoadDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSetSave: {//完成保存
                setGeoFenceList();
            }
            break;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        switch (view.getId()) {
            case R.id.tvGoChange: {//去修改
                GeoFenceFarmBean bean = (GeoFenceFarmBean) adapter.getData().get(position);
                onPrivacyCompliance(bean);
            }
            break;
        }
    }

    //校验是否全部设置完成
    private boolean checkSetAll() {
        // An empty list counts as not done, and any farm whose range is 0 blocks the save button.
        if (farmBeans.isEmpty()) return false;
        for (GeoFenceFarmBean bean : farmBeans) {
            if (bean.getRangeMeter() == 0)
                return false;
        }
        return true;
    }

    private void onPrivacyCompliance(GeoFenceFarmBean bean) {
        // SetUpFenceActivity opens only if the user agrees to the privacy dialog.
        MapPrivacyRightUtils.getInstance().onShowPrivacyDialog(mActivity, new OnMapPrivacyRightsClickListener() {
            @Override
            public void onMapPrivacyAgree(boolean isAgree) {
                if (isAgree)//同意后才进入围栏设置
                    SetUpFenceActivity.start(mActivity, bean, isFarm);
            }
        });
    }

    private void getLocateFarmData() {
        EnterpriseSideRequestUtils.getLocateFarmData(mActivity, "", new MyObserver<LocationFarmDataBean>(mActivity) {
            @Override
            public void onSuccess(LocationFarmDataBean bean) {
                // The dialog opened in setGeoFenceList is closed here on both success and failure.
                dismissLoadDialog();
                //判断有无养殖场（多个or单个）
                if (bean.getType() == 1) {//有养殖场
                    // MultipleFarmsActivity gets true for type 1 and false otherwise; this screen
                    // closes either way.
                    MultipleFarmsActivity.start(mActivity, true, bean);
                } else {//未设置养殖场
                    MultipleFarmsActivity.start(mActivity, false, bean);
                }
                finish();
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

            @Override
            public void onFailure(int code, Throwable e, String message) {
                dismissLoadDialog();
                ZhoRonToast.getInstance().showCenterText(message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the privacy helper singleton that onPrivacyCompliance uses.
        MapPrivacyRightUtils.getInstance().onDestroyInstance();
    }
}
