/*
 * Builds a fixed two-level menu of tool groups, each a TitleBean holding ContentBean entries, and
 * shows it in a RecyclerView through TitleAdapter. A click arrives as a pair of group index and
 * entry index, and onItemClick turns it into an Activity launch. Most entries open a bundled H5
 * page in WebView2Activity, with the user's token appended after the hash route. Each time the
 * fragment is shown again, it rechecks farm data and fetches the device warning count for the
 * warning entry's badge. The click branches and the badge update address entries by index, so they
 * must match the order in which initAdapter adds them.
 */
package com.norlenor.animalhusbandry.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.adapter.tool.TitleAdapter;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.tool.ContentBean;
import com.norlenor.animalhusbandry.bean.tool.TitleBean;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.DeviceWarningCountBean;
import com.norlenor.animalhusbandry.dialog.warning.FarmListCheckDialog;
import com.norlenor.animalhusbandry.fragment.base.BaseFragment;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;
import com.norlenor.animalhusbandry.ui.WebView2Activity;
import com.norlenor.animalhusbandry.ui.WebViewActivity;
import com.norlenor.animalhusbandry.ui.ear.EarTagRegistationActivity;
import com.norlenor.animalhusbandry.ui.tool.VideoSurveillanceActivity;
import com.norlenor.animalhusbandry.ui.warning.DiseaseWarningNewActivity;
import com.norlenor.animalhusbandry.view.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own TitleAdapter click listener, registered in initViewsAndEvents.
 */
public class ToolFragment extends BaseFragment implements TitleAdapter.OnItemClickListener {

    /**
     * Filled by the generated ToolFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Menu model shared with the adapter; its group and entry indices are the positions
     * onItemClick and onHiddenChanged rely on.
     */
    private List<TitleBean> titleBeanList;

    private TitleAdapter titleAdapter;

    /**
     * Cached session token; it stays empty until the first click copies the user's token, and it
     * is only re-read while still empty.
     */
    private String token = "";

    /**
     * Factory with no arguments; each call returns a fresh fragment.
     */
    public static ToolFragment getInstance() {
        return new ToolFragment();
    }


    @Override
    public void onScanResult(String code) {

    }

    /**
     * Besides returning the layout, this turns swipe-back off every time the layout id is
     * requested.
     */
    @Override
    protected int getContentViewLayoutID() {
        setSwipeBackEnable(false);
        return R.layout.fragment_tool;
    }

    @Override
    protected void initToolbarHere() {
    }

