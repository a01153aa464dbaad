/*
 * Holds the view through a weak reference, so an attached activity or fragment can still be
 * garbage-collected. attachView must come before getView, and detachView drops the link.
 */
package com.cn.lordavo.base;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {


    protected Reference<V> mViewRef;

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    protected V getView() {
        // Throws NullPointerException before attachView or after detachView, and returns null once
        // the view has been collected.
        return mViewRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

}
