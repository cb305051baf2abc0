/*
 * Binds each pending oestrus registration entry to a list row and records the user's edits back
 * into that entry. The edits covered are the phenomenon choice, oestrus type, remark and expand
 * state. When a row is bound, its animal info menu is rebuilt, the inner phenomenon grid is
 * filled, and the earlier registration records are laid out as read-only cards. Date picking and
 * row deletion are passed to the host through OnOestrusRegistrationListener, which must be set
 * before any row is clicked. getRegisterList then copies every edited entry into
 * EstrusRegistration objects for submission.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.oestrus

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.view.SmartFilterEditText
import com.norlenor.animalhusbandry.enterprise_side.health.model.MenuContentList
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.push.EventTypeListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistration
import com.norlenor.animalhusbandry.enterprise_side.tool.model.oestrus.EstrusRegistrationInfo
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList

//发情登记Adapter
class OestrusRegistrationAdapter : BaseQuickAdapter<EstrusRegistrationInfo, BaseViewHolder>(R.layout.management_oestrus_registration_item_view) {

    /**
     * Declared lateinit, so a click on a row before setOnOestrusRegistrationListener runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onOestrusRegistrationListener: OnOestrusRegistrationListener

    fun setOnOestrusRegistrationListener(listener: OnOestrusRegistrationListener) {
        onOestrusRegistrationListener = listener
    }

    /**
     * Views are recycled between entries, so each bind clears the containers it fills and swaps
     * out the listeners it attaches. Otherwise rows would pile up and edits would land in another
     * entry.
     */
    override fun convert(helper: BaseViewHolder, item: EstrusRegistrationInfo) {
        //当前数据位置
        val itemPosition = helper.absoluteAdapterPosition
        //选择发情时间
        val tvOestrusData = helper.getView<AppCompatTextView>(R.id.tvOestrusData)
        tvOestrusData.text = item.oestrusData

        //动物信息内容布局
        val llAnimalInfoContentLayout = helper.getView<LinearLayout>(R.id.llAnimalInfoContentLayout)
        // Cleared first because the menu rows below are added again on every bind.
        llAnimalInfoContentLayout.removeAllViews()

        //展开发情登记记录布局
        val clRecordLayout = helper.getView<ConstraintLayout>(R.id.clRecordLayout)
        //发情登记记录布局
        val llEstrusRegistrationRecordLayout = helper.getView<LinearLayout>(R.id.llEstrusRegistrationRecordLayout)
        // Record cards are appended later in this method, so old ones must go before the new ones
        // are added.
        llEstrusRegistrationRecordLayout.removeAllViews()

        //展开/收起当前发情登记记录
        val tvExpandStatus = helper.getView<AppCompatTextView>(R.id.tvExpandStatus)

        //现象描述
        val mEventTypeRecycler = helper.getView<RecyclerView>(R.id.mEventTypeRecycler)
        // A fresh two-column grid and a fresh adapter are created on each bind, so no selection
        // state carries over from the entry this holder showed before.
        mEventTypeRecycler.layoutManager = GridLayoutManager(mContext, 2)
        val eventTypeAdapter = EventTypeListAdapter()
        mEventTypeRecycler.adapter = eventTypeAdapter
        eventTypeAdapter.setNewData(item.eventType)
        eventTypeAdapter.setOnSingleItemClickListener(object : EventTypeListAdapter.OnSingleItemClickListener {
            override fun onMultipleItemSelect(isSingle: Boolean, mSingleItem: EventTypeList, mMultipleItemDesc: String) {
                // The item's phenomenon changes only in the multiple-select case, where the
                // combined description replaces the previous text; a single-select event leaves it
                // as it was.
                if (!isSingle) {
                    item.phenomenon = mMultipleItemDesc
                }
            }
        })

        //动物基本信息菜单
        val menuList = arrayListOf<MenuContentList>()
        // Only this first row, the farm, shows the delete icon. The rest use INVISIBLE, which
        // keeps their layout space but blocks clicks on their icons.
        menuList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName, true))
        menuList.add(MenuContentList(StringUtils.getString(R.string.in_the_house_fence), item.houseName + item.columnName, false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), item.labelNumber, false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.e_tag_id), item.oldLabelNumber, false))
        menuList.add(MenuContentList(StringUtils.getString(R.string.original_tag_id), item.originalNumber, false))
        menuList.forEach {
            val menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = menuItemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = menuItemView.findViewById<AppCompatTextView>(R.id.tvRightContent)
            val ivDeleteItem = menuItemView.findViewById<AppCompatImageView>(R.id.ivDeleteItem)


            tvLeftTitle.text = it.leftTitle
            // A null or empty value shows as blank text.
            tvRightContent.text = if (TextUtils.isEmpty(it.rightContent)) "" else it.rightContent
            llAnimalInfoContentLayout.addView(menuItemView)

            //删除布局
            ivDeleteItem.visibility = if (it.isShowStatus) View.VISIBLE else View.INVISIBLE
            ivDeleteItem.setOnClickListener {
                // Sends the position taken at bind time together with the label number, so the
                // host can drop this entry from its data.
                onOestrusRegistrationListener.onOestrusDeleteItem(itemPosition, item.labelNumber)

            }
        }

        //选择发情时间
        tvOestrusData.setOnClickListener {
            // The host shows the date picker; the chosen date is expected to be set on the entry,
            // which is then re-bound.
            onOestrusRegistrationListener.onChooseOestrusData(itemPosition, item.labelNumber)
        }

        //发情类型
        val rgOestrusLayout = helper.getView<RadioGroup>(R.id.rgOestrusLayout)
        // The listener is detached before the check below. Otherwise the listener left over from
        // the previous bind would fire and write this entry's type into the entry this holder
        // showed before.
        rgOestrusLayout.setOnCheckedChangeListener(null)
        // 1 checks synchronous, 2 checks natural, and any other value, such as 0, leaves neither
        // button checked.
        when (item.oestrusType) {
            1 -> rgOestrusLayout.check(R.id.rbSynchronousOestrus)
            2 -> rgOestrusLayout.check(R.id.rbNaturalOestrus)
            else -> rgOestrusLayout.clearCheck()
        }
        rgOestrusLayout.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbSynchronousOestrus -> {
                    item.oestrusType = 1
                }
                R.id.rbNaturalOestrus -> {
                    item.oestrusType = 2
                }
            }
        }

        //备注
        val mEditMemoInfo = helper.getView<SmartFilterEditText>(R.id.mEditMemoInfo)
        (mEditMemoInfo.getTag(R.id.mEditMemoInfo) as? TextWatcher)?.let { mEditMemoInfo.removeTextChangedListener(it) }
        // The old watcher was removed just before, and the new one is added only after this
        // setText. This way, loading the text changes no entry's remark.
        mEditMemoInfo.setText(item.remark)
        val memoWatcher = object :
            OnAfterTextChangedListener() {
            override fun afterTextChanged(editable: Editable?) {
                item.remark = editable.toString()
            }
        }
        mEditMemoInfo.addTextChangedListener(memoWatcher)
        // The watcher is kept in the view's tag so the next bind can find it and remove it.
        mEditMemoInfo.setTag(R.id.mEditMemoInfo, memoWatcher)


        // With no earlier records, both the card area and the toggle are hidden.
        val list = item.list
        if (list.isEmpty()) {
            clRecordLayout.visibility = View.GONE
            tvExpandStatus.visibility = View.GONE
        } else {
            tvExpandStatus.visibility = View.VISIBLE

            // The cards below are built even while collapsed; only the container's visibility
            // depends on isExpandView.
            clRecordLayout.visibility = if (item.isExpandView) View.VISIBLE else View.GONE
            //展开/收起当前发情登记记录
            tvExpandStatus.text = StringUtils.getString(if (item.isExpandView) R.string.pack_up else R.string.unfold)
            ZhoDrawableUtils.setRightDrawable(
                mContext,
                tvExpandStatus,
                6,
                if (item.isExpandView) R.drawable.icon_breed_up_green else R.drawable.icon_breed_down_green
            )

            // Flipping the flag and notifying this position makes convert run again, which
            // rebuilds the label, arrow and visibility from the new state.
            tvExpandStatus.setOnClickListener {
                item.isExpandView = !item.isExpandView
                notifyItemChanged(itemPosition)
            }

            // Each earlier record becomes one rounded card with a vertical stack of title–value
            // rows.
            list.forEach {
                val recordLayout = LinearLayout(mContext)
                recordLayout.removeAllViews()
                recordLayout.background = ZhoDrawableUtils.getShapeDrawable(6, R.color.color_F4F5F9)
                recordLayout.orientation = LinearLayout.VERTICAL
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 8dp side margins and 6dp top and bottom margins separate cards; 2dp padding
                // keeps the rows inside the rounded background.
                layoutParams.setMargins(SizeUtils.dp2px(8f), SizeUtils.dp2px(6f), SizeUtils.dp2px(8f), SizeUtils.dp2px(6f))
                recordLayout.setPadding(SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f), SizeUtils.dp2px(2f))
                recordLayout.layoutParams = layoutParams

                val recordMenuList = arrayListOf<MenuContentList>()
                recordMenuList.add(MenuContentList(StringUtils.getString(R.string.the_date_of_estrus), it.oestrusDate))
                recordMenuList.add(MenuContentList(StringUtils.getString(R.string.phenomenon_description), it.phenomenon))
                recordMenuList.add(
                    MenuContentList(
                        StringUtils.getString(
                            R.string.estrus_type
                        ), StringUtils.getString(if (1 == it.oestrusType) R.string.simultaneous_estrus else R.string.natural_estrus)
                    )
                )
                recordMenuList.add(MenuContentList(StringUtils.getString(R.string.remarks), it.remark))

                recordMenuList.forEach { menu ->
                    val menuItemView = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
                    // The row background is set to the card color so the rows blend into the card.
                    menuItemView.findViewById<FrameLayout>(R.id.flMenuItemLayout).setBackgroundColor(ColorUtils.getColor(R.color.color_F4F5F9))

                    val tvLeftTitle = menuItemView.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
                    val tvRightContent = menuItemView.findViewById<AppCompatTextView>(R.id.tvRightContent)

                    tvLeftTitle.text = menu.leftTitle
                    tvRightContent.text = if (TextUtils.isEmpty(menu.rightContent)) "" else menu.rightContent
                    recordLayout.addView(menuItemView)
                }

                llEstrusRegistrationRecordLayout.addView(recordLayout)
            }
        }


    }


    //获取全部发情登记提交数据
    fun getRegisterList(): ArrayList<EstrusRegistration> {
        // Always returns a new list, which is empty when the adapter holds no data.
        val list = arrayListOf<EstrusRegistration>()
        if (data.isNotEmpty()) {
            data.forEach {
                list.add(
                    EstrusRegistration().apply {
                        this.labelNumber = it.labelNumber
                        // The entry's oestrusData field is copied into the submission's
                        // oestrusDate.
                        this.oestrusDate = it.oestrusData
                        this.phenomenon = it.phenomenon
                        // The type is copied as stored, so it can still be 0 or any value the
                        // radio group never set.
                        this.oestrusType = it.oestrusType
                        this.remark = it.remark
                    }
                )
            }
        }
        return list
    }


    /**
     * Both callbacks get the adapter position captured when the row was bound and the entry's
     * label number.
     */
    interface OnOestrusRegistrationListener {
        //选择发情日期
        fun onChooseOestrusData(position: Int, labelNumber: String)

        //删除发情登记列表中添加的数据
        fun onOestrusDeleteItem(position: Int, labelNumber: String)
    }

}
