/*
 * Shows estrus processing records for one farm in two tabs, each holding an
 * EstrusProcessingFragment built with the same FarmInfo, one with true and one with false. The
 * farm comes from the launching intent. The adapter and tab layout are wired when the screen is
 * set up. Selecting a tab records its index. The toolbar filter icon opens a farm picker, and the
 * picked farm replaces mFarmInfo and refreshes only the fragment at that recorded index.
 */
package com.norlenor.animalhusbandry.enterprise_side.home.activity.oestrus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.StringUtils
import com.taldavio.tablayout.SlidingTabLayout
import com.taldavio.tablayout.listener.OnTabSelectListener
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager
import com.norlenor.animalhusbandry.enterprise_side.home.fragment.oestrus.EstrusProcessingFragment
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo

/**
 * 发情处理记录
 */
class EroticProcessingRecordActivity : BaseActivity(), OnTabSelectListener {

    private val mSlidingTabLayout: SlidingTabLayout by lazy { findViewById<SlidingTabLayout>(R.id.mSlidingTabLayout) }

    private val mNoScrollViewPager: NoScrollViewPager by lazy { findViewById<NoScrollViewPager>(R.id.mNoScrollViewPager) }

    /**
     * Filled in initViewsAndEvents: index 0 holds the fragment created with true and index 1 the
     * one created with false.
     */
    private val mFragment = ArrayList<Fragment>()

    /**
     * Order must match mFragment, so the first title labels the fragment built with true.
     */
    private val mTitles = arrayOf(StringUtils.getString(R.string.have_ignored), StringUtils.getString(R.string.estrus_confirmed))

    /**
     * 农场信息
     */
    private var mFarmInfo = FarmInfo()

    /**
     * TabLayout切换
     */
    private var mPosition = 0

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.estrus_processing_records))

        // The !! throws if the intent carries no "data" parcelable, so whoever starts this screen
        // must supply a FarmInfo.
        mFarmInfo = intent.getParcelableExtra("data")!!

        ivRightImage.visibility = View.VISIBLE
        ivRightImage.setImageResource(R.drawable.icon_common_filter)

        this.mFragment.add(EstrusProcessingFragment.newInstance(true, mFarmInfo))
        this.mFragment.add(EstrusProcessingFragment.newInstance(false, mFarmInfo))

        val mommonPageAdapter = CommonPageAdapter(this.supportFragmentManager, this.mFragment, this.mTitles)
        // The adapter is set before setViewPager below, so the tab layout has pages and titles to
        // bind to.
        mNoScrollViewPager.adapter = mommonPageAdapter

        // A zero height keeps the tab indicator from being visible.
        mSlidingTabLayout.setIndicatorHeight(0f)
        mSlidingTabLayout.setViewPager(this.mNoScrollViewPager)
        mSlidingTabLayout.setOnTabSelectListener(this)
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_erotic_processing_record
    }

    override fun onRightImageClickListener() {
        PopupWindowUtils.getInstance().onShowFarmScreenPopupWindow(mActivity, object : PopupWindowUtils.OnFarmScreenClickListener {
            override fun onFarmSearchClick(farmId: Int, mFarmInfo: FarmInfo) {
                this@EroticProcessingRecordActivity.mFarmInfo = mFarmInfo

                // Only the fragment of the current tab is refreshed; the other fragment is not
                // given the new farm here.
                val mFragment = mFragment[mPosition] as EstrusProcessingFragment
                mFragment.onRefreshData(this@EroticProcessingRecordActivity.mFarmInfo)
            }
        })
    }

    /**
     * Keeps mPosition in step with the visible tab so the filter refreshes the right fragment.
     */
    override fun onTabSelect(position: Int) {
        this.mPosition = position
    }

    override fun onTabReselect(position: Int) {

    }

}
