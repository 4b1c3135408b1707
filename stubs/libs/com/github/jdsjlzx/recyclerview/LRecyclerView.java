// Stand-in for LRecyclerView (com.github.jdsjlzx): RecyclerView with pull-to-refresh and load-more callbacks (no header/footer views).
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {

    private final int slop;
    private boolean pullRefresh = true, loadMore = true, noMore, refreshing, loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /** 本次手势按下时的 y，-1 表示无手势或已触发刷新 */
    private float downY = -1;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // 没有头部/底部视图，以下样式设置无可绘制之处
    public void setRefreshProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMore = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefresh = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loading = false;
    }

    /** 结束刷新或加载；刷新后可以重新加载更多 */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            noMore = false;
        }
        refreshing = false;
        loading = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if ((action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) && downY >= 0
                && e.getY() - downY > slop && pullRefresh && refreshListener != null && !canScrollVertically(-1)) {
            // Refresh starts as soon as a downward move at the top passes the touch slop, while
            // the library waits for the release after pulling its header far enough.
            downY = -1;
            refreshing = true;
            refreshListener.onRefresh();
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            downY = -1;
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager lm = getLayoutManager();
        Adapter<?> adapter = getAdapter();
        if (loadMore && !noMore && !loading && !refreshing && loadMoreListener != null && lm != null
                && adapter != null && adapter.getItemCount() > 0
                && lm.findViewByPosition(adapter.getItemCount() - 1) != null) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
