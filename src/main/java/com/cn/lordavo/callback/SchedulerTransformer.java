package com.cn.lordavo.callback;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers the stream's items on the Android main thread.
 */
public class SchedulerTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.observeOn(AndroidSchedulers.mainThread());
    }
}
