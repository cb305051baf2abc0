/*
 * Dialog that shows a sample picture with a close button. The English or Chinese version of the
 * image is picked from the user's language setting.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseDialogView;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;

public class SamplePhotoDialog extends BaseDialogView {
    private ImageView ivPigPicture;

    public SamplePhotoDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        ivPigPicture = get(R.id.ivPigPicture);
        get(R.id.ivDeleteClose).setOnClickListener(this::onViewClick);

        // Runs while the view is being set up, so the image matches the language at the moment the
        // dialog's views are built.
        setCattleScrType();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sample_photo;
    }

    @Override
    public void initData() {
    }

    /**
     * Public so the image can be picked again from the current language after the view exists; it
     * needs ivPigPicture, which is only set in initView.
     */
    public void setCattleScrType() {
        boolean languageInfoBean = UserInfoUtils.isEnglishLanguage();

        int sampleScr = languageInfoBean ? R.drawable.icon_common_death_sample_en :
                R.drawable.icon_common_death_sample_zh;
        ivPigPicture.setImageResource(sampleScr);
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivDeleteClose:
                dismiss();
                break;
        }
    }
}
