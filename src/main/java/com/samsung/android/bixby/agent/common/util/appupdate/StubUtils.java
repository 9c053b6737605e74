/*
 * Checks whether installed packages have newer builds on a remote update endpoint, and builds
 * intents that open the store app's product screens. Package lists become "package@versionCode"
 * strings, AppUpdateUrlLoader turns them into a check URL, and the response is read either by
 * AppUpdateUrlConnector into AppUpdateInfo entries or, in isStubAvailable, by counting result
 * codes in the XML directly. Test-mode helpers pick the device model and stub flag from the
 * provisioning server type and marker files on external storage. It also caches a meta-data flag
 * read from the store app and compares an APK's signing certificate with an expected string.
 */
package com.samsung.android.bixby.agent.common.util.appupdate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.io.ByteArrayInputStream;
import java.io.File;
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
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StubUtils {

    /**
     * Caches isMpiEnabled's answer for the process; null means not yet computed, and once set it
     * never changes.
     */
    private static Boolean mpiEnabled = null;

    /**
     * Same value getStubFlag returns when no test condition holds.
     */
    public static String getDefaultStubFlag() {
        return "0";
    }

    /**
     * Needs both the QA provisioning server and the marker entry under external storage.
     */
    private static boolean isAndromedaTestMode() {
        return ProvisionDataManager.isQaServer()
                && CommonUtils.isExternalFolderExists("/android/obb/com.sec.android.app.samsungapps/" + "go_to_andromeda.test");
    }

    /**
     * Falls back to "/sdcard" when the canonical path lookup throws, then checks for saconfig.ini
     * under the obb folder named in the format call.
     */
    private static boolean isSaConfigPresent() {
        String storagePath = "/sdcard";

        try {
            storagePath = Environment.getExternalStorageDirectory().getCanonicalPath();
        } catch (NullPointerException ignored) {
        } catch (IOException unused) {
        }

        return new File(String.format("%s/%s/%s/saconfig.ini", storagePath, "android/obb", "com.sec.android.app.samsungapps")).exists();
    }

    public static boolean isUnitTestMode() {
        return ProvisionDataManager.isUtServer() || ProvisionDataManager.isEapServer();
    }

    /**
     * If the URL cannot be built, url stays null and isStubVersionMatch returns false. The
     * expected count is list.size(), so duplicates in the list raise the number of result codes
     * the response must contain.
     */
    public static boolean isStubAvailable(Context context, List<String> list) {
        LogModule.Common.info("StubUtils", "isVersionsAvailableForStub : " + list);
        URL url = null;
        try {
            String stubUpdateCheckUrl = AppUpdateUrlLoader.getStubUpdateCheckUrl(context, joinPackageVersions(list));
            url = new URL(stubUpdateCheckUrl);
        } catch (MalformedURLException | NumberFormatException e) {
            LogModule.Common.error("StubUtils", "Failed to check update," + list + ", " + e.getMessage());
        }
        return isStubVersionMatch(url, list.size());
    }

    // Every "resultCode" after the "appInfo" tag must be 2, and there must be exactly i of them.
    private static boolean isStubVersionMatch(URL url, int i) {
        XmlPullParser xmlPullParser;
        if (url == null || i == 0) {
            return false;
        }
        try {
            xmlPullParser = XmlPullParserFactory.newInstance().newPullParser();
        } catch (XmlPullParserException unused) {
            return false;
        }
        HttpURLConnection httpURLConnection;
        try {
            httpURLConnection = (HttpURLConnection) url.openConnection();
            // 10 s to connect and 30 s to read; a timeout surfaces as an IOException from
            // getInputStream and yields false.
            httpURLConnection.setConnectTimeout(10000);
            httpURLConnection.setReadTimeout(30000);
            httpURLConnection.setRequestMethod("GET");
        } catch (IOException unused) {
            return false;
        }
        int versionMatchCount = 0;
        try (InputStream inputStream = httpURLConnection.getInputStream()) {
            xmlPullParser.setInput(inputStream, null);
            int eventType = xmlPullParser.getEventType();
            // Skips events up to the first appInfo start tag, so resultCode tags before it are
            // ignored; with no appInfo the loop reaches END_DOCUMENT and the count stays 0.
            while (eventType != XmlPullParser.END_DOCUMENT &&
                    (eventType != XmlPullParser.START_TAG ||
                            !"appInfo".equals(xmlPullParser.getName()))) {
                eventType = xmlPullParser.next();
            }
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG &&
                        "resultCode".equals(xmlPullParser.getName())) {
                    // The tag must be followed directly by text that parses to 2; an empty element
                    // or padded text such as " 2" ends the whole check with false.
                    if (xmlPullParser.next() != XmlPullParser.TEXT ||
                            Integer.parseInt(xmlPullParser.getText()) != 2) {
                        return false;
                    }
                    versionMatchCount++;
                }
                eventType = xmlPullParser.next();
            }
        } catch (IOException | NumberFormatException | XmlPullParserException unused) {
            return false;
        } finally {
            httpURLConnection.disconnect();
        }
        LogModule.Common.info("StubUtils", "checkUpdateStub : "
                + (versionMatchCount == i));
        // With i = 3, three codes of 2 give true, while two codes give false even though none
        // failed.
        return versionMatchCount == i;
    }

    /**
     * Deduplicates the input, then works all-or-nothing: one unsuccessful entry clears what was
     * gathered and stops, so the result is either every summary or empty.
     */
    public static HashSet<String> getAllUpdatablePackages(Context context, List<String> list) {
        List<AppUpdateInfo> appUpdateInfoList = getAppUpdateInfoList(context,
                new ArrayList<>(new HashSet<>(list)));
        HashSet<String> hashSet = new HashSet<>();
        Iterator<AppUpdateInfo> it = appUpdateInfoList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            AppUpdateInfo next = it.next();
            if (!next.isSuccess()) {
                hashSet.clear();
                break;
            }
            hashSet.add(next.getSummary());
        }
        return hashSet;
    }

    /**
     * Keeps the summaries of successful entries in response order; failures are skipped and
     * nothing is deduplicated.
     */
    public static List<String> getUpdatablePackages(Context context, List<String> list) {
        List<AppUpdateInfo> appUpdateInfoList = getAppUpdateInfoList(context, list);
        ArrayList arrayList = new ArrayList();
        Iterator<AppUpdateInfo> it = appUpdateInfoList.iterator();
        while (it.hasNext()) {
            AppUpdateInfo next = it.next();
            if (next.isSuccess()) {
                arrayList.add(next.getSummary());
            }
        }
        return arrayList;
    }

    /**
     * Returns null when the URL cannot be built, so callers must check for it, as
     * isStubUpdateAvailable does.
     */
    public static AppUpdateInfo getAppUpdateInfo(Context context, String packageName) {
        try {
            String stubUpdateCheckUrl = AppUpdateUrlLoader.getStubUpdateCheckUrl(context, packageName);
            return AppUpdateUrlConnector.requestResult(new URL(stubUpdateCheckUrl));
        } catch (MalformedURLException | NumberFormatException e) {
            LogModule.Common.error("StubUtils", "Failed to check update, " + packageName + ", " + e.getMessage());
            return null;
        }
    }

    /**
     * A URL failure yields an empty immutable list, which callers treat like a response with no
     * entries.
     */
    public static List<AppUpdateInfo> getAppUpdateInfoList(Context context, List<String> list) {
        try {
            String stubUpdateCheckUrl = AppUpdateUrlLoader.getStubUpdateCheckUrl(context, joinPackageVersions(list));
            return AppUpdateUrlConnector.requestMultipleResults(new URL(stubUpdateCheckUrl));
        } catch (MalformedURLException | NumberFormatException e) {
            LogModule.Common.error("StubUtils", "Failed to check update, " + joinPackageVersions(list) + ", " + e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Pairs each package with its installed version code and joins them with ':', e.g. [a.b, c.d]
     * at versions 12 and 7 gives "a.b@12:c.d@7".
     */
    private static String joinPackageVersions(List<String> list) {
        return list.stream()
                .map(pkg -> String.format("%s@%d", pkg, PackageUtils.getVersionCode(pkg)))
                .collect(Collectors.joining(":"));
    }

    /**
     * Entries missing an id, version or size are dropped; the TreeSet sorts the rest as strings,
     * so "a.b;10;5" comes before "a.b;9;5" because '1' < '9', and identical entries collapse.
     */
    public static Set<String> getLatestVersionAndSize(Context context, List<String> list) {
        List<AppUpdateInfo> appUpdateInfoList = getAppUpdateInfoList(context,
                new ArrayList<>(new HashSet<>(list)));
        TreeSet treeSet = new TreeSet();
        Iterator<AppUpdateInfo> it = appUpdateInfoList.iterator();
        while (it.hasNext()) {
            AppUpdateInfo next = it.next();
            String appId = next.getAppId();
            String versionCode = next.getVersionCode();
            String contentSize = next.getContentSize();
            if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(versionCode)
                    && !TextUtils.isEmpty(contentSize)) {
                String entry = appId + ";" + versionCode + ";" + contentSize;
                treeSet.add(entry);
                LogModule.Common.info("StubUtils", "getAppLatestVersionAndSize " + entry);
            }
        }
        return treeSet;
    }

    /**
     * The list is copied into an ArrayList because putStringArrayListExtra requires one; the flags
     * start a new task, clear any copy above it and let resolution include stopped packages.
     */
    public static Intent createMultiProductIntent(List<String> list, String packageName) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("samsungapps://MultiProductDetail/" + packageName));
        intent.putStringArrayListExtra("appList", new ArrayList<>(list));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return intent;
    }

    public static String getUtDeviceName() {
        return "BIXBY-UT-" + DeviceInfoUtils.getModelName();
    }

    /**
     * The config file takes precedence over the UT server check, and the two branches use
     * different prefixes and model sources.
     */
    public static String getDeviceModel() {
        if (isSaConfigPresent()) {
            return "UT-" + Build.MODEL;
        }
        if (isUnitTestMode()) {
            return getUtDeviceName();
        }
        return Build.MODEL;
    }

    /**
     * || binds tighter than ?:, so "1" comes back if any of the three conditions holds.
     */
    public static String getStubFlag() {
        return isSaConfigPresent() ||
                isAndromedaTestMode() ||
                isUnitTestMode() ? "1" : "0";
    }

    public static Intent createProductDetailIntent(String pkg, String source) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("samsungapps://ProductDetail/" + pkg + "/?source=" + source));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        return intent;
    }

    /**
     * Only a result code that parses to exactly 2 counts; null info, an empty code or a
     * non-numeric code all give false.
     */
    public static boolean isStubUpdateAvailable(Context context, String packageName) {
        try {
            AppUpdateInfo appUpdateInfo = getAppUpdateInfo(context, packageName);
            if (appUpdateInfo != null &&
                    !TextUtils.isEmpty(appUpdateInfo.getResultCode()) &&
                    Integer.parseInt(appUpdateInfo.getResultCode()) == 2) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            LogModule.Common.error("StubUtils", "Failed to check update, " + packageName + ", " + e.getMessage());
            return false;
        }
    }

    /**
     * Always anchors the multi-product screen on the agent's own package and launches with the
     * context held by ContextHolder.
     */
    public static void openUpdateScreen(List<String> list) {
        Intent intent = createMultiProductIntent(list, "com.samsung.android.bixby.agent");
        Context context = ContextHolder.getContext();
        LaunchUtils.startActivity(context, intent);
    }

    /**
     * A missing context, package, meta-data bundle or key all cache false. Only a value whose
     * string form is exactly "true" enables it, so a boolean true qualifies and "TRUE" does not.
     */
    public static boolean isMpiEnabled() {
        if (mpiEnabled != null) {
            return mpiEnabled;
        }
        String mpiValue = "";
        Bundle bundle = Optional.ofNullable(ContextHolder.getContext())
                .map(Context::getPackageManager)
                .map(packageManager -> {
                    try {
                        return packageManager.getApplicationInfo("com.sec.android.app.samsungapps", PackageManager.GET_META_DATA).metaData;
                    } catch (Exception e) {
                        LogModule.Common.error("StubUtils", e.getMessage());
                        return null;
                    }
                })
                .orElse(null);
        if (bundle != null) {
            mpiValue = Optional.ofNullable(bundle.get("com.sec.android.app.samsungapps.detail.MPI"))
                    .map(Object::toString).orElse("");
        }
        if (TextUtils.isEmpty(mpiValue)) {
            mpiEnabled = false;
            return false;
        } else if ("true".equals(mpiValue)) {
            mpiEnabled = true;
            return true;
        } else {
            mpiEnabled = false;
            return false;
        }
    }

    /**
     * Takes the archive's first signing certificate, requires it to verify against its own public
     * key, then writes its signature bytes as concatenated signed decimals and compares the result
     * with str2; bytes {-1, 16} become "-116". Any exception, including a failed verification or
     * an archive with no signatures, ends in false.
     */
    public static boolean verifyApkSignature(Context context, String str, String str2) {
        try {
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(str, PackageManager.GET_SIGNATURES);
            if (packageArchiveInfo != null) {
                X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                        .generateCertificate(new ByteArrayInputStream(packageArchiveInfo.signatures[0].toByteArray()));
                if (x509Certificate != null) {
                    x509Certificate.verify(x509Certificate.getPublicKey());
                    StringBuffer stringBuffer = new StringBuffer();
                    for (byte b : x509Certificate.getSignature()) {
                        stringBuffer.append((int) b);
                    }
                    if (str2.equals(stringBuffer.toString())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogModule.Common.error("StubUtils", "Failed to validate signature, " + e.getMessage());
        }
        return false;
    }
}
