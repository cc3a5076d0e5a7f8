/*
 * Stand-in for TwinklingRefreshLayout's listener (com.lcodecore.tkrefreshlayout), which no registry
 * here serves.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
