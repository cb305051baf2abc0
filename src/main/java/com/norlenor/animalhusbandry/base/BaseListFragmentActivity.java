/*
 * Builds a tabbed list screen whose toolbar, tab titles and page fragments are all chosen by the
 * integer "type" extra of the launching intent. initViewsAndEvents reads that type and an optional
 * parcelable farm record. It fills mTitles and mFragments side by side, then hands both to a pager
 * adapter and links the tab strip to the pager. The stored type is reused later: onTabSelect casts
 * the fragment at the chosen position to the class that type put there and asks it to reload from
 * page 1. The EventBus handler jumps to the second tab and reloads it the same way. The fragment
 * list is shared by setup, tab callbacks and event handling, so its order must match the title
 * order.
 */
package com.norlenor.animalhusbandry.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.taldavio.tablayout.SlidingTabLayout;
import com.taldavio.tablayout.listener.OnTabSelectListener;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter;
import com.norlenor.animalhusbandry.common.model.MessageEvent;
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager;
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.SuchReviewFragment;
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo;
import com.norlenor.animalhusbandry.enterprise_side.mine.fragment.UserAgreementFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.LoanAndUnderwritingFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.LoanRecordFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.MeatYieldAnalysisFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.MeatYieldAnalysisListFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.QuarantineBatchFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.QuarantineSingleFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.breed.BreedBatchFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.breed.BreedMultipleFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune.ImmuneBatchRegisterFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.immune.ImmuneMultipleRegisterFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.treatment.TreatmentBatchFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.treatment.TreatmentMultipleFragment;
import com.norlenor.animalhusbandry.enterprise_side.tool.model.online_sale.VideoRecord;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the tab strip and pager for every type and registers itself as the tab listener, so both
 * tab callbacks below run on this instance.
 */
