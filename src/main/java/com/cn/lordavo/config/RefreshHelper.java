/*
 * Sets up a SmartRefreshLayout and routes its refresh and load-more callbacks to one
 * CustomRefreshListener, and also stops its animations. Callers run initRefreshLayout once during
 * setup and call finishRefresh after each load completes, or the indicators keep spinning.
 */
package com.cn.lordavo.config;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshHelper {
    public static void initRefreshLayout(SmartRefreshLayout refreshLayout, CustomRefreshListener customRefreshListener) {
        refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableFooterTranslationContent(true);
        // The anonymous listeners capture customRefreshListener and call it without a null check,
        // so a null listener fails only when the first refresh or load-more event fires, not
        // during setup.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                customRefreshListener._onRefresh(refreshLayout);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                customRefreshListener._onLoadMore(refreshLayout);
            }
        });
    }

    /**
     * 停止刷新
     *
     * @param refreshLayout
     * @param type          0 全部 1 下部
     */
    public static void finishRefresh(SmartRefreshLayout refreshLayout, int type) {
        // A null layout, for example when the screen has already been torn down, is skipped
        // without error.
        if (refreshLayout != null) {
            // type 0 ends both the header refresh and the footer load-more; any other value, such
            // as 1, ends only load-more and leaves a running header refresh alone.
            if (type == 0) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }
}
