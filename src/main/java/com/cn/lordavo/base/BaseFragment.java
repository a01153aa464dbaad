/*
 * Inflates the layout id a subclass supplies, then runs three overridable hooks in a fixed order:
 * view setup, event-bus subscription, then refresh setup. It returns the root view after those
 * hooks. A subscription that a subclass stores in the shared field is cancelled in onDestroy.
 * Helpers start other activities from the host activity.
 */
package com.cn.lordavo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import rx.Subscription;

/**
 * 1、fragment基类
 *
 */

public abstract class BaseFragment extends Fragment {

    protected abstract int provideContentViewId();

    //rxbus
    protected Subscription rxBusSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would attach it twice.
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        initView(rootView);
        initRxBus();
        initRefreshLayout();
        return rootView;
    }

    public void initView(View rootView) {
    }

    public void initRxBus() {
    }

    public void initRefreshLayout() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //rxbus
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            // Cleared so the field no longer holds the cancelled subscription.
            rxBusSubscription = null;
        }
    }

    /**
     * 快速启动一个新的Activity，无需“Intent”
     *
     * @param activity
     */
    protected void $startActivity(Class<?> activity) {
        $startActivity(activity, null);
    }

    /**
     * 快速启动一个新的Activity，无需“Intent”
     *
     * @param activity
     * @param bundle   保存数据
     */
    protected void $startActivity(Class<?> activity, Bundle bundle) {
        // getMe returns getActivity(), which is null once the fragment is detached, so call this
        // only while attached.
        Intent intent = new Intent(getMe(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public Context getMe() {
        return getActivity();
    }

}
