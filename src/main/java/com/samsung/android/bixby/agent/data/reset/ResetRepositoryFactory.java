/*
 * Wires the singleton remote and local data sources into the singleton repository, so every call
 * returns the same repository.
 */
package com.samsung.android.bixby.agent.data.reset;

public class ResetRepositoryFactory {
    public static ResetRepository create() {
        return ResetRepository.getInstance(
                ResetRemoteDataSource.getInstance(),
                ResetLocalDataSource.getInstance()
        );
    }
}
