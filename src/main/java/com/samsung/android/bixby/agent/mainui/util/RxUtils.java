/*
 * Provides a reusable transformer, applied with compose(), that subscribes upstream on the IO
 * scheduler and delivers items on the Android main thread.
 */
package com.samsung.android.bixby.agent.mainui.util;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    @NonNull
    @AnyThread
    public static <T> ObservableTransformer<T, T> asyncIoToMain() {
        // subscribeOn moves where the source runs wherever it sits in the chain, while observeOn
        // switches only the downstream steps to the main thread.
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
