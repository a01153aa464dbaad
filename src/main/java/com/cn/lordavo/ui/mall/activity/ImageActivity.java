/*
 * Screen that only inflates the main_img layout and creates no presenter.
 */
package com.cn.lordavo.ui.mall.activity;

import com.cn.lordavo.R;
import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.base.IBaseActivity;

public class ImageActivity extends IBaseActivity {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.main_img;
    }
}