    /**
     * The list must be built before the adapter is created, because the adapter is constructed
     * with it.
     */
    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initAdapter();
        titleAdapter = new TitleAdapter(_mActivity, titleBeanList);
        recycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        recycler.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);
    }

    /**
     * Adds group 0 (ear tag, one entry), group 1 (daily management) and group 2 (financial
     * services).
     */
    private void initAdapter() {
        titleBeanList = new ArrayList<>();
        TitleBean beanEar = new TitleBean();
        beanEar.setTitle(getResources().getString(R.string.ear_tag_input));
        List<ContentBean> beansEar = new ArrayList<>();
        ContentBean beanEar2 = new ContentBean();
        beanEar2.setImage(R.mipmap.ear_tag_entry);
        beanEar2.setName(getResources().getString(R.string.ear_tag_registration));
        beansEar.add(beanEar2);
        beanEar.setContentBeans(beansEar);
        titleBeanList.add(beanEar);

        // The order of entries in this group fixes their contentPosition in onItemClick, e.g.
        // transfer is the fifth entry, index 4, which opens the "moveHouse" route.
        TitleBean bean2 = new TitleBean();
        List<ContentBean> beans2 = new ArrayList<>();
        ContentBean bean21 = new ContentBean();
        bean21.setImage(R.mipmap.immunity);
        bean21.setName(getResources().getString(R.string.immunity));
        beans2.add(bean21);
        ContentBean bean22 = new ContentBean();
        bean22.setImage(R.mipmap.control);
        bean22.setName(getResources().getString(R.string.control));
        beans2.add(bean22);
        ContentBean bean23 = new ContentBean();
        bean23.setImage(R.mipmap.pregnancy_test);
        bean23.setName(getResources().getString(R.string.pregnancy_test));
        beans2.add(bean23);
        ContentBean bean24 = new ContentBean();
        bean24.setImage(R.mipmap.childbirth);
        bean24.setName(getResources().getString(R.string.childbirth));
        beans2.add(bean24);
        ContentBean bean211 = new ContentBean();
        bean211.setImage(R.mipmap.transfer);
        bean211.setName(getResources().getString(R.string.transfer));
        beans2.add(bean211);
        ContentBean bean25 = new ContentBean();
        bean25.setImage(R.mipmap.eliminated);
        bean25.setName(getResources().getString(R.string.eliminated));
        beans2.add(bean25);
        ContentBean bean26 = new ContentBean();
        bean26.setImage(R.mipmap.death);
        bean26.setName(getResources().getString(R.string.death));
        beans2.add(bean26);
        ContentBean bean27 = new ContentBean();
        bean27.setImage(R.mipmap.column_applieation);
        bean27.setName(getResources().getString(R.string.column_application));
        beans2.add(bean27);
        ContentBean bean28 = new ContentBean();
        bean28.setImage(R.mipmap.harmless_application);
        bean28.setName(getResources().getString(R.string.harmless_application));
        beans2.add(bean28);
        ContentBean bean29 = new ContentBean();
        bean29.setImage(R.mipmap.monitor);
        bean29.setName(getResources().getString(R.string.video_surveillance));
        beans2.add(bean29);
        bean2.setContentBeans(beans2);
        bean2.setTitle(getResources().getString(R.string.daily_management));
        titleBeanList.add(bean2);

        // Added after beans2 was handed to bean2, as the eleventh entry (index 10); it is flagged
        // to show a badge point, and both onHiddenChanged and onItemClick address it as group 1,
        // entry 10.
        ContentBean bean210 = new ContentBean();
        bean210.setShowPoint(true);
        bean210.setImage(R.mipmap.device_warning);
        bean210.setName(getResources().getString(R.string.warning_device));
        beans2.add(bean210);

        // Financial entries: 0 buy insurance, 1 claims, 2 loan, matching the titlePosition 2
        // branch of onItemClick.
        TitleBean bean3 = new TitleBean();
        List<ContentBean> beans3 = new ArrayList<>();
        ContentBean ban31 = new ContentBean();
        ban31.setImage(R.mipmap.tb);
        ban31.setName(getResources().getString(R.string.insurance_buy));
        beans3.add(ban31);
        ContentBean ban32 = new ContentBean();
        ban32.setImage(R.mipmap.insurance_claims);
        ban32.setName(getResources().getString(R.string.insurance_claims));
        beans3.add(ban32);
        ContentBean ban33 = new ContentBean();
        ban33.setImage(R.mipmap.dk);
        ban33.setName(getResources().getString(R.string.apply_loan));
        beans3.add(ban33);
        bean3.setTitle(getResources().getString(R.string.financial_services));
        bean3.setContentBeans(beans3);
        titleBeanList.add(bean3);

        // Four entries whose order matches the titlePosition 3 branch of onItemClick.
        TitleBean bean4 = new TitleBean();
        List<ContentBean> beans4 = new ArrayList<>();
        ContentBean ban41 = new ContentBean();
        ban41.setImage(R.mipmap.column_review);
        ban41.setName(getResources().getString(R.string.column_review));
        beans4.add(ban41);
        ContentBean ban42 = new ContentBean();
        ban42.setImage(R.mipmap.slaughter_inspection);
        ban42.setName(getResources().getString(R.string.slaughter_inspection));
        beans4.add(ban42);
        ContentBean ban43 = new ContentBean();
        ban43.setImage(R.mipmap.harmless_treatment);
        ban43.setName(getResources().getString(R.string.harmless_treatment));
        beans4.add(ban43);
        ContentBean ban44 = new ContentBean();
        ban44.setImage(R.mipmap.poultry_statistics);
        ban44.setName(getResources().getString(R.string.poultry_statistics));
        beans4.add(ban44);
        bean4.setTitle(getResources().getString(R.string.government_management));
        bean4.setContentBeans(beans4);


    }

    /**
     * Runs only when the visibility flips; on becoming visible it refreshes farm data and the
     * warning badge.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkFarmData();
            RequestUtils.deviceWarnCount(_mActivity, user.getToken(), new MyObserver<DeviceWarningCountBean>(_mActivity, false) {
                @Override
                public void onSuccess(DeviceWarningCountBean deviceWarningCountBean) {
                    // Writes the count into group 1, entry 10 (device warning) and rebinds only
                    // group row 1, not the whole list.
                    titleBeanList.get(1).getContentBeans().get(10).setNumber(deviceWarningCountBean.getCount());
                    titleAdapter.notifyItemChanged(1);
                }

                // Errors are ignored, so the badge keeps its previous number.
                @Override
                public void onFailure(int code, Throwable e, String msg) {

                }

                @Override
                public void onPageBean(PageBean pageBean) {

                }
            });
        }
    }

    /**
     * Routes a click by group index, then by entry index inside the group.
     */
    @Override
    public void onItemClick(int titlePosition, int contentPosition) {
        // The token is copied once here, before any branch, so every URL below gets the same
        // value.
        if (TextTools.isEmpty(token)) {
            token = user.getToken();
        }
        // A user without a farm gets the farm selection dialog and no navigation, for every entry.
        if (!AnimalHusbandryApp.getApp().isUserHaveFarm()) {
            new FarmListCheckDialog(_mActivity, R.style.MyDialog).show();
            return;
        }
        if (titlePosition == 0) {
            if (contentPosition == 0) {
                Log.d("OnClickListener", "耳标登记");
                _mActivity.startActivity(new Intent(getActivity(), EarTagRegistationActivity.class));
            }
        } else {
            // Passed as the page title; it stays empty for entries that do not open a web route.
            String title = "";
            if (1 == titlePosition) {
                Intent intent = new Intent();
                StringBuilder builder = new StringBuilder("file:///android_asset/animalAPP/index.html#");
                intent.setClass(_mActivity, WebView2Activity.class);
                if (contentPosition == 0) {
                    builder.append("Immunity" + "?token=" + token);
                    title = "免疫";
                } else if (1 == contentPosition) {
                    builder.append("Control" + "?token=" + token);
                    title = "防治";
                } else if (2 == contentPosition) {
                    builder.append("Pregnancy" + "?token=" + token);
                    title = "孕检";
                } else if (3 == contentPosition) {
                    builder.append("Breeding" + "?token=" + token);
                    title = "分娩";
                } else if (4 == contentPosition) {
                    builder.append("moveHouse" + "?token=" + token);
                    title = "转舍";
                } else if (5 == contentPosition) {
                    builder.append("Eliminated" + "?token=" + token);
                    title = "淘汰";
                } else if (6 == contentPosition) {
                    builder.append("deathAnimal" + "?token=" + token);
                    title = "死亡登记";
                } else if (7 == contentPosition) {
                    builder.append("SlaughterManagement" + "?token=" + token);
                    title = "出栏申请";
                } else if (8 == contentPosition) {
                    Log.d("OnClickListener", "无害化申请");
                    builder.append("Harmless" + "?token=" + token);
                    title = "无害化申请";
                } else if (9 == contentPosition) {
                    //视频监控
                    intent.setClass(_mActivity, VideoSurveillanceActivity.class);
                } else if (10 == contentPosition) {
                    // Entry 10 opens the disease warning screen with page tag 4 instead of a web
                    // page.
                    intent.putExtra("page_Tag", 4);
                    intent.setClass(_mActivity, DiseaseWarningNewActivity.class);
                }
                // Runs for every entry of this group, so entries 9 and 10 also receive URL_JUST
                // holding only the base URL and an empty title.
                intent.putExtra("URL_JUST", builder.toString());
                intent.putExtra("webview_title", title);
                startActivity(intent);
            } else if (2 == titlePosition) {
                // Two builders: one for the main page and one for the secondary history or "my
                // insurance" page.
                Intent intent = new Intent();
                StringBuilder builder = new StringBuilder("file:///android_asset/animalAPP/index.html#");
                StringBuilder builder2 = new StringBuilder("file:///android_asset/animalAPP/index.html#");
                intent.setClass(_mActivity, WebView2Activity.class);
                // Claims are handled first and return right after launching, so the later checks
                // run only for entries 0 and 2 and above.
                if (1 == contentPosition) {
                    Log.d("OnClickListener", "保险理赔");
                    StringBuilder stringBuilder4 = builder.append("claimSettlement" + "?token=" + token);
                    StringBuilder stringBuilder5 = builder2.append("claimHistory" + "?token=" + token);
                    justH5Page("理赔", stringBuilder4.toString(), "理赔记录", stringBuilder5.toString(), false);
                    return;
                }
                if (contentPosition == 0) {
                    StringBuilder stringBuilder1 = builder.append("insuranceProject" + "?token=" + token);
                    StringBuilder stringBuilder2 = builder2.append("myinsurance" + "?token=" + token);
                    justH5Page("保险产品", stringBuilder1.toString(), "我的保险", stringBuilder2.toString(), false);
                    return;
                } else if (2 == contentPosition) {
                    Log.d("OnClickListener", "贷款申请");
                    // The loan entry only shows a toast; no screen opens.
                    CustomToast.INSTANCE.phoneToast(getActivity(), "敬请期待");
                } else {
                    Log.d("OnClickListener", "未定义");
                }

            } else if (3 == titlePosition) {
                // This group uses WebViewActivity rather than WebView2Activity.
                Intent intent = new Intent();
                StringBuilder builder = new StringBuilder("file:///android_asset/animalAPP/index.html#");
                intent.setClass(_mActivity, WebViewActivity.class);
                if (contentPosition == 0) {
                    builder.append("ReviewDetail" + "?token=" + token);
                    title = "出栏审核";
                } else if (1 == contentPosition) {
                    builder.append("SlaughterInspection" + "?token=" + token);
                    title = "屠宰查验";
                } else if (2 == contentPosition) {
                    builder.append("nomdetails" + "?token=" + token);
                    title = "无害化处理";
                } else if (3 == contentPosition) {
                    Log.d("OnClickListener", "禽类统计");
                    builder.append("fowlStatistics" + "?token=" + token);
                    title = "禽类统计";
                }
                intent.putExtra("URL_JUST", builder.toString());
                intent.putExtra("webview_title", title);

            }
        }

    }


    //只展示H5加载的 页面
    private void justH5Page(String title, String url, String subTitle, String subTitleUrl, boolean isShowSubUrl) {
        // Opens WebView2Activity with a main page and a secondary title and URL pair, plus a fixed
        // label string; both callers pass false for isShowSubUrl.
        Intent intent = new Intent();
        intent.setClass(_mActivity, WebView2Activity.class);
        intent.putExtra("URL_JUST", url);
        intent.putExtra("webview_title", title);//标题
        intent.putExtra("IS_SHOW_SUB_URL", isShowSubUrl);
        intent.putExtra("LETTER_TITLE", "新增");
        intent.putExtra("NEW_SUB_TITLE", subTitle);
        intent.putExtra("SUB_TITLE_URL", subTitleUrl);
        startActivity(intent);
    }

    /**
     * Returns false, so key events are never consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onBackClickLiencese() {

    }


}
