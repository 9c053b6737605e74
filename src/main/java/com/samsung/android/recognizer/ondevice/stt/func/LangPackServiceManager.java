/*
 * Supplies LangPackFuncs instances from an ObjectPool created once per manager. The pool's factory
 * is bound to the context and locale given to the constructor, so every object it makes targets
 * that one locale.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import com.samsung.phoebus.utils.AppLog;
import sttcore.ObjectPool;

import android.content.Context;

import java.util.function.Supplier;

public class LangPackServiceManager implements Supplier<LangPackFuncs> {
    private static final String TAG = "LangPackServiceManager";
    /**
     * Passed to the pool as its idle timeout.
     */
    private static final long IDLE_TIMEOUT = 10_000L;
    private final ObjectPool mLangPackServiceObjectPool;

    public LangPackServiceManager(Context context, String locale) {
        AppLog.info(TAG, "LangPackServiceManager created");
        // The factory lambda runs LangPackFuncs.getInstance with the same context and locale each
        // time the pool needs a new object.
        mLangPackServiceObjectPool = new ObjectPool(
                () -> LangPackFuncs.getInstance(context, locale),
                new NlEpdActiveFilter(0),
                new ResourceCloser(4),
                new ResourceCloser(5),
                IDLE_TIMEOUT
        );
    }

    @Override
    public LangPackFuncs get() {
        AppLog.info(TAG, "LangPackServiceManager.get called");
        // The cast holds as long as the pool only contains objects made by the factory above.
        return (LangPackFuncs) mLangPackServiceObjectPool.get();
    }
}
