/*
 * Builds a four-level province, city, district and town wheel picker from an AddressBean tree and
 * reports the chosen town to a caller. initCityAndAreaData must run before showPickerView. It
 * clears the four shared lists and refills them so that they are index-aligned. showPickerView
 * then hands the lists to the picker, attached to the given container. Both the confirm callback
 * and the scroll-change callback check the indices with hasTown, read names and ids from the tree,
 * and pass the town's name and id to OnAreaScreenListener. onViewDestroy releases the lists and
 * the Activity.
 */
package com.norlenor.animalhusbandry.common.pickerview.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ColorUtils;
import com.cn.pickerview.builder.OptionsPickerBuilder;
import com.cn.pickerview.listener.CustomListener;
import com.cn.pickerview.listener.OnOptionsSelectChangeListener;
import com.cn.pickerview.listener.OnOptionsSelectListener;
import com.cn.pickerview.view.OptionsPickerView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.model.AddressBean;
import com.norlenor.animalhusbandry.common.pickerview.callback.OnAreaScreenListener;
import com.norlenor.animalhusbandry.common.utils.ZhoLogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区 帮助类
 * OptionsPickerViewHelper
 */
public class OptionsPickerViewHelper {
    /**
     * Passed to OptionsPickerBuilder when the picker is built; onViewDestroy sets it to null.
     */
    private Activity mActivity;
    private OptionsPickerView optionsPickerView;
    /**
     * Top level as given to initCityAndAreaData; both select callbacks walk down from these
     * AddressBean objects through getChildren().
     */
    private List<AddressBean> optionsProvinces = new ArrayList<>();//省
    /**
     * City wheel data indexed [province][city]; entry i matches optionsProvinces entry i.
     */
    private ArrayList<ArrayList<AddressBean>> optionsCitys = new ArrayList<>();//市
    /**
     * District wheel data indexed [province][city][district].
     */
    private ArrayList<ArrayList<ArrayList<AddressBean>>> optionsDistricts = new ArrayList<ArrayList<ArrayList<AddressBean>>>();//区
    /**
     * Town wheel data indexed [province][city][district][town]; with the three lists above it
     * forms the nested shape passed to setPicker.
     */
    private ArrayList<ArrayList<ArrayList<ArrayList<AddressBean>>>> optionsTowns = new ArrayList<ArrayList<ArrayList<ArrayList<AddressBean>>>>();//乡

