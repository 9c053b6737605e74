/*
 * Dagger module logic for the application graph: maps the provider to its context and builds the
 * CloudService client from that context.
 */
package com.samsung.android.bixby.agent.component;

import android.content.Context;

import com.samsung.android.bixby.agent.config.BixbyCoreConfig;
import com.samsung.android.bixby.agent.request.ChannelStateListener;
import com.samsung.android.bixby.agent.request.CloudService;

class AppModule {

    private CloudService createHelper(Context context) {
        CloudService helper = new CloudService(context);
        // The endpoint is resolved from the same context that was passed to CloudService, before
        // the channel listener is attached.
        helper.setEndpoint(BixbyCoreConfig.resolveEndpoint(context));
        helper.setChannelListener(new ChannelStateListener());

        return helper;
    }

    Context provideContext(AppComponentProvider provider) {
        return provider.getAppContext();
    }

    CloudService provideHelper(Context context) {
        return createHelper(context);
    }
}
