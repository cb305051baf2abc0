/*
 * Lists the user's push configurations and lets them add, edit, enable or disable one. The list is
 * fetched whenever the screen resumes, so it is reloaded after returning from
 * AddPushConfigActivity; pull-to-refresh fetches it again. Taps on an item's children go to
 * onItemChildClick: edit opens AddPushConfigActivity in edit mode with the batch id, while enable
 * or disable asks for confirmation, sends a StopPushInfo request and reloads the list on success.
 * Request failures are shown as a centred toast, and load-more only closes its indicator because
 * the whole list comes from one request.
 */
package com.norlenor.animalhusbandry.enterprise_side.tool.activity.push

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.hjq.shape.view.ShapeTextView
import com.norlenor.animalhusbandry.R
import com.norlenor.animalhusbandry.base.BaseActivity
import com.norlenor.animalhusbandry.common.callback.OnCenteringPromptClickListener
import com.norlenor.animalhusbandry.common.dialog.DialogUtils
import com.norlenor.animalhusbandry.common.model.PageBean
import com.norlenor.animalhusbandry.common.utils.EmptyViewUtils
import com.norlenor.animalhusbandry.common.utils.ZhoRonToast
import com.norlenor.animalhusbandry.enterprise_side.home.adapter.push.PushConfigListAdapter
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.PushConfigList
import com.norlenor.animalhusbandry.enterprise_side.tool.model.push.StopPushInfo
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver
import com.norlenor.animalhusbandry.retrofit_rxjava.request.EnterpriseSideRequestUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Description : 推送配置
 * PackageName : com.norlenor.animalhusbandry.enterprise_side.tool.activity.push
 */
class PushConfigActivity : BaseActivity(), OnRefreshLoadMoreListener, OnItemChildClickListener {

    /**
     * Assigned in initViewsAndEvents, before any refresh callback can reach it.
     */
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private val mPushConfigListAdapter = PushConfigListAdapter()

    override fun getContentViewLayoutID(): Int = R.layout.activity_push_config

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        initToolbar(StringUtils.getString(R.string.push_configuration))

        //刷新布局
        mRefreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).apply {
            // This activity handles both pull-to-refresh and load-more.
            setOnRefreshLoadMoreListener(this@PushConfigActivity)
        }

        //设置适配器
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = mPushConfigListAdapter
        }
        mPushConfigListAdapter.run {
            // Child-view taps inside rows are routed to onItemChildClick, and an empty view is
            // bound for when the list has no items.
            onItemChildClickListener = this@PushConfigActivity
            EmptyViewUtils.bindEmptyView(mActivity, this)
        }

        findViewById<ShapeTextView>(R.id.tvAddPushConfig).apply {
            setOnClickListener {
                // A "type" of false opens the add screen in create mode; the edit path passes true
                // plus an "id".
                ActivityUtils.startActivity(Intent(mActivity, AddPushConfigActivity::class.java)
                        .apply { putExtra("type", false) })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        //获取推送配置列表
        getPushConfigList()
    }

    /** 获取推送配置列表 */
    private fun getPushConfigList() {
        EnterpriseSideRequestUtils.getPushConfigList(mActivity, object : MyObserver<List<PushConfigList>>(mActivity) {
            override fun onSuccess(data: List<PushConfigList>?) {
                // setNewData replaces the whole list, so each fetch shows exactly what the server
                // returned.
                mPushConfigListAdapter.setNewData(data)
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val pushConfigList = adapter?.getItem(position) as PushConfigList
        val id = pushConfigList.batchId
        // The value holds the state to switch to, not the current one: a configuration that is
        // enabled gives false, so the dialog shows the disable prompt and the request asks to
        // disable it.
        val enableFlag = !pushConfigList.enableFlag
        if (view?.id == R.id.tvEditConfig) {
            ActivityUtils.startActivity(Intent(mActivity, AddPushConfigActivity::class.java)
                    .apply {
                        putExtra("type", true)
                        putExtra("id", id)
                    })
        } else if (view?.id == R.id.tvEnableConfig) {
            DialogUtils.getInstance()
                    .onShowCenterPromptDialog(mActivity,
                            StringUtils.getString(if (enableFlag) R.string.enable_push_configuration else R.string.disable_push_configuration),
                            object : OnCenteringPromptClickListener {
                                override fun onPositiveClick(dialog: Dialog?) {
                                    // The request is sent only when the user confirms; cancelling
                                    // leaves the configuration unchanged.
                                    onStartOrStopPush(StopPushInfo(id, enableFlag))
                                }

                                override fun onNegativeClick(dialog: Dialog?) {
                                }
                            })
        }
    }

    /**
     * 开启/停止推送
     */
    private fun onStartOrStopPush(stopPushInfo: StopPushInfo) {
        EnterpriseSideRequestUtils.onStartOrStopPush(mActivity, stopPushInfo, object : MyObserver<Any>(mActivity) {
            override fun onSuccess(data: Any?) {
                //获取推送配置列表
                getPushConfigList()
            }

            override fun onFailure(code: Int, e: Throwable?, errorMsg: String?) {
                ZhoRonToast.getInstance().showCenterText(errorMsg)
            }

            override fun onPageBean(response: PageBean?) {
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The indicator is closed at once, before the new list arrives.
        refreshLayout.finishRefresh()
        //获取推送配置列表
        getPushConfigList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The list has no further pages, so load-more only stops its indicator.
        refreshLayout.finishLoadMore()
    }
}
