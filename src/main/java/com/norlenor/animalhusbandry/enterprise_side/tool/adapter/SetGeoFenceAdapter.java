/*
 * Lists farms for geofence setup, showing each farm's name, a combined address and a button whose
 * text and colour depend on whether a fence range is set. Taps on that button are registered as
 * child clicks, so the host handles them through the adapter's child-click listener.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter;

import android.text.TextUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.shape.view.ShapeTextView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.out.GeoFenceFarmBean;

import java.util.List;

public class SetGeoFenceAdapter extends BaseQuickAdapter<GeoFenceFarmBean, BaseViewHolder> {

    public SetGeoFenceAdapter(List<GeoFenceFarmBean> list) {
        super(R.layout.item_set_geo_fence,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, GeoFenceFarmBean item) {
        // The two address parts are joined with no separator and each is skipped when empty, so
        // two empty parts give a blank address.
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(item.getFarmAddress())) {
            stringBuffer.append(item.getFarmAddress());
        }
        if (!TextUtils.isEmpty(item.getFarmDetailAddress())) {
            stringBuffer.append(item.getFarmDetailAddress());
        }

        // addOnClickListener sends tvGoChange taps to the child-click listener, not the item
        // click.
        holder.setText(R.id.tvFarmName, item.getFarmName())
                .setText(R.id.tvFarmAddress, stringBuffer.toString())
                .addOnClickListener(R.id.tvGoChange);

        ShapeTextView tvGoChange = holder.getView(R.id.tvGoChange);
        // 未设置围栏范围时引导去设置，否则提示去修改
        if (item.getRangeMeter() == 0L) {
            // A range of 0 counts as no fence: a theme-coloured button prompting setup; any other
            // value gets the light_up colour and an edit prompt. Both branches set text and
            // background, so a recycled row never keeps the other state.
            tvGoChange.setText("前往设置电子围栏 >");
            tvGoChange.getShapeDrawableBuilder()
                    .setSolidColor(ColorUtils.getColor(R.color.theme_color))
                    .setRadius(SizeUtils.dp2px(5))
                    .intoBackground();
        } else {
            tvGoChange.setText("已设置，前往修改 >");
            tvGoChange.getShapeDrawableBuilder()
                    .setSolidColor(ColorUtils.getColor(R.color.light_up))
                    .setRadius(SizeUtils.dp2px(5))
                    .intoBackground();
        }
    }
}
