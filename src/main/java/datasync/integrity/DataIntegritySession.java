package datasync.integrity;

import android.net.Uri;
import android.os.SystemClock;

import com.samsung.svoice.sync.PlmUploadService;

import app.device.SyncLogger;
import app.prefs2.PlmSharedPreference;
import app.prefs3.PlmInfo;
import app.sync.PLMSyncManager;
import app.sync.SyncDomainRegistry;
import app.sync.UploadPayload;
import app.sync.json.BaseJsonComposer;
import app.sync.json.JsonComposer;
import app.sync.json.SyncActionFactory;
import app.sync2.SyncManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages server-side data integrity verification.
 *
 * <h3>Flow 1 — MD5 Compare:</h3>
 * <ol>
 *   <li>Each data provider calls {@link #triggerCompareIfNeeded} with its
 *       local MD5.</li>
 *   <li>Once every domain has reported, a background thread issues
 *       {@code GET /api/v1/integrity/compare?&lt;md5 params&gt;}.</li>
 *   <li>The response stores per domain whether its MD5 matched, plus a delay
 *       before the next compare.</li>
 * </ol>
 *
 * <h3>Flow 2 — Full Sync:</h3>
 * <ol>
 *   <li>{@link #syncData} composes the full data of every domain whose MD5
 *       did not match and uploads each batch:
 *       <ul>
 *         <li>{@code POST /api/v1/integrity/data} — the first request is sent with {@code isFirst=true}
 *             and carries {@code "domains"} (list of {name, length}).
 *             All other requests are sent with {@code isFirst=false}.</li>
 *         <li>After all docs are sent:
 *             {@code POST /api/v1/integrity/done}.</li>
 *       </ul>
 *   </li>
 * </ol>
 */
public class DataIntegritySession {

    private static final String TAG = "DataIntegritySession";

    // ── Singleton ─────────────────────────────────────────────────────────────
    private static DataIntegritySession sInstance;

    // ── Instance fields ───────────────────────────────────────────────────────
    private Map<SyncDataType, String> md5Targets;

    /** Domains queued for full sync in {@link #syncData}; {@link #compareMd5}
     *  leaves them out of the compare query. */
    private ArrayList<SyncDataType> pendingTypes;

    private boolean syncRunning = false;

    // ── Singleton constructor (private) ───────────────────────────────────────
    private DataIntegritySession() {}

    // ── URL / body builders ───────────────────────────────────────────────────

    /**
     * Sets the shared HTTP headers for all {@code integrity} API calls.
     * Most values come from the {@link PlmInfo} returned by
     * {@link PLMSyncManager#getUploadState()}; the OS type is always
     * "Android" and the binary version always "8.0".
     */
    private void applyHeaders(HttpsURLConnection conn) {
        PlmInfo info = PLMSyncManager.getUploadState();
        conn.setRequestProperty("Content-Type", "application/json");
        conn.setRequestProperty("x-deviceid", info.getDeviceKey());
        conn.setRequestProperty("x-device-model-name", info.getDeviceModel());
        conn.setRequestProperty("x-device-os-type", "Android");
        conn.setRequestProperty("x-device-binary-version", "8.0");
        conn.setRequestProperty("x-plm-app-version", SyncManager.getAppVersion(PlmUploadService.getAppContext()));
        conn.setRequestProperty("x-ssp-access-token", info.getCountryCode());
        conn.setRequestProperty("x-ssp-userid", info.getServiceId());
        conn.setRequestProperty("x-ssp-server-url", info.getDeviceGuid());
        conn.setRequestProperty("x-svcid", info.getSessionToken());
        conn.setRequestProperty("x-rampcode", info.getClientVersion());
    }

    /**
     * Returns the compare URL,
     * e.g. {@code <base>/api/v1/integrity/compare?&lt;encodedQuery&gt;}.
     */
    private String buildCompareUrl(String encodedQuery) throws IntegrityException {
        return baseUrl() + "/api/v1/integrity/compare?" + encodedQuery;
    }

    /**
     * Returns the data URL using the base and locale from
     * {@link PLMSyncManager#getUploadState()},
     * e.g. {@code <base>/api/v1/integrity/data?deviceLocale=xx&isFirst=false}.
     */
    private String buildDataUrl(boolean isFirst) throws IntegrityException {
        PlmInfo info = PLMSyncManager.getUploadState();
        if (info == null) {
            SyncLogger.error(TAG, "Service is DEAD. Just return!!");
            throw new IntegrityException("Service is DEAD. Just return!!");
        }
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("deviceLocale", info.getLocale());
        builder.appendQueryParameter("isFirst", Boolean.toString(isFirst));
        return baseUrl() + "/api/v1/integrity/data?" +
               builder.build().getEncodedQuery();
    }

    /**
     * Returns the done URL using the base and locale from
     * {@link PLMSyncManager#getUploadState()},
     * e.g. {@code <base>/api/v1/integrity/done?deviceLocale=xx}.
     */
    private String buildDoneUrl() throws IntegrityException {
        PlmInfo info = PLMSyncManager.getUploadState();
        if (info == null) {
            SyncLogger.error(TAG, "Service is DEAD. Just return!!");
            throw new IntegrityException("Service is DEAD. Just return!!");
        }
        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("deviceLocale", info.getLocale());
        return baseUrl() + "/api/v1/integrity/done?" +
               builder.build().getEncodedQuery();
    }

    /**
     * Assembles the base URL {@code <host>:<port>} from
     * {@link PLMSyncManager#getUploadState()}, prefixing {@code https://}
     * when it does not start with {@code http}.
     */
    private String baseUrl() throws IntegrityException {
        PlmInfo info = PLMSyncManager.getUploadState();
        if (info == null) {
            SyncLogger.error(TAG, "Service is DEAD. Just return!!");
            throw new IntegrityException("Service is DEAD. Just return!!");
        }
        String baseUrl = info.getServerHost() + ":" + info.getAppVersion();
        if (!baseUrl.startsWith("http")) {
            SyncLogger.debug(TAG, "baseURL does not start with http : " + baseUrl);
            baseUrl = "https://" + baseUrl;
        }
        return baseUrl;
    }

    /**
     * Builds the "domains" JSON array with one {@code {name, length}} entry for
     * every {@link SyncDataType} whose MD5 is not verified, using
     * {@link PlmSharedPreference#getSyncDataLength(SyncDataType)} as the length.
     */
    private JSONArray buildDomainsArray() throws JSONException {
        JSONArray domains = new JSONArray();
        for (SyncDataType type : SyncDataType.values()) {
            // The length is read for every domain, but only unverified domains are added to the
            // array.
            boolean isMd5Result = PlmSharedPreference.getInstance().getMd5Result(type);
            int len = PlmSharedPreference.getInstance().getMd5Length(type);
            SyncLogger.debug(TAG, "Sync data length for [" + type.mValue +
                    "] is " + len);
            if (!isMd5Result) {
                JSONObject obj = new JSONObject();
                obj.put("name", type.mValue);
                obj.put("length", len);
                domains.put(obj);
            }
        }
        return domains;
    }

    // ── Singleton accessor ────────────────────────────────────────────────────

    /**
     * Returns the single {@link DataIntegritySession}, creating it on first use.
     */
    public static synchronized DataIntegritySession getInstance() {
        if (sInstance == null) {
            sInstance = new DataIntegritySession();
        }
        return sInstance;
    }

    /**
     * Applies a {@code compare} API JSON response by storing each
     * {@link SyncDataType}'s MD5 result in {@link PlmSharedPreference}.
     *
     * <p>The server responds with a {@code "syncStatus"} sub-object and an
     * optional {@code "delay"}:
     * <pre>{@code {
     *   "syncStatus": {
     *     "contacts":      true,
     *     "installedApps": true,
     *     "myPlace":       true,
     *     "macro":         true
     *   }, "delay": 0
     * }}</pre>
     *
     * <p>Missing fields, and an empty or null response, count as {@code true}.
     * Domains stored as {@code false} are included by {@link #buildDomainsArray()}.
     *
     * @param responseJson the raw JSON string body of the {@code /integrity/compare}
     *                     response
     */
    private void applyCompareResult(String responseJson) {
        boolean contacts = true;
        boolean installedApps = true;
        boolean myPlace = true;
        boolean quickCommands = true;
        long delay = 0;
        if (responseJson != null && !responseJson.isEmpty()) {
            try {
                JSONObject root = new JSONObject(responseJson);
                // A missing "syncStatus" throws JSONException. That path returns before anything
                // is stored, so the previous results and delay are kept.
                JSONObject syncStatus = root.getJSONObject("syncStatus");
                contacts = syncStatus.has("contacts") ? syncStatus.getBoolean("contacts") : true;
                installedApps = syncStatus.has("installedApps") ? syncStatus.getBoolean("installedApps") : true;
                myPlace = syncStatus.has("myPlace") ? syncStatus.getBoolean("myPlace") : true;
                quickCommands = syncStatus.has("macro") ? syncStatus.getBoolean("macro") : true;
                if(root.has("delay")) {
                    delay = root.getLong("delay");
                }
            } catch (JSONException e) {
                SyncLogger.error(TAG, e.getMessage());
                return;
            }
        }

        // Results are written only after the whole response has parsed, so no domain is updated
        // from a half-read response.
        PlmSharedPreference.getInstance().setMd5Result(SyncDataType.CONTACTS, contacts);
        PlmSharedPreference.getInstance().setMd5Result(SyncDataType.APPLICATION, installedApps);
        PlmSharedPreference.getInstance().setMd5Result(SyncDataType.MYPLACE, myPlace);
        PlmSharedPreference.getInstance().setMd5Result(SyncDataType.QUICK_COMMAND, quickCommands);
        PlmSharedPreference.getInstance().setMd5Delay(delay);
    }

    // ── HTTP helpers ──────────────────────────────────────────────────────────

    /** POST with no body — returns the HTTP response code. */
    private int postSyncResult(String urlEndPoint, Map<SyncDataType, UploadPayload> tempSyncDataMap) throws IOException {
        // doSend is true here, so an HTTP 200 from the done call marks every domain in the map as
        // verified.
        return postSync(urlEndPoint, null, tempSyncDataMap, true);
    }

    /** GET — returns the response body as a String. */
    private String sendGet(String urlEndPoint) throws IOException {
        SyncLogger.debug(TAG, "sendGET: " + urlEndPoint);
        URL obj = new URL(urlEndPoint);
        HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();

        applyHeaders(con);

        con.setRequestMethod("GET");
        // Both the read and the connect timeouts are 60 * 1000 ms, that is 60 seconds.
        con.setReadTimeout(60 * 1000);
        con.setConnectTimeout(60 * 1000);

        int responseCode = con.getResponseCode();
        String responseMessage = "";
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
                // Any code other than 200 returns an empty string, which applyCompareResult()
                // treats as every domain matched with zero delay.
                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                String inputLine;
                while ( (inputLine = in.readLine()) != null) {
                    responseMessage = responseMessage.concat(inputLine);
                }

                in.close();

                break;
            default:
                SyncLogger.error(TAG, "responseCode is " + responseCode);
                break;
        }
        SyncLogger.debugInfo(TAG, "Server Response [compareMd5] = " + responseMessage);
        return responseMessage;
    }

    /** POST with an optional JSON body — returns the HTTP response code. */
    private int postSync(String urlEndPoint, String SyncData, Map<SyncDataType, UploadPayload> tempSyncDataMap, boolean doSend) throws IOException {
        SyncLogger.debug(TAG, "Sync API : " + urlEndPoint);
        if(SyncData != null) {
            SyncLogger.debug(TAG, "SyncData JSON :: " + SyncData);
        }
        URL obj = new URL(urlEndPoint);
        HttpsURLConnection con = (HttpsURLConnection) obj.openConnection();
        int responseCode;

        applyHeaders(con);

        con.setRequestMethod("POST");
        con.setReadTimeout(60 * 1000);
        con.setConnectTimeout(60 * 1000);
        if(SyncData != null) {
            OutputStream os = con.getOutputStream();
            try (BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                writer.write(SyncData);
                writer.flush();
            }
            os.close();
        }

        String responseMessage = "";
        responseCode = con.getResponseCode();
        SyncLogger.debugInfo(TAG, "[DataIntegrity-SYNC] Response code : " + responseCode);
        if(doSend) {
            switch (responseCode) {
                case HttpURLConnection.HTTP_OK:
                    InputStream stream = con.getInputStream();
                    if (stream != null) {
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(stream),8192)) {
                            String inputLine;
                            while ( (inputLine = in.readLine()) != null) {
                                responseMessage = responseMessage.concat(inputLine);
                            }
                        }
                        // This runs only for the done call, with doSend true, on HTTP 200. Every
                        // uploaded domain is then stored as MD5-verified and its payload is marked
                        // dirty with a revision.
                        for(Map.Entry<SyncDataType, UploadPayload> key: tempSyncDataMap.entrySet()) {
                            if(key != null && key.getKey() != null && key.getValue() != null) {
                                PlmSharedPreference.getInstance().setMd5Result(key.getKey(), true);
                                SyncLogger.debugInfo(TAG, "[" + key.getKey() + "]" + " Saved MD5 result TRUE");
                                PLMSyncManager.getInstance().markDirtyWithRevision(key.getValue(), true);
                            }

                        }
                    } else {
                        SyncLogger.error(TAG, "responseCode is " + responseCode);
                    }
                    SyncLogger.debug(TAG, "Server Response [sync] = " + responseMessage);
                    break;
            }
        }
        return responseCode;
    }

    /** POST with a single JSON body — returns the HTTP response code. */
    private int postSyncData(String urlEndPoint, String SyncData) throws IOException {
        // doSend is false, so the null map is never read and the response body is left unread.
        return postSync(urlEndPoint, SyncData, null, false);
    }

    // ── Flow 2 – Full Sync ────────────────────────────────────────────────────


    /**
     * Executed on a background thread.
     *
     * <p>Composes the full data of every domain whose MD5 is not verified,
     * stores its estimated length and queues it in {@link #pendingTypes}, then:
     * <ol>
     *   <li>POST {@code /integrity/data?deviceLocale=xx&isFirst=bool} for
     *       every composed batch. The first request carries
     *       {@code "domains"} built by {@link #buildDomainsArray()}.</li>
     *   <li>POST {@code /integrity/done?deviceLocale=xx}
     *       once at least one batch was sent; on HTTP 200 each domain's MD5
     *       result is stored as verified.</li>
     * </ol>
     */
    private void syncData() {
        SyncLogger.debug(TAG, "syncData");
        try {

            // Stays true for the whole upload; the finally block resets it even when composing or
            // posting throws, so isSyncing() never reports a stale run.
            syncRunning = true;

            ConcurrentHashMap<SyncDataType, UploadPayload> tempSyncDataMap = new ConcurrentHashMap<SyncDataType, UploadPayload>();

            // Compose the full data of each domain whose MD5 is not verified.
for (SyncDataType type : SyncDataType.values()) {
    boolean isMd5Result = PlmSharedPreference.getInstance().getMd5Result(type);
    int itemCounter = PlmSharedPreference.getInstance().getMd5Length(type);
            SyncLogger.debug(TAG, "[" + type + "] MD5 check = " + isMd5Result + ", item len = " + itemCounter);
    if (isMd5Result) continue;

    // The data source is refreshed before the composer is created, so the full compose runs after
    // the refresh.
    SyncDomainRegistry.findDomain(type.mType).getProvider().integrityForceSync();
    JsonComposer composer = SyncActionFactory.createAction(type.mType);
    ((BaseJsonComposer) composer).setFullSync(true);
    UploadPayload data = composer.compose();
    ((BaseJsonComposer) composer).setFullSync(false);
    SyncLogger.debug(TAG, "[" + type + "] data: " + data.changes);

    if (data.changes != null) {
        // Every page before the last one counts as 1000 items.
        int estimatedLength = data.changes.length();
        // Every page before the last counts as 1000 items. For example, 3 pages with 250 changes
        // give 250 + 2 * 1000 = 2250.
        if (data.items.size() > 1) {
            estimatedLength += ((data.items.size() - 1) * 1000);
        }
        SyncLogger.debug(TAG, "[" + type + "] data.jsonDataArrayObj.length(): " + estimatedLength);
        // The length must be stored before the upload loop, because buildDomainsArray() reads it
        // back from preferences for the first request.
        PlmSharedPreference.getInstance().setMd5Length(type, estimatedLength);
    } else {
        SyncLogger.debug(TAG, "[" + type + "] data.jsonDataArrayObj.length() set 0 cause null");
        PlmSharedPreference.getInstance().setMd5Length(type, 0);
        // A null change set is stored as length 0 and replaced by an empty array, so the domain is
        // still queued and listed in "domains".
        data.changes = new JSONArray();
    }

    // Queued domains are left out of every compare query until initMd5Map() replaces this list.
    pendingTypes.add(type);
    tempSyncDataMap.put(type, data);
}

            boolean isFirst = true;
            int totalChanges = 0;

            // ConcurrentHashMap has no fixed iteration order, so which domain's batch goes first
            // and carries "domains" can differ between runs.
            for (Entry<SyncDataType, UploadPayload> type : tempSyncDataMap.entrySet()) {
                if(type.getValue().items == null) {
                    continue;
                }
                SyncLogger.debug(TAG, "data.getValue().jsonList: " + type.getValue().items.size());
                for (String singleBatch : type.getValue().items) {
                    JSONObject combinedPayload = new JSONObject();
                    totalChanges++;

                    // This counts batches across all domains, so only the single first batch of
                    // the whole upload gets the "domains" array.
                    if (totalChanges == 1) {
                        combinedPayload.put("domains", buildDomainsArray());
                    }

                    // Each batch must parse as a JSON object. A JSONException ends the whole
                    // upload before the done call. A batch without "docs" is still posted.
                    JSONObject changeObj = new JSONObject(singleBatch);

                    if (changeObj.has("docs")) {
                        combinedPayload.put("docs", changeObj.getJSONArray("docs"));
                    }

                    String fullUrl = buildDataUrl(isFirst);
                    isFirst = false; // Only the very first batch gets true
                    // An IOException here, or a code other than 200, stops the remaining batches
                    // and the done call.
                    int responseCode = postSyncData(fullUrl, combinedPayload.toString());
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        throw new IOException("Sync data responseCode is " + responseCode);
                    }
                }
            }

            // The done call goes out only if at least one batch was posted. Domains whose payload
            // has no items are therefore never marked verified here.
            if (totalChanges > 0) {
                postSyncResult(buildDoneUrl(), tempSyncDataMap);
            }

        } catch (JSONException | IntegrityException | IOException e ) {
            SyncLogger.error(TAG, e.getMessage());
        } finally {
            syncRunning = false;
        }
    }

    // ── Flow 1 – MD5 Compare ──────────────────────────────────────────────────

        /**
         * Sends the collected MD5s to GET {@code /integrity/compare} and applies
         * the result.
         *
         * <p>The query holds the device locale and the MD5 of every domain in
         * {@link #md5Targets} that is not null, not {@code "SKIP"} and not
         * queued for full sync. The map is cleared afterwards in every case.
         */
        public void compareMd5() {
            try {
                PlmInfo info = PLMSyncManager.getUploadState();
                if (info == null) {
                    SyncLogger.error(TAG, "Service is DEAD. Just return!!");
                    throw new IntegrityException("Service is DEAD. Just return!!");
                }

                Uri.Builder builder = new Uri.Builder();
                builder.appendQueryParameter("deviceLocale", info.getLocale());

                for (Entry<SyncDataType, String> type : md5Targets.entrySet()) {
                    // Skip null values and entries marked "SKIP"
                    if (type.getValue() != null && !"SKIP".equals(type.getValue())) {
                        // Domains already queued for full sync are not compared again while their
                        // upload is pending.
                        if(!pendingTypes.contains(type.getKey())) {
                            builder.appendQueryParameter(type.getKey().mValue, type.getValue());
                        }
                    }
                }

                String encQuery = builder.build().getEncodedQuery();

                if (encQuery == null || encQuery.isEmpty()) {
                    SyncLogger.debugInfo(TAG, "No MD5 compare required.");
                    return;
                }

                long startTime = SystemClock.uptimeMillis();
                String getUrl = buildCompareUrl(encQuery);
                SyncLogger.debug(TAG, "API = " + getUrl);
                String json = sendGet(getUrl);
                applyCompareResult(json);
                SyncLogger.debug(TAG, "Time taken by compareMD5 = " + (SystemClock.uptimeMillis() - startTime));

            } catch (IntegrityException | IOException e) {
                e.printStackTrace();
                SyncLogger.error(TAG, e.getMessage());
            } finally {
                // Reset the collected MD5s for the next round.
                if (md5Targets != null) {
                    // This also runs on the early return for an empty query, so every round needs
                    // a fresh report from each domain.
                    md5Targets.clear();
                }
            }
        }

    /**
     * Initialises (or re-initialises) the MD5 map and the list of domains
     * queued for full sync.
     */
    public void initMd5Map() {
        SyncLogger.debug(TAG, "initMapToCheckMD5For");
        // This must run before triggerCompareIfNeeded() and syncData(), which use both collections
        // without null checks. Calling it again discards collected MD5s and queued domains.
        md5Targets = new HashMap<>();
        pendingTypes = new ArrayList<>();
    }

    /**
     * Returns {@code true} while {@link #syncData()} is executing.
     */
    public boolean isSyncing() {
        return syncRunning;
    }

    /**
     * Called by data providers with their local MD5.
     * Adds the entry to {@link #md5Targets}; once every domain has reported,
     * starts the compare call on a new thread.
     *
     * @param type One of the {@link SyncDataType} values.
     * @param md5  The local MD5, or {@code "SKIP"} to leave the domain out of
     *             the compare.
     */
    public synchronized void triggerCompareIfNeeded(SyncDataType type, String md5) {
        // Skip the MD5 compare if its delay has not passed yet.
        SyncLogger.debugInfo(TAG, "triggerCompareIfNeeded: " + type + "::" + md5);
        // While the stored next compare time, in wall-clock ms, is still ahead, reports are
        // dropped rather than kept for later.
        if(PlmSharedPreference.getInstance().getMd5Delay() > System.currentTimeMillis()) {
            SyncLogger.debugInfo(TAG, "MD5 delay time not passed yet. " + PlmSharedPreference.getInstance().getMd5Delay());
            return;
        }
        md5Targets.put(type, md5);

        SyncLogger.debug(TAG, "map.size(): " + md5Targets.size());

        // The map counts distinct domains; a repeated report from the same domain overwrites its
        // entry instead of counting twice.
        if (md5Targets.size() == SyncDataType.values().length) {
            // All domains accounted for — fire compare now.
            SyncLogger.debugInfo(TAG, "Triggering MD5 compare API...");
            // The compare runs outside this lock on its own thread, and compareMd5() clears the
            // map when it finishes.
            new Thread(this::compareMd5, "MD5CompareThread").start();
        }
    }

    /**
     * Starts syncData() on a new thread on each call that passes the force-upload check.
     */
    public void startSyncIfAllowed() {
        // Trigger Flow 2 unless the sync type is 1.
        SyncLogger.debug(TAG, "getPlmSyncType: " + PLMSyncManager.getInstance().getForceUpload());
        if (PLMSyncManager.getInstance().getForceUpload() == 1) return;
        new Thread(this::syncData, "DataIntegritySyncThread").start();
    }

}
