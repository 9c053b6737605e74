/*
 * Builds AI service executors for image editing, taking the target package, bind action and stub
 * factory from the service type. createImageEditor passes both the on-device and the image-editor
 * action and factory, and createService keeps only the pair that matches the type before it builds
 * the executor.
 */
package com.samsung.android.sdk.scs.ai.gateway;

import adapters.TermLabelMapper;

import android.content.Context;
import android.os.IInterface;

import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorHandlerMapper;
import com.samsung.android.bixby.companion.repository.common.network.factory.exception.ErrorResponseMapper;

import java.util.Objects;

public class LvmServiceExecutorFactory extends AiServiceExecutorFactory implements ILvmServiceExecutorFactory {
    public LvmServiceExecutorFactory(Context context) {
        super(context);
    }

    @Override
    public String getServicePackage(ServiceType serviceType) {
        // AI_CORE binds to the AI core package; every other type uses the visual cloud core
        // package.
        switch (serviceType) {
            case AI_CORE:
                return "com.samsung.android.aicore";
            default:
                return "com.samsung.android.visual.cloudcore";
        }
    }

    @Override
    public <T extends IInterface> AiServiceExecutor<T> createService(ServiceType serviceType, String clientId, String onDeviceAction, ServiceStubFactory<T> onDeviceFactory, String imageEditorAction, ServiceStubFactory<T> imageEditorFactory) {
        String pkg = getServicePackage(serviceType);
        // Only AI_CORE takes the on-device branch; all other types fall through to the
        // image-editor action and factory, so the factory on the branch not taken is never checked
        // for null.
        if (ServiceType.AI_CORE.equals(serviceType)) {
            Context context = this.context;
            // Throws NullPointerException here if the chosen factory is null, before any executor
            // is created.
            Objects.requireNonNull(onDeviceFactory);
            return new AiServiceExecutor<>(context, serviceType, new TermLabelMapper(onDeviceFactory, 20), onDeviceAction, pkg);
        }
        Context context2 = this.context;
        Objects.requireNonNull(imageEditorFactory);
        return new AiServiceExecutor<>(context2, serviceType, new TermLabelMapper(imageEditorFactory, 20), imageEditorAction, pkg);
    }

    @Override
    public AiServiceExecutor<? extends IInterface> createImageEditor(ServiceType serviceType, String clientId) {
        return createService(serviceType, clientId, "visual.intent.action.BIND_ON_DEVICE_SERVICE", new ErrorResponseMapper(17), "visual.intent.action.BIND_IMAGE_EDITOR_SERVICE", new ErrorHandlerMapper(18));
    }
}
