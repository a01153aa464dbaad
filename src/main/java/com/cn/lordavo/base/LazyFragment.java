/*
 * Runs onUserVisible only when the view exists and the fragment has been marked visible through
 * setUserVisibleHint. Whichever of onCreateView and setUserVisibleHint(true) happens second
 * triggers the call. isCreateView is cleared when the view is destroyed, so a hint that arrives
 * with no view does nothing. The presenter is created and attached in onCreate and detached in
 * onDestroy.
 */
package com.cn.lordavo.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 支持懒加载的 Fragment，即仅当用户可以看到 Fragment 中的 UI 时，系统才会加载它
 */
public abstract class LazyFragment<V, T extends BasePresenter<V>> extends BaseFragment {

    protected abstract T createPresenter();

    protected T mPresenter;

    public int pagehttp = 0; //第一页数
    public int pageNum = 20; //每页显示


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
        // Set after the superclass has inflated the view and run its view hooks, so onUserVisible
        // can rely on them.
        this.isCreateView = true;
        //  fragment是否已经初始化好控件且对用户可见
        if ( getUserVisibleHint()) {
            initPrepare();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        this.isCreateView = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * 在这里实现Fragment数据的缓加载.
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs again every time the hint turns true, so onUserVisible can fire more than
        // once, each time the fragment is shown again.
        if (isVisibleToUser) {
            initPrepare();
        }

    }

    private boolean isCreateView;

    private synchronized void initPrepare() {
        // 视图尚未创建时不加载
        if (!isCreateView) {
            return;
        }

        onUserVisible();
    }

    /**
     * 用户可见时执行的操作
     */
    protected abstract void onUserVisible();
}
