/*
 * Volley string request that carries the x-smcs headers, a form-urlencoded body type, no response
 * caching and a single attempt with a fixed timeout. The constructor copies the values from
 * HeaderBuilder into a per-request map, skipping empty ones, and callers can add or replace
 * entries with addHeader before Volley reads them through getHeaders.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import sdk.api2.MobileServiceSdk;

public class HeaderRequest extends StringRequest {
    private static final String TAG = HeaderRequest.class.getSimpleName();
    private String bodyContentType = "application/x-www-form-urlencoded";
    /**
     * Owned by this request, so it stays unchanged when HeaderBuilder later clears and refills its
     * shared map.
     */
    private final Map<String, String> headers = new HashMap<>();

    public HeaderRequest(Context context, int connectionTimeout, int method, String url,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        applyDefaultHeaders(context);

        // Zero or a negative value falls back to 15000 ms; for example 0 becomes 15 * 1000.
        if (connectionTimeout <= 0) {
            connectionTimeout = 15 * 1000;
        }
        setShouldCache(false);
        // Zero retries with backoff multiplier 1: the request is sent once and fails after the
        // timeout with no second try.
        setRetryPolicy(new com.android.volley.DefaultRetryPolicy(connectionTimeout, 0, 1));
    }

    private void applyDefaultHeaders(Context context) {
        // validateBearer is false, so buildHeaders skips the token check and does not return null
        // here.
        Map<String, String> headerBuilder = HeaderBuilder.buildHeaders(context, false);
        String prod = headerBuilder.get("x-smcs-prod");
        String pt = headerBuilder.get("x-smcs-pt");
        String cc2 = headerBuilder.get("x-smcs-cc2");
        String mid = headerBuilder.get("x-smcs-mid");
        String did = headerBuilder.get("x-smcs-did");
        String dmid = headerBuilder.get("x-smcs-dmid");
        String ver = headerBuilder.get("x-smcs-ver");
        String modelId = headerBuilder.get("x-smcs-model-id");
        String mcc = headerBuilder.get("x-smcs-mcc");
        String mnc = headerBuilder.get("x-smcs-mnc");
        String lang = headerBuilder.get("x-smcs-lang");
        String salesCd = headerBuilder.get("x-smcs-sales-cd");
        String mnfctr = headerBuilder.get("x-smcs-mnfctr");
        String os = headerBuilder.get("x-smcs-os");
        String verSdk = headerBuilder.get("x-smcs-ver-sdk");
        String joinDate = headerBuilder.get("x-smcs-join-date");

        if (!TextUtils.isEmpty(prod)) addHeader("x-smcs-prod", prod);
        if (!TextUtils.isEmpty(pt)) addHeader("x-smcs-pt", pt);
        if (!TextUtils.isEmpty(cc2)) addHeader("x-smcs-cc2", cc2);
        if (!TextUtils.isEmpty(mid)) addHeader("x-smcs-mid", mid);
        if (!TextUtils.isEmpty(did)) addHeader("x-smcs-did", did);
        if (!TextUtils.isEmpty(dmid)) addHeader("x-smcs-dmid", dmid);
        if (!TextUtils.isEmpty(ver)) addHeader("x-smcs-ver", ver);
        if (!TextUtils.isEmpty(modelId)) addHeader("x-smcs-model-id", modelId);
        if (!TextUtils.isEmpty(mcc)) addHeader("x-smcs-mcc", mcc);
        if (!TextUtils.isEmpty(mnc)) addHeader("x-smcs-mnc", mnc);
        // Language is the one header that is never left out: an empty value is replaced by the
        // default locale language.
        if (!TextUtils.isEmpty(lang)) addHeader("x-smcs-lang", lang);
        else addHeader("x-smcs-lang", Locale.getDefault().getLanguage());
        if (!TextUtils.isEmpty(salesCd)) addHeader("x-smcs-sales-cd", salesCd);
        if (!TextUtils.isEmpty(mnfctr)) addHeader("x-smcs-mnfctr", mnfctr);
        if (!TextUtils.isEmpty(os)) addHeader("x-smcs-os", os);
        if (!TextUtils.isEmpty(verSdk)) addHeader("x-smcs-ver-sdk", verSdk);
        if (!TextUtils.isEmpty(joinDate)) addHeader("x-smcs-join-date", joinDate);
    }

    /**
     * Returns this so calls can be chained; a repeated name replaces the earlier value.
     */
    public HeaderRequest addHeader(final String name, final String value) {
        headers.put(name, value);
        return this;
    }

    @Override
    public String getBodyContentType() {
        return this.bodyContentType;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The hash code tags the log line so logged headers can be matched to a single request.
        if (MobileServiceSdk.debugEnabled) {
            Log.i(TAG, "($$" + hashCode() + "$$)[HEADER] " + headers.toString());
        }

        return headers;
    }
}
