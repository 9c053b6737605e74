/*
 * Forwards each line from OkHttp's logging interceptor to the media agent info log under one fixed
 * tag.
 */
package com.samsung.android.bixby.agent.mediaagent.network;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class HttpLogger implements okhttp3.logging.HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        LogModule.MediaAgent.info("MediaAgentConnectionClient", message);
    }
}
