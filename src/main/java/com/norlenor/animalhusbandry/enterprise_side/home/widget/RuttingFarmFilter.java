/*
 * Loads farms with their houses from the server and lets the user pick one farm and one house in a
 * two-level picker dialog. The request starts in the constructor. A non-empty result is reshaped
 * on a background thread into two parallel lists, with an "all" entry added at the front. Only
 * then is the picker built and shown. setFilterPosition must be called before the picker is built
 * to preselect rows, and a confirmed choice goes to the registered listener with names, ids and
 * indices.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cn.pickerview.builder.OptionsPickerBuilder;
import com.cn.pickerview.listener.CustomListener;
import com.cn.pickerview.listener.OnOptionsSelectListener;
import com.cn.pickerview.view.OptionsPickerView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmList;
import com.norlenor.animalhusbandry.enterprise_side.home.model.HouseList;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:筛选养殖场/养舍弹框
 */
public class RuttingFarmFilter {
    private Activity mActivity;
    private OptionsPickerView optionsPickerView;
    /**
     * Passed as-is to the farm and house request; it has no other use here.
     */
    private boolean isRutting;
    private boolean isProcessingRecord;//处理记录 true, 记录 false

    private int mFarmPosition;//养殖场下标
    private int mHousePosition;//养舍下标
    /**
     * These three are also passed only to the request, which runs once with the values given to
     * the constructor.
     */
    private String mFarmId = "";
    private String groupCode = "";
    private String companyId = "";

    private List<FarmList> mAllFarmItems = new ArrayList<>();//接口解析数据

    private ArrayList<ArrayList<HouseList>> mHouseItems = new ArrayList<>();//首次显示为空数据，只有加载了数据并解析成功才显示真实数据

    /**
     * The network call starts here, so the listener and the filter position should be set right
     * after construction; both are read only when the picker is built after the response.
     */
    public RuttingFarmFilter(Activity activity, boolean isRutting, boolean isProcessingRecord, String farmId, String groupCode, String companyId) {
        this.mActivity = activity;
        this.isRutting = isRutting;
        this.isProcessingRecord = isProcessingRecord;
        this.mFarmId = farmId;
        this.groupCode = groupCode;
        this.companyId = companyId;
        onGetFarmAndHouseList();
    }

    /**
     * 记住上一次筛选的位置
     * @param farmPosition  养殖场
     * @param housePosition 养舍
     */
    public void setFilterPosition(int farmPosition, int housePosition) {
        // Only stored here; they take effect through setSelectOptions in onShowPickerView, so a
        // call made after the picker is built does not move it.
        this.mFarmPosition = farmPosition;
        this.mHousePosition = housePosition;
    }

    private OnFarmAndHouseFilterListener onFarmAndHouseFilterListener;

    /**
     * 【选择】回调
     */
    public void setOnFarmAndHouseFilterListener(OnFarmAndHouseFilterListener onFarmAndHouseFilterListener) {
        this.onFarmAndHouseFilterListener = onFarmAndHouseFilterListener;
    }

    /**
     * 养殖场和养舍信息接口
     */
    private void onGetFarmAndHouseList() {
        EnterpriseSideRequestUtils.getFarmAndHouseList(mActivity, isRutting, isProcessingRecord, mFarmId, groupCode, companyId, new MyObserver<List<FarmList>>(mActivity) {
            @Override
            public void onSuccess(List<FarmList> data) {
                // A null or empty list shows a toast, and no picker is built.
                if (data != null && !data.isEmpty()) {
                    onParseJsonDate(data);
                } else {
                    ZhoRonToast.getInstance().showCenterText(StringUtils.getString(R.string.not_have_data));
                }
            }

            @Override
            public void onFailure(int code, Throwable e, String s) {
                ZhoRonToast.getInstance().showCenterText(s);
            }

            @Override
            public void onPageBean(PageBean pageBean) {
            }
        });
    }

    /**
     * 解析养殖场数据
     */
    public void onParseJsonDate(List<FarmList> data) {
        //子线程解析数据
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                // Runs off the main thread; onSuccess below is delivered on the main thread, where
                // building the dialog is allowed.
                return initJsonData(data);
            }

