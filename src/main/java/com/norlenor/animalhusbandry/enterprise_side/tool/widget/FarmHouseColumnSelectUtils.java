/*
 * Fetches option lists for enterprise forms (farms, breeding houses, pens, sampling types, animal
 * types, destinations, batch numbers, brand names, feeding methods) and shows each one in a wheel
 * picker dialog. The caller's OnSelectFarmListener receives the picked position and object. Each
 * fetching method gives an anonymous MyObserver to an EnterpriseSideRequestUtils call. On a
 * non-null, non-empty result it passes the list to the private onSelectWheelDialog; on an empty
 * result or a failure it usually shows a centered toast and opens no dialog. The class is a lazily
 * created singleton, and onReleaseUtils clears both it and the shared WheelViewSelectUtils.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.widget;

import android.app.Activity;

import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnWheelDataSelectListener;
import com.norlenor.animalhusbandry.common.pickerview.dialog.WheelViewSelectUtils;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.mine.model.FeedingMethod;
import com.norlenor.animalhusbandry.enterprise_side.tool.callback.OnSelectFarmListener;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.AnimalSamplingType;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.BreedingHouse;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnsBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.FarmBean;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ear_registration.TypeBean;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 企业端统一农场/栋舍/栏舍/批次号/饲料品牌等选择工具类
 */
public class FarmHouseColumnSelectUtils {

    /**
     * Shared instance. It is null before the first getInstance call and again after
     * onReleaseUtils.
     */
    private static FarmHouseColumnSelectUtils mFarmHouseColumnSelectUtils;

    /**
     * Double-checked lazy creation that locks on the ChooseWheelViewUtils class monitor. The
     * second null check inside the lock means two threads that both saw null build only one
     * instance between them.
     */
    public static FarmHouseColumnSelectUtils getInstance() {
        if (mFarmHouseColumnSelectUtils == null) {
            synchronized (ChooseWheelViewUtils.class) {
                if (mFarmHouseColumnSelectUtils == null) {
                    mFarmHouseColumnSelectUtils = new FarmHouseColumnSelectUtils();
                }
            }
        }
        return mFarmHouseColumnSelectUtils;
    }

    /**
     * 释放资源
     */
    public void onReleaseUtils() {
        // Releases the shared wheel picker first and then drops this singleton, so the next
        // getInstance call returns a new instance. References to the old instance that callers
        // still hold keep working.
        WheelViewSelectUtils.getInstance().onReleaseUtil();
        if (mFarmHouseColumnSelectUtils != null) {
            mFarmHouseColumnSelectUtils = null;
        }
    }

    /**********************************************************************************itRTgd9nh 农场开始itRTgd9nh**********************************************************************************/

