/*
 * Offers navigation through installed map apps. initData hides each of the three map entries whose
 * package is not found. A click reports a numeric map type to an OnMapNavigationListener before
 * the dialog closes, and initView wires all four entries, including cancel, to onClick.
 */
package com.norlenor.animalhusbandry.trading_side.dialog;

import android.view.View;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogFragment;
import com.norlenor.animalhusbandry.common.location.MapJudgmentUtils;

import java.util.List;

/**
 * @describe 地图引导弹窗
 */
public class NavigationDialog extends BaseDialogFragment {

    /**
     * Optional; when null, the map entries only close the dialog.
     */
    private OnMapNavigationListener onMapNavigationListener;

    @Override
    public void initView() {
        get(R.id.tvGDNavigation).setOnClickListener(this::onClick);
        get(R.id.tvBDNavigation).setOnClickListener(this::onClick);
        get(R.id.tvTXNavigation).setOnClickListener(this::onClick);
        get(R.id.tvCancelNavigation).setOnClickListener(this::onClick);
    }

    @Override
    public void initData() {
        get(R.id.tvGDNavigation).setVisibility(isAvilibleMap("com.autonavi.minimap") ? View.VISIBLE : View.GONE);
        get(R.id.tvBDNavigation).setVisibility(isAvilibleMap("com.baidu.BaiduMap") ? View.VISIBLE : View.GONE);
        get(R.id.tvTXNavigation).setVisibility(isAvilibleMap("com.tencent.map") ? View.VISIBLE : View.GONE);
    }

    /**
     * 判断对应的包名，是否有相应的地图应用程序
     *
     * @param packageName
     * @return 是否安装
     */
    private boolean isAvilibleMap(String packageName) {
        // checkInstalledPackage is called on every call, so initData runs it three times.
        List<String> packInfos = MapJudgmentUtils.checkInstalledPackage(MapJudgmentUtils.MAP_PACKAGES);
        return !packInfos.isEmpty() && packInfos.contains(packageName);
    }

    public void setOnMapNavigationListener(OnMapNavigationListener onMapNavigationListener) {
        this.onMapNavigationListener = onMapNavigationListener;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Type codes: 1 for tvGDNavigation, 2 for tvBDNavigation, 3 for tvTXNavigation; cancel
        // sends nothing.
        if (i == R.id.tvBDNavigation) {
            if (onMapNavigationListener != null) {
                onMapNavigationListener.onMapNavigation(2);
            }

        } else if (i == R.id.tvGDNavigation) {
            if (onMapNavigationListener != null) {
                onMapNavigationListener.onMapNavigation(1);
            }

        } else if (i == R.id.tvTXNavigation) {
            if (onMapNavigationListener != null) {
                onMapNavigationListener.onMapNavigation(3);
            }

        }

        // Every click, including cancel or one made with no listener set, closes the dialog.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.trading_navigation_dialog_layout;
    }

    public interface OnMapNavigationListener {
        /**
         * Receives 1, 2 or 3 as assigned in onClick.
         */
        void onMapNavigation(int type);
    }
}
