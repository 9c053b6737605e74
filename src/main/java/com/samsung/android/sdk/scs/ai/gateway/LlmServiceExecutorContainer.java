/*
 * Chooses the service backend for a language request and releases the executors cached by the
 * parent container. getServiceType is asked once per AppInfo request, and release tears down the
 * shared executor map.
 */
package com.samsung.android.sdk.scs.ai.gateway;

import android.content.Context;

import com.samsung.android.sdk.scs.ai.gateway.AiServiceExecutorFactory.ServiceType;
import com.samsung.android.sdk.scs.ai.gateway.executor.VoidContainer;
import com.samsung.android.sdk.scs.ai.language.AppInfo;

public abstract class LlmServiceExecutorContainer extends AiServiceExecutorContainer<AppInfo> implements VoidContainer {
    public LlmServiceExecutorContainer(Context context) {
        super(context);
    }

    @Override
    public void release() {
        releaseExecutors(mServiceExecutorMap);
    }

    @Override
    public ServiceType getServiceType(AppInfo request) {
        // A null request falls back to SIVS rather than failing; for example, ONDEVICE yields
        // AI_CORE and any other request type yields SIVS.
        if (request == null) {
            return ServiceType.SIVS;
        }
        switch (request.getRequestType()) {
            case ONDEVICE:
                return ServiceType.AI_CORE;
            default:
                return ServiceType.SIVS;
        }
    }
}
