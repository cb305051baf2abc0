/*
 * Lets the user pick an employee as the designated account and continue to verification with that
 * employee's phone. On start, the screen requests the employee list and fills the adapter. The
 * adapter's click callback stores the chosen phone number. The next-step button either shows a
 * prompt when no phone is stored, or opens GetVerificationCodeActivity with the phone passed under
 * the key "phone".
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.EmployeeListAdapter;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EmployeeList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe：指定账号
 */
public class DesignatedAccountActivity extends BaseActivity {

    private RecyclerView rvEmployeeListView; //员工列表
    private EmployeeListAdapter employeeListAdapter;
    /**
     * Null until an employee item is clicked, and each later click replaces it with that
     * employee's phone.
     */
    private String employeeMobile; //下换选择的电话号码

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_designated_account;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.designated_account));
        rvEmployeeListView = findViewById(R.id.rvEmployeeListView);
        findViewById(R.id.tvNextStep).setOnClickListener(onClickListener);
        rvEmployeeListView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Rows are separated by a divider of width 1 in the shadowColor resource color.
        rvEmployeeListView.addItemDecoration(new DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.shadowColor), 1));
        employeeListAdapter = new EmployeeListAdapter(new ArrayList());
        rvEmployeeListView.setAdapter(employeeListAdapter);
        employeeListAdapter.setOnEmployeeItemClickListener(new EmployeeListAdapter.OnEmployeeItemClickListener() {
            @Override
            public void onEmployeeClick(String phone) {
                employeeMobile = phone;
            }
        });
        getEmployeeList();
    }

    @Override
    protected void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tvNextStep) {
            // TextUtils.isEmpty treats both null and an empty string as no choice, so the user
            // cannot continue without selecting an employee.
            if (TextUtils.isEmpty(employeeMobile)) {
                ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.designated_administrator));
            } else {
                Intent intent = new Intent(mActivity, GetVerificationCodeActivity.class);
                intent.putExtra("phone", employeeMobile);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * 获取员工列表
     */
    private void getEmployeeList() {
        EnterpriseSideRequestUtils.getEmployeeList(mActivity, new MyObserver<List<EmployeeList>>(mActivity) {
            @Override
            public void onSuccess(List<EmployeeList> data) {
                // A null or empty result leaves the adapter's initial empty list in place.
                if (data != null && !data.isEmpty()) {
                    employeeListAdapter.setNewData(data);
                }
            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
                ;
            }
        });
    }

}
