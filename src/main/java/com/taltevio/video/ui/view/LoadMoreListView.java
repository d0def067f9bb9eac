package com.taltevio.video.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevio.video.databinding.LoadMoreViewBinding;

/**
 * ListView that asks its ILoadMoreListener for more rows when the user scrolls to the end. A
 * footer shows the loading state until setLoadingFinish is called.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private ILoadMoreListener mLoadMoreListener;
    private LoadMoreViewBinding mFooterBinding;
    private boolean mIsLoading;
    private int mScrollState = SCROLL_STATE_IDLE;

    public LoadMoreListView(Context context) {
        super(context);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // load_more_view is a <merge> layout, so it is inflated into a row container of our own.
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        mFooterBinding = LoadMoreViewBinding.inflate(LayoutInflater.from(context), footer);
        addFooterView(footer, null, false);
        showFooter(false);
        super.setOnScrollListener(this);
    }

    public void setLoadMoreListener(ILoadMoreListener listener) {
        this.mLoadMoreListener = listener;
    }

    /**
     * Ends the current load so that reaching the end again asks for more.
     */
    public void setLoadingFinish() {
        mIsLoading = false;
        showFooter(false);
    }

    /**
     * The footer's children are hidden rather than the footer itself, so an idle footer takes no
     * height in the list.
     */
    private void showFooter(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mFooterBinding.pbLoadMoreProgress.setVisibility(visibility);
        mFooterBinding.tvLoadMoreTip.setVisibility(visibility);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        mScrollState = scrollState;
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
            loadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a scroll by the user counts; layout passes also call onScroll.
        if (mScrollState != SCROLL_STATE_IDLE && totalItemCount > 0
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }

    private void loadMore() {
        if (mIsLoading || mLoadMoreListener == null) {
            return;
        }
        mIsLoading = true;
        showFooter(true);
        mLoadMoreListener.onLoadMore();
    }
}
