/*
 * Helpers that check for and launch updates of packages through an app store, plus a few request
 * identity values. Update checks turn each package name and its installed version code into one
 * query string with getAppId, build a URL from it with AppUpdateUrlLoader, and then either pass
 * that URL to AppUpdateUrlConnector or parse the XML reply directly in checkUpdateStub; a result
 * code of 2 means an update is available. Multi-app updates start an activity through an intent
 * that carries deep link contents. Whether the store supports multiple download is read once from
 * its manifest meta-data and cached in a static field.
 */
package com.samsung.android.bixby.agent.common.util.stub;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.apppackage.PackageUtils;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.datamanager.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.deviceinfo.DeviceInfoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StubUtils {
    /**
     * Null means not yet computed; once set, the cached value is returned for the rest of the
     * process, so later changes to the store's meta-data are not seen.
     */
    public static Boolean sIsEnableMultipleDownload;

    /**
     * Checks Enable Multiple download
     *
     * @return true, false
     */
    public static boolean isEnableMultipleDownload() {
        if (sIsEnableMultipleDownload != null) {
            return sIsEnableMultipleDownload;
        }

        // With no application context or package manager, metaData ends up null, checkFlag becomes
        // "" and false is cached.
        PackageManager packageManager = Optional.ofNullable(CommonContextHolder.getApplicationContext()).map(Context::getPackageManager).orElse(null);
        final Bundle metaData = Optional.ofNullable(packageManager).map(pm -> {
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(
                        "com.sec.android.app.samsungapps",
                        PackageManager.GET_META_DATA);

                return applicationInfo.metaData;
            } catch (Exception e) {
                Log.Common.e("StubUtils", e.getMessage());
            }

            return null;
        }).orElse(null);

        // The meta-data value is turned into text with toString, so a boolean true in the manifest
        // gives "true"; a missing key gives an empty Optional and so "".
        final String checkFlag = Optional.ofNullable(metaData).map(bd -> metaData.get("com.sec.android.app.samsungapps.detail.MPI"))
                .map(Object::toString)
                .orElse("");

        // Only the exact, case-sensitive text "true" enables the feature; "TRUE" or "1" give
        // false.
        boolean b = !TextUtils.isEmpty(checkFlag) && checkFlag.equals("true");
        sIsEnableMultipleDownload = b;
        return b;
    }

    /**
     * Creates deep link contents
     *
     * @param context    context
     * @param appList    packages name that need to update
     * @return deep link contents
     */
    public static HashSet<String> createMultipleAppUpdateContents(Context context, List<String> appList) {
        HashSet<String> deepLinkList = new HashSet<>();

        // check duplicated package name
        final HashSet<String> hashSet = new HashSet<>(appList);
        // Duplicates are dropped before the query, and the HashSet does not keep the caller's
        // order.
        final List<AppUpdateData> collect = getMultipleAppUpdateData(context, new ArrayList<>(hashSet));
        for (AppUpdateData data : collect) {
            // All or nothing: one package that cannot be updated clears every deep link already
            // gathered and returns an empty set, and an empty server reply also gives an empty
            // set.
            if (!data.canUpdate()) {
                deepLinkList.clear();
                break;
            }

            deepLinkList.add(data.getDeepLinkContent());
        }

        return deepLinkList;
    }

    public static String getDeviceName() {
        String deviceName = Build.MODEL;
        // isUTUser is also true for EAP users, so they get the test device name as well.
        if (isUTUser()) {
            deviceName = getUTDeviceName();
        }
        return deviceName;
    }

    public static String getUTDeviceName() {
        // Example: a header model name of "X1" gives "BIXBY-UT-X1".
        return "BIXBY-UT-" + DeviceInfoUtils.getModelNameForHttpHeader();
    }

    public static String getPd() {
        String pd = "0";

        // "1" for QA, UT or EAP users, otherwise "0".
        if (isQAUser() || isUTUser()) {
            pd = "1";
        }

        return pd;
    }

    public static boolean isUTUser() {
        return ProvisionDataManager.isUTUser() || ProvisionDataManager.isEAPUser();
    }

    public static boolean isQAUser() {
        // QA status needs both the provisioning flag and the presence of the marker path.
        return ProvisionDataManager.isQAUser() && CommonUtils.isExternalFolderExists("/go_to_andromeda.test");
    }

    public static String getIsAutoUpdate() {
        return "0";
    }

    public static boolean validateApkSignature(Context context, String filePath, String signature) {
        try {
            // Returns null for a file that cannot be parsed as a package, which falls through to
            // false; only the first signer's certificate is checked below.
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            if (info != null) {
                CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
                byte[] cert = info.signatures[0].toByteArray();
                InputStream input = new ByteArrayInputStream(cert);

                X509Certificate c = (X509Certificate) certFactory.generateCertificate(input);
                if (c != null) {
                    // The expected string is the certificate's signature bytes written as signed
                    // decimals with no separator, e.g. bytes 0x0A and 0xFF give "10-1".
                    StringBuffer sb = new StringBuffer();
                    byte[] bytes = c.getSignature();
                    for (byte b : bytes) {
                        sb.append(b);
                    }

                    // A null expected signature throws inside the try and is caught, so the method
                    // returns false.
                    if (signature.equals(sb.toString())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.Common.e("StubUtils", "Failed to validate signature, " + e.getMessage());
        }

        return false;
    }

    public static boolean isVersionsAvailableForStub(final Context context, final String appId) {
        AppUpdateData appUpdateData;
        try {
            appUpdateData = getAppUpdateData(context, appId);
            // The result code must parse to exactly 2; null data or an empty code gives false, and
            // a non-numeric code is logged and also gives false.
            if (appUpdateData != null && !TextUtils.isEmpty(appUpdateData.getResultCode())
                    && Integer.parseInt(appUpdateData.getResultCode()) == 2) {
                return true;
            }
        } catch (final NumberFormatException e) {
            Log.Common.e("StubUtils", "Failed to check update, " + appId
                    + ", " + e.getMessage());
        }

        return false;
    }

    public static boolean isVersionsAvailableForStub(final Context context, final List<String> appIdList) {
        Log.Common.i("StubUtils", "isVersionsAvailableForStub : " + appIdList);

        URL url = null;

        try {
            // If the URL cannot be built, url stays null and checkUpdateStub returns false.
            url = new URL(AppUpdateUrlLoader.getStubUpdateCheckUrl(context, getAppId(appIdList)));
        } catch (final MalformedURLException | NumberFormatException e) {
            Log.Common.e("StubUtils", "Failed to check update," + appIdList
                    + ", " + e.getMessage());
        }

        // Passing the list size means the reply must hold one resultCode of 2 per requested entry.
        return checkUpdateStub(url, appIdList.size());
    }

    public static void startMultipleAppUpdate() {
        // Uses the deep link contents saved in provisioning data rather than a list from the
        // caller.
        final Intent multipleAppUpdateIntent = getMultipleAppUpdateIntent(ProvisionDataManager.getAppUpdateDeepLinkContents(), "com.samsung.android.bixby.agent");
        LaunchUtils.startActivity(CommonContextHolder.getApplicationContext(), multipleAppUpdateIntent);
    }

    public static void startMultipleAppUpdate(List<String> appList) {
        final Intent multipleAppUpdateIntent = getMultipleAppUpdateIntent(appList, "com.samsung.android.bixby.agent");
        LaunchUtils.startActivity(CommonContextHolder.getApplicationContext(), multipleAppUpdateIntent);
    }

    public static AppUpdateData getAppUpdateData(Context context, String packageName) {
        try {
            URL url = new URL(AppUpdateUrlLoader.getStubUpdateCheckUrl(context, packageName));
            // Only a bad URL or number is handled here, giving null; other failures depend on the
            // connector.
            return AppUpdateUrlConnector.requestConnectionResult(url);
        } catch (final MalformedURLException | NumberFormatException e) {
            Log.Common.e("StubUtils", "Failed to check update, " + packageName
                    + ", " + e.getMessage());
            return null;
        }
    }

    public static List<AppUpdateData> getMultipleAppUpdateData(Context context, List<String> appList) {
        try {
            URL url = new URL(AppUpdateUrlLoader.getStubUpdateCheckUrl(context, getAppId(appList)));
            return AppUpdateUrlConnector.requestConnectionMultipleResult(url);
        } catch (final MalformedURLException | NumberFormatException e) {
            // getAppId is built again just for the log line, which reads each installed version
            // code again.
            Log.Common.e("StubUtils", "Failed to check update, " + getAppId(appList)
                    + ", " + e.getMessage());

            // An empty list gives createMultipleAppUpdateContents an empty set.
            return Collections.emptyList();
        }
    }

    public static Intent getMultipleAppUpdateIntent(final List<String> appList, final String callerPkg) {
        final Intent intent = new Intent();
        intent.setData(Uri.parse("samsungapps://MultiProductDetail/" + callerPkg));

        final ArrayList<String> deeplinkContentList = new ArrayList<>(appList);
        intent.putStringArrayListExtra("appList", deeplinkContentList);

        // NEW_TASK is needed because startMultipleAppUpdate starts the intent from the application
        // context, which has no task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

        return intent;
    }

    public static String getAppId(final List<String> appIdList) {
        // Example: ["a.b", "c.d"] with version codes 10 and 3 gives "a.b@10:c.d@3"; an empty list
        // gives "".
        return appIdList
                .stream()
                .map(pkgName -> String.format("%s@%d", pkgName, PackageUtils.getVersionCode(pkgName)))
                .collect(Collectors.joining(":"));
    }

    public static boolean checkUpdateStub(URL url, int size) {
        // Without a URL or with nothing requested there is nothing to confirm, so the check fails
        // at once.
        if ((url == null) || (size == 0)) {
            return false;
        }

        XmlPullParserFactory parserFactory;
        XmlPullParser parser;
        HttpURLConnection conn;
        int updateCount = 0;

        try {
            parserFactory = XmlPullParserFactory.newInstance();
            parser = parserFactory.newPullParser();
            conn = (HttpURLConnection) url.openConnection();
            // Waits up to 10 seconds to connect and 30 seconds for data.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("GET");
        } catch (final XmlPullParserException | IOException e) {
            return false;
        }

        // getInputStream throws an IOException for an HTTP error status, which is caught below and
        // gives false; finally always disconnects.
        try (InputStream inStr = conn.getInputStream()) {
            parser.setInput(inStr, null);

            // skip ahead to the appInfo element
            int eventType = parser.getEventType();
            // If no appInfo element exists, this reaches END_DOCUMENT, the next loop does nothing,
            // and the count of 0 fails against a nonzero size.
            while (eventType != XmlPullParser.END_DOCUMENT
                    && !(eventType == XmlPullParser.START_TAG && "appInfo".equals(parser.getName()))) {
                eventType = parser.next();
            }

            // every resultCode must report an available update
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Every resultCode tag after the first appInfo is counted, wherever it is nested.
                if (eventType == XmlPullParser.START_TAG && "resultCode".equals(parser.getName())) {
                    int nextEvent = parser.next();
                    // The code must be followed directly by text; an empty element makes the whole
                    // check fail.
                    if (nextEvent != XmlPullParser.TEXT) {
                        return false;
                    }

                    // Text with surrounding whitespace does not parse, so it ends in the
                    // NumberFormatException catch and gives false.
                    if (Integer.parseInt(parser.getText()) != 2) {
                        return false;
                    }

                    ++updateCount;
                }
                eventType = parser.next();
            }
        } catch (final XmlPullParserException | NumberFormatException | IOException e) {
            return false;
        } finally {
            conn.disconnect();
        }

        Log.Common.i("StubUtils", "checkUpdateStub : " + (updateCount == size));
        // Example: size 2 with two resultCode values of 2 gives true; a third such value gives
        // false, and a single value of 1 has already returned false above.
        return updateCount == size;
    }
}
