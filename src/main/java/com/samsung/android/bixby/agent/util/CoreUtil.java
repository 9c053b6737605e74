package com.samsung.android.bixby.agent.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class CoreUtil {

    /**
     * Held weakly so the context can still be collected; getAppContext returns null before
     * setAppContext or after collection.
     */
    public static WeakReference<Context> contextRef;

    public static Context getAppContext() {
        return contextRef != null ? contextRef.get() : null;
    }

    public static void setAppContext(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Runs inline when already on the handler's looper, which keeps ordering with the caller;
     * otherwise it runs later.
     */
    public static void runOnHandler(Runnable run, Handler handlerToRunIn) {
        //If we are already on the thread to run in, no need to post just run
        if(Looper.myLooper()!=handlerToRunIn.getLooper()) {
            handlerToRunIn.post(run);
        } else {
            run.run();
        }
    }

}
