/*
 * Declares the PDS service operations (sync, asynchronous sync, PDSS and CLM updates, reset, sync
 * info, device dispatcher info) and static helpers around them. Callers get instances through
 * getFactory, which wraps a PdsServiceFactory as a Supplier. getResourceVersion reads the locale's
 * resource version from the local "pdss" folder via LocalPdss. isWatchDevice checks the platform
 * watch feature.
 */
package com.samsung.pds;

import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.samsung.pds.data.LocalPdss;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.File;
import java.nio.file.Path;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;


public interface PdsService {

    /**
     * One shared EmptyPdsService instance; interface fields are implicitly public static final, so
     * every caller sees the same object.
     */
    PdsService nothing = new EmptyPdsService();

    /**
     * Same as the three-argument form with testNLP set to false.
     */
    static Supplier<PdsService> getFactory(Context context, Locale locale) {
        return getFactory(context, locale, false);
    }

    static Supplier<PdsService> getFactory(Context context, Locale locale, boolean testNLP) {
        return new PdsServiceFactory(context, locale, testNLP);
    }

    /**
     * Builds the same factory as getFactory but returns the concrete PdsServiceFactory type
     * instead of a Supplier.
     */
    static PdsServiceFactory getFactoryTest(Context context, Locale locale, boolean testNLP) {
        return new PdsServiceFactory(context, locale, testNLP);
    }

    /**
     * Looks only in the "pdss" subfolder of the app's files directory; LocalPdss falls back to
     * version -1.-1.-1 when no matching file is found.
     */
    static String getResourceVersion(Context context, Locale locale) {
        return new LocalPdss(locale, new File(context.getFilesDir(), "pdss")).format();
    }

    static boolean isWatchDevice() {
        // Any exception from the global context or the package manager is logged as a warning and
        // treated as "not a watch".
        try {
            return GlobalConstant.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
        } catch (Exception e) {
            Logger2.log(Log.WARN, "PdsServiceFactory", "error on isWatchDevice", e.getMessage());
        }
        return false;
    }

    default void sync() {
        sync(false);
    }

    CompletableFuture<Boolean> supplySync(boolean payload);

    String getLastSyncInfo();

    void sync(boolean payload);

    int updatePdss(Path id);

    int updateClm(List<String> id);

    void reset();

    /**
     * Date.toString renders the epoch milliseconds in the device's default time zone.
     */
    default String createSyncLog(long now) {
        return "last synced time : " + new java.util.Date(now);
    }

    Map<String, Set<String>> getDeviceDispatcherInfo();
}
