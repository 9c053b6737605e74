/*
 * Defines how the repository consumes reset responses; each method returns a Completable that ends
 * the chain.
 */
package com.samsung.android.bixby.agent.data.reset;

import com.samsung.android.bixby.agent.data.memberrepository.reset.response.ResetResponse;

import io.reactivex.Completable;

public interface ResetLocalSource {
    Completable storeResetUrl(ResetResponse response);

    Completable checkReset(ResetResponse response);
}
