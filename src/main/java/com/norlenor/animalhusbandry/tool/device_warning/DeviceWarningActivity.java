/*
 * Supplies the activity_device_warning layout to the shared activity base; view setup and the
 * right title action are empty, so the screen only shows that layout.
 */
package com.norlenor.animalhusbandry.tool.device_warning;

import android.os.Bundle;

import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;

public class DeviceWarningActivity extends BaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_device_warning;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {

    }

    @Override
    public void onRightTitleClickListener() {

    }
}
