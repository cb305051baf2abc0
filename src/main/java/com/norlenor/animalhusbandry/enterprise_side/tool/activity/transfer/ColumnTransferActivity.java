/*
 * Hosts two transfer pages, manual and batch, in a pager switched by a pair of radio buttons,
 * opening on the page given by the position extra. It also listens for a message event with code
 * 2012, which ManualTransferOutActivity posts after a successful submit, and closes itself when
 * that event arrives.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.ViewPagerTabAdapter;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.BatchOperationFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ManualTransferFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ColumnTransferActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Intent key for the starting page: 0 opens the manual page, and any other value checks the
     * batch button.
     */
    private static final String EXTRA_POSITION = "position";
    private RadioButton rbManualTransfer;
    private RadioButton rbBatchTransfer;
    private NoScrollViewPager vpInsurance;
    private List<Fragment> mFragments = new ArrayList<>();
    private int mPosition;

    /**
     * @param context  context
     * @param position position
     */
    public static void start(Activity context, int position) {
        Intent intent = new Intent(context, ColumnTransferActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        initToolbar(StringUtils.getString(R.string.transfer));
        vpInsurance = findViewById(R.id.vpInsurance);
        RadioGroup rgSelectLayout = findViewById(R.id.rgSelectLayout);
        rbManualTransfer = findViewById(R.id.rbManualTransfer);
        rbBatchTransfer = findViewById(R.id.rbBatchTransfer);
        mPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // The checked-change listener is attached before the buttons are checked below, so
        // checking the batch button for a nonzero position also moves the pager to index 1 through
        // onCheckedChanged.
        rgSelectLayout.setOnCheckedChangeListener(this);
        // Fragment order must match onCheckedChanged: index 0 is manual transfer and index 1 is
        // batch operation.
        mFragments.add(new ManualTransferFragment());
        mFragments.add(new BatchOperationFragment());
        ViewPagerTabAdapter pagerTabAdapter = new ViewPagerTabAdapter(getSupportFragmentManager(), mFragments);
        vpInsurance.setAdapter(pagerTabAdapter);
        vpInsurance.setCurrentItem(mPosition);
        rbManualTransfer.setChecked(mPosition == 0);
        rbBatchTransfer.setChecked(mPosition != 0);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_column_transfer;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.rbManualTransfer:
                vpInsurance.setCurrentItem(0);
                break;
            case R.id.rbBatchTransfer:
                vpInsurance.setCurrentItem(1);
                break;
        }
    }

    /**
     * On finish transfer event.
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishTransferEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Events with any other code are ignored.
        if (2012 == event.getEventCode()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the pager adapter from the fragments before the list reference is dropped.
        vpInsurance.setAdapter(null);
        mFragments = null;
    }
}
