/*
 * Binds each illegal-departure warning row. It builds a list of title/value pairs from the warning
 * and inflates one shared menu-item layout per pair into a container. It then sets the state of
 * the ear-tag light-up button and attaches the click handlers. Warn type 0 shows a fixed six-row
 * summary that includes the head count. Any other type instead shows the AI-departure block with a
 * screenshot, a remark and a separate count line. Every click goes to one optional listener as an
 * action code plus the bound position and the warning, so the hosting screen decides what each
 * code does.
 */
package com.norlenor.animalhusbandry.enterprise_side.warning.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.callback.OnMultiClickListener;
import com.norlenor.animalhusbandry.common.utils.ImageLoadUtil;
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils;
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList;
import com.norlenor.animalhusbandry.enterprise_side.warning.model.IllegalDepartureList;

import java.util.ArrayList;
import java.util.List;

public class IllegalDepartureAdapter extends BaseQuickAdapter<IllegalDepartureList, BaseViewHolder> {

    /**
     * Optional receiver of every button action; each handler checks it for null, so if it is never
     * set the buttons do nothing.
     */
    public OnIllegalDepartureListener onIllegalDepartureListener;

    public void setOnIllegalDepartureListener(OnIllegalDepartureListener onIllegalDepartureListener) {
        this.onIllegalDepartureListener = onIllegalDepartureListener;
    }

