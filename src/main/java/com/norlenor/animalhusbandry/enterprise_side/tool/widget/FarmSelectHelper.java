/*
 * Decides which farm a screen works with. It fetches a farm list and either selects a farm by
 * itself or shows a wheel dialog, then reports the choice as (position, FarmBean) through
 * onSelectFarmListener. Settings come from the constructor and can be changed later with setters
 * before a fetch. selectFarmPosition is passed to each dialog as its position and is overwritten
 * after every pick. insuredFarm also manages the right-hand icon of a TextView: it removes the
 * icon for a single farm, shows a cancel icon while the dialog is open, and shows a drop-down
 * arrow after a pick or a close.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.widget;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.dialog.DialogUtils;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Description : 农场选择辅助工具类
 */
public class FarmSelectHelper {
    private Activity mActivity;
    /**
     * Position passed to the wheel dialog. It is replaced by the position of each pick.
     */
    private int selectFarmPosition;
    private OnSelectFarmListener onSelectFarmListener;
    /**
     * When it is not empty, loanFarm may select the farm with this id directly instead of asking
     * the user.
     */
    private String farmId;
    private FragmentManager fragmentManager;
    /**
     * Passed to each MyObserver as its second constructor argument.
     */
    private boolean isShowProgressDialog;
    /**
     * When true, loanFarm stays silent on request failure instead of showing the error toast.
     */
    private boolean isCheckFarmList;
    private boolean isRemoveFirstFarm;
    private boolean isDefaultFirstFarm;


    /**
     * isDefaultFirstFarm is not a constructor argument. It stays false until setDefaultFirstFarm
     * is called.
     */
    public FarmSelectHelper(Activity mActivity, int selectFarmPosition, String farmId, FragmentManager fragmentManager,
                            OnSelectFarmListener onSelectFarmListener, boolean isCheckFarmList,
                            boolean isShowProgressDialog, boolean isRemoveFirstFarm) {

        this.mActivity = mActivity;
        this.farmId = farmId;
        this.selectFarmPosition = selectFarmPosition;
        this.isShowProgressDialog = isShowProgressDialog;
        this.fragmentManager = fragmentManager;
        this.onSelectFarmListener = onSelectFarmListener;
        this.isCheckFarmList = isCheckFarmList;
        this.isRemoveFirstFarm = isRemoveFirstFarm;
    }

    public int getSelectFarmPosition() {
        return selectFarmPosition;
    }

