/*
 * Builds the ResetRepository singleton from the remote and local data source singletons; the
 * arguments take effect only on the first call.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.reset;

public class InjectionReset {
    public static ResetRepository provideResetRepository() {
        return ResetRepository.getInstance(
                ResetRemoteDataSource.getInstance(),
                ResetLocalDataSource.getInstance()
        );
    }
}
