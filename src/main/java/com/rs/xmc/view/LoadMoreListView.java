package com.rs.xmc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.rs.xmc.R;

/**
 * A AbsListView that enables you to emulate load-on-scroll behaviour. A
 * LoadMoreListView provides a {@link LoadMoreCallback} that is called every
 * time more items are required.
 */
public class LoadMoreListView extends ListView implements Marker2 {

	LoadMoreCallback loadMoreListener;
	AbsListView.OnScrollListener scrollListener;
	private LayoutInflater inflater;
	private RelativeLayout footerView;

	private boolean moreAvailable = true;

	private EndlessScrollListener scrollHandler;

	public LoadMoreListView(Context context) {
		this(context, R.layout.marker2_loadmore_listview_footer);
	}

	public LoadMoreListView(Context context, int layoutId) {
		super(context);
		initView(context, layoutId);
	}

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, R.layout.marker2_loadmore_listview_footer);
	}

	public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, R.layout.marker2_loadmore_listview_footer);
	}

	private void initView(Context context, int layoutId) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with the list as parent so its layout params apply, but not attached here.
		footerView = (RelativeLayout) inflater.inflate(layoutId, this, false);
		// Added before any adapter is set, since ListView before API 19 rejects addFooterView
		// after setAdapter. The footer shows from construction even though canLoadMore() stays
		// false until a listener is set.
		addFooterView(footerView);

		scrollHandler = new LoadMoreScrollListener(this, 1);
		// Calls super because this class's setOnScrollListener only stores the listener.
		// scrollHandler must remain the list's real scroll listener.
		super.setOnScrollListener(scrollHandler);
	}

	public boolean canLoadMore() {
		return moreAvailable && (loadMoreListener != null);
	}

	/**
	 * Get currently loaded page number.
	 */
	public int getCurrentPage() {
		return scrollHandler.getCurrentPage();
	}

	/**
	 * The adapter that populates the ListView items.
	 * 
	 * @param adapter
	 *            the list adapter
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * Set the current page of loaded data.
	 * 
	 * @param page
	 *            the page number
	 */
	public void setCurrentPage(int page) {
		scrollHandler.setCurrentPage(page);
	}

	/**
	 * Emulate the behaviour of a ListView that has no more information to be
	 * loaded. Hides the footer view.
	 * 
	 * @param moreAvailable
	 *            Set to true to keep loading more items
	 */
	public void setMoreAvailable(boolean moreAvailable) {
		this.moreAvailable = moreAvailable;
		setMoreVisible(canLoadMore());
	}

	protected void setMoreVisible(boolean more) {
		if (more) {
			// The count check keeps the footer from being added twice. It assumes footerView is
			// the only footer.
			if (getFooterViewsCount() == 0) addFooterView(footerView);
		} else {
			removeFooterView(footerView);
		}
	}

	/**
	 * Sets the listener that is asked for another page of data.
	 * 
	 * @param loadMoreListener
	 *            the listener, or null to hide the footer
	 */
	public void setOnLoadMoreListener(LoadMoreCallback loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
		setMoreVisible(canLoadMore());
	}

	/**
	 * Only stores the given listener; the list keeps its own OnScrollListener,
	 * which tracks the scrolling in order to determine when to call for more
	 * items.
	 */
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		scrollListener = l;
	}

	public void setVisibleThreshold(int threshold) {
		scrollHandler.setVisibleThreshold(threshold);
	}

}
