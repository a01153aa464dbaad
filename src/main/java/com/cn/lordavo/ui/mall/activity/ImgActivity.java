/*
 * Opens a screen that loads one picture, named by the launching intent, into a PinchImageView.
 */
package com.cn.lordavo.ui.mall.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.view.PinchImageView;

/**
 * Full-screen picture from the extra "url".
 */
public class ImgActivity extends IBaseActivity {

    @BindView(R.id.img)
    PinchImageView img;

    /**
     * No presenter is created because this screen makes no service requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_img;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getStringExtra returns null when the intent carries no "url" extra, and that null goes
        // to GlideUtil.ImageLoad unchanged.
        GlideUtil.ImageLoad(getMe(), getIntent().getStringExtra("url"), img);
    }
}
