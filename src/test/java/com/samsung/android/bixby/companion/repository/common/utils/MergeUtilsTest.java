/*
 * Pins how getMergedObservable combines a cached Observable with a refresh Single. With the flag
 * true, the cached value comes first and the refresh value follows, and a failed refresh is
 * dropped so the stream still completes. With the flag false, only the cache is emitted.
 */
package com.samsung.android.bixby.companion.repository.common.utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import org.junit.Test;

public class MergeUtilsTest {

    @Test
    public void aFailingRefreshLeavesTheCachedValueAndEndsQuietly() {
        // The IOException must not reach the subscriber: only "cached" is emitted, with no error
        // and a normal completion.
        MergeUtils.getMergedObservable(Observable.just("cached"), Single.<String>error(new IOException("offline")), true)
                .test().assertValues("cached").assertNoErrors().assertComplete();
    }

    @Test
    public void aSuccessfulRefreshFollowsTheCachedValue() {
        MergeUtils.getMergedObservable(Observable.just("cached"), Single.just("fresh"), true)
                .test().assertValues("cached", "fresh");
    }

    @Test
    public void withoutMergingOnlyTheCacheIsRead() {
        // With the flag false, "fresh" never appears even though the refresh would succeed.
        MergeUtils.getMergedObservable(Observable.just("cached"), Single.just("fresh"), false)
                .test().assertValues("cached");
    }
}
