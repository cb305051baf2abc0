/*
 * Confirmation dialog that lists the farm and ear tag about to be uploaded, and for scale farms
 * also the breeding house and pen. Callers pass the values through setEarUploadDate, and initData
 * later builds the text from those fields, so the values have to be set before that happens. A
 * listener registered with setOnItemClickListener runs only for the confirm button, while both
 * buttons close the dialog.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;

public class EarUploadDialog extends BaseDialogView {

    private String farmName, breedingName, breedingPenName, earNumber;

    private TextView tvRegisterInfo;
    /**
     * False when the single-argument constructor is used, which selects the shorter two-line text
     * in initData.
     */
    private boolean isScaleFarm;

    public EarUploadDialog(@NonNull Context context) {
        super(context);

    }

    public EarUploadDialog(@NonNull Context context, boolean isScaleFarm) {
        super(context);
        this.isScaleFarm = isScaleFarm;

    }

    /**
     * Only stores the values. The displayed text is built from them in initData, so a call made
     * after that point does not change what is already shown.
     */
    public void setEarUploadDate(String farmName, String breedingName, String breedingPenName, String earNumber) {
        this.farmName = farmName;
        this.breedingName = breedingName;
        this.breedingPenName = breedingPenName;
        this.earNumber = earNumber;
    }


    @Override
    public void initView() {
        tvRegisterInfo = (TextView) findViewById(R.id.tvRegisterInfo);
        findViewById(R.id.tvCancel).setOnClickListener(this::onViewClick);
        findViewById(R.id.tvConfirm).setOnClickListener(this::onViewClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ear_upload;
    }

    @Override
    public void initData() {
        // A scale farm gets four lines (farm, breeding house, pen, ear number); any other farm
        // gets two (farm and ear number). breedingName and breedingPenName are ignored in the
        // second case.
        if (isScaleFarm) {
            // In SpanUtils, setForegroundColor applies to the segment appended just before it.
            // Each value is therefore drawn in text_color while its label keeps the TextView's own
            // color.
            SpanUtils.with(tvRegisterInfo)
                    .append(StringUtils.getString(R.string.dialog_ear_farm))
                    .append(farmName).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .appendLine()

                    .append(StringUtils.getString(R.string.dialog_ear_breeding_house))
                    .append(breedingName).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .appendLine()

                    .append(StringUtils.getString(R.string.tool_ear_clear_breeding_pen))
                    .append(breedingPenName).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .appendLine()

                    .append(StringUtils.getString(R.string.dialog_ear_number))
                    .append(earNumber).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .create();
        } else {
            SpanUtils.with(tvRegisterInfo)
                    .append(StringUtils.getString(R.string.dialog_ear_farm))
                    .append(farmName).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .appendLine()

                    .append(StringUtils.getString(R.string.dialog_ear_number))
                    .append(earNumber).setForegroundColor(ColorUtils.getColor(R.color.text_color))
                    .create();
        }
    }

    @Override
    public void onViewClick(View view) {
        // Only the confirm button notifies the listener. A cancel tap matches no case and falls
        // through to the dismiss below.
        switch (view.getId()) {
            case R.id.tvConfirm:
                if (onItemClickListener != null) {
                    onItemClickListener.onConfirm();
                }
                break;
        }

        // Runs after the switch for every click, so the dialog closes on both confirm and cancel,
        // and closes after the listener's onConfirm has returned.
        dismiss();
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(EarUploadDialog.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onConfirm();
    }
}
