/*
 * Shows one column application passed in the launching Intent under the key "columnApplication":
 * its farm name, the number of ear tag labels and the list of those labels. initViewsAndEvents
 * reads the extra, fills the two text views, sets up the RecyclerView and then hands the label
 * list to the adapter. Views are looked up lazily on first access, after the layout from
 * getContentViewLayoutID has been set.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.widget.DivideLineItemDecoration
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.out_column.LivestockSlaughterListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.ColumnApplicationList

/**
 * Description : 出栏牲畜
 * PackageName : com.norlenor.animalhusbandry.enterprise_side.tool.activity.out_column
 */
class LivestockSlaughterActivity : BaseActivity() {
    private val tvFarmName: AppCompatTextView by lazy { findViewById(R.id.tvFarmName) }
    private val mEarTagListRecycler: RecyclerView by lazy { findViewById(R.id.mEarTagListRecycler) }
    private val tvTotalCount: AppCompatTextView by lazy { findViewById(R.id.tvTotalCount) }

    private val mLivestockSlaughterListAdapter = LivestockSlaughterListAdapter()
    /**
     * Starts as an empty instance and is replaced by the Intent extra in initViewsAndEvents before
     * any field is read.
     */
    private var mColumnApplicationInfo: ColumnApplicationList = ColumnApplicationList()

    override fun getContentViewLayoutID(): Int = R.layout.activity_livestock_slaughter

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar("出栏牲畜")

        if (intent != null) mColumnApplicationInfo = intent.getSerializableExtra("columnApplication") as ColumnApplicationList

        val labelNumberList = mColumnApplicationInfo.labelNumberList
        tvFarmName.text = mColumnApplicationInfo.farmName
        // The total is the size of the label list, so three ear tags give "全部数量：3".
        tvTotalCount.text = "全部数量：${labelNumberList.size}"

        mEarTagListRecycler.run {
            layoutManager = LinearLayoutManager(mActivity)
            addItemDecoration(DivideLineItemDecoration(mActivity, ColorUtils.getColor(R.color.color_home_page_bg), 1))
            adapter = mLivestockSlaughterListAdapter
        }
        // The adapter gets its data only after it is attached to the RecyclerView, so the list
        // shows the labels right away.
        mLivestockSlaughterListAdapter.setNewData(labelNumberList)
    }
}
