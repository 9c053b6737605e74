/*
 * Keeps a process-wide map from a payload type to a pair of strings and emits the payload type on
 * a shared stream after each registration, so readers can fetch either half on demand or subscribe
 * to hear which type changed.
 */
package com.samsung.android.bixby.agent.common.action;

import android.util.Pair;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class ActionPairRegistry {
    private static final Map<String, Pair<String, String>> pairs = new HashMap<>();
    private static final Subject<String> updates = PublishSubject.create();

    private static Pair<String,String> getPair(String payloadType) {
        return pairs.get(payloadType);
    }

    public static String getSecondValue(String payloadType) {
        // Returns an empty string, never null, both for an unknown payload type and for a stored
        // half that is null.
        return Optional.ofNullable(getPair(payloadType)).map(pr -> pr.second).orElse("");
    }

    public static String getFirstValue(String payloadType) {
        return Optional.ofNullable(getPair(payloadType)).map(pr -> pr.first).orElse("");
    }

    public static Observable<String> observeUpdates() {
        return updates;
    }

    public static void register(String payloadType, String data, String metaData) {
        // A repeated register replaces the old pair.
        pairs.put(payloadType, Pair.create(data, metaData));
        // The pair is stored before the type is emitted, so a subscriber that reads on
        // notification sees the new values.
        updates.onNext(payloadType);
    }
}
