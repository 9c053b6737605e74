/*
 * Declares the two local steps that turn a reset response into a Completable: one validates the
 * response, the other keeps the returned reset URL.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import io.reactivex.rxjava3.core.Completable;

import com.samsung.android.bixby.companion.repository.memberrepository.reset.response.ResetResponse;

/*
    * Contract for local data source
    */
public interface ResetLocalDataSourceContract {

    Completable checkReset(ResetResponse resetResponse);

    Completable storeResetUrl(ResetResponse resetResponse);
}
