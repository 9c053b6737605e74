/*
 * Application-level Dagger injector. Its Factory builds the component from the object that
 * provides it, and it hands out builders for the core-service subcomponent.
 */
package com.samsung.android.bixby.agent.connection.di;

import com.samsung.android.bixby.agent.coreservice.core.di.CoreServiceComponent;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

// This AppComponent applies to the Application
public interface AppComponent extends AndroidInjector<DaggerApplication> {
  interface Factory {
    AppComponent create(AppComponentProvider instance);
  }

  CoreServiceComponent.Builder provideCoreServiceComponent();
}
