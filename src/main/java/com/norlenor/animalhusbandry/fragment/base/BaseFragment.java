/*
 * Base class for the app's swipe-back fragments. It inflates the layout id a subclass returns,
 * binds views with ButterKnife, loads the logged-in user and registers with EventBus, whose events
 * reach onHandleEvent. Once the view exists, onViewCreated runs the initToolbarHere hooks, from
 * which a subclass can call initToolbar to find the toolbar, set status-bar padding and wire the
 * back button. Real setup waits for the enter animation to end: initViewsAndEvents runs then, or
 * in lazy mode initLazyViewsAndEvents runs once the fragment is also visible. checkFarmData asks
 * the server for the user's farms and records on the application whether a usable farm exists.
 */
package com.norlenor.animalhusbandry.fragment.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavio.utils.EventManager;
import com.taldavio.utils.StatusBarUtils;
import com.taldavio.utils.SystemBarUtils;
import com.norlenor.animalhusbandry.R;
import com.norlenor.animalhusbandry.app.AnimalHusbandryApp;
import com.norlenor.animalhusbandry.common.model.UserDataBean;
import com.norlenor.animalhusbandry.common.model.PageBean;
import com.norlenor.animalhusbandry.common.utils.UserInfoUtils;
import com.norlenor.animalhusbandry.bean.ear.FarmBean;
import com.norlenor.animalhusbandry.dialog.warning.FarmListCheckDialog;
import com.norlenor.animalhusbandry.retrofit_rxjava.MyObserver;
import com.norlenor.animalhusbandry.retrofit_rxjava.RequestUtils;
import com.norlenor.animalhusbandry.tool.TextTools;

