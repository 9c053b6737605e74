package com.samsung.android.bixby.companion.repository.pref;

import f.d.q;
import f.d.x;

public class ObservableUtils {

    public static <T> q<T> concatIfEnabled(q<T> observable,
            x<T> fallbackObservable, boolean isEnabled) {
        // When disabled, the fallback is never subscribed and the original observable is returned
        // unchanged.
        if (!isEnabled) {
            return observable;
        }
        return q
                .m0(observable, fallbackObservable.v(it -> q.M()));
    }
}
