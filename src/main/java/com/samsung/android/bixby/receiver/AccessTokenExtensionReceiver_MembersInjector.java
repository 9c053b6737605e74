package com.samsung.android.bixby.receiver;

import com.samsung.android.bixby.agent.connection.CloudService;

import dagger.Lazy;

/**
 * Sets the receiver's mCloudService field to the given lazy provider, so the service is resolved
 * only on first get.
 */
public final class AccessTokenExtensionReceiver_MembersInjector {
  public static void injectMCloudService(
      AccessTokenExtensionReceiver instance, Lazy<CloudService> mCloudService) {
    instance.mCloudService = mCloudService;
  }
}
