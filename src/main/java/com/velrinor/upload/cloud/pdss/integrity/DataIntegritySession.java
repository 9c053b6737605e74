/*
 * Checks whether on-device domain data matches a server copy by MD5 and re-uploads the domains
 * that do not match. Callers first run initMapToCheckMD5For, then report one MD5 per domain
 * through triggerCompareIfNeeded. Once every domain has reported, a background thread sends the
 * MD5s to the compare API, and parseResponse stores a per-domain match flag and a delay in
 * PLMSharedPreference. triggerDataSyncIfNeeded later starts syncData on another thread. syncData
 * reads those flags, uploads each mismatching domain's JSON in chunks to the data API, and
 * finishes with the done API, which on success sets the flags back to true.
 */
package com.velrinor.upload.cloud.pdss.integrity;

import android.net.Uri;
import android.os.SystemClock;

import com.samsung.svoice.sync.PlmUploadService;
import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.PLMSyncManager;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.cloud.DataUploadHandler;
import com.velrinor.upload.composer.IJSONComposer;
import com.velrinor.upload.composer.JSONComposer;
import com.velrinor.upload.composer.JSONComposerFactory;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.service.PlmInfo;
import com.velrinor.upload.util.PlmLog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataIntegritySession {
    private static final String TAG = "DataIntegritySession";
    public static final String SKIP_MD5_DOMAIN = "SKIP";
    private static DataIntegritySession mInstance = null;
    /**
     * True only while syncData runs on its worker thread; the finally block resets it even when an
     * upload fails, so isIntegSyncBegin does not stay true after an error.
     */
    private boolean mIsSyncDataBegin = false;
    /**
     * Constructor
     */
    private DataIntegritySession() {
    }

    /**
     * Domains that syncData has queued for upload; compareMD5 leaves them out of its query. It is
     * created, like mCompareMap, by initMapToCheckMD5For, so that call must come before either is
     * used.
     */
    private ArrayList<IntegrityConstants.DOMAIN> integSyncMap;

    /**
     * Holds one MD5 per domain, filled by triggerCompareIfNeeded. A repeated key overwrites its
     * earlier value, and compareMD5 clears the map in its finally block after each attempt.
     */
    private Map<IntegrityConstants.DOMAIN, String> mCompareMap;


    /**
     * Every GET and POST gets these headers: the JSON content type, device identity and build, app
     * version, and the account token, user id and server URL taken from the current PlmInfo.
     */
    private void addHeader(HttpsURLConnection s) {
        PlmInfo plmInfo = PLMSyncManager.getPLMInfo();

        s.setRequestProperty("Content-Type", "application/json");
        s.setRequestProperty("x-deviceid", plmInfo.getDeviceId());
        s.setRequestProperty("x-device-model-name", plmInfo.getModelAndVersion());
        s.setRequestProperty("x-device-os-type", IntegrityConstants.DEVICE_OS_TYPE);
        s.setRequestProperty("x-device-binary-version", IntegrityConstants.DEVICE_OS_VERSION);
        s.setRequestProperty("x-plm-app-version", DataUploadHandler.getVoiceServiceVersion(PlmUploadService.getAppContext()));
        s.setRequestProperty("x-ssp-access-token", plmInfo.getAccountAuthAccessToken());
        s.setRequestProperty("x-ssp-userid", plmInfo.getAccountAuthId());
        s.setRequestProperty("x-ssp-server-url", plmInfo.getAccountServerUrl());
        s.setRequestProperty("x-svcid", plmInfo.getSvcId());
        s.setRequestProperty("x-rampcode", plmInfo.getRampcode());
    }

    private String constructCompareAPI(String query) throws IntegrityException {
        return getBaseUrl() + IntegrityConstants.INTEGRITY_COMPARE_API + "?" + query;
    }

    /**
     * The flag is sent as isFirst beside the device locale; syncData passes true only for the
     * first chunk it sends in a run.
     */
    private String constructSyncDataUrl(boolean t) throws IntegrityException {
        PlmInfo plmInfo = PLMSyncManager.getPLMInfo();
        if (plmInfo == null) {
            PlmLog.error(TAG, "Service is DEAD. Just return!!");
            throw new IntegrityException("Service is DEAD. Just return!!");
        }

        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("deviceLocale", plmInfo.getLanguage());
        builder.appendQueryParameter("isFirst", Boolean.toString(t));
        return getBaseUrl() + IntegrityConstants.INTEGRITY_SCYNCDATA_API + "?" + builder.build().getEncodedQuery();
    }

    /**
     * Return Url used for done API
     */
    private String constructSyncDoneUrl() throws IntegrityException {
        PlmInfo plmInfo = PLMSyncManager.getPLMInfo();

        if (plmInfo == null) {
            PlmLog.error(TAG, "Service is DEAD. Just return!!");
            throw new IntegrityException("Service is DEAD. Just return!!");
        }

        Uri.Builder builder = new Uri.Builder();
        builder.appendQueryParameter("deviceLocale", plmInfo.getLanguage());

        return getBaseUrl() + IntegrityConstants.INTEGRITY_SYNCDONE_API + "?" + builder.build().getEncodedQuery();

    }


    private String getBaseUrl() throws IntegrityException {
        PlmInfo plmInfo = PLMSyncManager.getPLMInfo();

        if (plmInfo == null) {
            PlmLog.error(TAG, "Service is DEAD. Just return!!");
            throw new IntegrityException("Service is DEAD. Just return!!");
        }

        String baseUrl = plmInfo.getIP() + ":" + plmInfo.getPort();

        if(!baseUrl.startsWith("http")) {
            PlmLog.debug(TAG, "baseURL does not start with http : "+baseUrl);
            baseUrl = IntegrityConstants.HTTPS + baseUrl;
        }

        return baseUrl;
    }

    /**
     * Lists the name and stored length of each domain whose stored compare result is false;
     * domains that matched are omitted. It is sent once per run with the first chunk, after
     * syncData has refreshed those lengths.
     */
    private JSONArray getDomainInfoJson() throws JSONException {
        JSONArray domainList = new JSONArray();
        for (IntegrityConstants.DOMAIN name : IntegrityConstants.DOMAIN.values()) {
            JSONObject obj;
            boolean compareResult = PLMSharedPreference.getInstance().getMd5CompareResult(name);
            int length = PLMSharedPreference.getInstance().getDomainLength(name);
            PlmLog.debug(TAG, "Sync data length for ["+name.mValue+"] is "+length);
            if (!compareResult) {
                obj = new JSONObject();
                obj.put("name", name.mValue);
                obj.put("length", length);
                domainList.put(obj);
            }
        }
        return domainList;
    }

    /**
     * Lazy singleton; synchronized so two threads cannot create separate instances holding
     * separate maps.
     */
    public static synchronized DataIntegritySession getInstance() {
        if (mInstance == null) {
            mInstance = new DataIntegritySession();
        }
        return mInstance;
    }

    /**
     * Each of the four flags defaults to true, so a domain missing from syncStatus, or a null or
     * empty response, counts as matching. A malformed body returns before anything is written,
     * leaving the stored flags as they were. appFunction is neither read nor written here.
     */
    private void parseResponse(String text) {
        boolean contact = true;
        boolean app = true;
        boolean place = true;
        boolean command = true;
        long delay = 0;
        if (text != null && !text.isEmpty()) {
            try {
                JSONObject jsonObj = new JSONObject(text);
                JSONObject statusObj = jsonObj.getJSONObject("syncStatus");
                contact =
                        statusObj.has("contacts")
                                ? statusObj.getBoolean("contacts")
                                : true;

                app =
                        statusObj.has("installedApps")
                                ? statusObj.getBoolean("installedApps")
                                : true;

                place =
                        statusObj.has("myPlace") ? statusObj.getBoolean("myPlace")
                                : true;

                command =
                        statusObj.has("macro") ? statusObj.getBoolean("macro")
                                : true;

                if (jsonObj.has("delay")) {
                    delay = jsonObj.getLong("delay");
                }
            } catch (JSONException e) {
                PlmLog.error(TAG, e.getMessage());
                return;
            }
        }
        PLMSharedPreference.getInstance().updateMd5CompareResult(IntegrityConstants.DOMAIN.CONTACTS, contact);
        PLMSharedPreference.getInstance().updateMd5CompareResult(IntegrityConstants.DOMAIN.APPLICATION, app);
        PLMSharedPreference.getInstance().updateMd5CompareResult(IntegrityConstants.DOMAIN.MYPLACE, place);
        PLMSharedPreference.getInstance().updateMd5CompareResult(IntegrityConstants.DOMAIN.QUICK_COMMAND, command);
        // The delay is 0 when absent; triggerCompareIfNeeded compares the stored value directly
        // with System.currentTimeMillis().
        PLMSharedPreference.getInstance().updateMd5Delay(delay);
    }

    private int sendDonePOST(String url, Map<IntegrityConstants.DOMAIN, SyncData> map) throws IOException {
       return sendPOST(url, null, map, true);
    }

    /**
     * Joins the response lines with no separator. On any status other than 200 it logs and returns
     * an empty string, which parseResponse treats as every listed domain matching.
     */
    private String sendGET(String url) throws IOException {

        PlmLog.debug(TAG, "sendGET: " + url);
        String result = "";
        URL urlObj = new URL(url);
        HttpsURLConnection s = (HttpsURLConnection) urlObj.openConnection();
        addHeader(s);
        s.setRequestMethod("GET");
        s.setReadTimeout(60000);
        s.setConnectTimeout(60000);
        int responseCode = s.getResponseCode();
        if (responseCode == HttpsURLConnection.HTTP_OK) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            String line = null;
            while ((line = in.readLine()) != null) {
                result = result.concat(line);
            }
            in.close();
        } else {
            PlmLog.error(TAG, "responseCode is " + responseCode);
        }
        PlmLog.info(TAG, "Server Response [compareMd5] = " + result);
        return result;
    }

    /**
     * Writes the body as UTF-8 only when json is non-null. With checkResult set and a 200 reply,
     * it reads the body and then, for each non-null map entry, marks that domain as matching and
     * updates its lookup table. Otherwise the map is not touched, so it may be null when
     * checkResult is false.
     */
    private int sendPOST(String url, String json, Map<IntegrityConstants.DOMAIN, SyncData> map, boolean checkResult) throws IOException {
        int responseCode;
        PlmLog.debug(TAG, "Sync API : " + url);
        URL urlObj = new URL(url);
        HttpsURLConnection s = (HttpsURLConnection) urlObj.openConnection();
        addHeader(s);
        s.setRequestMethod("POST");
        s.setReadTimeout(60000);
        s.setConnectTimeout(60000);

        if (json != null) {
            OutputStream os = s.getOutputStream();
            try (BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                writer.write(json);
                writer.flush();
            }
            os.close();
        }

        responseCode = s.getResponseCode();
        PlmLog.info(TAG, "[DataIntegrity-SYNC] Response code : " + responseCode);

        if (checkResult && responseCode == HttpsURLConnection.HTTP_OK) {

            String result = "";
            InputStream in = s.getInputStream();
            if (in != null) {
                try (BufferedReader br = new BufferedReader(new InputStreamReader(in), 8 * 1024)) {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        result = result.concat(line);
                    }
                }

                for (Map.Entry<IntegrityConstants.DOMAIN, SyncData>  entry: map.entrySet()) {
                    if (entry != null && null != entry.getKey() && null != entry.getValue()) {
                        PLMSharedPreference.getInstance().updateMd5CompareResult(entry.getKey(), true);
                        PlmLog.info(TAG, "["+entry.getKey()+"] Saved MD5 result TRUE");
                        PLMSyncManager.getInstance().updateLookupTable(entry.getValue(), true);
                    }
                }
            } else {
                PlmLog.error(TAG, "responseCode is " + responseCode);
            }
            PlmLog.debug(TAG, "Server Response [sync] = " + result);
        }
        return responseCode;
    }

    private int sendSyncPOST(String url, String json) throws IOException {
        return sendPOST(url, json, null, false);
    }

    /**
     * Runs on DataIntegritySyncThread. Only domains whose stored compare result is false are
     * forced to resync and composed, and the composer is switched into integrity-query mode just
     * for the makeJSON call.
     */
    private void syncData() {
        PlmLog.debug(TAG, "syncData");
        try {
            mIsSyncDataBegin = true;
            Map<IntegrityConstants.DOMAIN, SyncData> map = new ConcurrentHashMap<>();
            for (IntegrityConstants.DOMAIN name  : IntegrityConstants.DOMAIN.values()) {
                boolean t = PLMSharedPreference.getInstance().getMd5CompareResult(name);
                int len = PLMSharedPreference.getInstance().getDomainLength(name);
                PlmLog.debug(TAG, "["+name+"] MD5 check = " + t + ", item len = " + len);
                if (!t) {
                    (DomainsConfig.getDomain(name.mType).getSyncHandler())
                            .integrityForceSync();

                    IJSONComposer composer = JSONComposerFactory.getComposer(name.mType);
                    ((JSONComposer) composer).setIsDataIntegrityQuery(true);

                    SyncData data = composer.makeJSON();

                    ((JSONComposer) composer).setIsDataIntegrityQuery(false);
                    // The stored length counts the last array plus 1000 for each earlier chunk:
                    // with three chunks and a last array of 250 items it is 250 + 2 × 1000 = 2250.
                    // A null array is stored as 0 and replaced with an empty one.
                    if (data.jsonDataArrayObj != null) {
                        int totalSyncLength = data.jsonDataArrayObj.length();
                        if (data.jsonList.size() > 1) {
                            totalSyncLength += ((data.jsonList.size() - 1) * 1000);
                        }
                        PlmLog.debug(TAG, "["+name+"] data.jsonDataArrayObj.length(): " + totalSyncLength);
                        PLMSharedPreference.getInstance().updateDomainLength(name, totalSyncLength);

                    } else {
                        PlmLog.debug(TAG, "["+name+"] data.jsonDataArrayObj.length() set 0 cause null");
                        PLMSharedPreference.getInstance().updateDomainLength(name, 0);
                        data.jsonDataArrayObj = new JSONArray();
                    }

                    // Recording the domain here keeps later compareMD5 calls from including it in
                    // the compare query.
                    integSyncMap.add(name);
                    map.put(name, data);
                }
            }

            // count numbers chunks across all domains, and only the first carries the domains list
            // and isFirst=true. Any non-200 reply throws, which skips the done call, so the flags
            // stay false for the next run.
            int count = 0;
            for (Map.Entry<IntegrityConstants.DOMAIN, SyncData> data : map.entrySet()) {
                if (data.getValue().jsonList == null) continue;
                PlmLog.debug(TAG, "data.getValue().jsonList: " + data.getValue().jsonList.size());
                for (String str : data.getValue().jsonList) {
                    JSONObject json = new JSONObject();
                    count++;

                    if (count == 1) {
                        JSONArray domainJson = getDomainInfoJson();
                        json.put("domains", domainJson);
                    }

                    JSONObject jsonObj = new JSONObject(str);
                    if (jsonObj.has("docs")) {
                        JSONArray jsonDocs = jsonObj.getJSONArray("docs");
                        json.put("docs", jsonDocs);
                    }
                    int syncResponseCode = sendSyncPOST(constructSyncDataUrl(count != 1 ? false : true), json.toString());
                    if (syncResponseCode != HttpsURLConnection.HTTP_OK) {
                        throw new IOException("Sync data responseCode is " + syncResponseCode);
                    }
                }
            }

            // done is sent only after at least one chunk has gone out with a 200 reply; its own
            // success is what turns each uploaded domain's flag back to true.
            if (count > 0) {
                sendDonePOST(constructSyncDoneUrl(), map);
            }

        } catch (JSONException | IOException | IntegrityException e) {
            PlmLog.error(TAG, e.getMessage());
        } finally{
            mIsSyncDataBegin = false;
        }
    }




    /**
     * To check "MD5" between client & PDSS
     */
    public void compareMD5() {
        try {
            PlmInfo plmInfo = PLMSyncManager.getPLMInfo();
            if (plmInfo == null) {
                PlmLog.error(TAG, "Service is DEAD. Just return!!");
                throw new IntegrityException("Service is DEAD. Just return!!");
            }
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("deviceLocale", plmInfo.getLanguage());
            // Null and SKIP values, and domains already queued by syncData, are left out of the
            // query; deviceLocale is always added first.
            for (Map.Entry<IntegrityConstants.DOMAIN, String> entry : mCompareMap.entrySet())
            {
                if (entry.getValue() != null && !SKIP_MD5_DOMAIN.equals(entry.getValue()) && !integSyncMap.contains(entry.getKey()) ) {
                    builder.appendQueryParameter(entry.getKey().mValue, entry.getValue());
                }
            }

            String query = builder.build().getEncodedQuery();
            if (query == null || query.isEmpty()) {
                PlmLog.info(TAG, "No MD5 compare required.");
                return;
            }

            // Elapsed time uses uptimeMillis, so changes to the wall clock do not affect it.
            long t1 = SystemClock.uptimeMillis();
            String url = constructCompareAPI(query);
            PlmLog.debug(TAG, "API = " + url);
            parseResponse(sendGET(url));
            long t2 = SystemClock.uptimeMillis();
            PlmLog.debug(TAG, "Time taken by compareMD5 = " + (t2 - t1));
        } catch(IntegrityException | IOException e){
            e.printStackTrace();
            PlmLog.error(TAG, e.getMessage());
        }finally {
            // Clearing here, on success or failure, means the next compare waits until every
            // domain has reported again.
            if (null != mCompareMap) {
                mCompareMap.clear();
            }
        }
    }

    /**
     * Replaces both maps with empty ones, discarding any collected MD5s and queued domains; it
     * must run before triggerCompareIfNeeded or compareMD5.
     */
    public void initMapToCheckMD5For() {
        PlmLog.debug(TAG, "initMapToCheckMD5For");
        mCompareMap = new HashMap<>();
        integSyncMap = new ArrayList<>();
    }

    public boolean isIntegSyncBegin() {
        return mIsSyncDataBegin;
    }

    /**
     * Synchronized so reports from different threads update the map one at a time. Reports are
     * ignored while the stored delay lies in the future. The compare thread starts when the map
     * holds every domain; for example, the fourth distinct domain leaves the size at 4 and the
     * method waits, while the fifth starts the thread.
     */
    public synchronized void triggerCompareIfNeeded(IntegrityConstants.DOMAIN t, String md5){
        PlmLog.info(TAG, "triggerCompareIfNeeded: " + t + "::" + md5);

        if (PLMSharedPreference.getInstance().getMd5Delay() > System.currentTimeMillis()) {
            PlmLog.info(TAG, "MD5 delay time not passed yet. "+PLMSharedPreference.getInstance().getMd5Delay());
            return;
        }

        mCompareMap.put(t, md5);
        PlmLog.debug(TAG, "map.size(): " + mCompareMap.size());
        if (mCompareMap.size() == IntegrityConstants.DOMAIN.values().length) {
            PlmLog.info(TAG, "Triggering MD5 compare API...");
            Thread md5CompareThread = new Thread(() -> compareMD5(),
                    "MD5CompareThread");

            md5CompareThread.start();
        }
    }


    /**
     * Returns without syncing when the sync type is 1; otherwise it starts syncData on a new
     * thread and returns at once.
     */
    public void triggerDataSyncIfNeeded() {
        PlmLog.debug(TAG, "getPlmSyncType: " + PLMSyncManager.getInstance().getPlmSyncType());
        if (PLMSyncManager.getInstance().getPlmSyncType() == 1) return;

        Thread dataSyncThread = new Thread(() -> syncData(),
                "DataIntegritySyncThread");

        dataSyncThread.start();
    }

}
