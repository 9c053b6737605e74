/*
 * Reads and updates values in an external content provider, one URI path per key, and shapes them
 * into a device id, a test-device string or a JSON policy. Reads go through querySps, which takes
 * the first row's column named after the key. The one update goes through updateSps. Provider
 * failures are logged and reduced to null or 0 instead of being thrown. setDeviceIdFilter instead
 * hands the id to UploadScheduler and records success in SmpPrefs.
 */
package com.samsung.android.sdk.smp.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.prefs.SmpPrefs;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.request.UploadScheduler;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * sps database에 접근하기 위한 helper 클래스
 */
public class SpsHelper {

    private static final String TAG = "b";

    /**
     * sps에서 deviceid를 읽어온다.
     */
    public static String getDeviceId(Context context) {
        // Returns null when the query yields no cursor, no rows, or throws.
        return querySps(context, "deviceid");
    }

    /**
     * sps로부터 policy 값을 읽어온다.
     *
     * @param context context
     * @return sps에서 읽은 policy json 객체. 실패시 null 반환
     */
    public static JSONObject getSpsPolicy(Context context) {
        String spsPolicy = querySps(context, "spspolicy");
        // A null or empty value returns null without parsing, and malformed JSON is logged and
        // also returns null.
        if (!TextUtils.isEmpty(spsPolicy)) {
            try {
                JSONObject jsonObject = new JSONObject(spsPolicy);
                SmpLog.info(TAG, "getSpsPolicy success. policy : " + spsPolicy);
                return jsonObject;
            } catch (JSONException e) {
                SmpLog.error(TAG, "getSpsPolicy error. " + e.toString());
                return null;
            }
        }
        return null;
    }

    public static String getTestDevice(Context context) {
        return querySps(context, "testdevice");
    }

    /**
     * False both when the key is absent and when its value is empty.
     */
    public static boolean hasDeviceId(Map<String, String> map) {
        return !TextUtils.isEmpty(map.get("p_deviceId"));
    }

    /**
     * Returns the provider's updated-row count, or 0 when the update throws.
     */
    public static int getAppClientInit(Context context) {
        return updateSps(context, "appclientinit");
    }

    /**
     * Only the first row is read. The finally block closes the cursor on every path, including the
     * early return with a value.
     */
    private static String querySps(Context context, String key) {
        String value = null;
        Uri uri = Uri.parse("content://com.sec.spp.smpc.provider/" + key);
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(key);
                value = cursor.getString(index);
                return value;
            } else {
                SmpLog.error(TAG, "queryValueFromSps error. query fail");
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "queryValueFromSps error. " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 단말의 deviceId를 기반으로 app filter를 설정한다.
     */
    public static boolean setDeviceIdFilter(Context context, String deviceId) {
        SmpLog.info(TAG, "setDeviceIdAppFilter. deviceId:" + deviceId);
        Bundle bundle = new Bundle();
        bundle.putString("p_deviceId", deviceId);
        // The saved flag is set only on success, so a failed attempt leaves its previous value
        // untouched.
        boolean success = UploadScheduler.setAppFilterData(context, bundle);
        if (success) {
            //set saved
            SmpPrefs.getInstance(context).setDeviceIdFilterSaved(true);
        }
        return success;
    }

    private static int updateSps(Context context, String key) {
        Uri uri = Uri.parse("content://com.sec.spp.smpc.provider/" + key);
        int result = 0;
        try {
            // No content values are passed; the key in the URI path alone selects what the
            // provider updates.
            result = context.getContentResolver().update(uri, null, null, null);
        } catch (Exception e) {
            SmpLog.error(TAG, "updateToSps error. " + e.toString());
        }
        return result;
    }

}
