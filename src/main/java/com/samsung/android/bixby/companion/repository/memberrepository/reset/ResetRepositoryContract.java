/*
 * Declares the two reset operations callers run, each reporting only completion or failure.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

import io.reactivex.rxjava3.core.Completable;

public interface ResetRepositoryContract {

    Completable requestReset();

    Completable requestResetUrl();
}