public class BaseListFragmentActivity extends BaseActivity implements OnTabSelectListener {
    /**
     * Type read from the intent, kept so the tab and event handlers know which fragment classes
     * sit in mFragments.
     */
    private int mPageType;
    protected SlidingTabLayout mSlidingTabLayout;
    protected NoScrollViewPager mNoScrollViewPager;
    /**
     * Tab labels, where index i labels mFragments.get(i); stays null when the type matches no
     * case.
     */
    protected String[] mTitles;
    /**
     * Pages in tab order, filled once during setup and set to null in onDestroy.
     */
    protected List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_base_fragment_list;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // A missing extra falls back to 1, so a launch without a type opens the user and privacy
        // agreement pair.
        mPageType = this.getIntent().getIntExtra("type", 1);
        // May be null; it is only forwarded to the review and loan fragments built for types 2 to
        // 5.
        FarmInfo farmInfo = this.getIntent().getParcelableExtra("data");
        mSlidingTabLayout = findViewById(R.id.mSlidingTabLayout);
        mNoScrollViewPager = findViewById(R.id.mNoScrollViewPager);
        switch (mPageType) {
            case 6:
                initToolbar(StringUtils.getString(R.string.meat_yield_analysis));
                mTitles = new String[]{StringUtils.getString(R.string.to_be_uploaded),
                        StringUtils.getString(R.string.have_already_uploaded)};
                mFragments.add(new MeatYieldAnalysisFragment());
                mFragments.add(new MeatYieldAnalysisListFragment());
                break;
            case 5:
                initToolbar(StringUtils.getString(R.string.release_from_custody));
                mTitles = new String[]{StringUtils.getString(R.string.to_be_reviewed),
                        StringUtils.getString(R.string.already_passed),
                        StringUtils.getString(R.string.declined)
                };
                for (int i = 0; i < mTitles.length; i++) {
                    // The loop index doubles as the status tab: 0 is to be reviewed, 1 passed and
                    // 2 declined. The false flag here, against true in type 4, is the only
                    // difference between the two review screens.
                    mFragments.add(SuchReviewFragment.getInstance(false, i, farmInfo));
                }
                break;
            case 8:
                initToolbar(StringUtils.getString(R.string.loan_record));
                mTitles = new String[]{StringUtils.getString(R.string.all),
                        StringUtils.getString(R.string.already_requested),
                        StringUtils.getString(R.string.loaned)
                };
                // Arguments 1, 2 and 3 line up with the All, Requested and Loaned titles above.
                mFragments.add(LoanRecordFragment.getInstance(1));
                mFragments.add(LoanRecordFragment.getInstance(2));
                mFragments.add(LoanRecordFragment.getInstance(3));
                break;
            case 1:
                initToolbar(StringUtils.getString(R.string.protocol_view));
                mTitles = new String[]{StringUtils.getString(R.string.user_agreement),
                        StringUtils.getString(R.string.privacy_agreement)};
                for (int i = 0; i < mTitles.length; i++) {
                    mFragments.add(UserAgreementFragment.getInstance(i));
                }
                break;
            case 10:
                initToolbar(StringUtils.getString(R.string.immunization_registration));
                mTitles = new String[]{StringUtils.getString(R.string.bulk_registration),
                        StringUtils.getString(R.string.multiple_registration)};
                // Hides the selection indicator on the batch and multiple registration screens of
                // types 10, 11 and 12; type 9 keeps the default indicator.
                mSlidingTabLayout.setIndicatorHeight(0);
                mFragments.add(new ImmuneBatchRegisterFragment());
                mFragments.add(new ImmuneMultipleRegisterFragment());
                break;
            case 9:
                initToolbar(StringUtils.getString(R.string.quarantine_registration));
                mTitles = new String[]{StringUtils.getString(R.string.bulk_registration),
                        StringUtils.getString(R.string.multiple_registration)};
                mFragments.add(new QuarantineBatchFragment());
                mFragments.add(new QuarantineSingleFragment());
                break;
            case 11:
                initToolbar(StringUtils.getString(R.string.treatment_registration));
                mTitles = new String[]{StringUtils.getString(R.string.bulk_registration),
                        StringUtils.getString(R.string.multiple_registration)};
                mSlidingTabLayout.setIndicatorHeight(0);
                mFragments.add(new TreatmentBatchFragment());
                mFragments.add(new TreatmentMultipleFragment());
                break;
            case 12:
                initToolbar(StringUtils.getString(R.string.breeding_registration));
                mTitles = new String[]{StringUtils.getString(R.string.bulk_registration),
                        StringUtils.getString(R.string.multiple_registration)};
                mSlidingTabLayout.setIndicatorHeight(0);
                // These two pages come from Kotlin companion factory methods instead of
                // constructors.
                mFragments.add(BreedBatchFragment.Companion.newInstance());
                mFragments.add(BreedMultipleFragment.Companion.newInstance());
                break;
            case 7:
                initToolbar(StringUtils.getString(R.string.device_management), StringUtils.getString(R.string.new_base_station));
                mTitles = new String[]{StringUtils.getString(R.string.base_station),
                        StringUtils.getString(R.string.camera)};
                break;
            //====================悬赏审核========================================================
            case 4:
                initToolbar(StringUtils.getString(R.string.column_review));
                mTitles = new String[]{StringUtils.getString(R.string.to_be_reviewed),
                        StringUtils.getString(R.string.already_passed),
                        StringUtils.getString(R.string.declined)};
                for (int i = 0; i < mTitles.length; i++) {
                    mFragments.add(SuchReviewFragment.getInstance(true, i, farmInfo));
                }
                break;
            //===========================贷款与借款==========================================
            case 3://核保
                initToolbar(StringUtils.getString(R.string.underwrite));
                mTitles = new String[]{StringUtils.getString(R.string.to_be_reviewed),
                        StringUtils.getString(R.string.covered),
                        StringUtils.getString(R.string.declined)};
                // Underwriting passes false with status codes 1, 2 and 3. The loan case below
                // passes true and uses 4 rather than 3 for its declined tab.
                mFragments.add(LoanAndUnderwritingFragment.getInstance(1, false, farmInfo));
                mFragments.add(LoanAndUnderwritingFragment.getInstance(2, false, farmInfo));
                mFragments.add(LoanAndUnderwritingFragment.getInstance(3, false, farmInfo));
                break;
            case 2://贷款
                initToolbar(StringUtils.getString(R.string.loan_demand));
                mTitles = new String[]{StringUtils.getString(R.string.to_be_reviewed),
                        StringUtils.getString(R.string.already_passed),
                        StringUtils.getString(R.string.declined)};
                mFragments.add(LoanAndUnderwritingFragment.getInstance(1, true, farmInfo));
                mFragments.add(LoanAndUnderwritingFragment.getInstance(2, true, farmInfo));
                mFragments.add(LoanAndUnderwritingFragment.getInstance(4, true, farmInfo));
                break;
            default:
                // Unknown types only get the app name as title, so the adapter below receives a
                // null mTitles and an empty mFragments.
                initToolbar(StringUtils.getString(R.string.app_name));
                break;
        }

