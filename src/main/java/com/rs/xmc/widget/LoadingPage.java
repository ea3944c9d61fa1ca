/*
 * Frame layout that stacks loading, error, empty and, once data has arrived, success views over
 * each other and shows only the one matching an integer state: 0 unloaded, 1 loading, or a
 * LoadState value from 3 to 5. load() moves the state to 1 and hands a LoadingPageLoader to
 * ThreadManager; that loader calls the subclass's loadData and posts a LoadingPageStateUpdater,
 * which stores the result and calls updateViews. Every visibility change goes through updateViews,
 * posted with ResourceUtils.runOnUiThread either by scheduleUpdate or by that updater.
 */
package com.rs.xmc.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.rs.xmc.R;
import com.rs.xmc.util.ResourceUtils;

/**
 * 自定义的显示五种加载视图状态的类
 *
 */
// 协调者:中枢-负责各种逻辑的调用
public abstract class LoadingPage extends FrameLayout {

	public LoadingPage(Context context) {
		super(context);
		init();
	}

	/**
	 * Each of these may be null when its create method returns null; every use checks for that.
	 */
	private View loadingView;
	private View errorView;
	private View emptyView;
	private View succeedView;
	/**
	 * Runs from the constructor, so subclass overrides of the create methods run before the
	 * subclass's own fields are initialised. The three views are added in order and each fills the
	 * whole frame; the success view is left for later.
	 */
	private void init() {
		this.setBackgroundColor(ResourceUtils.getColor2(R.color.background_stroke_gray));
		// 初始化状态
		state = 0;
		// 加载视图界面
		loadingView = createLoadingView();
		if (loadingView != null) {
			LayoutParams lp = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			addView(loadingView, lp);
		}
		// 错误视图界面
		errorView = createErrorView();
		if (errorView != null) {
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			addView(errorView, lp);
		}
		// 空视图界面
		emptyView = createEmptyView();
		if (emptyView != null) {
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			addView(emptyView, lp);
		}
		// 请求初始化视图状态的方法
		scheduleUpdate();
	}

	/**
	 * Called at most once, from updateViews the first time the state is SUCCEED; its result is
	 * passed straight to addView.
	 */
	public abstract View createSucceedView();

	/**
	 * Shared state: 0 unloaded, 1 loading, 3 to 5 the LoadState values. Written by load() under
	 * this object's lock and by LoadingPageStateUpdater from its posted task.
	 */
	int state;
	/**
	 * 请求初始化视图状态的方法
	 */
	private void scheduleUpdate() {
		// Posts a LoadingPageUpdater rather than calling updateViews directly, so views are only
		// changed from the queue that ResourceUtils.runOnUiThread uses.
		ResourceUtils.runOnUiThread(new LoadingPageUpdater(this));
	}

	/**
	 * 初始化视图的方法
	 */
	final void updateViews() {
		// The loading view stays visible both before the first load (0) and while loading (1).
		// Hidden views use INVISIBLE, so they keep their layout space inside the frame.
		if (loadingView != null) {
			//判断是否需要显示加载界面(1:加载中 0:未加载)
			loadingView.setVisibility((state == 1)
					|| (state == 0) ? View.VISIBLE
					: View.INVISIBLE);
		}
		if (errorView != null) {
			//判断是否需要显示错误界面
			errorView.setVisibility((state == LoadState.ERROR.getValue()) ? View.VISIBLE
					: View.INVISIBLE);
		}
		if (emptyView != null) {
			//判断是否需要显示空界面
			emptyView.setVisibility((state == LoadState.EMPTY.getValue()) ? View.VISIBLE
					: View.INVISIBLE);
		}

		// 当成功初始化成功界面(SucceedView = null),
		if (state == LoadState.SUCCEED.getValue() && succeedView == null) {
			// Created lazily on the first SUCCEED and reused for every later one.
			succeedView = createSucceedView();
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			addView(succeedView, lp);
		}
		// 判断是否显示成功界面(界面可见,否则隐藏)
		if (succeedView != null) {
			succeedView.setVisibility((state == LoadState.SUCCEED
					.getValue()) ? View.VISIBLE
					: View.INVISIBLE);
		}
	}

	// 规范(抽象)
	public abstract LoadState loadData();

	/**
	 * True for ERROR (3) and EMPTY (4), the states from which load() allows a retry.
	 */
	protected boolean isErrorOrEmpty() {
		if (state == LoadState.ERROR.getValue() || state == LoadState.EMPTY.getValue())
			return true;
		else
			return false;
	}

	// 加载数据::协调者从逻辑的中枢->相当于各个模块之间逻辑调用
	public synchronized void load() {
		// A failed or empty result is reset to 0 so this call starts a fresh load.
		if (isErrorOrEmpty()) {
			state = 0;
		}
		// Only an unloaded page starts work; when already loading (1) or succeeded (5) the call
		// just reposts a view refresh, so repeated calls don't start a second loader.
		if (state == 0) {
			//启动一个子线程
			state = 1;
			LoadingPageLoader runnable = new LoadingPageLoader(this);
			ThreadManager.getInstance().execute(runnable);
		}
		// 添加到队列
		scheduleUpdate();
	}

	/**
	 * 创建加载视图界面的方法用于子类进行重写,定制用户自己的加载视图
	 * 
	 * @return
	 */
	protected View createLoadingView() {
		// Returning null from this or the other two create methods leaves that state without a
		// view.
		return ResourceUtils.inflateView(R.layout.loadingpager_loading);
	}

	/**
	 * 创建空视图界面的方法用于子类进行重写,定制用户自己的空视图
	 * 
	 * @return
	 */
	protected View createEmptyView() {
		return ResourceUtils.inflateView(R.layout.loadingpager_loading);
	}

	/**
	 * 创建错误视图界面的方法用于子类进行重写,定制用户自己的错误视图
	 * 
	 * @return
	 */
	protected View createErrorView() {
		return ResourceUtils.inflateView(R.layout.loadingpager_loading);
	}
}
