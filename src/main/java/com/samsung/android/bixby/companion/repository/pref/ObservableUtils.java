package com.samsung.android.bixby.companion.repository.pref;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ObservableUtils {

    public static <T> Observable<T> concatIfEnabled(Observable<T> observable,
            Single<T> fallbackObservable, boolean isEnabled) {
        // When disabled, the fallback is never subscribed and the original observable is returned
        // unchanged. The stored results never complete, so the fallback runs beside them: what
        // it stores reaches subscribers through them.
        if (!isEnabled) {
            return observable;
        }
        return Observable
                .merge(observable, fallbackObservable.flatMapObservable(it -> Observable.empty()));
    }
}
