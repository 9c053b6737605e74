/*
 * Stores one static Context through a weak reference for later lookup, so setContext must run
 * before getApplicationContext.
 */
package com.samsung.android.bixby.onboarding;

import android.content.Context;

import java.lang.ref.WeakReference;

public class OnBoardingContextHolder {
    public static WeakReference<Context> mContext;

    public static Context getApplicationContext() {
      // Throws both when setContext was never called and when the Context has been
      // garbage-collected.
      if (mContext == null || mContext.get() == null)
        throw new IllegalStateException("Application context is null");

      return mContext.get();
    }

    public static void setContext(Context context) {
        mContext = new WeakReference<>(context);
    }
}