        // The adapter gets the same list and array built above, so their shared order decides
        // which page each tab label shows.
        CommonPageAdapter commonPageAdapter = new CommonPageAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mNoScrollViewPager.setAdapter(commonPageAdapter);
        mNoScrollViewPager.setScroll(true);
        mNoScrollViewPager.setOffscreenPageLimit(1);

        // Runs after setAdapter, so the tab strip is linked to a pager that already has its pages.
        mSlidingTabLayout.setViewPager(mNoScrollViewPager);

        mSlidingTabLayout.setOnTabSelectListener(this);
    }


    @Override
    public void onRightTitleClickListener() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the list after the base teardown so the activity no longer keeps references to its
        // page fragments.
        mFragments = null;
    }


    @Override
    public void onTabSelect(int position) {
        // Each cast relies on the list built for the same type; for example, type 8 holds only
        // LoanRecordFragment, so position 2 is the Loaned page. Types without a case here, such as
        // 1 or 6, do nothing on tab change.
        switch (mPageType) {
            case 8:
                LoanRecordFragment loanRecordFragment = (LoanRecordFragment) mFragments.get(position);
                if (null != loanRecordFragment) {
                    // Resetting mPageNo before the reload makes the refresh start again from the
                    // first page instead of continuing from where paging stopped.
                    loanRecordFragment.mPageNo = 1;
                    loanRecordFragment.onRefreshOrLoadMoreData(true);
                }
                break;
            case 5:
            case 4:
                SuchReviewFragment suchReviewFragment = (SuchReviewFragment) mFragments.get(position);
                if (null != suchReviewFragment) {
                    // Types 4 and 5 share this branch because both lists hold only
                    // SuchReviewFragment instances, differing just in the flag passed at creation.
                    suchReviewFragment.mPageNo = 1;
                    suchReviewFragment.onGetFormList(true);
                }
                break;
            case 3:
            case 2:
                LoanAndUnderwritingFragment loanAndUnderwritingFragment = (LoanAndUnderwritingFragment) mFragments.get(position);
                if (null != loanAndUnderwritingFragment) {
                    // Types 2 and 3 both hold LoanAndUnderwritingFragment pages, so one branch
                    // serves loan demand and underwriting alike.
                    loanAndUnderwritingFragment.mPageNo = 1;
                    loanAndUnderwritingFragment.onRefreshOrLoadMoreData(true);
                }
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * refresh MeatYieldAnalysisListFragment's data.
     *
     * @param position tab's position
     */
    private void refreshMeatYieldAnalysisListFragmentData(int position) {
        // Assumes the type 6 layout, where index 1 is MeatYieldAnalysisListFragment; a different
        // fragment class at that index would fail the cast.
        MeatYieldAnalysisListFragment fragment = (MeatYieldAnalysisListFragment) mFragments.get(position);
        if (null != fragment) {
            fragment.mPageNo = 1;
            fragment.onGetResultsOfMeatYieldAnalysis(true);
        }
    }


    /**
     * Sticky main-thread delivery means an event posted before this subscriber registered is still
     * handed over, and the view calls inside run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        switch (messageEvent.getEventCode()) {
            case 396:
                // Event 396 moves both the tab strip and the pager to the second tab, then reloads
                // that page from its first page through the helper above.
                mSlidingTabLayout.setCurrentTab(1);
                mNoScrollViewPager.setCurrentItem(1);
                refreshMeatYieldAnalysisListFragmentData(1);
                break;
            case 57:
                // Event 57 carries a VideoRecord payload, which is null-checked before its path is
                // read.
                VideoRecord videoRecord = (VideoRecord) messageEvent.getData();
                if (videoRecord != null) {

                    String videoPath = videoRecord.getVideoPath();
                }
                break;
        }
    }

}
