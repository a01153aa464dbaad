// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshInternal: the view of
// a header or footer and the pull state it shows.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    int STATE_NONE = 0, STATE_PULLING = 1, STATE_RELEASE = 2, STATE_WORKING = 3;

    View getView();

    void onStateChanged(int state);
}
