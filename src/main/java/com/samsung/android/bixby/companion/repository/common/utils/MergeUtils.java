package com.samsung.android.bixby.companion.repository.common.utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper;

import hq.Callback;

import iq.EmptySource;

public class MergeUtils {
    public static ObservableSource emptyResultSource(Object value) {
        return toEmptySource(value);
    }

    /**
     * With shouldMerge false the Single is not used and observable is returned unchanged.
     * Otherwise the two sources are merged, with the Single wrapped together with an
     * ErrorHandlerMapper.
     */
    public static <T> Observable<T> getMergedObservable(Observable<T> observable, Single<T> single, boolean shouldMerge) {
        if (!shouldMerge) {
            return observable;
        }
        ErrorHandlerMapper errorHandlerMapper = new ErrorHandlerMapper(1);
        return Observable.merge(observable, new Callback(1, single, errorHandlerMapper));
    }

    private static ObservableSource toEmptySource(Object value) {
        return EmptySource.INSTANCE;
    }
}
