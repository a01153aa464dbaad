// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.constant.SpinnerStyle. Headers
// and footers here always move with the content (Translate).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle { Translate }
