/*
 * Wraps a connection to a core service, bound and unbound explicitly, offered as an Observable
 * stream or optional current instance.
 */
package com.samsung.android.bixby.agent.mainui.data.source;

import com.samsung.android.bixby.agent.api.IBixbyCoreService;

import io.reactivex.Observable;

import java.util.Optional;

public interface CesSource {

    void bind();

    void unbind();

    Observable<? extends IBixbyCoreService> getServices();

    Optional<? extends IBixbyCoreService> getBoundService();
}
