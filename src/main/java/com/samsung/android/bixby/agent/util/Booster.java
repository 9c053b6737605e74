/*
 * Runs DVFS boost requests off the caller's thread. One lazily created instance owns a dedicated
 * "Booster" HandlerThread, and request() posts work to its Handler, so boosts run one at a time in
 * posting order.
 */
package com.samsung.android.bixby.agent.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.samsung.android.bixby.agent.location.util.DvfsControl;
import com.samsung.android.bixby.agent.location.util.Vendor;

public class Booster {
    public final Handler mHandler;

    private Booster() {
        HandlerThread thread = new HandlerThread("Booster");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static Booster getInstance() {
        return Booster.LazyHolder.instance;
    }

    /**
     * One posted task boosts every DvfsDomain in turn, so the caller never waits on the vendor
     * service.
     */
    public void request(Context context) {
        mHandler.post(() -> DvfsControl.DvfsDomain.stream().forEach(dvfsType -> Vendor.getDvfsControl().setLevel(context, dvfsType)));
    }

    /**
     * Holder idiom: the instance is built on first use of LazyHolder, and class initialization
     * guarantees it is created once across threads.
     */
    public static class LazyHolder {
        public static final Booster instance = new Booster();
    }
}
