/*
 * Gets the application component from a context that is able to provide one.
 */
package com.samsung.android.bixby.agent.connection.di;

import android.content.Context;

public class AppComponentGetter {

  /**
   * Works only when the passed object itself implements the provider interface; any other context,
   * or null, throws IllegalArgumentException.
   */
  public static AppComponent getAppComponent(Context context) throws IllegalArgumentException {
    if (context instanceof AppComponentProvider) {
      return ((AppComponentProvider) context).provideAppComponent();
    }
    throw new IllegalArgumentException("context is not AppComponentProvider: " + context);
  }
}
