/*
 * RefreshHelper forwards a layout's pull-to-refresh and load-more events to these two callbacks.
 */
package com.cn.lordavo.config;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface CustomRefreshListener {
    public void _onRefresh(RefreshLayout refreshLayout);

    public void _onLoadMore(RefreshLayout refreshLayout);
}
