/*
 * Keeps the Context given at construction and returns it from getContext, so a plain Context can
 * serve as a ContextProvider.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.h;

import android.content.Context;

public final class DefaultContextProvider implements UseCase.ContextProvider {
    public final Context context;

    public DefaultContextProvider(Context context) {
        this.context = context;
    }

    @Override
    public final Context getContext() {
        return context;
    }
}
