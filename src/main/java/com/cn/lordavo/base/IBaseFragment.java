/*
 * Adds a presenter to BaseFragment. The presenter is created and attached in onCreate, before
 * BaseFragment inflates the view and runs its hooks. It is detached in onDestroy, after the
 * event-bus subscription is cancelled. The onCreateView and onActivityCreated overrides only call
 * through.
 */
package com.cn.lordavo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class IBaseFragment<V, T extends BasePresenter<V>> extends BaseFragment {

    //初始化Presenter 方法
    protected abstract T createPresenter();

    protected T mPresenter;

    /**
     * Page counter starts at 1 here, unlike the 0 used by IBaseActivity and LazyFragment.
     */
    public int pagehttp = 1; //第一页数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }

}
