/*
 * Supplies the application context from the component provider and builds the cloud service from
 * that context.
 */
package com.samsung.android.bixby.agent.connection.di;

import android.content.Context;

import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.connection.ChannelStateListener;
import com.samsung.android.bixby.agent.connection.CloudService;

/**
 * Dagger provider for CloudService
 */
public class CloudServiceModule {

  public Context provideAppContext(AppComponentProvider app) {
    return app.provideAppContext();
  }

  public CloudService provideCloudService(Context context) {
    return initialize(context);
  }

  /**
   * Configures the new service in order: first the endpoint resolved from the context's
   * configuration, then a new channel state listener. Each call creates a distinct instance.
   */
  public final CloudService initialize(Context context) {
    CloudService service = new CloudService(context);
    service.setEndpoint(BixbyCoreConfig.resolveEndpoint(context));
    service.setChannelListener(new ChannelStateListener());
    return service;
  }
}
