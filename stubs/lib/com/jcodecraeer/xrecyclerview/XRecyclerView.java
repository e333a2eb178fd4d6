// Stand-in for com.jcodecraeer.xrecyclerview.XRecyclerView (library not served by the registry): a RecyclerView
// that calls LoadingListener.onLoadMore when a scroll comes to rest with the last item (less
// setLimitNumberToCallLoadMore) in view, while load-more is enabled and no load is running; loadMoreComplete()
// ends the load. No header or footer rows are drawn, and pull-to-refresh has no gesture here.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener mLoadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean pullRefreshEnabled = true;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private int limitNumberToCallLoadMore = 1;
    private int loadingMoreProgressStyle;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) isLoadingData = false;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreProgressStyle(int style) {
        loadingMoreProgressStyle = style;
    }

    public void setLimitNumberToCallLoadMore(int limit) {
        limitNumberToCallLoadMore = limit;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    public void refreshComplete() {
        isLoadingData = false;
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getChildCount() == 0) return;
        int lastVisible;
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisible = into[0];
            for (int v : into) lastVisible = Math.max(lastVisible, v);
        } else {
            return;
        }
        if (lastVisible >= layoutManager.getItemCount() - 1 - limitNumberToCallLoadMore) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }
}