import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends SwipeBackFragment {

	private View mRootView;
	/**
	 * Set in onCreateView and used in onDestroyView, which releases the bound view fields.
	 */
	private Unbinder mUnbinder;
	protected ImageView back;
	protected TextView mTvTitle;
	protected Toolbar mToolbar;
	protected ImageView mIvArrow;
	/**
	 * Reloaded on every onCreateView; checkFarmData reads its level and token, so it must not be
	 * called before the view is created.
	 */
	protected UserDataBean user;
	/**
	 * Bundle handed to the lazy init; onCreate sets it, and in lazy mode onEnterAnimationEnd
	 * replaces it with the bundle it receives.
	 */
	private Bundle mSavedInstanceState;
	/**
	 * Null means no progress dialog is showing; showDialog and dismissDialog rely on this to keep
	 * at most one dialog.
	 */
	private ProgressDialog dialog;
	protected boolean isOnKeyDown = false;
	protected boolean mVisible = false;//界面是否可见
	private boolean mFirstVisible = false;//是否第一次可见

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		// A zero id means the subclass gave no layout, so creation stops here before inflating
		// anything.
		if (getContentViewLayoutID() == 0) {
			throw new IllegalArgumentException("You must return a right contentView layout resource Id");
		}
		// attachToRoot is false because the fragment manager attaches the returned view itself,
		// after attachToSwipeBack has wrapped it.
		mRootView = inflater.inflate(getContentViewLayoutID(), container, false);
		// Must follow inflation, since ButterKnife finds the annotated views inside mRootView.
		mUnbinder = ButterKnife.bind(this, mRootView);
		if (registerEventBus()) {
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
		}
		user = UserInfoUtils.getUserLoginInfo();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Returns the swipe-back wrapper rather than mRootView, so the page can be dismissed by
		// swiping.
		return attachToSwipeBack(mRootView);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (registerEventBus()) {
			if (EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().unregister(this);
			}
		}

		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The instance is retained (see onCreate) and outlives its view, so clearing the bound
		// fields here stops it from holding the destroyed view tree.
		mUnbinder.unbind();
	}

	/**
	 * 返回该Fragment绑定的布局ID
	 *
	 * @return contentViewId
	 */
	protected abstract int getContentViewLayoutID();

	/**
	 * 初始化空间和事件
	 */
	protected abstract void initViewsAndEvents(Bundle savedInstanceState);

	/**
	 * 懒加载
	 *
	 * @param savedInstanceState
	 */
	protected void initLazyViewsAndEvents(@Nullable Bundle savedInstanceState) {

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mSavedInstanceState = savedInstanceState;
		// Keeps this instance across configuration changes; fields such as user and dialog survive
		// while the view is rebuilt.
		setRetainInstance(true);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visibility is tracked only in lazy mode; otherwise the hint changes nothing in this
		// class.
		if (lazyLoadMode()) {
			if (getUserVisibleHint()) {
				mVisible = true;
				onVisible();
			} else {
				mVisible = false;
				onInvisible();
			}
		}
	}

	/**
	 * 设置界面可见执行的操作
	 */
	private void onVisible() {
		lazyLode();
	}

	/**
	 * 初始化所有的view和事件
	 */

	private void lazyLode() {
		// Both flags must hold. Example: if the animation ends while mVisible is still false,
		// mFirstVisible stays armed and the init runs on the next visibility event that sets
		// mVisible true.
		if (mVisible && mFirstVisible) {
			mFirstVisible = false;//仅第一次执行
			initLazyViewsAndEvents(mSavedInstanceState);
		}
	}

	/**
	 * 设置不可见执行的操作
	 */
	private void onInvisible() {

	}

	/**
	 * detach or atach
	 *
	 * @param hidden
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Show/hide transactions report visibility here instead of through setUserVisibleHint, so
		// both paths update the same flag.
		if (lazyLoadMode()) {
			if (!hidden) {
				mVisible = true;
				onVisible();

			} else {
				mVisible = false;
				onInvisible();
			}
		}
	}

	/**
	 * 在父布局view被创建。
	 */
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the view exists, so toolbar code called from these hooks can use getView();
		// the abstract hook runs first, then the optional one with the bundle.
		initToolbarHere();
		initToolbarHere(savedInstanceState);
	}

	protected void initToolbarHere(Bundle savedInstanceState) {


	}

	protected abstract void initToolbarHere();//初始化toolbar，继承BaseFragment必须实现该方法。

	@Override
	public void onEnterAnimationEnd(Bundle savedInstanceState) {
		super.onEnterAnimationEnd(savedInstanceState);
		// In lazy mode the end of the animation only arms the one-time load; lazyLode still needs
		// mVisible to be true.
		if (lazyLoadMode()) {//需要懒加载时，做数据加载
			mFirstVisible = true;
			mSavedInstanceState = savedInstanceState;
			lazyLode();
		} else {
			initViewsAndEvents(savedInstanceState);//在动画结束后做真正的view和数据的初始化工作
		}
	}

	/**
	 * 模式
	 *
	 * @return
	 */
	protected boolean lazyLoadMode() {
		// Return true to defer setup until the fragment is visible.
		return false;
	}

	/**
	 * 接收EventBus事件
	 */
	@Subscribe
	public void onEventMainThread(EventManager event) {
		// EventBus runs this on the posting thread when no thread mode is given, so overrides of
		// onHandleEvent that touch views need events posted from the main thread.
		if (event != null) {
			onHandleEvent(event);
		}
	}

	/**
	 * 这里从哪个页面传过来用该页面的类判断这里接收
	 *
	 */

	protected void onHandleEvent(EventManager event) {
	}

	public boolean registerEventBus() {
		return false;
	}

	public void immersiveStatusBar(View mRootView) {
		if (isImmersiveStatusBar()) {
			// Pads the whole root view by the status-bar height, so content starts below the bar
			// when there is no toolbar to pad.
			if (isHideToolbarLayout() && !isAppBarLayout()) {//如果隐藏了toolbar  注意这里只会给toolbar加上statusbar的高度,如果不是直接在普通的activity中添加toolab 就自己设置padding
				SystemBarUtils.immersiveStatusBar(_mActivity, 0);
				SystemBarUtils.setPadding(_mActivity, mRootView);
			}
		}
		if (isStatusDarkMode()) {
			StatusBarUtils.setStatusBarDarkIcon(_mActivity, true);
		}
	}

	/**
	 * isHideToolbarLayout
	 * 是否隐藏toolbar
	 *
	 * @return
	 */
	public boolean isHideToolbarLayout() {
		return false;
	}

	/**
	 * 是否设置沉浸式状态栏
	 *
	 * @return
	 */
	public boolean isImmersiveStatusBar() {
		return true;
	}

	/**
	 * isAppBarLayout
	 *
	 * @return
	 */
	public boolean isAppBarLayout() {
		return false;
	}

	/**
	 * isStatusDarkMode
	 * 判断是强制设置为深色模式。
	 *
	 * @return
	 */
	public boolean isStatusDarkMode() {
		return true;
	}

	public void leftContainerClick() {//左布局图片和文字都设计
		// Hands the press to the activity's back handling, the same as a system back press.
		_mActivity.onBackPressed();
	}

	public void btnLeftImageClick() {//左按钮图片点击事件

	}

	public void btnRightImageClick() {//右按钮图片点击事件
	}

	/**
	 * 带标题和背景的toolbar
	 *
	 * @param title            标题
	 * @param tvBackground     按钮的背景
	 */
	public void initToolbarWithMainDrawable(CharSequence title, int tvBackground) {
		// Same as initToolbar with the back button hidden.
		initToolbar(title, false, tvBackground);
	}

	public void initToolbarWithMainDrawable(CharSequence title, int tvBackground, boolean isBack) {
		initToolbar(title, isBack, tvBackground);
	}

	/**
	 * 初始化toolbar
	 *
	 * @param title            标题
	 * @param isShowBack       是否显示左按钮
	 * @param backgroundResour tollbar背景图
	 */
	public void initToolbar(CharSequence title, boolean isShowBack, int backgroundResour) {
		// Must run first: it sets mToolbar and needs getView(), so initToolbar works only while
		// the view exists, as in initToolbarHere.
		bindToolbar();
		if (mToolbar == null) {
			throw new InflateException("You must define a toolbar in your layout.If you have define a Toolbar in your layout,Please ensure that your super method hasToolbarLayout() return true");
		}
		mTvTitle = mToolbar.findViewById(R.id.tv_title);
		// tv_title is optional; without it the toolbar simply shows no title.
		if (mTvTitle != null) {
			mTvTitle.setText(title);
		}
		if (inVisibleLeftDrawable()) {
			invisibleLeftDrawable();
		}
		// Unlike tv_title, iv_back must exist in the toolbar, because the calls below dereference
		// it without a null check.
		back = mToolbar.findViewById(R.id.iv_back);
		if (isShowBack) {
			back.setVisibility(View.VISIBLE);

		} else {
			back.setVisibility(View.GONE);
		}
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back clicks go to the abstract onBackClickLiencese rather than
				// leftContainerClick, so each subclass decides what back does.
				onBackClickLiencese();
			}
		});
		// Zero keeps the background from the layout.
		if (backgroundResour != 0) {
			mToolbar.setBackgroundResource(backgroundResour);
		}


	}

	public abstract void onBackClickLiencese();

	/**
	 * bindToolbar
	 */
	public void bindToolbar() {
		// getView() is null before onCreateView returns and after onDestroyView, so calling this
		// outside that span throws NullPointerException.
		mToolbar = getView().findViewById(R.id.toolbar);
		if (mToolbar == null) {
			throw new InflateException("You must define a toolbar in your layout");
		}

		// A hidden toolbar gets no status-bar padding or dark icons.
		if (isHideToolbarLayout()) {
			mToolbar.setVisibility(View.GONE);
		} else {
			mToolbar.setVisibility(View.VISIBLE);
			//如果有toolbar再做沉浸式
			if (isImmersiveStatusBar()) {
				if (!isHideToolbarLayout() && !isAppBarLayout()) {//有toolbar 但不是appbarlayout 的toolbar 注意这里只会给toolbar加上statusbar的高度,自己实现下面代码就OK
					SystemBarUtils.immersiveStatusBar(_mActivity, 0);
					SystemBarUtils.setPadding(_mActivity, mToolbar);
				}
				if (!isHideToolbarLayout() && isAppBarLayout()) {//有toolbar 但有是appbarlayout 的toolbar  要把高度收起来重新设置
					SystemBarUtils.immersiveStatusBar(_mActivity, 0);
					SystemBarUtils.setHeightAndPadding(_mActivity, mToolbar);
				}
			}
			if (isStatusDarkMode()) {//设置状态栏深色图标
				StatusBarUtils.setStatusBarDarkIcon(_mActivity, R.color.white);
			}
		}
	}

	/**
	 * 下面放整个项目中定制的方法
	 */

	/**
	 * tollbar  左右  文字 ；
	 *
	 * @param title     标题
	 * @param leftText  做按钮中间按钮文字
	 * @param rightText 右按钮文字
	 */
	public void initToolbarWithLefRightText(CharSequence title, CharSequence leftText, CharSequence rightText) {

	}

	/**
	 * tollbar 带右边按钮
	 *
	 * @param title               标题
	 * @param rigagment_base_titleDrawableRes 右按钮图片
	 */
	public void initToolbarWithRightDrawable(CharSequence title, int rigagment_base_titleDrawableRes) {

	}

	public void initToolbarWithRightText(CharSequence title, CharSequence rightText) {

	}

	/**
	 * tollbar 带右边按钮
	 *
	 * @param title              标题
	 * @param leftDrawableRes    左按钮图片
	 * @param rightText          右按钮文字
	 */
	public void initToolbarWithLeftDrawableRightText(CharSequence title, int
			leftDrawableRes, CharSequence rightText) {

	}

	public void initToolbarWithLeftText(CharSequence title, CharSequence leftText) {

	}

	public void initToolbarWithLeftDrawable(CharSequence title, int leftDrawableRes) {

	}

	/**
	 * toolbar 带左边文字和右边图片
	 *
	 * @param title          标题
	 * @param leftText       左按钮文字
	 * @param rigagment_base_titleDrawableRes 右按钮图片
	 */
	public void initToolbarWithLeftTextAndRightDrawable(CharSequence title, CharSequence
			leftText, int rigagment_base_titleDrawableRes) {


	}

	public void initToolbarWithLeftTextRigthDrawable(CharSequence title, CharSequence
			leftText, int rigagment_base_titleDrawableRes) {


	}

	public void searchBarClick() {

	}

	public boolean inVisibleLeftDrawable() {

		return false;
	}

	public void invisibleLeftDrawable() {

	}

	protected void showDialog() {
		// While a dialog exists, further calls do nothing, so dismissDialog must run before the
		// next call can show one again.
		if (dialog == null) {
			dialog = new ProgressDialog(_mActivity);
			dialog.setMessage("正在加载中");
			dialog.show();
		}

	}

	protected void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
		// Cleared even when it was already null, so the next showDialog always builds a fresh
		// dialog.
		dialog = null;
	}

	public boolean isOnKeyDown() {
		return isOnKeyDown;
	}

	public void setOnKeyDown(boolean onKeyDown) {
		isOnKeyDown = onKeyDown;
	}

	public boolean isInjectSkinView() {
		return false;
	}

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	public abstract void onScanResult(String result);

	public void btnLeftTextClick() {

	}

	public void btnRightTextClick() {

	}

	public void btnClearClick() {

	}

	//检查农场数据
	protected void checkFarmData() {

		// Level 2 skips the request and is treated as having farm data.
		if (2 == user.getLevel()) {
			AnimalHusbandryApp.getApp().setUserHaveFarm(true);
		} else {
			//加载农场列表
			RequestUtils.getFramList(_mActivity, user.getToken(), new MyObserver<List<FarmBean>>(_mActivity, false) {

				// Outcomes: a null list leaves the farm flag unchanged; an empty list, or one farm
				// with an empty id, shows FarmListCheckDialog and sets the flag false; one farm
				// with an id, or two or more farms, sets it true. For example, three farms give
				// true without any id being checked.
				@Override
				public void onSuccess(List<FarmBean> farmBeans) {
					if (farmBeans != null) {
						if (farmBeans.size() == 0) {
							new FarmListCheckDialog(_mActivity, R.style.MyDialog).show();
							AnimalHusbandryApp.getApp().setUserHaveFarm(false);
						} else if (farmBeans.size() == 1) {
							// A one-element list whose only entry has an empty id is treated the
							// same as no farm.
							if (TextTools.isEmpty(farmBeans.get(0).getId())) {
								new FarmListCheckDialog(_mActivity, R.style.MyDialog).show();
								AnimalHusbandryApp.getApp().setUserHaveFarm(false);
							} else {
								AnimalHusbandryApp.getApp().setUserHaveFarm(true);
							}

						} else {
							AnimalHusbandryApp.getApp().setUserHaveFarm(true);
						}
					}
				}

				// A failed request leaves the farm flag as it was and shows no dialog here.
				@Override
				public void onFailure(int code, Throwable e, String errorMsg) {

				}

				@Override
				public void onPageBean(PageBean pageBean) {

				}
			});
		}
	}

}
