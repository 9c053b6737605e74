/*
 * Decides whether the app runs in test mode and sets up SmpLog to match. It returns 0 for off, 1
 * for test mode without log writing, and 2 for test mode with log writing. If TestInfoReader finds
 * local test info, the device name comes from there. Otherwise it queries the register app's
 * content provider with the account id, but only after one of that app's signatures hashes to the
 * stored digest. A device name that is found is kept in static state, which getTestDeviceName and
 * hasTestDeviceName read afterwards.
 */
package com.samsung.android.sdk.smp.testmode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.testinfo.TestInfoReader;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.DeviceUtils;
import com.samsung.android.sdk.smp.util.SmpLog;

import java.security.MessageDigest;
import java.util.Arrays;

public class TestModeChecker {
    /**
     * SHA-1 digest that one of the register app's signatures must match.
     */
    private static final byte[] registerSignatureDigest = {57, 119, 77, -40, -30, -26, -36, -78, 112, -13, 118, 121, 21, 76, 5, -28, -67, 62, -82, 83};
    /**
     * Set as soon as checkTestMode starts, so wasChecked returns true even when the result is 0.
     */
    private static boolean checked = false;
    private static String testDeviceName = "";

    public static int checkTestMode(Context context) {
        int status;
        checked = true;

        // Local test info takes precedence; the provider is asked only when there is none.
        if (TestInfoReader.hasLocalTestInfo(context))
            status = checkTestModeFromDevice(context);
        else {
            String aid = SmpSettings.getInstance().getAccountId(context);
            status = queryTestRegistration(context, aid);
        }

        String version = DeviceUtils.getAppVersionName(context);
        // A status other than 0, 1 or 2 would skip SmpLog.init here, but both helpers below return
        // only these three values.
        switch (status) {
            case 0:
                SmpLog.init(context, false, false);
                SmpLog.info("TestModeChecker", "Test mode: false, v:" + version + ", " + context.getPackageName());
                break;
            case 1:
                SmpLog.init(context, true, false);
                SmpLog.info("TestModeChecker", "Test mode: true, canWrite: false, v:" + version + ", " + context.getPackageName());
                break;
            case 2:
                SmpLog.init(context, true, true);
                SmpLog.info("TestModeChecker", "Test mode: true, canWrite: true, v:" + version + ", " + context.getPackageName());
                break;
        }
        return status;
    }

    private static boolean hasValidRegisterSignature(Context context) {
        try {
            final Signature[] signatures = DeviceUtils.getSignatures(context, "com.samsung.android.smp.register");
            if (signatures == null) {
                SmpLog.warn("TestModeChecker", "error : register app signature is null");
                return false;
            }

            for (Signature signature : signatures) {
                // Null entries are skipped, and a single matching signature out of several is
                // enough.
                if (signature != null && Arrays.equals(registerSignatureDigest, sha1Digest(signature.toByteArray()))) {
                    return true;
                }
            }
            SmpLog.warn("TestModeChecker", "error : register app signature does not match. You may have to update Smp Device Register app to the latest version.");
        } catch (PackageManager.NameNotFoundException ignored) {
        } catch (Exception e) {
            SmpLog.warn("TestModeChecker", "error : " + e.getMessage());
        }
        // Every path that finds no match ends here with false, including a register app that is
        // not installed.
        return false;
    }

    private static byte[] sha1Digest(final byte[] bytes) {
        try {
            // "SHA" selects SHA-1. On failure this method returns null, which never equals the
            // stored digest, so the signature check fails.
            final MessageDigest digest = MessageDigest.getInstance("SHA");
            return digest.digest(bytes);
        } catch (Exception e) {
            SmpLog.error("TestModeChecker", e.getMessage());
        }
        return null;
    }

    public static String getTestDeviceName() {
        return testDeviceName;
    }

    public static boolean hasTestDeviceName() {
        return !TextUtils.isEmpty(testDeviceName);
    }

    public static boolean wasChecked() {
        return checked;
    }

    private static int queryTestRegistration(Context context, String aid) {
        int result = 0;

        if (!hasValidRegisterSignature(context))
            return result;

        // The account id is sent as the aid query parameter, and the returned row counts only if
        // it carries the same aid.
        final Uri uri = Uri.parse("content://com.samsung.android.smp.testreg.provider/testinfo").buildUpon()
                .appendQueryParameter("aid", aid).build();

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final String testAid = cursor.getString(cursor.getColumnIndex("aid"));
                final String deviceName = cursor.getString(cursor.getColumnIndex("devicename"));
                // Only the first row is read. A mismatched aid leaves the result at 0 and the
                // stored device name unchanged.
                if (aid.equals(testAid)) {
                    testDeviceName = deviceName;

                    boolean debug = SmpLog.isLogDirectoryUnusable(context);
                    // If SmpLog reports the log directory as unusable, test mode is entered
                    // without writing (1); otherwise the result is 2.
                    result = debug ? 1 : 2;
                } else {
                    SmpLog.info("TestModeChecker", "not test mode. aid is not matched. test aid: " + testAid);
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null)
                cursor.close();
        }

        // An exception from the query is swallowed, so the result stays at 0 unless it had already
        // been set from a matching row.
        return result;
    }

    private static int checkTestModeFromDevice(Context context) {
        final String deviceName = TestInfoReader.getDeviceName(context);
        // A null or empty name from the local test info keeps test mode off and leaves
        // testDeviceName at its previous value.
        if (TextUtils.isEmpty(deviceName))
            return 0;

        testDeviceName = deviceName;
        return SmpLog.isLogDirectoryUnusable(context) ? 1 : 2;
    }
}