    public void setSelectFarmPosition(int selectFarmPosition) {
        this.selectFarmPosition = selectFarmPosition;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public OnSelectFarmListener getOnSelectFarmListener() {
        return onSelectFarmListener;
    }

    public void setOnSelectFarmListener(OnSelectFarmListener onSelectFarmListener) {
        this.onSelectFarmListener = onSelectFarmListener;
    }

    public boolean isCheckFarmList() {
        return isCheckFarmList;
    }

    public void setCheckFarmList(boolean checkFarmList) {
        this.isCheckFarmList = checkFarmList;
    }

    public boolean isShowProgressDialog() {
        return isShowProgressDialog;
    }

    public void setShowProgressDialog(boolean showProgressDialog) {
        isShowProgressDialog = showProgressDialog;
    }

    public boolean isRemoveFirstFarm() {
        return isRemoveFirstFarm;
    }

    public void setRemoveFirstFarm(boolean removeFirstFarm) {
        this.isRemoveFirstFarm = removeFirstFarm;
    }

    public boolean isDefaultFirstFarm() {
        return isDefaultFirstFarm;
    }

    public void setDefaultFirstFarm(boolean defaultFirstFarm) {
        this.isDefaultFirstFarm = defaultFirstFarm;
    }

    public String getFarmId() {
        return farmId;
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    /**
     * 农场列表页
     */
    public void loanFarm() {

        // Takes one of three paths with the list. With a preset farmId and inType 2, it selects
        // that farm directly. With exactly one farm, it selects that farm. Otherwise it shows the
        // selection dialog.
        EnterpriseSideRequestUtils.loanFarm(mActivity, new MyObserver<List<FarmBean>>(mActivity, isShowProgressDialog) {
            @Override
            public void onSuccess(List<FarmBean> farmBeans) {

                // A null or empty list does nothing: no listener call, no toast, no dialog.
                if (farmBeans != null && !farmBeans.isEmpty()) {
                    // 已指定农场且 inType 为 2 时，直接选中该农场
                    if (!TextUtils.isEmpty(farmId) && 2 == SPUtils.getInstance().getInt("inType")) {
                        // The stream filter needs API 24 (N). On older devices this branch ends
                        // without a listener call or a dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Keeps the farms whose id equals farmId. The first match is the one
                            // reported.
                            List<FarmBean> mSelectFarmList = farmBeans.stream().filter((it) -> it.getId().equals(farmId)).collect(Collectors.toList());
                            // If no farm matches farmId, the filtered list is empty and the
                            // listener is not called. Position 0 is reported whatever
                            // the farm's real index is.
                            if (!mSelectFarmList.isEmpty()) {
                                onSelectFarmListener.onSelectListener(0, mSelectFarmList.get(0));
                            }
                        }
                    } else {
                        // A single farm is selected at position 0 without showing a dialog. Two or
                        // more farms open the picker titled Farm_selection.
                        if (farmBeans.size() == 1) {
                            onSelectFarmListener.onSelectListener(0, farmBeans.get(0));
                        } else {
                            showSelectDialog(farmBeans, mActivity.getResources().getString(R.string.Farm_selection));
                        }
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // Failure handling depends on isCheckFarmList. When it is false the error text is
                // shown; when it is true there is no toast and no listener call.
                if (!isCheckFarmList) {
                    ZhoRonToast.getInstance().showCenterText(errorMsg);
                }
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 保险系统农场信息
     */
    public void insuredFarm(String type, TextView tv) {

        // type is passed through to the insured-farm request unchanged. tv is the field whose
        // right-hand icon this method changes.
        EnterpriseSideRequestUtils.insuredFarm(mActivity, type, new MyObserver<List<FarmBean>>(mActivity, isShowProgressDialog) {
            @Override
            public void onSuccess(List<FarmBean> farmList) {

                if (farmList != null && !farmList.isEmpty()) {
                    if (farmList.size() == 1) {
                        FarmBean mFarmBean = farmList.get(0);
                        // Marks the bean with setOnly(true) before passing it on, then removes all
                        // compound drawables from tv so it shows no picker arrow.
                        mFarmBean.setOnly(true);
                        onSelectFarmListener.onSelectListener(0, mFarmBean);
                        tv.setCompoundDrawables(null, null, null, null);
                    } else {
                        // Shows the health_cancel icon on tv while the dialog is open. The
                        // dialog's pick and close callbacks change it back to the drop-down arrow.
                        ZhoDrawableUtils.setRightDrawable(mActivity, tv, 8, R.mipmap.health_cancel);
                        showSelectDialog(farmList, mActivity.getResources().getString(R.string.Farm_selection), tv);
                    }
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 选择农场，选择或关闭后把 tv 右侧图标恢复为下拉箭头
     *
     * @param mList
     * @param mTitle
     * @param tv
     */
    private void showSelectDialog(List<?> mList, String mTitle, TextView tv) {
        // The wheel starts from the stored selectFarmPosition, and the dialog callbacks also
        // update the icon on tv.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, mList, getSelectFarmPosition(), mTitle, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int postion, Object result) {

                // Restores the drop-down arrow before anything else, so the icon is correct even
                // if the listener below is null.
                ZhoDrawableUtils.setRightDrawable(mActivity, tv, 8, R.mipmap.drop_down);

                // Stores the picked position so the next dialog gets it as its starting position.
                setSelectFarmPosition(postion);

                // This cast needs every element of mList to be a FarmBean. Both callers in this
                // class pass FarmBean lists.
                FarmBean mFarmBean = (FarmBean) result;

                if (mFarmBean != null && onSelectFarmListener != null) {
                    onSelectFarmListener.onSelectListener(postion, mFarmBean);
                }
            }

            @Override
            public void onClickViewDismiss() {
                // Closing without a pick also restores the arrow, so the cancel icon does not stay
                // on tv.
                ZhoDrawableUtils.setRightDrawable(mActivity, tv, 8, R.mipmap.drop_down);
            }
        });
    }

    /**
     * 选择农场
     *
     * @param mList
     * @param mTitle
     */
    private void showSelectDialog(List<?> mList, String mTitle) {

        // Same selection flow as the overload above, without any TextView icon handling. Closing
        // the dialog without a pick changes nothing.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, mList, getSelectFarmPosition(), mTitle, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int postion, Object result) {

                setSelectFarmPosition(postion);

                FarmBean mFarmBean = (FarmBean) result;

                if (mFarmBean != null && onSelectFarmListener != null) {
                    onSelectFarmListener.onSelectListener(postion, mFarmBean);
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }

    /**
     * 无农场提示对话框
     */
    protected void showNotFarmDialog() {
        // Shows the shared no-farm dialog on this helper's Activity.
        DialogUtils.getInstance().showNotFarmDialog(mActivity);
    }


}
