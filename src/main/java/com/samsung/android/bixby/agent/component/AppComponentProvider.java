/*
 * Supplies the application context and the one shared AppComponent.
 */
package com.samsung.android.bixby.agent.component;

import android.content.Context;

public interface AppComponentProvider {
    Context getAppContext();
    AppComponent getAppComponent();
}
