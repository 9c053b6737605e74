/*
 * Builds the JSON client-data upload and sends it to a per-client URL under the applications
 * endpoint, using the app id and client id given at construction. Callers fill the payload through
 * setData or setAppFilter before the body is requested. getJsonBody then assembles it, adding each
 * optional section only when it has content. hasChanged compares the current basic info and app
 * filter with the copies stored in SmpPrefs, ignoring fields that move on every run, so callers
 * can tell whether there is anything new to send.
 */
package com.samsung.android.sdk.smp.request;

import android.content.Context;

import com.samsung.android.sdk.smp.internal.exception.InvalidDataException;
import com.samsung.android.sdk.smp.network.request.ApiRequest;
import com.samsung.android.sdk.smp.network.request.JsonApiRequest;
import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.testmode.TestModeChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DataUploadRequest extends JsonApiRequest {
    private static final String TAG = "d";

    private final Context context;
    private final String appId;
    private final String smpId;
    /**
     * Set at construction and returned by isGzipEnabled, so only forced uploads ask for
     * compression.
     */
    private final boolean forced;
    private JSONObject basicInfo;
    private JSONObject appFilter;
    private JSONArray appStart;
    private JSONArray session;
    private JSONArray marketing;
    private JSONObject testDevice;

    protected DataUploadRequest(Context context, String appId, String smpId, boolean forced) {
        this.context = context;
        this.appId = appId;
        this.smpId = smpId;
        this.forced = forced;
    }

    @Override
    public String getUrl() {
        // Appends appId, the literal "clients" and smpId as path segments, giving a URL of the
        // form <applications URI>/<appId>/clients/<smpId>.
        return ApiRequest.getApplicationsUri().buildUpon()
            .appendPath(appId)
            .appendPath("clients")
            .appendPath(smpId).
                toString();
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    protected JSONObject getJsonBody() throws InvalidDataException {
        try {
            JSONObject body = new JSONObject();
            // The timestamp is taken when the body is built, not when the data was collected.
            body.put("currentdts", System.currentTimeMillis());
            body.put("basic", basicInfo);
            // Empty arrays and objects are left out instead of being sent empty; testDevice below
            // only has to be non-null.
            if (appFilter != null && appFilter.length() > 0) {
                body.put("appfilter", appFilter);
            }
            if (appStart != null && appStart.length() > 0) {
                body.put("appstart", appStart);
            }
            if (session != null && session.length() > 0) {
                body.put("session", session);
            }
            if (marketing != null && marketing.length() > 0) {
                body.put("marketing", marketing);
            }
            if (testDevice != null) {
                SmpLog.infoSmp(TAG, "test device : " + TestModeChecker.getTestDeviceName());
                body.put("test", testDevice);
            }
            return body;
        } catch (JSONException e) {
            SmpLog.error(TAG, e.toString());
            // The JSON error is rethrown as InvalidDataException, the only checked exception this
            // override declares.
            throw new InvalidDataException();
        }
    }

    @Override
    public boolean isGzipEnabled() {
        return forced;
    }

    protected JSONObject getAppFilter() {
        return appFilter;
    }

    protected JSONObject getBasicInfo() {
        return basicInfo;
    }

    protected JSONArray getMarketing() {
        return marketing;
    }

    /**
     * Returns the JSON text without the keys that change between runs, so they cannot make
     * hasChanged report new data. sdkv and appv are also dropped when DeviceUtils.isSppPackage is
     * true. Input that fails to parse comes back unchanged.
     */
    private String stripVolatileFields(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            obj.remove("initsts");
            obj.remove("confv");
            if (DeviceUtils.isSppPackage(context)) {
                obj.remove("sdkv");
                obj.remove("appv");
            }
            return obj.toString();
        } catch (Exception e) {
            return json;
        }
    }

    /**
     * Returns true when any of these holds: there is no basic info, the basic info differs from
     * the stored copy after stripping, the app filter is missing or differs as text, or any of
     * appStart, session or marketing is non-empty. Example: if only initsts differs from the saved
     * basic info, both stripped strings match, and the result then depends on the app filter and
     * the arrays.
     */
    boolean hasChanged() {
        SmpPrefs prefs = SmpPrefs.getInstance(context);
        String prevBasicInfo = prefs.getPrevBasic();
        String prevAppFilter = prefs.getPrevAppFilters();
        if (basicInfo == null) {
            return true;
        } else if (!stripVolatileFields(basicInfo.toString()).equals(stripVolatileFields(prevBasicInfo))) {
            return true;
        } else {
            return appFilter == null || !appFilter.toString().equals(prevAppFilter)
                || (appStart != null && appStart.length() > 0)
                || (session != null && session.length() > 0)
                || (marketing != null && marketing.length() > 0);
        }
    }

    protected boolean hasTestDevice() {
        return testDevice != null;
    }

    protected void setAppFilter(JSONObject appFilter) {
        this.appFilter = appFilter;
    }

    protected void setData(JSONObject basic, JSONObject appFilter, JSONArray appStart,
        JSONArray session, JSONArray marketing, JSONObject testDevice) {
        this.basicInfo = basic;
        this.appFilter = appFilter;
        this.appStart = appStart;
        this.session = session;
        this.marketing = marketing;
        this.testDevice = testDevice;
    }
}
