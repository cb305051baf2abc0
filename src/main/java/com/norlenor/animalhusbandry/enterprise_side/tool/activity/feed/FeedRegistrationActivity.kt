/*
 * Feed registration screen with two tabs, each backed by its own fragment in a non-swipeable
 * ViewPager. initViewsAndEvents sets up the toolbar and statistics icon, fills mFragment, wraps it
 * with mTitles in a page adapter and binds the tab strip to the pager. Tapping the right icon
 * opens the statistics screen.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.feed

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.taldavio.tablayout.SlidingTabLayout
import com.taldavio.tablayout.listener.OnTabSelectListener
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.adapter.CommonPageAdapter
import com.norlenor.animalhusbandry.common.view.NoScrollViewPager
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed.IncomingMaterialRegistrationFragment
import com.norlenor.animalhusbandry.enterprise_side.tool.fragment.feed.UsageRegistrationFragment

/**
 *
 * @ClassName:      FeedRegistrationActivity
 * @Description:     饲草料登记
 */
class FeedRegistrationActivity : BaseActivity(), OnTabSelectListener {

    private lateinit var mSlidingTabLayout: SlidingTabLayout
    private lateinit var mNoScrollViewPager: NoScrollViewPager
    /**
     * Pages are matched to mTitles by index, so both lists must keep the same order and length.
     */
    private val mFragment = ArrayList<Fragment>()
    /**
     * Index 0 titles the incoming-materials page and index 1 the usage page, matching the order of
     * the fragments added later.
     */
    private val mTitles = arrayOf(StringUtils.getString(R.string.registration_of_incoming_materials), StringUtils.getString(R.string.dosage_registration))

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.feed_registration))
        ivRightImage.visibility = View.VISIBLE
        ivRightImage.setImageResource(R.drawable.icon_statistics)

        mSlidingTabLayout = findViewById(R.id.mSlidingTabLayout)
        mNoScrollViewPager = findViewById(R.id.mNoScrollViewPager)
        // The order of these adds sets the tab positions: incoming materials first, usage second.
        mFragment.add(IncomingMaterialRegistrationFragment())
        mFragment.add(UsageRegistrationFragment())
        //初始化视图
        val adapter = CommonPageAdapter(supportFragmentManager, mFragment, mTitles)
        //给ViewPager加载适配器
        mNoScrollViewPager.adapter = adapter
        //将ViewPager绑定TabLayout
        mSlidingTabLayout.setViewPager(mNoScrollViewPager)

        // Tab selection and reselection events arrive in onTabSelect and onTabReselect with the
        // tab's position.
        mSlidingTabLayout.setOnTabSelectListener(this)
    }

    /**
     * Opens MaterialStatisticsActivity without passing any extras.
     */
    override fun onRightImageClickListener() {
        //统计
        ActivityUtils.startActivity(MaterialStatisticsActivity::class.java)
    }
    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {

    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_feed_registration

}
