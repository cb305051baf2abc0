/*
 * Lets the user pick livestock from one farm, house and column, then returns the chosen ids
 * through EventBus. On start it reads the farm, house, column, page type and preselected ids from
 * the intent, wires the controls, and loads the column's animals into a CattleTransitionsAdapter.
 * The adapter holds each row's isSelect flag, while isSelectAllLabel tracks whether everything is
 * selected. Typed, tapped or event-delivered keyword searches only open a popup of matching ear
 * labels; picking one marks the matching rows in the loaded list. Column headers cycle through
 * sort orders, and every selection change ends in onSetSelectLayoutStatus, which refreshes the
 * select-all icon and the count.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.method.DigitsKeyListener
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.callback.OnAfterTextChangedListener
import com.norlenor.animalhusbandry.common.model.MessageEvent
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.popup.QueryEarPopupWindow
import com.norlenor.animalhusbandry.common.popup.ZhoPopupWindowUtils
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoDrawableUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.health.model.QueryAnimalListByLabel
import com.norlenor.animalhusbandry.enterprise_side.tool.adapter.CattleTransitionsAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.CattleTransitionsBean
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views are looked up lazily on first access, so none of them may be touched before the content
 * view exists.
 */
class SelectionLivestockActivity : BaseActivity() {
    companion object {
        // 批量免疫，3351
        const val IMMUNE_BATCH: Int = 3351
        // 批量治疗，3352
        const val TREATMENT_BATCH: Int = 3352

        // 改变牲畜品种，3353
        const val BREED_BATCH = 3353
    }

    private val clLivestockSearchLayout: ConstraintLayout by lazy { findViewById(R.id.clLivestockSearchLayout) }

    private val mEditLivestockKeyWord: AppCompatEditText by lazy { findViewById(R.id.tvLivestockKeyWord) }

    /**
     * Farm, house and column ids come from intent extras and are sent unchanged with every list
     * request.
     */
    private var mFarmId: String = ""

    private var mHouseId: String = ""

    private var mColumnId: String = ""

    // 生物芯片耳标
    private val tvBiochipEarLabel: AppCompatTextView by lazy { findViewById(R.id.tvBiochipEarLabel) }

    // 原始耳标
    private val tvOriginalEarLabel: AppCompatTextView by lazy { findViewById(R.id.tvOriginalEarLabel) }

    // 查看原始耳标说明
    private val ivLabelExplain: AppCompatImageView by lazy { findViewById(R.id.ivLabelExplain) }

    // 动物列表
    private val mAnimalItemRecycler: RecyclerView by lazy { findViewById(R.id.mAnimalItemRecycler) }

    private lateinit var mLinearLayoutManager: LinearLayoutManager

    // 全选
    private val tvSelectAll: AppCompatTextView by lazy { findViewById(R.id.tvSelectAll) }

    private val tvSelectNumber: AppCompatTextView by lazy { findViewById(R.id.tvSelectNumber) }

    // 首次进入，需要判断，已经选择的数据
    private var mSelectAnimalList: ArrayList<String>? = null

    // 页面类型，作为回传选择结果的事件码
    private var mPageType: Int = 0

    // 在栏动物Adapter
    private val mLivestockAdapter: CattleTransitionsAdapter = CattleTransitionsAdapter(ArrayList(), true)

    // 是否全选，默认为true
    private var isSelectAllLabel: Boolean = true

    // 排序
    // 生物芯片耳标
    private var mSortBiochipEarLabel: Int = 0

    // 原始耳标
    private var mSortOriginalEarLabel: Int = 0

