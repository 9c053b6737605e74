/*
 * Dagger component root for the application: it injects the Android application and exposes the
 * core-service request builder and on-device session connection, created from an
 * AppComponentProvider.
 */
package com.samsung.android.bixby.agent.component;

import com.samsung.android.bixby.agent.coreservice.factory.CoreServiceComponent;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<dagger.android.DaggerApplication> {

    CoreServiceComponent.Builder getRequestHandler();

    OnDeviceCesConnection getSessionManager();

    interface Factory {
        AppComponent create(AppComponentProvider appComponentProvider);
    }
}
