/*
 * Adds a member, or edits or deletes an existing one; a member holds a name, a mobile number and a
 * region-permission code. The boolean "type" extra selects edit mode, and the "data" extra
 * supplies the member whose values prefill the fields and groupCode. groupCode is the only state
 * shared between the region picker and the submit. The submit sends a new EditMemberInfo built
 * from the fields, not the passed-in object.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.common.view.RegexEditText;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.EditMemberInfo;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectAddressListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.dialog.SelectAddressDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

public class AddMemberActivity extends BaseActivity {

    private boolean isEditMemberInfo;
    //成员信息
    private EditMemberInfo editMemberInfo = new EditMemberInfo();
    //添加或编辑界面
    private TextView tvEditMemberAddress, tvCompleteAddOrEdit;
    private RegexEditText editMemberName, editMemberMobile;

    /**
     * Region id as text, taken from the passed member or from the picker; the submit does not send
     * while it is empty.
     */
    private String groupCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_member;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

        Intent intent = getIntent();
        this.isEditMemberInfo = intent.getBooleanExtra("type", false);
        // This replaces the default instance with whatever the intent carries, which is null when
        // there is no "data" extra.
        this.editMemberInfo = intent.getParcelableExtra("data");

        initToolbar(isEditMemberInfo ? "编辑成员" : "添加成员");

        editMemberName = findViewById(R.id.editMemberName);
        editMemberMobile = findViewById(R.id.editMemberMobile);
        tvEditMemberAddress = findViewById(R.id.tvEditMemberAddress);
        tvCompleteAddOrEdit = findViewById(R.id.tvCompleteAdd);

        tvEditMemberAddress.setOnClickListener(onClickListener);
        tvCompleteAddOrEdit.setOnClickListener(onClickListener);

        // Add mode shows only the single complete button, while edit mode shows the edit layout
        // instead. Both complete buttons lead to the same submit.
        findViewById(R.id.tvCompleteAdd).setVisibility(isEditMemberInfo ? View.GONE : View.VISIBLE);
        findViewById(R.id.clEditMemberLayout).setVisibility(isEditMemberInfo ? View.VISIBLE : View.GONE);

        findViewById(R.id.tvDeleteMember).setOnClickListener(onClickListener);
        findViewById(R.id.tvCompleteEdit).setOnClickListener(onClickListener);

        if (isEditMemberInfo) {
            // With no member passed, the fields and groupCode stay empty.
            if (editMemberInfo != null) {
                editMemberName.setText(editMemberInfo.getName());
                editMemberMobile.setText(editMemberInfo.getMobile());
                tvEditMemberAddress.setText(editMemberInfo.getGroupName());
                groupCode = editMemberInfo.getGroupCode();
            }
        }
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvCompleteAdd: //完成添加或编辑
            case R.id.tvCompleteEdit:
                //检查数据并保存
                onSubmitMemberInfoData();
                break;
            case R.id.tvDeleteMember:
                // Deletion runs only from the confirm button; the cancel button does nothing.
                DialogUtils.getInstance().onShowCenterPromptDialog(mActivity, "是否确认删除该成员？", new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        //删除成员信息
                        onDeleteMemberFormList(editMemberInfo.getId());

                    }

                    @Override
                    public void onNegativeClick(Dialog dialog) {

                    }
                });
                break;
            case R.id.tvEditMemberAddress:
                //展示选择框的逻辑
                onShowChooseAddressDialog(view);
                break;
        }
    }

    /**
     * 提交添加或者编辑的成员数据
     */
    private void onSubmitMemberInfoData() {
        String memberName = editMemberName.getText().toString().trim();
        String memberMobile = editMemberMobile.getText().toString().trim();

        // Checks stop at the first failure: an empty name, then a mobile that fails
        // RegexUtils.isMobileSimple, then a missing region. Each failure shows a single toast and
        // sends nothing.
        if (TextUtils.isEmpty(memberName)) {
            ZhoRonToast.getInstance().showCenterText("请填写姓名");
        } else if (!RegexUtils.isMobileSimple(memberMobile)) {
            ZhoRonToast.getInstance().showCenterText(getString(R.string.email_incorrect_format));
        } else if (TextUtils.isEmpty(groupCode)) {
            ZhoRonToast.getInstance().showCenterText("请选择区域权限");
        } else {
            // A fresh object carries the trimmed name, the mobile and groupCode. The member id is
            // copied only in edit mode.
            EditMemberInfo info = new EditMemberInfo();
            info.setName(memberName);
            info.setMobile(memberMobile);
            info.setGroupCode(groupCode);
            if (isEditMemberInfo) {
                info.setId(editMemberInfo.getId());
            }
            EnterpriseSideRequestUtils.onAddMemberOrEditInfo(mActivity, info, isEditMemberInfo, new MyObserver<Object>(mActivity) {
                @Override
                public void onSuccess(Object data) {
                    ZhoRonToast.getInstance().showCenterText(isEditMemberInfo ? "修改成功" : "添加成功");
                    // The screen closes right after the toast, with no delay.
                    finish();
                }

                @Override
                public void onFailure(int code, Throwable t, String msg) {
                    // The server message is shown as it is.
                    ZhoRonToast.getInstance().showCenterText(msg);
                }

                @Override
                public void onPageBean(PageBean pageBean) {

                }
            });
        }
    }

    /**
     * 展示选择框的逻辑
     */
    private void onShowChooseAddressDialog(View view) {
        SelectAddressDialog.getInstance().addRegionalAuthorityDateAndListener(mActivity, view, new OnSelectAddressListener() {
            @Override
            public void onSelectAddressData(String address, int id) {
                // An empty address keeps the previous groupCode and label; for a picked id of 310,
                // groupCode becomes "310".
                if (!TextUtils.isEmpty(address)) {
                    groupCode = String.valueOf(id);
                    tvEditMemberAddress.setText(address);
                }
            }
        });
    }

    /**
     * 从成员列表中删除指定成员
     */
    private void onDeleteMemberFormList(String id) {
        // Only the id is set on the object sent for deletion.
        EditMemberInfo info = new EditMemberInfo();
        info.setId(id);
        //调用接口
        EnterpriseSideRequestUtils.onDeleteMemberFormList(mActivity, info, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("删除成功");
                finish();
            }

            @Override
            public void onFailure(int code, Throwable t, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the address dialog and dialog singletons after the base teardown.
        super.onDestroy();
        SelectAddressDialog.getInstance().onViewDestroy();
        DialogUtils.getInstance().onDestroyInstance();
    }
}
