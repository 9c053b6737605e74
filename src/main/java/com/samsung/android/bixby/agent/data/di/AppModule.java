/*
 * Hands the Dagger factories in this package the Context held by ContextHolder, and a new
 * AppExecutors on each call.
 */
package com.samsung.android.bixby.agent.data.di;

import android.content.Context;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.data.common.utils.AppExecutors;

public class AppModule {

    Context getContext() {
        return ContextHolder.getContext();
    }

    AppExecutors getCommonUtils() {
        return new AppExecutors();
    }
}
