/*
 * Exposes the PDSS operations for one locale by fetching a PdssServiceFunc from a
 * TimedReleaseSupplier on every call and forwarding the arguments unchanged. The supplier is built
 * from getInstance for the locale's language tag, along with isIdle, activate, release and a value
 * of 60000 ms. These callbacks pair with the counter that each PdssServiceFunc request lowers in
 * its finally block.
 */
package com.samsung.pds.func;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

import com.samsung.pds.sync2.SyncSource;
import com.samsung.phoebus.recognizer.TimedReleaseSupplier;
import com.samsung.phoebus.utils.Logger2;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

public class PdssServiceManager {
    private final Supplier<PdssServiceFunc> serviceSupplier;

    public PdssServiceManager(Context context, Locale locale) {
        Logger2.debug("PdssServiceManager", "PdssServiceManager created");
        // The language tag, such as en-US, is the key into PdssServiceFunc's instance map, so
        // managers for the same locale share one connection.
        serviceSupplier = new TimedReleaseSupplier<>(
                () -> PdssServiceFunc.getInstance(context, locale.toLanguageTag()),
                PdssServiceFunc::isIdle,
                PdssServiceFunc::activate,
                PdssServiceFunc::release,
                60000L
        );
    }

    public int generateClmPair(List<String> deleteItems) {
        return serviceSupplier.get().generateClmPair(deleteItems);
    }

    public Uri getArpaUri(String tag) {
        return serviceSupplier.get().getArpaUri(tag);
    }

    public int postGeneratePlmFile(String tag, File file, PendingIntent pi) {
        return serviceSupplier.get().postGeneratePlmFile(tag, file, pi);
    }

    public int postGeneratePlm(String tag, Map<String, List<String>> plmData, PendingIntent pi) {
        return serviceSupplier.get().postGeneratePlm(tag, plmData, pi);
    }

    public List<String> processNluGeneration(SyncSource src, List<String> tags) {
        return serviceSupplier.get().processNluGeneration(src, tags);
    }
}
