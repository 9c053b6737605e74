package com.samsung.android.bixby.agent.connection.di;

import android.content.Context;

/**
 * Implemented by the object that supplies both the application context and the application
 * component.
 */
public interface AppComponentProvider {
  Context provideAppContext();

  AppComponent provideAppComponent();

}
