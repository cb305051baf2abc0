/*
 * Shows the feed usage records of one farm in a list with divider lines. The farm id is read from
 * the launching intent, and the list is then loaded for that id. The filter icon opens a farm
 * picker, and choosing a farm replaces mFarmId and reloads. Each load goes through
 * getUsageRecordList, which always sends whatever mFarmId holds at call time.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.feed

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.popup.PopupWindowUtils
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.home.model.FarmInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.feed.UsageRecordAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.feed.UsageRecordList
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils

/**
 *
 * @ClassName:      RecordOfForageUseActivity
 * @Description:     饲草用量记录
 */
class RecordOfForageUseActivity : BaseActivity() {

    private lateinit var mRecordingRecycler: RecyclerView
    /**
     * Created together with the activity, so it is already attached to the RecyclerView before any
     * data arrives.
     */
    private val mUsageRecordAdapter = UsageRecordAdapter()

    /**
     * Starts empty and is sent as-is when no farmId extra was given. Both the intent and the farm
     * filter overwrite it.
     */
    private var mFarmId = ""

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("饲草料用量记录")

        ivRightImage.visibility = View.VISIBLE
        ivRightImage.setImageResource(R.drawable.icon_common_filter)

        mRecordingRecycler = findViewById(R.id.mRecordingRecycler)
        mRecordingRecycler.layoutManager = LinearLayoutManager(mActivity)
        mRecordingRecycler.adapter = mUsageRecordAdapter
        mRecordingRecycler.addItemDecoration(
            DivideLineItemDecoration(
                mActivity,
                ColorUtils.getColor(R.color.color_home_page_bg),
                1
            )
        )

        // The filter icon opens the farm picker instead of a general filter.
        ivRightImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //筛选：按照养殖牧场
                onShowFarmFilterPopup()
            }

        })

        // The farm id is read before the first request so that this request already uses it.
        val intent = intent
        if (intent != null) {
            // getStringExtra returns null when the extra is missing; the id then stays empty.
            mFarmId = intent.getStringExtra("farmId") ?: ""
        }
        getUsageRecordList()
        EmptyViewUtils.bindEmptyView(mActivity, mUsageRecordAdapter)
    }

    /**
     * 获取用量信息记录
     */
    private fun getUsageRecordList() {
        // Each call fetches the full list for the current mFarmId. On success it replaces the
        // adapter's items instead of appending, so reloading after a filter change shows only the
        // new farm's records.
        EnterpriseSideRequestUtils.getUsageRecordList(
            mActivity,
            mFarmId,
            object : MyObserver<List<UsageRecordList>>(mActivity) {
                override fun onSuccess(data: List<UsageRecordList>?) {
                    mUsageRecordAdapter.setNewData(data)

                }

                override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                    // On failure only a centered toast is shown, and the list keeps whatever it
                    // showed before.
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }

                override fun onPageBean(response: PageBean?) {

                }
            })

    }

    /**
     * 显示养殖场的筛选项
     */
    private fun onShowFarmFilterPopup() {
        val popupWindowUtils = PopupWindowUtils.getInstance()
        popupWindowUtils.onShowFarmScreenPopupWindow(
            mActivity,
            object : PopupWindowUtils.OnFarmScreenClickListener {
                // Overwrites the shared farm id and reloads right away, so the list follows the
                // chosen farm, e.g. picking a farm with id "12" triggers a request for "12".
                override fun onFarmSearchClick(i: Int, info: FarmInfo) {
                    //搜索
                   mFarmId = info.farmId
                    //联动搜索：需要搜索对应的筛选
                    getUsageRecordList()
                }

            })
    }

    override fun getContentViewLayoutID(): Int = R.layout.activity_record_of_forage_use

}
