/*
 * Holds a single shared instance that adapts ProvisionHelper's ResultReceiver callbacks into a
 * Kotlin Function1 that receives the result code. Each call creates a Handler with no arguments,
 * which binds to the calling thread's Looper. The listener therefore runs on that thread, and
 * callers need a Looper thread such as the main thread.
 */
package com.samsung.android.bixby.settings.about;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AboutBixbyUpdateWrapper {
    public static final AboutBixbyUpdateWrapper INSTANCE;

    public final void checkAppUpdate(Function1<? super Integer, Unit> listener) {
        Handler handler = new Handler();
        ResultReceiver receiver = new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                // Only the result code is passed on; the result Bundle is ignored.
                listener.invoke(resultCode);
            }
        };
        // Report result code 2 when the check could not be started
        if (!ProvisionHelper.checkAppUpdate(receiver)) {
            listener.invoke(2);
        }
    }

    public final void startAppUpdate(Function1<? super Integer, Unit> listener) {
        Handler handler = new Handler();
        ResultReceiver result = new ResultReceiver(handler) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                super.onReceiveResult(resultCode, resultData);
                listener.invoke(resultCode);
            }
        };
        // The listener is called only through the receiver; this method reports no code of its
        // own.
        ProvisionHelper.startAppUpdateScreen(result);
    }

    private AboutBixbyUpdateWrapper() {
    }

    static {
        // Created eagerly when the class loads, and the private constructor keeps it the only
        // instance.
        AboutBixbyUpdateWrapper instance = new AboutBixbyUpdateWrapper();
        INSTANCE = instance;
    }
}
