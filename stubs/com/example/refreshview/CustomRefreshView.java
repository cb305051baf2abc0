// Stand-in for the local refreshview module's CustomRefreshView: a RecyclerView with pull-to-refresh and load-more at the end, told through OnLoadListener.
package com.example.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRefreshView extends LinearLayout {
    private final RecyclerView recyclerView;
    private final TextView statusView;
    private OnLoadListener onLoadListener;
    private boolean loadMoreEnable = true;
    private boolean loading;
    private boolean noMore;
    private float downY = -1;

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    public CustomRefreshView(Context context) {
        this(context, null);
    }

    public CustomRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        statusView = new TextView(context);
        statusView.setGravity(Gravity.CENTER);
        statusView.setVisibility(GONE);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    /** No further pages: load-more stops until the next refresh. */
    public void onNoMore() {
        noMore = true;
        showStatus("No more data");
    }

    /** The refresh or load-more in progress has finished. */
    public void complete() {
        loading = false;
        if (!noMore) {
            statusView.setVisibility(GONE);
        }
    }

    private void refresh() {
        if (loading || onLoadListener == null) {
            return;
        }
        loading = true;
        noMore = false;
        showStatus("Refreshing…");
        onLoadListener.onRefresh();
    }

    private void loadMore() {
        if (loading || noMore || !loadMoreEnable || onLoadListener == null) {
            return;
        }
        loading = true;
        showStatus("Loading…");
        onLoadListener.onLoadMore();
    }

    private void showStatus(String text) {
        statusView.setText(text);
        statusView.setVisibility(VISIBLE);
    }

    /** A downward drag from the top of the list refreshes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = recyclerView.canScrollVertically(-1) ? -1 : ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downY >= 0
                && ev.getY() - downY > getResources().getDisplayMetrics().density * 80) {
            downY = -1;
            refresh();
        }
        return false;
    }
}
