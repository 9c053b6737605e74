/*
 * Helpers for repository results. consumeResponse decides whether a Resource is final and hands
 * its status and data to the callbacks. subscribe runs a Single on the io scheduler, delivers its
 * result on the Android main thread and logs both outcomes.
 */
package com.samsung.android.bixby.assistanthome.market;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.companion.repository.common.vo.Resource;
import com.samsung.android.bixby.companion.repository.common.vo.Status;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;

import java.util.function.Consumer;

public class MarketRepositoryUtils {

    /**
     * Returns false for a null response, LOADING, or SUCCESS with null data, and calls neither
     * callback. Otherwise it returns true. For any status other than SUCCESS and ERROR it also
     * calls neither callback.
     */
    public static <T> boolean consumeResponse(Resource<T> response, Consumer<Status> thrower,
                                                      Consumer<T> consumer) {
        LogModule.AssiHome.info("MarketRepositoryUtils", "consumeResponse()");
        if (response == null) return false;
        LogModule.AssiHome.info("MarketRepositoryUtils", "consumeResponse(%s, %b) : ", response.status, response.data == null);
        if (Status.LOADING == response.status) return false;
        if (Status.SUCCESS == response.status && response.data == null)
            return false;

        // On SUCCESS, thrower receives the status before consumer receives the data.
        if (Status.SUCCESS == response.status || Status.ERROR == response.status) {
            thrower.accept(response.status);
        }

        if (Status.SUCCESS == response.status && response.data != null) {
            consumer.accept(response.data);
        }

        return true;
    }

    /**
     * The caller owns the returned Disposable. Each outcome is logged before it is forwarded to
     * the matching callback.
     */
    public static <T> io.reactivex.disposables.Disposable subscribe(Single<T> source, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        return source
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    LogModule.AssiHome.info("MarketRepositoryUtils", "onSuccess()");
                    onSuccess.accept(o);
                }, throwable -> {
                    LogModule.AssiHome.info("MarketRepositoryUtils", "onError() : " + throwable.toString());
                    onError.accept(throwable);
                });
    }
}
