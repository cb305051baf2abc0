/*
 * Hosts two fragments in a pager under a sliding tab strip, in one of two modes chosen by the
 * boolean "type" extra. True, also the default, gives two ClaimStatusFragment tabs built with 1
 * and 2. False gives two ClaimInformationFragment tabs built with 1 and 2, each receiving the
 * "claimId" extra.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.claim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.taldavio.tablayout.SlidingTabLayout;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.base.BaseActivity;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ClaimInformationFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.ClaimStatusFragment;

import java.util.ArrayList;
import java.util.List;

public class ClaimRecordsActivity extends BaseActivity {
    private String[] mTitle;
    /**
     * Filled in initViewsAndEvents in the same order as mTitle, so fragment index i belongs to
     * title i.
     */
    private List<Fragment> mFragment = new ArrayList<>();
    private NoScrollViewPager noScrollViewPager;
    private SlidingTabLayout slidingTabLayout;
    private boolean isClaimRecords;
    private String claimId;

    /**
     * @param isClaimRecords true 理赔记录   false 查看理赔资料
     */
    public static void start(Context context, boolean isClaimRecords, String claimId) {
        Intent intent = new Intent(context, ClaimRecordsActivity.class);
        intent.putExtra("type", isClaimRecords);
        intent.putExtra("claimId", claimId);
        context.startActivity(intent);
    }

    @Override
    protected void initViewsAndEvents(final Bundle savedInstanceState) {
        slidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        noScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        // Defaults to true, so a launch without the extra opens the claim-record tabs.
        isClaimRecords = getIntent().getBooleanExtra("type", true);
        initToolbar(isClaimRecords ? "理赔记录" : "查看理赔资料");
        if (isClaimRecords) {//理赔记录
            mTitle = new String[]{"理赔中", "已结案"};
            mFragment.add(ClaimStatusFragment.newInstance(1));
            mFragment.add(ClaimStatusFragment.newInstance(2));
        } else {//查看理赔资料
            // The claim id is read only in the information mode; record mode never uses it.
            claimId = getIntent().getStringExtra("claimId");
            mTitle = new String[]{"耳标信息", "理赔资料"};
            mFragment.add(ClaimInformationFragment.newInstance(1, claimId));
            mFragment.add(ClaimInformationFragment.newInstance(2, claimId));
        }
        CommonPageAdapter adapter = new CommonPageAdapter(getSupportFragmentManager(), mFragment, mTitle);
        noScrollViewPager.setAdapter(adapter);
        // setViewPager is called after setAdapter so that the strip is bound to a pager that
        // already holds its two pages.
        slidingTabLayout.setViewPager(noScrollViewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragment = null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_claim_records;
    }
}