            @Override
            public void onSuccess(Boolean result) {
                //解析成功后显示选择框
                if (result) {
                    onShowPickerView();
                }
            }
        });
    }

    /**
     * 解析数据
     *
     * @return 是否解析成功
     */
    public boolean initJsonData(List<FarmList> data) {//解析数据
        // One shared "all" house instance is put at the head of the house list of each farm that
        // has a device list, so house index 0 means all houses of that farm.
        HouseList houseAll = new HouseList("", StringUtils.getString(R.string.all));
        List<HouseList> deviceLists = new ArrayList<>();
        deviceLists.add(houseAll);
        // Changes the caller's list: the "all" farm becomes index 0, so the first farm in the
        // server response ends at picker index 1.
        data.add(0, new FarmList("", StringUtils.getString(R.string.all)));
        for (FarmList farmList : data) {
            //遍历养殖场
            ArrayList<HouseList> houseLists = new ArrayList<>();
            List<HouseList> deviceList = farmList.getDeviceList();
            if (deviceList != null) {
                // Inserts into the farm's own device list too, so index 0 there is also the
                // "all" house.
                deviceList.add(0, houseAll);
                for (HouseList houseList : deviceList) {
                    //遍历养舍
                    if (!TextUtils.isEmpty(houseList.getName())) {
                        houseLists.add(houseList);
                    }
                }
            }
            // Added for every farm, even one with no device list, so mHouseItems.get(i) always
            // lines up with mAllFarmItems.get(i).
            mHouseItems.add(houseLists);
            mAllFarmItems.add(farmList);
        }
        // Always true; the result only decides whether the picker is shown.
        return true;
    }

    public void onShowPickerView() {
        optionsPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, int option4, View v) {
                // options1 and options2 index the parallel lists built in initJsonData; options3
                // and option4 are unused because only two levels are set.
                String mFarmName = mAllFarmItems.get(options1).getPickerViewText();//选中的养殖场
                String farmId = mAllFarmItems.get(options1).getId();

                String mHouseName = "";
                String houseId = "";
                // The "all" farm has an empty house list, so its house name and id stay empty
                // strings.
                List<HouseList> deviceList = mHouseItems.get(options1);
                if (deviceList != null && !deviceList.isEmpty()) {
                    mHouseName = deviceList.get(options2).getPickerViewText();//选中的养舍
                    houseId = deviceList.get(options2).getId();
                }

                if (onFarmAndHouseFilterListener != null) {
                    // Nothing is reported when no listener is set; the positions passed back can
                    // be given to setFilterPosition to reopen on the same rows.
                    onFarmAndHouseFilterListener.onFarmAndHouse(mFarmName, mHouseName, farmId, houseId, options1, options2);
                }
            }
        })
                .setLayoutRes(R.layout.include_pickerview_custom_option_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = (TextView) v.findViewById(R.id.tvCancel);
                        TextView tvTitle = (TextView) v.findViewById(R.id.tvDialogTitle);
                        TextView tvDetermine = (TextView) v.findViewById(R.id.tvDetermine);
                        tvTitle.setText(StringUtils.getString(R.string.camera_screening));
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the dialog without calling onOptionsSelect, so the
                                // listener hears nothing.
                                optionsPickerView.dismiss();
                            }
                        });
                        tvDetermine.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current rows to onOptionsSelect above,
                                // and the dialog closes afterwards.
                                optionsPickerView.returnData();
                                optionsPickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(ColorUtils.getColor(R.color.refuse_bg))
                .setTextColorCenter(ColorUtils.getColor(R.color.theme_color))
                .setDecorView((ViewGroup) mActivity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .setTextXOffset(6, 6, 6, 6)
                .setSelectOptions(mFarmPosition, mHousePosition)//默认选中项
                .build();

        // The second list is indexed by the first, which gives each farm its own house column.
        optionsPickerView.setPicker(mAllFarmItems, mHouseItems);
        optionsPickerView.show();
    }

    public interface OnFarmAndHouseFilterListener {
        /**
         * @param farmName      养殖场名称
         * @param houseName     养舍名称
         * @param farmId        养殖场ID
         * @param houseId       养舍ID
         * @param farmPosition  养殖场下标
         * @param housePosition 养舍下标
         */
        void onFarmAndHouse(String farmName, String houseName, String farmId, String houseId, int farmPosition, int housePosition);
    }

}
