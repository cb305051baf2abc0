/*
 * Lists sensors, each as four title/value rows (farm, breeding house, sensor type, installation
 * position) plus two action buttons. Both buttons report through one OnSensorListClickListener,
 * told apart by a boolean: false for tvEditAddress and true for tvChangeAssociation. Each callback
 * also receives the item and the position captured when the row was bound.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.sensor;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.sensor.SensorList;

import java.util.ArrayList;
import java.util.List;

public class SensorListAdapter extends BaseQuickAdapter<SensorList, BaseViewHolder> {
    /**
     * While this is null, button taps are ignored.
     */
    public OnSensorListClickListener onSensorListClickListener;

    public SensorListAdapter(List<SensorList> data) {
        super(R.layout.management_sensor_list_item,data);
    }

    public void setOnSensorListClickListener(OnSensorListClickListener onSensorListClickListener) {
        this.onSensorListClickListener = onSensorListClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SensorList item) {
        // The position is read at bind time, not at click time, and both click handlers report
        // this value.
        int mPosition = helper.getAbsoluteAdapterPosition();
        LinearLayout llSensorContentLayout = helper.getView(R.id.llSensorContentLayout);
        // Removes the rows a recycled holder kept from its previous item.
        llSensorContentLayout.removeAllViews();

        List<MenuContentList> applicationReviewLists = new ArrayList<>();
        applicationReviewLists.clear();
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.livestock_farmer), item.getFarmName()));
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.breeding_house), item.getHouseName()));
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.the_sensor_type),item.getSensorType()));
        // Only the location is mapped to "" here; the loop below also maps empty titles and values
        // to "".
        applicationReviewLists.add(new MenuContentList(StringUtils.getString(R.string.installation_position), TextUtils.isEmpty(item.getLocation()) ? "" : item.getLocation()));


        for (MenuContentList menuContentList : applicationReviewLists) {
            View view = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView appCompatTextView = view.findViewById(R.id.tvLeftTitle);
            AppCompatTextView appCompatTextView2 = view.findViewById(R.id.tvRightContent);
            appCompatTextView.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());
            appCompatTextView2.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            llSensorContentLayout.addView(view);
        }

        // false tells the listener this is the edit-address action.
        helper.getView(R.id.tvEditAddress).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null !=onSensorListClickListener) {
                    onSensorListClickListener.onSensorItemCLick(false,item,mPosition);
                }
            }
        });

        // true tells the listener this is the change-association action.
        helper.getView(R.id.tvChangeAssociation).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (null !=onSensorListClickListener) {
                    onSensorListClickListener.onSensorItemCLick(true,item,mPosition);
                }
            }
        });

    }

    /**
     * Receives both button actions of a row; isChangeAssociation is true only for
     * tvChangeAssociation.
     */
    public interface OnSensorListClickListener {
        void onSensorItemCLick(boolean isChangeAssociation, SensorList sensorList, int mPosition);
    }
}
