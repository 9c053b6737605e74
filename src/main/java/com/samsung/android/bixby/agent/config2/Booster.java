/*
 * Provides one lazily created Booster through a holder class; that instance owns a HandlerThread
 * named "Booster". Before Android S, boost posts a task to that thread that sets a level on every
 * DvfsControl domain. From S onward it calls the vendor DVFS init directly on the caller's thread.
 */
package com.samsung.android.bixby.agent.config2;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.android.bixby.agent.location.util.DvfsControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class Booster {

    private final Handler handler;

    private static class BoosterHolder {
        private static final Booster INSTANCE = new Booster();
    }

    public static Booster getInstance() {
        return BoosterHolder.INSTANCE;
    }

    public void boost(Context c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            handler.post(() -> DvfsControl.DvfsDomain
                    .stream()
                    .forEach((domain) -> Vendor.getDvfsControl().setLevel(c, domain)));
        } else {
            Vendor.getDvfsControl().init(c);
        }
    }

    private Booster() {
        HandlerThread h = new HandlerThread("Booster");
        h.start();
        handler = new Handler(h.getLooper());
    }
}
