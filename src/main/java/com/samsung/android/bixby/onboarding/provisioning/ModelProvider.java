/*
 * Returns the ProvisioningRepository built from the remote data source and data store instances,
 * both fetched through getInstance on every call.
 */
package com.samsung.android.bixby.onboarding.provisioning;

public class ModelProvider {

    public static ProvisioningRepository getModel() {
        return ProvisioningRepository.getInstance(
                ProvisioningRemoteDataSourceImpl.getInstance(),
                ProvisioningDataStoreImpl.getInstance());
    }
}
