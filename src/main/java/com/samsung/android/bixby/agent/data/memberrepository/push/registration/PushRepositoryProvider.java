/*
 * Returns the PushDeviceRepository singleton wired to the singleton remote and local data source
 * implementations.
 */
package com.samsung.android.bixby.agent.data.memberrepository.push.registration;

public class PushRepositoryProvider {

    public static PushDeviceRepository create() {
        return PushDeviceRepository.getInstance(PushDeviceRemoteDataSourceImpl.getInstance(), PushDeviceLocalDataSourceImpl.getInstance());
    }

}
