/*
 * Renders each device or camera record as a card whose body is rebuilt on every bind. convert
 * collects label/value pairs into MenuContentList entries, inflates one menu row per entry into
 * llEquipmentContentLayout, and paints an online or offline status from deviceStatus. The
 * constructor flag decides whether an extra installation-purpose row appears. Both card buttons go
 * to the single OnEquipmentItemClickListener, told apart by the isEdit argument, so a host must
 * register it through setOnEquipmentItemClickListener before taps do anything.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.equipment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.device.DeviceAndCameraList;

import java.util.ArrayList;
import java.util.List;

/***
 * 功能描述：设备列表适配器
 */
public class EquipmentListAdapter extends BaseQuickAdapter<DeviceAndCameraList, BaseViewHolder>{

    //设备（异常）列表 or 摄像头列表
    private boolean isCameraList;

    /**
     * isFlag is stored once and read on every bind; true adds the installation-purpose row, so a
     * camera card shows five rows and a device card four.
     */
    public EquipmentListAdapter(List<DeviceAndCameraList> data, boolean isFlag) {
        super(R.layout.management_equipment_list_item, data);
        isCameraList = isFlag;
    }

    /**
     * This field is public, so it can also be assigned directly; while it is null, taps on both
     * buttons are ignored.
     */
    public OnEquipmentItemClickListener onEquipmentItemClickListener;

    // 重新定点 / 编辑按钮的点击回调
    public interface OnEquipmentItemClickListener {
        /**
         * isEdit is false for the repoint button and true for the edit button; position is the
         * adapter position captured when the row was bound.
         */
        void onEquipmentClick(int position, boolean isEdit, DeviceAndCameraList model);
    }

    public void setOnEquipmentItemClickListener(OnEquipmentItemClickListener listener) {
        this.onEquipmentItemClickListener= listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceAndCameraList item){
        LinearLayout llEquipmentContentLayout = helper.getView(R.id.llEquipmentContentLayout);
        // Recycled holders keep the rows added on their previous bind, so they are cleared first;
        // without this each rebind would append another set.
        llEquipmentContentLayout.removeAllViews();
        List<MenuContentList> menuList = new ArrayList<>();
        menuList.clear();
        // Only this first entry is built with the extra true argument; a null or empty code
        // becomes an empty string.
        menuList.add(new MenuContentList(StringUtils.getString(R.string.device_no), TextUtils.isEmpty(item.getDeviceCode()) ? "" : item.getDeviceCode(), true));
        menuList.add(new MenuContentList(StringUtils.getString(R.string.farming), TextUtils.isEmpty(item.getFarmName()) ? "" : item.getFarmName()));
        menuList.add(new MenuContentList(StringUtils.getString(R.string.associated_building), TextUtils.isEmpty(item.getPlaceName()) ? "" : item.getPlaceName()));
        if (isCameraList) {
            menuList.add(new MenuContentList(StringUtils.getString(R.string.the_installation_purpose), TextUtils.isEmpty(item.getLocationTypeName()) ? "" : item.getLocationTypeName()));
        }
        String insPlaceName = TextUtils.isEmpty(item.getPlaceName()) ? "" : item.getPlaceName();
        String insAddress = TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress();
        // Place name and address are joined with no separator, e.g. place "B2" and address "East"
        // give "B2East"; the place name also appears in the associated-building row above.
        menuList.add(new MenuContentList(StringUtils.getString(R.string.installation_position), insPlaceName + insAddress));
        for (MenuContentList menuContentList : menuList) {
            View view = ViewUtils.layoutId2View(R.layout.management_equipment_menu_item);
            AppCompatTextView tvDeviceNo = view.findViewById(R.id.tvDeviceNo);
            AppCompatTextView tvEquipmentNumber = view.findViewById(R.id.tvEquipmentNumber);
            LinearLayout llEquipmentStatusLayout = view.findViewById(R.id.llEquipmentStatusLayout);
            ShapeTextView tvStatusColor = view.findViewById(R.id.tvStatusColor);
            AppCompatTextView tvEquipmentStatus = view.findViewById(R.id.tvEquipmentStatus);
            tvDeviceNo.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvDeviceNo.setText(TextUtils.isEmpty(menuContentList.getLeftTitle()) ? "" : menuContentList.getLeftTitle());
            tvEquipmentNumber.setText(TextUtils.isEmpty(menuContentList.getRightContent()) ? "" : menuContentList.getRightContent());
            // The status block is shown only for entries whose isShowStatus is true, yet its
            // colour and text are still set on every row.
            llEquipmentStatusLayout.setVisibility(menuContentList.isShowStatus() ? View.VISIBLE : View.GONE);
            // deviceStatus 1 selects color_00B306 and the online string; any other value selects
            // color_F52937 and off_line.
            tvStatusColor.getShapeDrawableBuilder().setSolidColor(1 == item.getDeviceStatus() ? ColorUtils.getColor(R.color.color_00B306) : ColorUtils.getColor(R.color.color_F52937)).intoBackground();
            tvEquipmentStatus.setText(StringUtils.getString(1 == item.getDeviceStatus() ? R.string.online : R.string.off_line));
            tvEquipmentStatus.setTextColor(1 == item.getDeviceStatus() ? ColorUtils.getColor(R.color.color_00B306) : ColorUtils.getColor(R.color.color_F52937));
            llEquipmentContentLayout.addView(view);
        }
        // This is read once per bind and used by both click handlers below, so a tap reports the
        // position the row had when it was last bound.
        int mPosition = helper.getAbsoluteAdapterPosition();
        helper.setText(R.id.tvRepoint, StringUtils.getString(R.string.repoint))
                .setText(R.id.tvChangeAssociation, StringUtils.getString(R.string.edit));

        // Both handlers pass the bound item itself, so the host gets the model without looking it
        // up by position.
        helper.getView(R.id.tvRepoint).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if(onEquipmentItemClickListener != null){
                    onEquipmentItemClickListener.onEquipmentClick(mPosition, false, item);
                }
            }
        });

        helper.getView(R.id.tvChangeAssociation).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View view) {
                if(onEquipmentItemClickListener != null){
                    onEquipmentItemClickListener.onEquipmentClick(mPosition,true, item);
                }
            }
        });
    }
}
