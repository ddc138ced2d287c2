package com.taltalia.eye.publico.widget.XRefreshView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltalia.core.R;
import com.taltalia.eye.publico.widget.XRefreshView.listener.OnBottomLoadMoreTime;
import com.taltalia.eye.publico.widget.XRefreshView.listener.OnTopRefreshTime;

/**
 * Pull-to-refresh around one content view: a pull down while the content is at its top refreshes
 * (a header shows until stopRefresh), a pull up while it is at its bottom loads more when that is
 * enabled (a footer shows until stopLoadMore). The listener is told of each; the owner stops the
 * indicator when its data is in.
 */
public class XRefreshView extends LinearLayout {

    /** What the owner is told: a refresh or a load-more was asked for. */
    public static class SimpleXRefreshListener {
        public void onRefresh() {
        }

        public void onLoadMore() {
        }
    }

    /** A load-more is running (the footer shows). */
    public boolean mPullLoading;
    private boolean refreshing;
    private boolean pullLoadEnable;
    private long lastRefreshTime = -1;
    private float downY;
    private final int pullDistance;
    private SimpleXRefreshListener listener;
    private OnTopRefreshTime onTopRefreshTime;
    private OnBottomLoadMoreTime onBottomLoadMoreTime;
    private final TextView header;
    private final TextView footer;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pullDistance = (int) (48 * context.getResources().getDisplayMetrics().density);
        header = indicator(context, R.string.xrefreshview_refreshing);
        footer = indicator(context, R.string.xrefreshview_loading_more);
    }

    private static TextView indicator(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = getContent();
        if (content != null) {
            content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, pullDistance));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, pullDistance));
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (content != null && !refreshing && !mPullLoading
                        && ((dy > 0 && isTop()) || (dy < 0 && pullLoadEnable && isBottom()))) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - downY;
                clearOffset();
                if (!refreshing && !mPullLoading) {
                    if (pulled > pullDistance && isTop()) {
                        startRefresh(true);
                    } else if (-pulled > pullDistance && pullLoadEnable && isBottom()) {
                        startLoadMore();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clearOffset();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    private boolean isTop() {
        if (onTopRefreshTime != null) {
            return onTopRefreshTime.isTop();
        }
        View content = getContent();
        return content == null || !content.canScrollVertically(-1);
    }

    private boolean isBottom() {
        if (onBottomLoadMoreTime != null) {
            return onBottomLoadMoreTime.isBottom();
        }
        View content = getContent();
        return content == null || !content.canScrollVertically(1);
    }

    /** Shows the refresh header; with notify the listener is asked to refresh. */
    public void startRefresh(boolean notify) {
        refreshing = true;
        header.setVisibility(VISIBLE);
        if (notify && listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        mPullLoading = true;
        footer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    /** With true the view refreshes by itself once it is shown. */
    public void setAutoRefresh(boolean autoRefresh) {
        if (autoRefresh) {
            post(() -> startRefresh(true));
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnTopRefreshTime(OnTopRefreshTime onTopRefreshTime) {
        this.onTopRefreshTime = onTopRefreshTime;
    }

    public void setOnBottomLoadMoreTime(OnBottomLoadMoreTime onBottomLoadMoreTime) {
        this.onBottomLoadMoreTime = onBottomLoadMoreTime;
    }

    /** Ends the refresh and keeps its time. */
    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
        lastRefreshTime = System.currentTimeMillis();
    }

    public void stopLoadMore() {
        mPullLoading = false;
        footer.setVisibility(GONE);
    }

    /** Puts the content back where it rests after a pull. */
    public void clearOffset() {
        View content = getContent();
        if (content != null) {
            content.setTranslationY(0);
        }
    }

    /** When the last refresh ended (ms), -1 before the first. */
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /** The time of a refresh before this view was made (a screen shown again). */
    public void restoreLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }
}
