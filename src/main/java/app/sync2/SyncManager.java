/*
 * Keeps one process-wide SyncHandler and forwards every SyncHandler call to it. getInstance builds
 * the handler through SyncHandlerFactory and reuses it until a call brings a different sync group
 * or config object. Static helpers cache the app version name, store a close flag in preferences
 * and build the JSON envelope for uploaded documents.
 */
package app.sync2;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.SyncLogger;
import app.device.SyncUtils;
import app.prefs2.PlmSharedPreference;
import app.sync.SyncStatusInfo;
import app.sync.UploadPayload;

import org.json.JSONException;
import org.json.JSONObject;

public class SyncManager implements SyncHandler {
    private static final String tag = SyncManager.class.getSimpleName();
    /**
     * getInstance may replace this, so references obtained earlier keep using the old handler.
     */
    private static SyncManager instance = null;
    private static String cachedVersion = null;
    private SyncHandler handler;
    private int syncGroup;
    private SyncConfig config;

    private SyncManager(Context context, int syncGroup, SyncConfig config) {
        handler = SyncHandlerFactory.createHandler(context, syncGroup, config);
        this.syncGroup = syncGroup;
        this.config = config;
    }

    private SyncConfig getConfig() {
        return config;
    }

    /**
     * Synchronized so concurrent callers cannot each build a handler. For example, group 1 with
     * config c twice reuses the instance, while group 0 or a new config object, even an equal one,
     * rebuilds it. A null context throws only after the debug line runs.
     */
    public static synchronized SyncHandler getInstance(Context context, int syncGroup, SyncConfig config) {
        SyncLogger.debug(tag, "DataUpload getInstance : " + context + " " + SyncTypes.typeName(syncGroup) + " " + config);
        if (context == null) {
            throw new NullPointerException("Context is NULL");
        } else {
            if (instance == null || instance.getSyncGroup() != syncGroup || instance.getConfig() != config) {
                instance = new SyncManager(context, syncGroup, config);
            }
            return instance;
        }
    }

    private int getSyncGroup() {
        return syncGroup;
    }

    /**
     * On NameNotFoundException this returns not_found without caching it, so the next call retries
     * the lookup. A null versionName also leaves the cache empty.
     */
    public static String getAppVersion(Context context) {
        if (cachedVersion != null) {
            return cachedVersion;
        } else {
            try {
                return cachedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
                return "not_found";
            }
        }
    }

    /**
     * apply changes the in-memory value at once but may finish the disk write after this returns.
     */
    public static void saveCloseFlag(Context context, boolean closed) {
        SyncLogger.verbose(tag, "Update the pds close success flag : " + closed);
        PlmSharedPreference.getPlmUploadPreferences(context).edit().putBoolean("pds_close_success", closed).apply();
    }

    @Override
    public boolean upload(UploadPayload payload, String reason) {
        return handler.upload(payload, reason);
    }

    @Override
    public SyncStatusInfo fetch(UploadPayload payload, String reason) {
        return handler.fetch(payload, reason);
    }

    @Override
    public boolean sync(boolean auto, String syncTag) {
        return handler.sync(auto, syncTag);
    }

    @Override
    public boolean remove(UploadPayload payload) {
        return handler.remove(payload);
    }

    @Override
    public boolean isOpen() {
        return handler.isOpen();
    }

    public static class SyncTypes {
        public SyncTypes() {
        }

        public static String typeName(int type) {
            switch (type) {
                case 0:
                    return "BIXBY";
                case 1:
                    return "VIV";
                default:
                    return "UNKOWN";
            }
        }

        public static class PayloadBuilder {
            public PayloadBuilder() {
            }

            /**
             * The doc number is stored as text, so 3 becomes "3". The timestamp appears both as
             * the raw number and as a GMT string from SyncUtils.formatGmtDate, and data sits under
             * meta_data. Any JSONException from put passes to the caller.
             */
            public static JSONObject build(JSONObject data, String transactionId, String type, int docNumber, String version, SyncUtils.DeviceType2 deviceType, long timestamp) throws JSONException {
                JSONObject meta = new JSONObject();
                meta.put("version", version);
                meta.put("_id", transactionId);
                meta.put("type", type);
                meta.put("doc_number", String.valueOf(docNumber));
                meta.put("timestamp", timestamp);
                meta.put("timestamp_GMT", SyncUtils.formatGmtDate(timestamp));
                meta.put("device", deviceType.toString());
                meta.put("meta_data", data);
                return meta;
            }
        }
    }
}
