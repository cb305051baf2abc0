/*
 * Shows staff search results with name and mobile. When the keyword is non-empty, both fields go
 * through SplitUtils.setLightColor with that keyword; when it is empty, the raw text is shown. The
 * keyword is only set through the constructor here.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.utils.SplitUtils
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList

class QueryStaffAdapter(private var keyWord: String = "") :
    BaseQuickAdapter<StaffInfoList, BaseViewHolder>(R.layout.common_manage_query_staff_item_view) {

    override fun convert(helper: BaseViewHolder, item: StaffInfoList) {
        val tvNameStaff: AppCompatTextView = helper.getView(R.id.tvStaffName)
        val tvMobileStaff: AppCompatTextView = helper.getView(R.id.tvStaffMobile)
        // An empty keyword skips the SplitUtils call and shows the raw values.
        if (!TextUtils.isEmpty(keyWord)) {
            tvNameStaff.text =
                SplitUtils.setLightColor(item.name, keyWord)

            tvMobileStaff.text =
                SplitUtils.setLightColor(item.mobile, keyWord)
        } else {
            tvNameStaff.text = item.name
            tvMobileStaff.text = item.mobile
        }
    }
}
