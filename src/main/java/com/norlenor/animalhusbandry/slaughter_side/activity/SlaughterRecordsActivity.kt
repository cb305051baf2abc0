/*
 * Shows a paged list of slaughter records from the server and, when opened through start with
 * isOutboundEntry true, lets the user pick one record whose label number and id go back to the
 * caller. start passes the mode in the "type" extra and turns the activity result into a listener
 * call. doBusiness reads that mode, sets the toolbar and adapter, and wires the item tap that
 * finishes with the selection. Each onResume resets to page 1 and reloads, and the base list's
 * refresh and load-more requests reach the same fetch method through onRefreshOrLoadMoreData,
 * which replaces or appends adapter data.
 */
package com.norlenor.animalhusbandry.slaughter_side.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.base.BaseListActivity
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.SlaughterSideRequestUtils
import com.norlenor.animalhusbandry.slaughter_side.adapter.SlaughterRecordAdapter
import com.norlenor.animalhusbandry.slaughter_side.model.SlaughterHistoryList

/**
 * 屠宰记录
 */
class SlaughterRecordsActivity : BaseListActivity(),
    SlaughterRecordAdapter.OnSlaughterRecordAdapterItemListener {

    /**
     * True when the screen is used to pick a record for an outbound entry: items become selectable
     * and the toolbar gets no right-hand title.
     */
    private var isOutboundEntry = false

    companion object {
        /**
         * Launches this screen for a result. The listener fires only when the screen ends with
         * RESULT_OK, returns data and has a non-null "number". The id passed along may still be
         * null.
         */
        fun start(
            activity: BaseActivity,
            isOutboundEntry: Boolean,
            onSelectListener: OnSlaughterRecordSelectListener
        ) {
            val intent = Intent(activity, SlaughterRecordsActivity::class.java)
            intent.putExtra("type", isOutboundEntry)
            activity.onStartActivityForResult(intent, object : BaseActivity.OnActivityCallback {

                override fun onActivityResult(resultCode: Int, data: Intent?) {
                    if (resultCode == Activity.RESULT_OK) {
                        if (data != null) {
                            val number = data.getStringExtra("number")
                            val id = data.getStringExtra("id")
                            if (number != null) {
                                onSelectListener.onSlaughterFarmNumber(number, id)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun doBusiness(savedInstanceState: Bundle?) {
        // A missing extra falls back to false, which is the plain browsing mode with the
        // registration shortcut.
        intent?.let { isOutboundEntry = it.getBooleanExtra("type", false) }
        if (isOutboundEntry) {
            initToolbar("屠宰记录")
        } else {
            initToolbar("屠宰记录", "屠宰登记")
        }

        // The adapter gets the same mode flag, and this activity receives its onViewDetailClick
        // calls.
        mSlaughterRecordAdapter = SlaughterRecordAdapter(isOutboundEntry)
        mRecyclerView.adapter = mSlaughterRecordAdapter
        mSlaughterRecordAdapter.setOnSlaughterRecordAdapterItemListener(this)
        EmptyViewUtils.bindEmptyView(mActivity, mSlaughterRecordAdapter)
        // Taps matter only in selection mode. The launching intent is reused to carry the result,
        // so its "type" extra goes back along with "number" and "id".
        mSlaughterRecordAdapter.setOnItemClickListener { _, _, position ->
            if (isOutboundEntry) {
                val intent = intent
                intent.putExtra(
                    "number",
                    (mSlaughterRecordAdapter.getItem(position) as SlaughterHistoryList?)?.labelNumber
                )
                intent.putExtra("id", (mSlaughterRecordAdapter.getItem(position) as SlaughterHistoryList?)?.id)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting to page 1 and refreshing on every resume reloads the list after returning from
        // registration or details, and the first page replaces all rows shown before.
        mPageNo = 1
        getSlaughterRegistrationRecord(true)
    }

    override fun onRightTitleClickListener() {
        ActivityUtils.startActivity(SlaughterRegistrationActivity::class.java)
    }

    private lateinit var mSlaughterRecordAdapter: SlaughterRecordAdapter

    private fun getSlaughterRegistrationRecord(isRefresh: Boolean) {
        SlaughterSideRequestUtils.getSlaughterRegistrationRecord(
            mActivity, mPageNo, mPageSize,
            object : MyObserver<List<SlaughterHistoryList>>(mActivity) {
                override fun onSuccess(data: List<SlaughterHistoryList>) {
                    // A refresh empties the adapter data and then sets the new list. A load-more
                    // appends, so 10 fetched rows after 10 existing ones give 20.
                    if (isRefresh) {
                        mSlaughterRecordAdapter.data.clear()
                        mSlaughterRecordAdapter.setNewData(data)
                    } else {
                        mSlaughterRecordAdapter.addData(data)
                    }
                }

                override fun onPageBean(response: PageBean?) {
                    if (response != null) {
                        // Stores the server's total in the base class field. A null page bean
                        // leaves the earlier total unchanged.
                        mTotalCount = response.totalCount
                    }
                }

                override fun onFailure(errCode: Int, throwable: Throwable?, errorMsg: String?) {
                    // A failed load-more past page 1 steps mPageNo back by one, so the next
                    // load-more asks for the same page again. A refresh keeps its page number.
                    if (!isRefresh && mPageNo > 1) mPageNo--
                    ZhoRonToast.getInstance().showCenterText(errorMsg)
                }
            })
    }

    override fun onRefreshOrLoadMoreData(isRefresh: Boolean) {
        getSlaughterRegistrationRecord(isRefresh)
    }

    /**
     * Opens the details screen with the record id in the "id" extra.
     */
    override fun onViewDetailClick(item: SlaughterHistoryList) {
        val intent = Intent(mActivity, SlaughterDetailsActivity::class.java)
        intent.putExtra("id", item.id)
        ActivityUtils.startActivity(intent)
    }

    /**
     * Receives the record picked in selection mode. itemId is nullable because the result's "id"
     * extra may be absent.
     */
    interface OnSlaughterRecordSelectListener {
        fun onSlaughterFarmNumber(number: String, itemId: String?)
    }
}
