// Stand-in for LRecyclerView (com.github.jdsjlzx): called on a pull down at the top.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
