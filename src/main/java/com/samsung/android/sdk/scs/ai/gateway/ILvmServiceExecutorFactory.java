/*
 * Declares how to build an image-editor executor for a given service type.
 */
package com.samsung.android.sdk.scs.ai.gateway;

import android.os.IInterface;

public interface ILvmServiceExecutorFactory {
    AiServiceExecutor<? extends IInterface> createImageEditor(AiServiceExecutorFactory.ServiceType serviceType, String str);
}
