// Stand-in for LRecyclerView (com.github.jdsjlzx): called when the last item shows.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
