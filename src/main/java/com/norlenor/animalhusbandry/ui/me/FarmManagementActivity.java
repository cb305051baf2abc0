/*
 * Shows the user's farms as a paged list, fetched 20 at a time with the user's token and appended
 * into one list that the adapter reads. Pull-to-refresh and the farm-list event reset to page 1
 * and clear the list before fetching. Load-more requests the next page only while pageNo times
 * pageSize is below the total the server reports. When there is no data, no network or the first
 * page fails, the list gives way to a placeholder with its own add button. Adding from that button
 * or the right title, and editing a row, all open AddFarmActivity, where an edit passes the farm
 * id.
 */
package com.norlenor.animalhusbandry.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.adapter.me.FarmAdapter;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.common.Constant;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.norlenor.animalhusbandry.view.CustomImageToast;
import com.norlenor.animalhusbandry.view.CustomToast;
import com.norlenor.animalhusbandry.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FarmManagementActivity extends BaseActivity implements View.OnClickListener {
    private UserDataBean user = UserInfoUtils.getUserLoginInfo();


    private CustomRefreshView recyclerView;
    private Button btn_add_;
    private ImageView imageView21;
    private TextView textView50;
    /**
     * The adapter holds this same list, so it is cleared and appended in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FarmBean> farmBeans;
    /**
     * Page numbers start at 1. totalCount stays 0 until the first page info arrives.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private int totalCount = 0;
    private FarmAdapter farmAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_farm_management;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(getResources().getString(R.string.farm_management), getResources().getString(R.string.add_farm_), R.color.login_get_sms_code);

        btn_add_ = (Button) findViewById(R.id.btn_add_);
        imageView21 = (ImageView) findViewById(R.id.imageView21);
        textView50 = (TextView) findViewById(R.id.textView50);

        recyclerView = (CustomRefreshView) findViewById(R.id.recycler);
        recyclerView.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(this));

        farmBeans = new ArrayList<>();
        // The adapter and this activity share farmBeans, so any change here has to be followed by
        // a notify for the rows to update.
        farmAdapter = new FarmAdapter(this, farmBeans);
        recyclerView.setAdapter(farmAdapter);

        //跳转至添加养殖场页面
        btn_add_.setOnClickListener(this);
        getFarmList();

        //编辑养殖场
        farmAdapter.setOnItemClickListener(new FarmAdapter.OnItemClickListener() {
            @Override
            public void onEditFarm(int position) {
                // The position indexes straight into farmBeans, and only the farm id is passed on,
                // under the key farm_id.
                FarmBean farmBean = farmBeans.get(position);
                Intent i = new Intent();
                i.setClass(FarmManagementActivity.this, AddFarmActivity.class);
                Bundle b = new Bundle();
                b.putString("farm_id", farmBean.getId());
                i.putExtras(b);
                startActivity(i);
            }
        });

        recyclerView.setOnLoadListener(new CustomRefreshView.OnLoadListener() {

            @Override
            public void onRefresh() {
                // The list has to be cleared before the request because onSuccess appends.
                pageNo = 1;
                farmBeans.clear();
                getFarmList();
            }

            @Override
            public void onLoadMore() {
                // With pageNo 2 and pageSize 20, 40 >= 35 reports no more, while a total of 45
                // goes on to request page 3.
                if (pageNo * pageSize >= totalCount) {
                    recyclerView.onNoMore();
                } else {
                    pageNo++;
                    getFarmList();
                }
                Log.d("onLoadMore", "onLoadMore");
            }
        });
    }

    //请求列表数据
    private void getFarmList() {

        // When offline no request is sent and the placeholder shows; pageNo is left as it is.
        if (!NetworkUtils.isConnected()) {
            isData(false);
            CustomToast.INSTANCE.showWarningToast(this, getResources().getString(R.string.check_net));
            return;
        }
        RequestUtils.getFarmPageList(this, pageNo, pageSize, user.getToken(), new MyObserver<List<FarmBean>>(this) {
            @Override
            public void onSuccess(List<FarmBean> result) {
                // Results are appended to farmBeans, so callers must clear the list before
                // reloading from page 1. An empty page hides both the list and the add button in the right title,
                // including on later pages.
                if (result.size() > 0) {
                    farmBeans.addAll(result);
                    farmAdapter.notifyDataSetChanged();
                    isData(true);
                    tvRightTitle.setVisibility(View.VISIBLE);
                } else {
                    tvRightTitle.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    isData(false);
                }
                // Ends the refresh or load-more indicator whether the page had rows or not.
                recyclerView.complete();
            }

            @Override
            public void onPageBean(PageBean PageBean) {
                // Missing page info leaves totalCount and the no-more state unchanged.
                if (PageBean == null) {
                    return;
                }
                totalCount = PageBean.getTotalCount();

                // Ends loading after the last page without waiting for another load-more, for
                // example page 1 of a total of 12.
                if (pageNo * pageSize >= totalCount) {
                    recyclerView.onNoMore();
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                CustomImageToast.INSTANCE.phoneToast(FarmManagementActivity.this, errorMsg, R.mipmap.login_error);
                recyclerView.complete();
                // A failed later page rolls pageNo back so the next load-more asks for the same
                // page again, for example 3 back to 2. A failed first page shows the placeholder
                // instead.
                if (pageNo > 1) {
                    pageNo--;
                } else {
                    isData(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_:
                startActivity(new Intent(this, AddFarmActivity.class));
                break;
            case R.id.tv_subtitle:
                startActivity(new Intent(this, AddFarmActivity.class));
                break;
        }
    }

    @Override
    public void onRightTitleClickListener() {
        // Opens the same add screen as the placeholder's button.
        startActivity(new Intent(this, AddFarmActivity.class));
    }

    /**
     * The subscription is sticky, so event 254 posted before this activity registered is still
     * delivered. It reloads the list from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case Constant.CHANGE_FARM_LIST:
                // Does the same reset as a pull-to-refresh, so edits made elsewhere appear from
                // page 1.
                farmBeans.clear();
                pageNo = 1;
                getFarmList();
                break;
        }
    }

    //数据显示隐藏
    private void isData(boolean isDatas) {
        // The placeholder image, text and add button are the opposite of the list: exactly one of
        // the two groups is visible.
        if (isDatas) {
            imageView21.setVisibility(View.GONE);
            textView50.setVisibility(View.GONE);
            btn_add_.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            imageView21.setVisibility(View.VISIBLE);
            textView50.setVisibility(View.VISIBLE);
            btn_add_.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
