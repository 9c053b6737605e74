/*
 * Supplies the client id string used for Google services, cached in a static field that is shared
 * by every instance. onStart loads the id saved under the "google_cid" preference. When nothing is
 * saved, it publishes the default id at once and resolves the real one on a background thread.
 * Resolution checks four sources in a fixed order, and the first value with an accepted suffix
 * picks the "bixby1" form. getClientId can be called statically at any time and falls back to the
 * default id until a value has been loaded.
 */
package com.samsung.android.bixby.agent.clientid;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;

import java.util.concurrent.CompletableFuture;

public class GoogleClientIdManager implements LifecycleCallback {
    private final Context context;

    /**
     * Null until loadClientId runs; after that it is written by loadClientId and again by the
     * asynchronous callback, and read by getClientId.
     */
    private static String cachedClientId = null;

    /**
     * A value ending in "rvo1" is always accepted, while one ending in "ss" is accepted only when
     * isEea is true, and null is never accepted; for example "abc-ss" passes on an EEA device and
     * fails elsewhere.
     */
    private boolean isSupportedClientId(String clientId, boolean isEea) {
        if (clientId == null) {
            return false;
        }
        if (clientId.endsWith("rvo1")) {
            return true;
        }
        if (isEea && clientId.endsWith("ss")) {
            return true;
        }
        return false;
    }

    public GoogleClientIdManager(Context context) {
        this.context = context;
    }

    /**
     * Does not store the fallback, so the error is logged on each call made before onStart has
     * loaded a value or when preferences were unavailable.
     */
    public static String getClientId() {
        String clientId = cachedClientId;
        if (clientId == null) {
            LogModule.CoreSvc.error("GoogleClientIdManager", "current CID is null!");
            clientId = "ms-android-samsung-bixby";
        }
        return clientId;
    }

    /**
     * Stops at the first accepted source: search_client_id, then client_id from the partner
     * provider, then the two DeviceInfoUtils bases. The fetched value only decides between the two
     * outputs and never appears in the result; for example a tablet whose search_client_id ends in
     * "rvo1" gets "tablet-android-samsung-bixby1".
     */
    private String resolveClientId(Context context) {
        Uri uri = Uri.parse("content://com.google.settings/partner");
        boolean isTablet = DeviceInfoUtils.isTablet();
        boolean isEea = DeviceInfoUtils.isEeaDevice(context);
        String clientId = queryClientId(context, uri, "name=\"search_client_id\"");
        if (isSupportedClientId(clientId, isEea)) {
            return buildClientId(isTablet, true);
        }
        clientId = queryClientId(context, uri, "name=\"client_id\"");
        if (isSupportedClientId(clientId, isEea)) {
            return buildClientId(isTablet, true);
        }
        clientId = DeviceInfoUtils.getClientIdBaseMs();
        if (isSupportedClientId(clientId, isEea)) {
            return buildClientId(isTablet, true);
        }
        clientId = DeviceInfoUtils.getClientIdBase();
        if (isSupportedClientId(clientId, isEea)) {
            return buildClientId(isTablet, true);
        }
        return buildClientId(isTablet, false);
    }

    /**
     * Reads the "value" column of the first row only and returns null when the cursor is null or
     * empty, or when any exception is thrown (it is logged); try-with-resources closes the cursor.
     */
    private String queryClientId(Context context, Uri uri, String selection) {
        String clientId = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                clientId = cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Exception e) {
            LogModule.CoreSvc.error("GoogleClientIdManager", e.toString());
        }
        return clientId;
    }

    private String fetchClientId(Context context) {
        return resolveClientId(context);
    }

    /**
     * When fromGoogle is true the prefix depends on device type, so a phone gets
     * "ms-android-samsung-bixby1"; when it is false the default is returned whatever isTablet is.
     */
    private String buildClientId(boolean isTablet, boolean fromGoogle) {
        if (fromGoogle) {
            return new StringBuilder()
                    .append(isTablet ? "tablet-" : "ms-")
                    .append("android-samsung-bixby1")
                    .toString();
        }
        return "ms-android-samsung-bixby";
    }

    /**
     * A saved value is used as it stands, without re-checking the sources. On a miss the default
     * is published first so that getClientId has a value at once. The resolved id then runs on
     * CompletableFuture's default executor, overwrites the cache and is saved, so later starts
     * skip resolution.
     */
    private void loadClientId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            cachedClientId = null;
            return;
        }
        cachedClientId = prefs.getString("google_cid", null);
        LogModule.CoreSvc.debug("GoogleClientIdManager", "cid in preference = " + cachedClientId);
        if (cachedClientId == null) {
            cachedClientId = "ms-android-samsung-bixby";
            CompletableFuture.supplyAsync(() -> fetchClientId(context))
                    .thenAccept(clientId -> {
                        LogModule.CoreSvc.debug("GoogleClientIdManager", "set cid in pref + " + clientId);
                        cachedClientId = clientId;
                        prefs.edit().putString("google_cid", cachedClientId).apply();
                    });
        }
    }

    @Override
    public void onStart() {
        // onStop does nothing, so the cached id survives stop and start cycles.
        loadClientId(context);
    }

    @Override
    public void onStop() {
    }
}
