/*
 * Lets an enterprise user edit commission rows, each holding a breed, a type and three
 * quality-level amounts. Each resume fetches the server list and flags every fetched row as saved
 * through setDefaultData(true). Rows added from the footer stay unsaved until submitted. The
 * adapter reports picker, price and delete actions back through the listener this activity
 * implements. Picker results are written into the row object in place. Submit checks every row and
 * sends the unsaved row's values. Delete drops an unsaved row locally, or asks the server to
 * delete a saved one and removes it on success. dataList is re-read from the adapter after each
 * change, so checks see the same rows that are shown.
 */
package com.norlenor.animalhusbandry.enterprise_side.mine.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.db.CommissionItemInfo;
import com.norlenor.animalhusbandry.db.CommissionSubmit;
import com.norlenor.animalhusbandry.enterprise_side.mine.adapter.CommissionRegisterAdapter;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.BreedBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.widget.ChooseWheelViewUtils;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter calls onChooseBreedOrType, onGetPriceLabel and onDeleteItem with the row's position
 * and item, and these methods edit that item object directly.
 */
public class CommissionRegisterActivity extends BaseActivity implements CommissionRegisterAdapter.OnBindButtonClickListener {
    private RecyclerView mRecyclerView;
    private CommissionRegisterAdapter commissionRegisterAdapter;
    private ShapeTextView tvRegisterCommission;
    private CommissionItemInfo submitInfo;
    /**
     * Null until the first successful load or the first add, and both add and submit treat null
     * like an empty list; after setNewData or addData it refers to the adapter's own list.
     */
    private List<CommissionItemInfo> dataList;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_commission_register;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar("佣金配置");
        initView();
    }

    public void initView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // Starts empty; rows only arrive through onLoadDataList or addCommissionItem.
        commissionRegisterAdapter = new CommissionRegisterAdapter(new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(commissionRegisterAdapter);
        //设置适配器底部布局，并给底部的添加按钮的TextView控件添加点击事件
        View footerView = ViewUtils.layoutId2View(R.layout.main_commission_register_footer_item);
        tvRegisterCommission = footerView.findViewById(R.id.tvRegisterCommission);
        // The footer add button and the submit button share onClickListener, and onViewClick tells
        // them apart by view id.
        tvRegisterCommission.setOnClickListener(onClickListener);
        // The footer fills the width and has a fixed height of 80dp.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(80));
        footerView.setLayoutParams(layoutParams);
        commissionRegisterAdapter.addFooterView(footerView);
        commissionRegisterAdapter.setOnBindButtonClickListener(this);
        findViewById(R.id.submitbtn).setOnClickListener(onClickListener);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Because the list is reloaded on every resume, a successful fetch replaces any unsaved
        // rows that were still on screen.
        onLoadDataList(true );
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        int viewId = view.getId();
        if (viewId == R.id.submitbtn) {
            this.onSubmitInfo();
        }
        else if (viewId == R.id.tvRegisterCommission) {
            //新增
            addCommissionItem();
        }
    }

    /**
     * 加载佣金列表
     */
    private void onLoadDataList(boolean isInitData) {


        EnterpriseSideRequestUtils.onGetCommissionList(mActivity, new MyObserver<List<CommissionItemInfo>>(mActivity) {
            @Override
            public void onSuccess(List<CommissionItemInfo> data) {
                // A null result leaves the current rows and dataList unchanged, and only the log
                // line runs.
                if (data != null) {
                    for (CommissionItemInfo datum : data) {
                        // Marking fetched rows as saved is what lets addCommissionItem accept
                        // them, and what makes onSubmitInfo skip them when building the request.
                        datum.setDefaultData(true);

                    }
                    commissionRegisterAdapter.setNewData(data);
                    // Cached after setNewData so later additions, picker edits and deletions all
                    // work on the list the adapter shows.
                    dataList = commissionRegisterAdapter.getData();
                    int itemCount = commissionRegisterAdapter.getItemCount();
                    mRecyclerView.smoothScrollToPosition(itemCount - 1);
                }
                ZhoLogUtils.i("佣金列表" + JSONUtil.toJsonStr(data));

            }

            @Override
            public void onFailure(int code, Throwable throwable, String msg) {
                ZhoRonToast.getInstance().showCenterText(msg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }

        });


    }


    /**
     * Appends one blank unsaved row, but only after every existing row is filled in and saved, so
     * this path never leaves two unsaved rows at once.
     */
    private void addCommissionItem() {
        List<CommissionItemInfo> dd = new ArrayList<>();
        try {
            ZhoLogUtils.i("佣金列表 当前数量 " + JSONUtil.toJsonStr(dataList));

            // With no rows there is nothing to check, so a new list holding one blank unsaved row
            // becomes the adapter's data.
            if (dataList == null || dataList.size() == 0) {
                // 增加一项
                ZhoLogUtils.i("佣金列表 当前数量 0");
                dataList = new ArrayList<>();
                CommissionItemInfo cd = new CommissionItemInfo();
                cd.setDefaultData(false);
                dataList.add(cd);
                commissionRegisterAdapter.setNewData(dataList);
            } else {
                // The check stops at the first failing row and shows one toast. Fields are tested
                // in order: breed, type, levels 1 to 3, then the saved flag. For example, a
                // filled-in but unsubmitted row passes every field test and fails only on the
                // saved flag, which blocks the add.
                boolean isG = true;
                for (int i = 0; i < dataList.size(); i++) {
                    CommissionItemInfo cd = dataList.get(i);
                    if (cd.getBreedId() == null || cd.getBreedId().length() == 0) {
                        isG = false;
                        ZhoRonToast.getInstance().showCenterText("请输入完整");
                        break;
                    }
                    if (cd.getTypeConfId() == null || cd.getTypeConfId().length() == 0) {
                        isG = false;
                        ZhoRonToast.getInstance().showCenterText("请输入完整");
                        break;
                    }
                    // Quality levels are only tested for null, so a value of 0 counts as filled
                    // in.
                    if (cd.getQualityLevel1() == null) {
                        isG = false;
                        ZhoRonToast.getInstance().showCenterText("请输入完整");
                        break;
                    }
                    if (cd.getQualityLevel2() == null) {
                        isG = false;
                        ZhoRonToast.getInstance().showCenterText("请输入完整");
                        break;
                    }
                    if (cd.getQualityLevel3() == null) {
                        isG = false;
                        ZhoRonToast.getInstance().showCenterText("请输入完整");
                        break;
                    }

                    if (!cd.getDefaultData()) {
                        isG = false;
                        ZhoRonToast.getInstance().showCenterText("请先保存");
                        break;
                    }

                }

                if (!isG) {
                    return;
                }
                CommissionItemInfo cd = new CommissionItemInfo();
                cd.setDefaultData(false);
                // addData appends to the adapter's list, and the list is then read back into
                // dataList so the next check includes the new row.
                commissionRegisterAdapter.addData(cd);
                dataList = commissionRegisterAdapter.getData();
                int itemCount = commissionRegisterAdapter.getItemCount();
                mRecyclerView.smoothScrollToPosition(itemCount - 1);
            }

            ZhoLogUtils.i("佣金列表 当前数量 增加后" + JSONUtil.toJsonStr(commissionRegisterAdapter.getData()));

        } catch (Exception e) {
            ZhoLogUtils.i("添加异常" + e.getMessage());
        }
    }

    /**
     * 点击 选择品种 或者类型 按钮
     *
     * @param breedOrType
     * @param item
     */
    @Override
    public void onChooseBreedOrType(int position, boolean breedOrType, CommissionItemInfo item) {
        // breedOrType chooses the breed picker (true) or the type picker (false). Both callbacks
        // pass the reported object to setCattleBreedDataToView for the same row, so either one can
        // set the row's value.
        ChooseWheelViewUtils.getInstance().getCattleBreedVarietiesOrBreedType(breedOrType, mActivity, 0 , "2",
                new ChooseWheelViewUtils.OnChooseResultListener() {
                    @Override
                    public void onReturnFirstItem(Object obj) {
                        setCattleBreedDataToView(breedOrType, position, item, obj);
                    }

                    @Override
                    public void onWheelSelect(int varietiesIndex, Object obj) {
                        setCattleBreedDataToView(breedOrType, position, item, obj);
                    }
                });
    }

    /**
     * 设置佣金配置 数据到界面上
     *
     * @param breedOrType
     * @param obj
     */
    private void setCattleBreedDataToView(boolean breedOrType,
                                          int position, CommissionItemInfo tagData, Object obj) {
        // The picker object is cast to BreedBean or TypeBean according to breedOrType. A null
        // object leaves the row's ids and names untouched, but the row is still refreshed.
        if (breedOrType) {
            BreedBean beanBreed = (BreedBean) obj;
            if (beanBreed != null) {
                tagData.setBreedId(beanBreed.getId());
                tagData.setBreedName(beanBreed.getName());
            }

        } else {
            TypeBean beanType = (TypeBean) obj;
            if (beanType != null) {
                tagData.setTypeConfId(beanType.getId());
                tagData.setTypeConfName(beanType.getName());
            }
        }
        // The item was changed in place, so only its row needs redrawing.
        commissionRegisterAdapter.notifyItemChanged(position);
        dataList = commissionRegisterAdapter.getData();

    }

    /**
     * Checks every row with the same field tests as addCommissionItem, but without the saved-flag
     * test, then sends the unsaved row's breed, type and amounts as one request.
     */
    private void onSubmitInfo() {
        ZhoLogUtils.i("提交信息 " + JSONUtil.toJsonStr(dataList));
        boolean isGo = true;
        CommissionSubmit SubmitInfo = new CommissionSubmit();

        // The null test in the loop condition lets a null dataList skip the loop, and the breed
        // check below then stops the submit.
        for (int i = 0; dataList != null && i < dataList.size(); i++) {
            CommissionItemInfo cd = dataList.get(i);
            if (cd.getBreedId() == null || cd.getBreedId().length() == 0) {
                isGo = false;
                ZhoRonToast.getInstance().showCenterText("请输入完整");
                break;
            }

            if (cd.getTypeConfId() == null || cd.getTypeConfId().length() == 0) {
                isGo = false;
                ZhoRonToast.getInstance().showCenterText("请输入完整");
                break;
            }
            if (cd.getQualityLevel1() == null) {
                isGo = false;
                ZhoRonToast.getInstance().showCenterText("请输入完整");
                break;
            }
            if (cd.getQualityLevel2() == null) {
                isGo = false;
                ZhoRonToast.getInstance().showCenterText("请输入完整");
                break;
            }
            if (cd.getQualityLevel3() == null) {
                isGo = false;
                ZhoRonToast.getInstance().showCenterText("请输入完整");
                break;
            }

            // Saved rows are checked but not sent. Each unsaved row overwrites the fields set by
            // the one before, so if there are several, the last one is sent.
            if (!cd.getDefaultData()) { //新增的数据去请求数据
                SubmitInfo.setBreedIdInput(cd.getBreedId());
                SubmitInfo.setTypeIdInput(cd.getTypeConfId());
                // Commission values are sent in cents: the price times 100, rounded, so 19.99
                // becomes 1999.
                SubmitInfo.setQualityLevel1Commission((int) Math.round(cd.getQualityLevel1() * 100));
                SubmitInfo.setQualityLevel2Commission((int) Math.round(cd.getQualityLevel2() * 100));
                SubmitInfo.setQualityLevel3Commission((int) Math.round(cd.getQualityLevel3() * 100));
            }
        }
        if (!isGo) {
            return;
        }
        ZhoLogUtils.i("提交信息 接口数据 " + JSONUtil.toJsonStr(SubmitInfo));
        // The breed id is only set from an unsaved row that passed the non-empty check, so null
        // here means no new row exists, for example when every row is already saved.
        if (SubmitInfo.getBreedIdInput() == null) {
            ZhoRonToast.getInstance().showCenterText("请添加佣金配置");
            return;
        }

        EnterpriseSideRequestUtils.onAddCommissionInfo(mActivity, SubmitInfo, new MyObserver<Object>(mActivity) {
            @Override
            public void onSuccess(Object data) {
                ZhoRonToast.getInstance().showCenterText("保存成功");
                // Reloading flags the submitted row as saved, so it can be deleted through the
                // server and the add button accepts it.
                onLoadDataList(true);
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

    /**
     * Price-label callbacks from the adapter are accepted but change nothing here.
     */
    @Override
    public void onGetPriceLabel(int type, String txt, int position, CommissionItemInfo item) {
    }

    @Override
    public void onDeleteItem(int position, CommissionItemInfo item) {
        // Deletion runs only after the user confirms, and a cancel does nothing.
        DialogUtils.getInstance().onShowCenterPromptDialog(mActivity,
                "是否确认删除该品类的配置?",
                new OnCenteringPromptClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        // An unsaved row was never sent to the server, so it is removed from the
                        // adapter's list alone.
                        if (!item.getDefaultData()) {
                            try {
                                List<CommissionItemInfo> data = commissionRegisterAdapter.getData();
                                // The position was captured when the row was bound, so it is
                                // checked against the current size before removal.
                                if (position < data.size()) {//认为检查过，不会存在有数据去删除不存在的index
                                    data.remove(position);
                                    // A full refresh is used because every row after the removed
                                    // one moves up by one position.
                                    commissionRegisterAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception ex) {
                                ZhoLogUtils.i("删除异常" + ex.getMessage());
                            }
                        } else {
                            // A saved row is identified to the server by its type and breed ids
                            // only. It stays on screen unless the server call succeeds.
                            CommissionSubmit SubmitInfo = new CommissionSubmit();
                            SubmitInfo.setTypeIdInput(item.getTypeConfId());
                            SubmitInfo.setBreedIdInput(item.getBreedId());
                            ZhoLogUtils.i("提交信息 删除接口数据 " + JSONUtil.toJsonStr(SubmitInfo));
                            EnterpriseSideRequestUtils.onDeleteCommission(mActivity, SubmitInfo, new MyObserver<Object>(mActivity) {
                                @Override
                                public void onSuccess(Object result) {
                                    ZhoRonToast.getInstance().showCenterText("删除成功");
                                    try {
                                        List<CommissionItemInfo> data = commissionRegisterAdapter.getData();
                                        if (position < data.size()) {//认为检查过，不会存在有数据去删除不存在的index
                                            data.remove(position);
                                            commissionRegisterAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception ex) {
                                        ZhoLogUtils.i("删除异常" + ex.getMessage());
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

                    @Override
                    public void onNegativeClick(Dialog dialog) {
                    }
                });
    }
}
