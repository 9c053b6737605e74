/*
 * Two calls that start the configuration and marketplace-status fetches without returning results.
 */
package com.samsung.android.bixby.agent.data.companionrepository.configuration;

public interface IConfigDataSource {
    void executeGetServiceConfiguration();
    void executeGetMarketplaceStatus(boolean isResetThrottle);
}