    /**
     * Every row uses the illegal-departure item layout; data is the list the base adapter binds
     * from.
     */
    public IllegalDepartureAdapter(List<IllegalDepartureList> data) {
        super(R.layout.main_illegal_departure_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, IllegalDepartureList entity) {
        AppCompatTextView tvEarTagDepartureLightUpEarTag = holder.getView(R.id.tvEarTagDepartureLightEarTag);
        RoundedImageView mScreenshotImage = holder.getView(R.id.ivScreenshotImage);
        LinearLayout llIllegalDepartureContentLayout = holder.getView(R.id.llIllegalDepartureContentLayout);
        // Rows are recycled, so views added by an earlier bind must be removed first, or the pairs
        // would pile up each time a row is reused.
        llIllegalDepartureContentLayout.removeAllViews();
        List<MenuContentList> mIllegalDepartureList = new ArrayList<>();
        mIllegalDepartureList.clear();
        // Type 0 keeps the count as a table row, so a count of 3 shows as "3头"; other types put it
        // in the separate departure-number text instead.
        if (entity.getWarnType() == 0) {
            holder.setGone(R.id.llAIDepartureLayout, false)
                    .setGone(R.id.tvViewRecordingDeparture, false);

            mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.farming), entity.getFarmName()));
            mIllegalDepartureList.add(new MenuContentList("检测位置", entity.getLocation()));
            mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.warning_time), TextUtils.isEmpty(entity.getWarnTime()) ? "" : entity.getWarnTime()));
            mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(entity.getLabelNumber()) ? "" : entity.getLabelNumber()));
            mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), TextUtils.isEmpty(entity.getOriginalNumber()) ? "" : entity.getOriginalNumber()));
            mIllegalDepartureList.add(new MenuContentList("离栏总数", entity.getCount() + "头"));
        } else {

            if (entity.getWarnType() == 1) {

            }

            // Passes true here where type 0 passes false, so the AI-departure block and the
            // recording link switch between the two kinds of warning.
            holder.setGone(R.id.llAIDepartureLayout, true)
                    .setGone(R.id.tvViewRecordingDeparture, true);
            mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.farming), entity.getFarmName()));
            mIllegalDepartureList.add(new MenuContentList("检测位置", entity.getLocation()));
            mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.warning_time), TextUtils.isEmpty(entity.getWarnTime()) ? "" : entity.getWarnTime()));
            // When a biochip tag number is present, its tag pairs are listed and the view-all link
            // is hidden. When it is absent, no tag rows are added and the view-all link is shown.
            if (!TextUtils.isEmpty(entity.getLabelNumber())) {
                mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.biochip_tag_id), TextUtils.isEmpty(entity.getLabelNumber()) ? "" : entity.getLabelNumber()));
                mIllegalDepartureList.add(new MenuContentList(StringUtils.getString(R.string.original_tag_id), TextUtils.isEmpty(entity.getOriginalNumber()) ? "" : entity.getOriginalNumber()));

                holder.setText(R.id.tvDepartureNumber, entity.getCount() + "头")
                        .setVisible(R.id.tvViewAllDeparture, false);
            } else {
                holder.setText(R.id.tvDepartureNumber, entity.getCount() + "头")
                        .setVisible(R.id.tvViewAllDeparture, true);

            }
            holder.setText(R.id.tvDescriptionContent, entity.getRemark());
            //加载画面截图
            ImageLoadUtil.loadCoverImage(mContext, entity.getCapture(), (ImageView) holder.getView(R.id.ivScreenshotImage));
        }


        // Each pair inflates a fresh copy of the common menu item, and empty titles or values
        // become empty strings. Titles here are recoloured, which the death-warning rows do not
        // do.
        for (MenuContentList shareData : mIllegalDepartureList) {
            View inflate = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center);
            AppCompatTextView tvLeftTitle = inflate.findViewById(R.id.tvLeftTitle);
            AppCompatTextView tvRightContent = inflate.findViewById(R.id.tvRightContent);
            tvLeftTitle.setTextColor(ColorUtils.getColor(R.color.refuse_text));
            tvLeftTitle.setText(TextUtils.isEmpty(shareData.getLeftTitle()) ? "" : shareData.getLeftTitle());
            tvRightContent.setText(TextUtils.isEmpty(shareData.getRightContent()) ? "" : shareData.getRightContent());
            llIllegalDepartureContentLayout.addView(inflate);
        }


        // Read once per bind and captured by every click handler below, so the listener gets the
        // position the row had when it was bound.
        int mPosition = holder.getAbsoluteAdapterPosition();

        //耳标是否点亮 1是,0否
        if (entity.getIsLightUp() == 1) {
            // A flag of 1 shows the relight text in the theme colour with the "yes" icon; any
            // other value shows the light-up prompt in color_7F7F7F with the "no" icon.
            tvEarTagDepartureLightUpEarTag.setText(StringUtils.getString(R.string.light_relight));
            tvEarTagDepartureLightUpEarTag.setTextColor(ColorUtils.getColor(R.color.theme_color));
            ZhoDrawableUtils.setLeftResource(mContext, tvEarTagDepartureLightUpEarTag, true, 4, R.drawable.icon_health_light_ear_yes, R.drawable.icon_health_light_ear_yes);
        } else {
            tvEarTagDepartureLightUpEarTag.setText(StringUtils.getString(R.string.Light_up_the_ear_tag));
            tvEarTagDepartureLightUpEarTag.setTextColor(ColorUtils.getColor(R.color.color_7F7F7F));
            ZhoDrawableUtils.setLeftResource(mContext, tvEarTagDepartureLightUpEarTag, true, 4, R.drawable.icon_health_light_ear_no, R.drawable.icon_health_light_ear_no);
        }


        // Sends code 1, the same code the view-all link sends below. Every handler is wrapped in
        // OnMultiClickListener with 250.
        tvEarTagDepartureLightUpEarTag.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onIllegalDepartureListener != null)
                    onIllegalDepartureListener.onDepartureItemClick(1, mPosition, entity);
            }
        });


        holder.getView(R.id.tvViewAllDeparture).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onIllegalDepartureListener != null) {
                    onIllegalDepartureListener.onDepartureItemClick(1, mPosition, entity);
                }
            }
        });


        // The screenshot sends code 5; the recording link sends 2, ignore sends 3 and deal sends
        // 4.
        mScreenshotImage.setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onIllegalDepartureListener != null)
                    onIllegalDepartureListener.onDepartureItemClick(5, mPosition, entity);
            }
        });

        holder.getView(R.id.tvViewRecordingDeparture).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onIllegalDepartureListener != null)
                    onIllegalDepartureListener.onDepartureItemClick(2, mPosition, entity);
            }
        });


        holder.getView(R.id.tvEarTagDepartureIgnoreWarning).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onIllegalDepartureListener != null)
                    onIllegalDepartureListener.onDepartureItemClick(3, mPosition, entity);
            }
        });

        holder.getView(R.id.tvEarTagDepartureDealWithEar).setOnClickListener(new OnMultiClickListener(250) {
            @Override
            protected void onViewClick(View v) {
                if (onIllegalDepartureListener != null)
                    onIllegalDepartureListener.onDepartureItemClick(4, mPosition, entity);
            }
        });
    }


    /**
     * Host callback for every row action; the first argument carries the action code of the
     * clicked view, whatever its name says.
     */
    public interface OnIllegalDepartureListener {

        /**
         * 选择item
         */
        void onDepartureItemClick(int ImageType, int mPosition, IllegalDepartureList entity);

    }
}
