/*
 * Binds each pregnancy registration row: tag details, a result choice grid, two date fields,
 * operator and remark inputs, and a collapsible list of earlier pregnancy records. Edits made in a
 * row are written straight back into its PregnancyRegistrationInfo, so getRegistrationDataList can
 * later build the submission list from mData alone. Date picking and deletion are passed to an
 * OnPregnancyRegistrationListener. That listener must be set before the user clicks any row. The
 * expand toggle stores its state on the item and rebinds that row, so the state survives view
 * recycling.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.adapter.pregnancy

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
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
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.EventTypeList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistration
import com.norlenor.animalhusbandry.enterprise_side.tool.model.pregnancy.PregnancyRegistrationInfo

/**
 * isShowDelete only affects the tag ID line; every other info line always hides its delete icon.
 */
class PregnancyRegistrationAdapter(private val isShowDelete: Boolean = false):BaseQuickAdapter<PregnancyRegistrationInfo,BaseViewHolder>(
    R.layout.management_pregnancy_registration_item_view){

    /**
     * Each callback receives the position captured when the row was bound, not the position at
     * click time.
     */
    interface OnPregnancyRegistrationListener{
        fun onChoosePregnancyData(position: Int)
        fun onChooseDeliveryDate(position: Int)
        fun onDeletePregnancyItem(position: Int,labelNumber:String)
    }

    /**
     * Read only inside click handlers, so a click before setOnPregnancyRegistrationListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onPregnancyRegistrationListener:OnPregnancyRegistrationListener

    fun setOnPregnancyRegistrationListener(listener: OnPregnancyRegistrationListener){
        onPregnancyRegistrationListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: PregnancyRegistrationInfo) {
        // Captured once per bind and reused by every click handler below.
        val position = helper.absoluteAdapterPosition
        //耳标信息容器
        val llLabelInfoContentLayout = helper.getView<LinearLayout>(R.id.llLabelInfoContentLayout).apply {
            // Recycled holders keep the views added on their last bind; clearing them here stops
            // info lines from piling up.
            removeAllViews()
        }
        //是否显示怀孕记录
        val clRecordLayout = helper.getView<ConstraintLayout>(R.id.clRecordLayout)
        //怀孕记录数据容器...
        val llPregnancyRecordLayout = helper.getView<LinearLayout>(R.id.llPregnancyRecordLayout).apply {
            removeAllViews()
        }
        //展开状态
        val expandStatus = helper.getView<AppCompatTextView>(R.id.tvExpandStatus)

        //结果类型选择
        val mTypeResultRecycler = helper.getView<RecyclerView>(R.id.mTypeResultRecycler)
        mTypeResultRecycler.apply {
            // A fresh two-column grid and adapter are created on every bind, fed from this item's
            // eventType list.
            layoutManager = GridLayoutManager(mContext,2)
            val mCheckResultAdapter = EventTypeListAdapter(true)
            adapter = mCheckResultAdapter
            mCheckResultAdapter.setNewData(item.eventType)
            mCheckResultAdapter.setOnSingleItemClickListener(object :EventTypeListAdapter.OnSingleItemClickListener{
                override fun onMultipleItemSelect(
                    isSingle: Boolean,
                    mSingleItem: EventTypeList,
                    mMultipleItemDesc: String
                ) {
                    // Only a single selection with a non-empty desc updates the item; multiple
                    // selection or a blank desc leaves checkResult and checkId as they were.
                    if(isSingle && !TextUtils.isEmpty(mSingleItem.desc)){
                        item.checkResult = mSingleItem.desc
                        item.checkId = mSingleItem.eventType
                    }
                }
            })
        }



        //耳标
        val mLabelNumberList = arrayListOf<MenuContentList>()
        // Builds five title/value lines; only this first one can show the delete icon.
        mLabelNumberList.add(MenuContentList(StringUtils.getString(R.string.biochip_tag_id), item.labelNumber,isShowDelete))
        mLabelNumberList.add(MenuContentList(StringUtils.getString(R.string.farming), item.farmName, false))
        // House and column names are joined with no separator between them.
        mLabelNumberList.add(MenuContentList(StringUtils.getString(R.string.in_the_house_fence), item.houseName + item.columnName, false))
        mLabelNumberList.add(MenuContentList(StringUtils.getString(R.string.e_tag_id), item.oldLabelNumber, false))
        mLabelNumberList.add(MenuContentList(StringUtils.getString(R.string.original_tag_id), item.originalNumber, false))
        //动态添加耳标信息
        mLabelNumberList.forEach {
            // Each line inflates its own view, because the container was emptied above.
            val menuItem = ViewUtils.layoutId2View(R.layout.common_menu_item_three_params)
            val tvLeftTitle = menuItem.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
            val tvRightContent = menuItem.findViewById<AppCompatTextView>(R.id.tvRightContent)
            val ivDeleteItem = menuItem.findViewById<AppCompatImageView>(R.id.ivDeleteItem)
            tvLeftTitle.text = it.leftTitle
            // A null or empty value is shown as an empty string.
            tvRightContent.text = if (TextUtils.isEmpty(it.rightContent))"" else it.rightContent
            ivDeleteItem.visibility = if (it.isShowStatus) View.VISIBLE else View.GONE
            llLabelInfoContentLayout.addView(menuItem)
            ivDeleteItem.setOnClickListener {
                // Delete reports the captured position together with the tag number, so the
                // listener can identify the row either way.
                onPregnancyRegistrationListener.onDeletePregnancyItem(position,item.labelNumber)
            }
        }

        //怀孕日期选择
        helper.setText(R.id.tvPregnancyData,item.pregnancyData)
            .getView<AppCompatTextView>(R.id.tvPregnancyData).setOnClickListener {
                // Only the position goes out; the caller picks the date and must write it into the
                // item and refresh the row.
                onPregnancyRegistrationListener.onChoosePregnancyData(position)
        }

        //预产日期
        helper.setText(R.id.tvDeliveryDate,item.birthTime)
            .getView<AppCompatTextView>(R.id.tvDeliveryDate).setOnClickListener {
                onPregnancyRegistrationListener.onChooseDeliveryDate(position)
        }

        //饲喂员
        bindEditText(helper.getView<SmartFilterEditText>(R.id.mEditCaregiversName), item.sceneOperator,
            object :OnAfterTextChangedListener(){
            override fun afterTextChanged(editable: Editable?) {
               // Writes every edit back into the model, so the text survives recycling and reaches
               // getRegistrationDataList.
               item.sceneOperator = editable.toString()
            }
        })

        //备注信息
        bindEditText(helper.getView<SmartFilterEditText>(R.id.mEditPregnancyMemoInfo), item.remark,
            object :OnAfterTextChangedListener(){
            override fun afterTextChanged(editable: Editable?) {
               item.remark = editable.toString()
            }
        })


        val mPregnancyRecordList = item.list
        // With no earlier records, both the record area and the expand toggle are hidden.
        if (mPregnancyRecordList.isEmpty()){
            clRecordLayout.visibility = View.GONE
            expandStatus.visibility = View.GONE
        }else{
            expandStatus.visibility = View.VISIBLE
            // Example: isExpandView true shows the records, the pack_up text and the up icon;
            // false hides the records and shows unfold with the down icon.
            clRecordLayout.visibility = if (item.isExpandView) View.VISIBLE else View.GONE
            expandStatus.apply {
                text = StringUtils.getString(if (item.isExpandView) R.string.pack_up else R.string.unfold)
                ZhoDrawableUtils.setRightDrawable(mContext,expandStatus ,6,if (item.isExpandView) R.drawable.icon_breed_up_green else R.drawable.icon_breed_down_green)
            }
            expandStatus.setOnClickListener {
                // The flag lives on the item, not the view, and notifyItemChanged reruns convert
                // so the layout, text and icon follow it.
                item.isExpandView = !item.isExpandView
                notifyItemChanged(position)
            }

            //怀孕记录
            mPregnancyRecordList.forEach {
                // Each record gets its own rounded card with 8dp side margins, 6dp top and bottom
                // margins and 2dp padding.
                val mRecordContentLayout = LinearLayout(mContext).apply {
                    removeAllViews()
                    background = ZhoDrawableUtils.getShapeDrawable(6,R.color.color_F4F5F9)
                    orientation = LinearLayout.VERTICAL
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT)
                    params.setMargins(SizeUtils.dp2px(8f),SizeUtils.dp2px(6f),SizeUtils.dp2px(8f),SizeUtils.dp2px(6f))
                    setPadding(
                        SizeUtils.dp2px(2f),
                        SizeUtils.dp2px(2f),
                        SizeUtils.dp2px(2f),
                        SizeUtils.dp2px(2f))
                    layoutParams = params
                }
                // Four fixed lines per record: test date, result, caregiver and remark.
                val list = arrayListOf<MenuContentList>()
                list.add(MenuContentList(StringUtils.getString(R.string.pregnancy_test_date) ,it.checkTime))
                list.add(MenuContentList(StringUtils.getString(R.string.Pregnancy_test_result),it.checkResult))
                list.add(MenuContentList(StringUtils.getString(R.string.child_care_worker) ,it.sceneOperator))
                list.add(MenuContentList(StringUtils.getString(R.string.remarks),it.remark))
                // The lambda parameter item shadows the outer item here, so inside this block it
                // is the MenuContentList line.
                list.forEach {item->
                    val menuItem = ViewUtils.layoutId2View(R.layout.common_menu_item_curtilage_center)
                    val flMenuItemLayout = menuItem.findViewById<FrameLayout>(R.id.flMenuItemLayout)
                    flMenuItemLayout.setBackgroundColor(ColorUtils.getColor(R.color.color_F4F5F9))
                    val tvLeftTitle = menuItem.findViewById<AppCompatTextView>(R.id.tvLeftTitle)
                    val tvRightContent = menuItem.findViewById<AppCompatTextView>(R.id.tvRightContent)
                    tvLeftTitle.text = item.leftTitle
                    tvRightContent.text = if (TextUtils.isEmpty(item.rightContent)) "" else item.rightContent
                    mRecordContentLayout.addView(menuItem)
                }
                // Cards are added in the same order as item.list.
                llPregnancyRecordLayout.addView(mRecordContentLayout)
            }
        }
    }

    /**
     * Builds a new PregnancyRegistration for each row in adapter order; an empty adapter returns
     * an empty list.
     */
    fun getRegistrationDataList():ArrayList<PregnancyRegistration>{
        val newList = arrayListOf<PregnancyRegistration>()
        if (mData.isNotEmpty()){
            mData.forEach {
                newList.add(
                    PregnancyRegistration().apply {
                        labelNumber = it.labelNumber
                        // pregnancyData becomes checkTime, and birthTime becomes birthRecordTim.
                        checkTime = it.pregnancyData
                        checkResult = it.checkResult
                        birthRecordTim = it.birthTime
                        checkId = it.checkId
                        sceneOperator = it.sceneOperator
                        remark = it.remark
                    }
                )
            }
        }
        return newList
    }

    /**
     * Removes the watcher left from the previous bind before setText. Without this step, setting
     * this row's text would fire the old watcher and overwrite the field of whatever item last
     * used this recycled view.
     */
    private fun bindEditText(editText: SmartFilterEditText, text: CharSequence?, watcher: TextWatcher) {
        (editText.getTag(editText.id) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(text)
        // The watcher is attached only after setText, so loading the initial text does not trigger
        // a write-back.
        editText.addTextChangedListener(watcher)
        // The watcher is stored under the view's own id as the key, so the next bind can find and
        // remove it.
        editText.setTag(editText.id, watcher)
    }


}