    /**
     * 农场列表（获取农场列表）
     *
     * @param mActivity
     * @param mTitle
     * @param publicFormId
     * @param onSelectHouseListener
     */
    public void onChooseFarmFromList(Activity mActivity, String mTitle, int publicFormId,
                                     OnSelectFarmListener<FarmBean> onSelectHouseListener) {

        // Requests the user's farm list with an empty string as the second argument. The observer
        // gets false in the slot where FarmSelectHelper passes its isShowProgressDialog flag.
        EnterpriseSideRequestUtils.getUserFarmList(mActivity, "", new MyObserver<List<FarmBean>>(mActivity,
                false) {
            @Override
            public void onSuccess(List<FarmBean> mFarmBeanList) {

                // A null or empty list shows the no_farm_data toast instead of a dialog, so the
                // listener is never called in that case.
                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, publicFormId, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.no_farm_data));
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {
                // The server's error message is shown unchanged, and the listener is not called.
                ZhoRonToast.getInstance().showCenterText(errorMsg);
            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }
    /**********************************************************************************itRTgd9nh 农场结束itRTgd9nh**********************************************************************************/


    /**********************************************************************************itRTgd9nh 栋舍开始itRTgd9nh**********************************************************************************/
    /**
     * 栋舍列表（获取栋舍列表）
     *
     * @param mActivity
     * @param mTitle
     * @param farmID
     * @param onSelectHouseListener
     */
    public void onChooseBreedingHouseFromList(Activity mActivity, String mTitle, String farmID, int publicFormId,
                                              OnSelectFarmListener<BreedingHouse> onSelectHouseListener) {

        // Fetches the breeding houses of farmID. This observer uses the one-argument MyObserver
        // constructor, unlike the farm request above.
        EnterpriseSideRequestUtils.getBreedingHouse(mActivity, farmID, new MyObserver<List<BreedingHouse>>(mActivity) {
            @Override
            public void onSuccess(List<BreedingHouse> mFarmBeanList) {

                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, publicFormId, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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
     * Sends the same request as onChooseBreedingHouseFromList, but adds a "all houses" row in
     * front of the server's entries.
     */
    public void onGetBreedingHouse(Activity mActivity, String mTitle, String farmID, int publicFormId,
                                   OnSelectFarmListener<BreedingHouse> onSelectHouseListener) {

        EnterpriseSideRequestUtils.getBreedingHouse(mActivity, farmID, new MyObserver<List<BreedingHouse>>(mActivity) {
            @Override
            public void onSuccess(List<BreedingHouse> mFarmBeanList) {

                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    // Adds an entry with an empty id at index 0 and shifts every server entry down
                    // by one. For example, 3 houses from the server become 4 rows, and picking the
                    // first real house reports position 1. A position-0 pick gives the
                    // BreedingHouse whose id is empty. The row is only added when the server
                    // returned data, so a farm with no houses shows the toast and no dialog.
                    mFarmBeanList.add(0, new BreedingHouse("", "全部养殖舍"));
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, publicFormId, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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
    /**********************************************************************************itRTgd9nh 栋舍结束itRTgd9nh**********************************************************************************/

    /**********************************************************************************itRTgd9nh 栏舍开始itRTgd9nh**********************************************************************************/

    /**
     * 栏舍list
     *
     * @param mActivity
     * @param mTitle
     * @param farmID
     * @param onSelectHouseListener
     */
    public void onChooseColumnFromList(Activity mActivity, String mTitle, String farmID, int publicFormId,
                                       OnSelectFarmListener<ColumnsBean> onSelectHouseListener) {

        // Fetches the pens of farmID and shows them unchanged.
        EnterpriseSideRequestUtils.getColumnList(mActivity, farmID, new MyObserver<List<ColumnsBean>>(mActivity) {
            @Override
            public void onSuccess(List<ColumnsBean> mFarmBeanList) {

                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, publicFormId, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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
     * @param mActivity
     * @param mTitle                请选择养殖栏
     * @param farmID
     * @param publicFormId
     * @param onSelectHouseListener
     */
    public void onGetColumnFrom(Activity mActivity, String mTitle, String farmID, int publicFormId,
                                OnSelectFarmListener<ColumnsBean> onSelectHouseListener) {

        // Sends the same pen request as onChooseColumnFromList, with an extra "all pens" row in
        // front.
        EnterpriseSideRequestUtils.getColumnList(mActivity, farmID, new MyObserver<List<ColumnsBean>>(mActivity) {
            @Override
            public void onSuccess(List<ColumnsBean> mFarmBeanList) {

                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    // Same shift as for houses: position 0 is the ColumnsBean with an empty id,
                    // and server entry k is reported at position k + 1. Nothing is added when the
                    // server list is empty.
                    mFarmBeanList.add(0, new ColumnsBean("", "全部养殖栏"));
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, publicFormId, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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
    /**********************************************************************************itRTgd9nh 栏舍结束itRTgd9nh**********************************************************************************/

    /**
     * 选择动物采样类型
     *
     * @param mActivity
     * @param mTitle                     动物采样类型
     * @param publicFormId
     * @param onAnimalSamplingListener   类型
     */
    public void onGetAnimalSamplingType(Activity mActivity, String mTitle, int publicFormId,
                                         OnSelectFarmListener<AnimalSamplingType> onAnimalSamplingListener) {
        // Sampling types do not depend on a farm, so no farm id is sent.
        EnterpriseSideRequestUtils.getAnimalSamplingType(mActivity, new MyObserver<List<AnimalSamplingType>>(mActivity) {
            @Override
            public void onSuccess(List<AnimalSamplingType> types) {
                if (types != null && !types.isEmpty()) {
                    onSelectWheelDialog(mActivity, types, mTitle, publicFormId, onAnimalSamplingListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String errorMsg) {

            }

            @Override
            public void onPageBean(PageBean pageBean) {

            }
        });
    }

    /**
     * 获取动物种类选择列表
     */
    public void onGetAnimalTypeWheelView(Activity mActivity, int publicFormId, String mTitle,
                                         OnSelectFarmListener<TypeBean> onWheelDataSelectListener) {

        // Note the parameter order here: publicFormId comes before mTitle, unlike the other
        // methods in this class. The listener receives a TypeBean from the animal-type list.
        EnterpriseSideRequestUtils.getBigType(mActivity, new MyObserver<List<TypeBean>>(mActivity) {
            @Override
            public void onSuccess(List<TypeBean> mTypeBeanList) {

                if (mTypeBeanList != null && !mTypeBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mTypeBeanList, mTitle, publicFormId, onWheelDataSelectListener);
                } else {
                    // This empty-result message is a literal string rather than a string resource
                    // like the other methods use.
                    ZhoRonToast.getInstance().showCenterText("暂无种类");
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
     * 动物去向 或 调运动物列表
     * @param mActivity
     * @param mTitle
     * @param publicFormId
     * @param onSelectHouseListener
     */
    public void onChooseDestinationType(Activity mActivity, String mTitle, int publicFormId,
                                        OnSelectFarmListener<TypeBean> onSelectHouseListener) {

        // Fetches destination types. The observer gets false in the same slot as in
        // onChooseFarmFromList.
        EnterpriseSideRequestUtils.destinationType(mActivity, new MyObserver<List<TypeBean>>(mActivity, false) {
            @Override
            public void onSuccess(List<TypeBean> mTypeBeanList) {

                if (mTypeBeanList != null && !mTypeBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mTypeBeanList, mTitle, publicFormId, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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


    /**********************************************************************************itRTgd9nh 批次号开始itRTgd9n**********************************************************************************/
    /**
     * 生成 1~12 号栏的本地选择列表
     *
     * @param mActivity
     * @param mTitle
     * @param publicFormId
     * @param onSelectFarmListener
     */
    public void onCreateColumnList(Activity mActivity, String mTitle, int publicFormId,
                                   OnSelectFarmListener<String> onSelectFarmListener) {
        // Builds the list on the device without a request. The loop runs i from 1 to 12 and gives
        // labels "1号栏" to "12号栏", so picked position p is pen p + 1. For example, position 4 is
        // "5号栏".
        List<String> mList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            mList.add(i + "号栏");
        }
        // The listener receives the String label, not a number.
        onSelectWheelDialog(mActivity, mList, mTitle, publicFormId, onSelectFarmListener);
    }

    /**
     * 获取农场里批号
     *
     * @param mActivity
     * @param mTitle
     * @param farmId
     */
    public void onQueryBarthNumberByFarmId(Activity mActivity, String mTitle, String farmId, int publicFormId,
                                           OnSelectFarmListener<String> onSelectHouseListener) {
        // publicFormId is sent to the batch-number request, and the wheel gets 0 as its position
        // argument. The listener receives a plain String.
        EnterpriseSideRequestUtils.onQueryBatchNumber(mActivity, farmId, publicFormId, new MyObserver<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> mFarmBeanList) {
                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, 0, onSelectHouseListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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

    /**********************************************************************************itRTgd9nh 批次号结束itRTgd9n**********************************************************************************/


    /**********************************************************************************itRTgd9nh 饲料/药品/疫苗名称开始itRTgd9n**********************************************************************************/

    /**
     * 选择饲料/药品/疫苗/兽药--- 名称
     *
     * @param mActivity
     * @param mTitle
     * @param farmId
     * @param onSelectFarmListener
     */
    public void onChooseFeedBrandName(Activity mActivity, String mTitle, String farmId, int publicFormId,
                                      OnSelectFarmListener<String> onSelectFarmListener) {

        // Same pattern as the batch numbers: publicFormId selects the kind of name list on the
        // request side, and the wheel gets 0.
        EnterpriseSideRequestUtils.onGetBrandList(mActivity, farmId, publicFormId, new MyObserver<List<String>>(mActivity) {
            @Override
            public void onSuccess(List<String> mFarmBeanList) {

                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, 0, onSelectFarmListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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
     * 选择饲喂方式
     *
     * @param mActivity
     * @param mTitle
     * @param onSelectFarmListener
     */
    public void onChooseFeedingMethod(Activity mActivity, String mTitle,
                                      OnSelectFarmListener<FeedingMethod> onSelectFarmListener) {

        // Feeding methods need neither a farm id nor a form id, and the wheel gets 0 as its
        // position argument.
        EnterpriseSideRequestUtils.getFeedingMethodList(mActivity, new MyObserver<List<FeedingMethod>>(mActivity) {
            @Override
            public void onSuccess(List<FeedingMethod> mFarmBeanList) {

                if (mFarmBeanList != null && !mFarmBeanList.isEmpty()) {
                    onSelectWheelDialog(mActivity, mFarmBeanList, mTitle, 0, onSelectFarmListener);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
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
    /**********************************************************************************itRTgd9nh 饲料/药品/疫苗名称结束itRTgd9nh**********************************************************************************/


    /**
     * 公共方法-滚轮
     *
     * @param mActivity
     * @param mList                    --- 选项列表
     * @param mTitle                   --- 弹框标题
     * @param publicFormId             --- 默认选中位置
     * @param onSelectHouseListener    --- 选择
     */
    private void onSelectWheelDialog(Activity mActivity, List<?> mList, String mTitle, int publicFormId,
                                     OnSelectFarmListener onSelectHouseListener) {

        // Connects the wheel's callback to the caller's listener. The raw OnSelectFarmListener
        // type lets any element type of mList pass through without a cast, so the listener's type
        // parameter must match the list the method fetched. The publicFormId value is passed as
        // the wheel's default position.
        WheelViewSelectUtils.getInstance().onShowWheelView(mActivity, mList, publicFormId, mTitle, new OnWheelDataSelectListener() {
            @Override
            public void onWheelDataSelect(int position, Object object) {

                // A null listener makes a pick do nothing. Closing the dialog without a pick
                // (onClickViewDismiss) is ignored.
                if (onSelectHouseListener != null) {
                    onSelectHouseListener.onSelectListener(position, object);
                }
            }

            @Override
            public void onClickViewDismiss() {

            }
        });
    }


}