    public OptionsPickerViewHelper(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * 展示地址选择器
     */
    public void showPickerView(ViewGroup decorView, OnAreaScreenListener onAreaScreenListener) {
        // A new picker is built on every call, so its callbacks capture this call's
        // onAreaScreenListener and replace any earlier picker reference.
        optionsPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsProvincesPosition, int optionsCitysPosition, int optionsDistrictsPosition, int optionsTownPosition, View v) {
                // Names and ids are read from the AddressBean tree through getChildren(), not from
                // the flattened lists. A selection whose city, district or town does not exist at
                // the given index is skipped.
                if (!hasTown(optionsProvincesPosition, optionsCitysPosition, optionsDistrictsPosition, optionsTownPosition)) {
                    return;
                }
                String provincesText = optionsProvinces.get(optionsProvincesPosition).getName();

                String citysText = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getName();
                String districtsText = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getName();
                String townText = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getChildren().get(optionsTownPosition).getName();


                int provinceId = optionsProvinces.get(optionsProvincesPosition).getId();

                int citysId = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getId();
                int districtsId = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getId();
                int townId = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getChildren().get(optionsTownPosition).getId();

                String addressAreaText = provincesText + citysText + districtsText + townText;
                String addressAreaId = provinceId + "" + citysId + "" + districtsId + "" + townId;

                String areaName = provincesText + citysText + districtsText + townText;

                ZhoLogUtils.i("onOptionsSelect Area:" + areaName);

                // Only the town name and id reach the caller, with the id as a decimal string, so
                // a town id of 1203 arrives as "1203"; the province, city and district names
                // appear only in the log line.
                if (onAreaScreenListener != null) {
                    onAreaScreenListener.onAreaScreen(townText, String.valueOf(townId));
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int optionsProvincesPosition, int optionsCitysPosition, int optionsDistrictsPosition, int optionsTownPosition) {
                // Uses the same guard and tree lookup as the confirm callback, so the caller is
                // also told about each wheel position the picker reports while it scrolls, not
                // only the confirmed one.
                if (!hasTown(optionsProvincesPosition, optionsCitysPosition, optionsDistrictsPosition, optionsTownPosition)) {
                    return;
                }
                String provincesText = optionsProvinces.get(optionsProvincesPosition).getName();
                String citysText = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getName();
                String districtsText = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getName();
                String townText = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getChildren().get(optionsTownPosition).getName();


                int provinceId = optionsProvinces.get(optionsProvincesPosition).getId();
                int citysId = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getId();
                int districtsId = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getId();
                int townsId = optionsProvinces.get(optionsProvincesPosition).getChildren().get(optionsCitysPosition).getChildren().get(optionsDistrictsPosition).getChildren().get(optionsTownPosition).getId();

                String addressAreaText = provincesText + citysText + districtsText + townText;
                String addressAreaId = provinceId + "" + citysId + "" + districtsId + "" + townsId;

                String areaName = provincesText + citysText + districtsText + townText;
                ZhoLogUtils.i("onOptionsSelectChanged Area:" + areaName);

                if (onAreaScreenListener != null) {
                    onAreaScreenListener.onAreaScreen(townText, String.valueOf(townsId));
                }
            }
        }).setLayoutRes(R.layout.include_pickerview_custom_option_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout's title bar is hidden, so the picker shows only its wheels
                // inside decorView.
                View titleLayout = v.findViewById(R.id.clPickViewTitleLayout);
                titleLayout.setVisibility(View.GONE);
            }
        }).setDividerColor(ColorUtils.getColor(R.color.refuse_bg))
                .setTextColorCenter(ColorUtils.getColor(R.color.color_00B306))
                .setBgColor(ColorUtils.getColor(R.color.white))
                .setContentTextSize(15)
                .setOutSideCancelable(false)
                .isDialog(false)
                .setDecorView(decorView)
                .build();
        // The four lists must still hold the data from initCityAndAreaData at this point; if it
        // was never called, the wheels are empty and hasTown rejects every position.
        optionsPickerView.setPicker(optionsProvinces, optionsCitys, optionsDistricts, optionsTowns);
        optionsPickerView.show(false);
    }

    /**
     * Returns true only when every index is non-negative and inside the matching list, which keeps
     * the get chains in both callbacks from throwing. Example: if province 0 has two cities, c = 2
     * fails the second check and the selection is ignored.
     */
    private boolean hasTown(int p, int c, int d, int t) {
        if (p < 0 || p >= optionsProvinces.size() || c < 0 || d < 0 || t < 0) return false;
        if (c >= optionsProvinces.get(p).getChildren().size()) return false;
        if (d >= optionsProvinces.get(p).getChildren().get(c).getChildren().size()) return false;
        return t < optionsProvinces.get(p).getChildren().get(c).getChildren().get(d).getChildren().size();
    }

    /**
     * 初始化地区数据
     */
    public void initCityAndAreaData(List<AddressBean> addressList) {
        // Clears first, so a second call replaces the data instead of appending to it; appending
        // would shift province indices out of line with the other three lists.
        clearData();
        optionsProvinces.addAll(addressList);

        // Each province adds exactly one entry to optionsCitys, optionsDistricts and optionsTowns,
        // keeping all four lists index-aligned. Example: a province with 2 cities whose first city
        // has 3 districts gives optionsCitys[i] size 2, optionsDistricts[i][0] size 3, and
        // optionsTowns[i][0] holding 3 town lists.
        for (int i = 0; i < optionsProvinces.size(); i++) {
            ArrayList<AddressBean> mCity = new ArrayList<>();
            ArrayList<ArrayList<AddressBean>> mDistrict = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<AddressBean>>> mTownList = new ArrayList<>();

            // Each wheel list is a new ArrayList filled by addAll, so the picker's lists are
            // separate containers that hold the same AddressBean objects as the tree.
            mCity.addAll(optionsProvinces.get(i).getChildren());
            optionsCitys.add(mCity);
            for (int j = 0; j < optionsProvinces.get(i).getChildren().size(); j++) {

                ArrayList<AddressBean> mDistrict_1 = new ArrayList<>();
                mDistrict_1.addAll(optionsProvinces.get(i).getChildren().get(j).getChildren());
                mDistrict.add(mDistrict_1);


                ArrayList<ArrayList<AddressBean>> mTown = new ArrayList<>();
                if (optionsProvinces.get(i).getChildren().get(j).getChildren() != null || !(optionsProvinces.get(i).getChildren().get(j).getChildren().size() == 0)) {
                    for (int k = 0; k < optionsProvinces.get(i).getChildren().get(j).getChildren().size(); k++) {

                        ArrayList<AddressBean> mTown_1 = new ArrayList<>();
                        mTown_1.addAll(optionsProvinces.get(i).getChildren().get(j).getChildren().get(k).getChildren());
                        mTown.add(mTown_1);
                    }
                }
                mTownList.add(mTown);
            }
            optionsTowns.add(mTownList);
            optionsDistricts.add(mDistrict);
        }
    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the lists but keeps the list objects, so initCityAndAreaData can refill them
        // afterwards.
        if (!optionsProvinces.isEmpty()) {
            optionsProvinces.clear();
        }
        if (!optionsCitys.isEmpty()) {
            optionsCitys.clear();
        }
        if (!optionsDistricts.isEmpty()) {
            optionsDistricts.clear();
        }
        if (!optionsTowns.isEmpty()) {
            optionsTowns.clear();
        }
    }

    /**
     * Clears the lists, then nulls them and the Activity; after this call initCityAndAreaData and
     * showPickerView would dereference null fields, so the helper is not reused.
     */
    public void onViewDestroy() {
        clearData();
        optionsProvinces = null;
        optionsCitys = null;
        optionsDistricts = null;
        optionsTowns = null;
        mActivity = null;
    }
}
