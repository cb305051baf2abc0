/*
 * Shows staff search results in a popup anchored below a given view, with at most one window kept
 * at a time. getInstance reuses the kept window unless it was built for a different Context.
 * showAsDropDown opens the window if it is not already showing, then shows either the result list
 * or the empty-result message. Tapping an item passes it to the caller's listener and closes the
 * window, and any dismissal clears the kept instance.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.staff.QueryStaffAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.staff.StaffInfoList

/**
 * 查询返回的员工信息
 */
class QueryStaffPopupWindow private constructor(mContext: Context) {
    private val mContext: Context = mContext
    private lateinit var llContentLayout: LinearLayout
    private lateinit var mQueryStaffRecycler: RecyclerView
    private val popupWindow: PopupWindow
    //暂无搜索员工
    private lateinit var tvNoDataHitTitle: TextView

    init {
        val inflater =
            mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popView = inflater.inflate(R.layout.common_manage_query_staff_layout, null)
        // Leaves a 12dp margin on each side, e.g. on a 1080px screen at density 3 this gives 1080
        // - 36*2 = 1008px.
        val width: Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(12f)*2
        val height = SizeUtils.dp2px(200F)
        popupWindow = PopupWindow(popView, width, height)
        // Not focusable, so key input stays with the window underneath while results show.
        popupWindow.isFocusable = false
        popupWindow.isTouchable = true
        popupWindow.isClippingEnabled = false
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(999999))
        // Clears the kept instance only if it is still this window, so a newer window built for
        // another Context stays kept.
        popupWindow.setOnDismissListener { if (instance === this) instance = null }
        initViews(popView)
    }

    private fun initViews(upView: View) {
        llContentLayout = upView.findViewById<LinearLayout>(R.id.llContentLayout)
        mQueryStaffRecycler = upView.findViewById(R.id.mQueryStaffRecycler)
        tvNoDataHitTitle = upView.findViewById(R.id.tvNoDataHitTitle)
        mQueryStaffRecycler.layoutManager = LinearLayoutManager(mContext)
    }

    fun showAsDropDown(asView: View, keyWord:String, data: List<StaffInfoList>, listener: OnStaffItemClickListener){
        // Repeated calls while showing only refresh the contents; the window opens 5dp below the
        // anchor.
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(asView,0,SizeUtils.dp2px(5f))
        }
        if (data.isEmpty()) {
            llContentLayout.visibility = View.GONE
            tvNoDataHitTitle.visibility = View.VISIBLE
        } else {
            llContentLayout.visibility = View.VISIBLE
            tvNoDataHitTitle.visibility = View.GONE
            // A new adapter is built on each call so it gets the current keyword.
            val mQueryStaffAdapter = QueryStaffAdapter(keyWord)
            mQueryStaffRecycler.adapter = mQueryStaffAdapter
            mQueryStaffAdapter.setNewData(data)
            mQueryStaffAdapter.setOnItemClickListener { adapter, view, position ->
                val item = mQueryStaffAdapter.getItem(position)
                item?.apply {
                    listener.onStaffItemClick(this)
                }
                // Closes the window after any tap, even when no item exists at that position.
                dismiss()
            }
        }
    }

    fun dismiss() {
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    interface OnStaffItemClickListener{
        fun onStaffItemClick(item:StaffInfoList)
    }

    companion object {
        private var instance: QueryStaffPopupWindow? = null

        /**
         * A new window is created when none is kept or the kept one belongs to another context.
         */
        fun getInstance(context: Context):QueryStaffPopupWindow{
            // Compares Context by identity, so an equal but different object still gets a new
            // window.
            if (instance == null || instance!!.mContext !== context) {
                instance = QueryStaffPopupWindow(context)
            }
            return instance!!
        }
    }
}
