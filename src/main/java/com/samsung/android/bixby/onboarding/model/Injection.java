/*
 * Assembles the provisioning repository from the remote and local data sources, each obtained
 * through its getInstance method.
 */
package com.samsung.android.bixby.onboarding.model;

public class Injection {

    public static ProvisioningRepository provideProvisioningRepository() {
        ProvisioningRemoteDataSource remoteDataSource = ProvisioningRemoteDataSource.getInstance();
        ProvisioningLocalDataSource localDataSource = ProvisioningLocalDataSource.getInstance();
        return ProvisioningRepository.getInstance(remoteDataSource, localDataSource);
    }
}
