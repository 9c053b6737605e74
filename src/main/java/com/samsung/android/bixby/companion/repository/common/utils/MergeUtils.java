package com.samsung.android.bixby.companion.repository.common.utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

public class MergeUtils {
    public static ObservableSource emptyResultSource(Object value) {
        return toEmptySource(value);
    }

    /**
     * With shouldMerge false the Single is not used and observable is returned unchanged.
     * Otherwise the two sources are merged, with an error of the Single turned into an empty
     * source.
     */
    public static <T> Observable<T> getMergedObservable(Observable<T> observable, Single<T> single, boolean shouldMerge) {
        if (!shouldMerge) {
            return observable;
        }
        return Observable.merge(observable, single.toObservable().onErrorResumeNext(MergeUtils::emptyResultSource));
    }

    private static ObservableSource toEmptySource(Object value) {
        return Observable.empty();
    }
}
