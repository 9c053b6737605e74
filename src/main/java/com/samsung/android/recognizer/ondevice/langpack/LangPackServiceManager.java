/*
 * Supplies the per-locale LangPackConnection through a TimedReleaseSupplier. It passes getInstance
 * as the factory and isIdle, activate and release as the idle test, start step and teardown step,
 * plus the constant 10000. When a connection is released is decided by that supplier, not here.
 */
package com.samsung.android.recognizer.ondevice.langpack;

import android.content.Context;

import com.samsung.phoebus.recognizer.TimedReleaseSupplier;
import com.samsung.phoebus.utils.LogHelper;

import java.util.function.Supplier;

public class LangPackServiceManager implements Supplier<LangPackConnection> {
    private final static String TAG = "LangPackServiceManager";
    private final TimedReleaseSupplier<LangPackConnection> serviceHolder;

    public LangPackServiceManager(Context context, String locale) {
        LogHelper.debug(TAG, "LangPackServiceManager created");
        serviceHolder = new TimedReleaseSupplier<>(
                () -> LangPackConnection.getInstance(context, locale),
                LangPackConnection::isIdle,
                LangPackConnection::activate,
                LangPackConnection::release,
                10000
        );
    }

    @Override
    public LangPackConnection get() {
        LogHelper.debug(TAG, "LangPackServiceManager.get called");

        return serviceHolder.get();
    }
}
