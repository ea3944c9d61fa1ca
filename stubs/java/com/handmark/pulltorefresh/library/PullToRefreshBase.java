package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for the pull-to-refresh library's PullToRefreshBase (not served by any registry): a
 * layout around the view it wraps. A drag down from the top of that view asks the listener to
 * refresh from the start, a drag up at its end asks it to load more, as the mode allows; the
 * screen calls onRefreshComplete() when its data has arrived.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean scrollingWhileRefreshingEnabled;
    private OnRefreshListener2<T> listener;
    private float downY;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context);

    /** true when the wrapped view shows its first row at the top. */
    protected abstract boolean isAtStart();

    /** true when the wrapped view shows its last row at the bottom. */
    protected abstract boolean isAtEnd();

    /** Shows or hides the refreshing indicator. */
    protected abstract void showRefreshing(boolean show);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final Mode getMode() {
        return mode;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public final void setScrollingWhileRefreshingEnabled(boolean enabled) {
        scrollingWhileRefreshingEnabled = enabled;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh from the start, as a drag down would. */
    public final void setRefreshing(boolean doScroll) {
        if (!refreshing) {
            startRefresh(true);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        showRefreshing(false);
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        showRefreshing(true);
        if (listener != null) {
            if (fromStart) {
                listener.onPullDownToRefresh(this);
            } else {
                listener.onPullUpToRefresh(this);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing && !scrollingWhileRefreshingEnabled) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                onDragEnd(event.getY() - downY);
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onDragEnd(event.getY() - downY);
        }
        return true;
    }

    private void onDragEnd(float distance) {
        if (refreshing) {
            return;
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        boolean fromStart = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
        boolean fromEnd = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
        if (distance > slop && fromStart && isAtStart()) {
            startRefresh(true);
        } else if (distance < -slop && fromEnd && isAtEnd()) {
            startRefresh(false);
        }
    }
}