    /**
     * Intent extras are read before anything else because the list load at the end depends on
     * them.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar((StringUtils.getString(R.string.selection_livestock)))

        // String templates turn a missing extra into the text "null" rather than Kotlin null, so
        // these ids are never null when passed to the request.
        mFarmId = "${intent.getStringExtra("farmId")}"
        mHouseId = "${intent.getStringExtra("mHouseId")}"
        mColumnId = "${intent.getStringExtra("mColumnId")}"

        mPageType = intent.getIntExtra("type", 0)
        // This is null when the caller passes no list; getAnimalInColumnList then takes the
        // preselection branch with nothing to mark, and select-all ends up off.
        mSelectAnimalList = intent.getStringArrayListExtra("data")

        // 扫二维码
        findViewById<AppCompatImageView>(R.id.ivLivestockScanQrCode).setOnClickListener {
        }

        // 牲畜搜索按钮
        findViewById<AppCompatTextView>(R.id.tvLivestockSearch).setOnClickListener { onLivestockSearch() }

        // 生物芯片耳标
        tvBiochipEarLabel.setOnClickListener { onSortListByBiochipEarLabel() }

        // 原始耳标
        tvOriginalEarLabel.setOnClickListener { onSortListByOriginalEarLabel() }

        // 解释说明
        ivLabelExplain.setOnClickListener {
            ZhoPopupWindowUtils.getInstance().onExplanationOriginalEarLabel(mActivity, ivLabelExplain)
        }

        // 默认已选中的为0
        onSetSelectLayoutStatus(0)

        // 全选
        tvSelectAll.setOnClickListener {
            // The flag is flipped first so the adapter receives the new state, and the count is
            // then read back from the adapter; for example, an empty list still shows 0 when
            // select-all is switched on.
            isSelectAllLabel = !isSelectAllLabel
            mLivestockAdapter.onSetAllLabelStatus(isSelectAllLabel)
            val animalSelectCount: Int = mLivestockAdapter.onGetSelectMarkIdList().size
            onSetSelectLayoutStatus(animalSelectCount)
        }

        // 确定选择
        findViewById<AppCompatTextView>(R.id.tvConfirmSelect).setOnClickListener { onConfirmSelect() }

        // 动物列表
        mLinearLayoutManager = LinearLayoutManager(mActivity)
        mAnimalItemRecycler.layoutManager = mLinearLayoutManager
        mAnimalItemRecycler.adapter = mLivestockAdapter
        EmptyViewUtils.bindEmptyView(mActivity, mLivestockAdapter)

        // The numeric keyboard is set first, then a key listener limits accepted characters to
        // those in the alphabet_and_number resource.
        mEditLivestockKeyWord.inputType = InputType.TYPE_CLASS_NUMBER
        mEditLivestockKeyWord.keyListener = DigitsKeyListener.getInstance(StringUtils.getString(R.string.alphabet_and_number))
        mLivestockAdapter.setOnGetSelectDateListener(object : CattleTransitionsAdapter.OnGetSelectDateListener {
            override fun onGetSelectData(isAllSelect: Boolean, mSelectData: List<CattleTransitionsBean>) {
                // This keeps the toggle in step when the user changes rows one by one, so the next
                // select-all tap flips from the real state.
                isSelectAllLabel = isAllSelect
                onSetSelectLayoutStatus(mSelectData.size)
            }

            override fun onItemClickListener(clickDataBea: CattleTransitionsBean?) {}
        })

        mEditLivestockKeyWord.addTextChangedListener(object : OnAfterTextChangedListener() {
            override fun afterTextChanged(editable: Editable?) {
                val mKeyWord: String = editable.toString()
                // A search runs only for non-empty text longer than 3 characters that differs from
                // the last submitted keyword. For example, "123" never searches, while "12345"
                // schedules one. Each qualifying keystroke schedules its own search 250 ms later.
                if (!TextUtils.isEmpty(mKeyWord) && !TextUtils.equals(mLabelKeyWord, mKeyWord) && mKeyWord.length > 3) {
                    ThreadUtils.runOnUiThreadDelayed(Runnable {
                        onSearchAnimalByKeyword(mKeyWord)
                    }, 250)
                }
            }
        })

        getAnimalInColumnList()
    }

    // 查询按钮事件
    private fun onLivestockSearch() {
        // The keyword is stored before searching so the text watcher treats the same text as
        // already searched; an empty box does nothing and leaves the loaded list as it is.
        mLabelKeyWord = mEditLivestockKeyWord.text.toString()
        if (!TextUtils.isEmpty(mLabelKeyWord)) {
            onSearchAnimalByKeyword(mLabelKeyWord)
        }
    }

    // 点击确定，发送已选动物Id并关闭页面
    private fun onConfirmSelect() {
        // Ids come from the adapter's current selection; the event carries mPageType, the value
        // received in the "type" extra, as its code.
        val listSelectLabelId: List<String> = mLivestockAdapter.onGetSelectIdList()
        EventBus.getDefault().post(MessageEvent(listSelectLabelId, mPageType))

        finish()
    }

    // 在栏动物列表
    private fun getAnimalInColumnList() {
        // This loads the whole column once; mLabelKeyWord is still empty here on the first start.
        EnterpriseSideRequestUtils.getAnimalInColumnList(mActivity, mFarmId, mHouseId, mColumnId, mLabelKeyWord, object : MyObserver<List<CattleTransitionsBean>>(mActivity) {
            override fun onSuccess(data: List<CattleTransitionsBean>) {
                // 已选列表为空时，使用默认全选状态
                if (mSelectAnimalList?.isEmpty() == true) {
                    mLivestockAdapter.setNewData(data)
                    mLivestockAdapter.onSetAllLabelStatus(isSelectAllLabel)

                    val isEmpty: Boolean = data.isEmpty()
                    findViewById<ConstraintLayout>(R.id.clSelectionLivestockBottomLayout).visibility = if (isEmpty) View.GONE else View.VISIBLE
                } else {
                    // Each row whose id appears in the preselection is marked; for example,
                    // preselection [a, c] over rows a, b, c selects a and c. Select-all is then
                    // reported off even if every row matched, and the bottom bar's visibility is
                    // left as it was.
                    for (bean: CattleTransitionsBean in data) {
                        mSelectAnimalList?.let {
                            for (mLabelId: String in it) {
                                if (TextUtils.equals(bean.id, mLabelId)) {
                                    bean.isSelect = true
                                }
                            }
                        }
                    }

                    isSelectAllLabel = false
                    mLivestockAdapter.setNewData(data)
                }

                // The count is taken after the data is set, so both branches show the adapter's
                // real selection.
                val animalSelectCount: Int = mLivestockAdapter.onGetSelectMarkIdList().size
                onSetSelectLayoutStatus(animalSelectCount)
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    // 点击查询按钮，查询
    private var mLabelKeyWord: String = ""

    /**
     * This queries the same column endpoint filtered by the keyword but never replaces the list;
     * the results only feed the popup as pairs of label and original number.
     */
    private fun onSearchAnimalByKeyword(mKeyWord: String) {
        EnterpriseSideRequestUtils.getAnimalInColumnList(mActivity, mFarmId, mHouseId, mColumnId, mKeyWord, object : MyObserver<List<CattleTransitionsBean>>(mActivity) {
            override fun onSuccess(data: List<CattleTransitionsBean>) {
                val listBean: MutableList<QueryAnimalListByLabel> = ArrayList()
                for (bean: CattleTransitionsBean in data) {
                    listBean.add(QueryAnimalListByLabel(bean.labelNumber, bean.originalNumber))
                }

                // The popup is anchored below the search bar layout and receives the typed keyword
                // along with the matches.
                QueryEarPopupWindow.getInstance().onShowAsDownWindow(clLivestockSearchLayout, listBean, mKeyWord, object : QueryEarPopupWindow.OnQueryEarItemListener {
                    override fun onEarItemClick(mLabelBean: QueryAnimalListByLabel?) {
                        // This works on the adapter's current data, so a match is found in
                        // whatever order is showing; animals not loaded from the column cannot be
                        // selected this way.
                        val mLabelBeanList: MutableList<CattleTransitionsBean> = mLivestockAdapter.data

                        for (bean in mLabelBeanList) {
                            // Matching is by labelNumber, so every loaded row with that number is
                            // marked; isSelectAllLabel is not changed here, only the count is
                            // refreshed.
                            if (TextUtils.equals(mLabelBean?.labelNumber, bean.labelNumber)) {
                                bean.isSelect = true
                                bean.isSearchClick = true
                            }
                        }

                        mLivestockAdapter.setNewData(mLabelBeanList)

                        val animalSelectCount: Int = mLivestockAdapter.onGetSelectMarkIdList().size
                        onSetSelectLayoutStatus(animalSelectCount)
                    }
                })
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getContentViewLayoutID(): Int {
        return R.layout.activity_selection_livestock
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectionLivestockEvent(event: MessageEvent<Any>) {
        // Only code 2053 is handled, and its data must be a String because it is cast directly.
        if (event.eventCode == 2053) {
            // Setting mLabelKeyWord before setText makes the text watcher see an unchanged keyword
            // and skip its delayed search, so only the direct call below runs.
            mLabelKeyWord = (event.data as String)
            if (!TextUtils.isEmpty(mLabelKeyWord)) {
                mEditLivestockKeyWord.setText(mLabelKeyWord)
                mEditLivestockKeyWord.setSelection(mLabelKeyWord.length)

                onSearchAnimalByKeyword(mLabelKeyWord)
            }
        }
    }

    // 生物芯片耳标点击排序
    private fun onSortListByBiochipEarLabel() {
        val mLabelBeanList: MutableList<CattleTransitionsBean> = mLivestockAdapter.data
        var mSortList: List<CattleTransitionsBean> = ArrayList()
        var rightDrawableId: Int = R.drawable.icon_common_arrow_flush
        // Each tap moves to the next step of a cycle. State 0 sorts ascending by labelNumber and
        // shows the up arrow, 1 sorts descending with the down arrow, and 2 keeps the list as
        // currently shown with the flush arrow. The original-label sort keeps its own state, so
        // the two headers do not reset each other.
        when (mSortBiochipEarLabel) {
            0 -> {
                mSortList = mLabelBeanList.sortedBy { (it.labelNumber) }
                mSortBiochipEarLabel = 1
                rightDrawableId = R.drawable.icon_common_arrow_up
            }

            1 -> {
                mSortList = mLabelBeanList.sortedByDescending { it.labelNumber }
                mSortBiochipEarLabel = 2
                rightDrawableId = R.drawable.icon_common_arrow_down
            }

            2 -> {
                mSortList = mLabelBeanList
                mSortBiochipEarLabel = 0
            }
        }

        // 更新Adapter数据
        mLivestockAdapter.setNewData(mSortList)
        ZhoDrawableUtils.setRightDrawable(mActivity, tvBiochipEarLabel, 6, rightDrawableId)
    }

    // 原始耳标点击排序
    private fun onSortListByOriginalEarLabel() {
        val mLabelBeanList: MutableList<CattleTransitionsBean> = mLivestockAdapter.data
        var mSortList: List<CattleTransitionsBean> = ArrayList()
        var rightDrawableId: Int = R.drawable.icon_common_arrow_flush
        // This follows the same three-step cycle as the biochip label sort, keyed on
        // originalNumber and mSortOriginalEarLabel, and it updates only this header's arrow.
        when (mSortOriginalEarLabel) {
            0 -> {
                mSortList = mLabelBeanList.sortedBy { it.originalNumber }
                mSortOriginalEarLabel = 1
                rightDrawableId = R.drawable.icon_common_arrow_up
            }

            1 -> {
                mSortList = mLabelBeanList.sortedByDescending { it.originalNumber }
                mSortOriginalEarLabel = 2
                rightDrawableId = R.drawable.icon_common_arrow_down
            }

            2 -> {
                mSortList = mLabelBeanList
                mSortOriginalEarLabel = 0
            }
        }

        // 更新Adapter数据
        mLivestockAdapter.setNewData(mSortList)
        ZhoDrawableUtils.setRightDrawable(mActivity, tvOriginalEarLabel, 6, rightDrawableId)
    }

    // 更新全选图标及已选数量
    private fun onSetSelectLayoutStatus(number: Int) {
        // The check icon follows isSelectAllLabel, not the count, so every caller updates the flag
        // before calling; number fills the placeholder in the have_chosen string.
        ZhoDrawableUtils.setLeftResource(mActivity, tvSelectAll, isSelectAllLabel, 6, R.drawable.icon_common_cb_check, R.drawable.icon_common_cb_uncheck)
        tvSelectNumber.text = StringUtils.getString(R.string.have_chosen, number)
    }
}
