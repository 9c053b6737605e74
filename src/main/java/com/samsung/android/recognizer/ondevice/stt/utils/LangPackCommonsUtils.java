/*
 * Reads version metadata from language-pack services and finds remote packs that support a locale.
 * The version lookups take a supplier of ResolveInfo lists and use the sole entry as is. When
 * several entries exist, they keep the highest version that parses. Strings become SemVersion
 * objects, and unparsable input maps to a -1.-1.-1 sentinel. Remote lookup queries services for
 * the recognize-speech action and keeps those whose metadata lists the locale and declares API
 * level 4 or higher. The file also derives the One UI version from a system property.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import app.resource.version.SemVersion;

import com.samsung.phoebus.utils.AppLog;
import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.SemSystemProperties;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

public class LangPackCommonsUtils {
    private static final String TAG = "LangPackCommons";
    public static final String LANGPACK_META_KEY_ASR_MODEL = "asr_version";
    public static final String LANGPACK_META_KEY_NLEPD = "nlepd_version";
    /**
     * Default for a missing ASR_API_LEVEL entry; it is below the minimum of 4, so such services
     * are never selected.
     */
    public static final int NOT_FOUND_API_LEVEL = -1;

    protected static final String ACTION_RECOGNIZE_SPEECH = "com.samsung.android.bixby.asr.action.RECOGNIZE_SPEECH";
    protected static final String META_DATA_ASR_LOCALES = "ASR_LOCALES";
    protected static final String META_DATA_ASR_API_LEVEL = "ASR_API_LEVEL";
    protected static final int MINIMUM_API_LEVEL_FOR_REMOTE_LANGPACK = 4;
    /**
     * Locales for which LangPackUtils.getTargetNLEpdVersion skips the lookup and returns the
     * failed-version sentinel.
     */
    protected static final List<Locale> NLEPD_LANGPACK_LIST_FILTER = Arrays.asList(Locale.US, Locale.KOREA);

    /**
     * Reads min_core_version from service-level metadata, unlike getVersionCodeFromLangPack, which
     * reads application-level metadata. Returns null for a null or empty list, or when no entry
     * carries the key.
     */
    public static String getMinCoreVersionFromLangPack(Supplier<List<ResolveInfo>> langPackResolveInfos) {
        String minCoreVersion = null;

        List<ResolveInfo> resolveInfos = langPackResolveInfos.get();

        if (resolveInfos != null && !resolveInfos.isEmpty()) {
            AppLog.debug(TAG, "langpack is installed:" + resolveInfos.size());

            // A single entry is returned unparsed, without any version comparison.
            if (resolveInfos.size() == 1) {
                ResolveInfo resolveInfo = resolveInfos.get(0);

                BaseBundle metaData = resolveInfo.serviceInfo.metaData;
                if (metaData != null) {
                    minCoreVersion = metaData.getString("min_core_version");
                }
            } else if (resolveInfos.size() > 1) {
                // Starting at 0.0.0 means only versions above it can win, so a pack reporting
                // 0.0.0 or an unparsable string (the -1.-1.-1 sentinel) is never chosen when
                // several packs exist.
                String compareVersionInfo = "0.0.0";
                for (ResolveInfo resolveInfo : resolveInfos) {
                    BaseBundle metaData = resolveInfo.serviceInfo.metaData;
                    if (metaData != null) {
                        String curMinCoreVersion = metaData.getString("min_core_version");

                        if (curMinCoreVersion != null) {
                            AppLog.debug(TAG, "cur min_core_version : " + curMinCoreVersion);

                            if (LangPackCommonsUtils.parseVersionInfo(curMinCoreVersion).compareTo(SemVersion.parse(compareVersionInfo)) > 0) {
                                minCoreVersion = curMinCoreVersion;
                                compareVersionInfo = curMinCoreVersion;
                            }
                        }
                    }
                }
            } else {
                AppLog.error(TAG, "There is no langpack.");
            }

            AppLog.debug(TAG, "min_core_version : " + minCoreVersion);
        }

        return minCoreVersion;
    }

    public static float getOneUiVersion() {
        // The property packs major, minor and patch into decimal digits. For example, 90100 gives
        // 9, then (100/100)*10 + 0 = 10, so "9.10" parses to 9.1. A missing property (0) gives
        // "0.0", which is 0.0.
        int oneUiVersionCode = SemSystemProperties.getInt("ro.build.version.oneui", 0);
        return Float.parseFloat(oneUiVersionCode / 10000 + "." + (((oneUiVersionCode % 10000) / 100) * 10 + (oneUiVersionCode % 100)));
    }

    /**
     * Selects like getMinCoreVersionFromLangPack but uses application-level metadata under
     * metaKey. The result always goes through parseVersionInfo, so a string that cannot be parsed
     * yields the -1.-1.-1 sentinel rather than an exception.
     */
    public static SemVersion getVersionCodeFromLangPack(Context context, Locale locale, Supplier<List<ResolveInfo>> langPackResolveInfos, String metaKey) {
        String versionInfo = "";
        List<ResolveInfo> resolveInfos = langPackResolveInfos.get();

        if (resolveInfos != null && resolveInfos.size() > 0) {
            AppLog.debug(TAG, "langpack is installed:" + resolveInfos.size());

            if (resolveInfos.size() == 1) {
                ResolveInfo resolveInfo = resolveInfos.get(0);

                BaseBundle metaData = resolveInfo.serviceInfo.applicationInfo.metaData;
                if (metaData != null) {
                    versionInfo = metaData.getString(metaKey);
                }
            } else if (resolveInfos.size() > 0) {
                // Here the 0.0.0 baseline is also parsed through parseVersionInfo, so a lower or
                // unparsable pack version never replaces it.
                String compareVersionInfo = "0.0.0";
                for (ResolveInfo resolveInfo : resolveInfos) {
                    ApplicationInfo applicationInfo = resolveInfo.serviceInfo.applicationInfo;

                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null) {
                        String langPackVersionInfo = metaData.getString(metaKey);
                        AppLog.verbose(TAG, applicationInfo.packageName + " -> " + langPackVersionInfo);

                        if (langPackVersionInfo != null) {
                            if (LangPackCommonsUtils.parseVersionInfo(langPackVersionInfo)
                                    .compareTo(LangPackCommonsUtils.parseVersionInfo(compareVersionInfo)) > 0) {
                                versionInfo = langPackVersionInfo;
                                compareVersionInfo = langPackVersionInfo;
                            }
                        }
                    }
                }
            } else {
                AppLog.error(TAG, "There is no langpack.");
            }

            AppLog.verbose(TAG, "asr versionCode : " + metaKey + "," + versionInfo);
        }

        return LangPackCommonsUtils.parseVersionInfo(versionInfo);
    }

    /**
     * Any exception from SemVersion.parse is logged and replaced by the sentinel, so callers never
     * receive a parse exception.
     */
    public static SemVersion parseVersionInfo(String versionInfo) {
        SemVersion langpackVersion;
        try {
            langpackVersion = SemVersion.parse(versionInfo);
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
            langpackVersion = createFailedVersionInfo();
        }

        return langpackVersion;
    }

    public static SemVersion createFailedVersionInfo() {
        return SemVersion.parse("-1.-1.-1");
    }

    public static List<ResolveInfo> getResolveInfoListForRemoteLangPack(Context context, Locale locale) {
        List<ResolveInfo> resolveInfos = new ArrayList<>();

        Intent intent = new Intent(LangPackCommonsUtils.ACTION_RECOGNIZE_SPEECH);
        // GET_META_DATA is required, or serviceInfo.metaData would not be filled in and every
        // service would be skipped.
        List<ResolveInfo> queryIntentServices = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        if (!queryIntentServices.isEmpty()) {
            // For Locale.KOREA the tag is "ko-KR".
            String languageTag = locale.toLanguageTag().replace("_", "-");// replace language tag for ko_KR -> ko-KR

            for (ResolveInfo queryInfo : queryIntentServices) {
                final ServiceInfo service = queryInfo.serviceInfo;
                final ApplicationInfo application = service.applicationInfo;
                BaseBundle meta = service.metaData;
                if (meta != null) {
                    String asrLocalCsv = meta.getString(LangPackCommonsUtils.META_DATA_ASR_LOCALES, "");
                    int asrApiLevel = meta.getInt(LangPackCommonsUtils.META_DATA_ASR_API_LEVEL, LangPackCommonsUtils.NOT_FOUND_API_LEVEL);

                    // This is a substring test on the CSV, so the tag "en" also matches a list
                    // containing "en-US". A missing API level (-1) fails the minimum of 4.
                    if (asrLocalCsv.contains(languageTag)
                        && asrApiLevel >= LangPackCommonsUtils.MINIMUM_API_LEVEL_FOR_REMOTE_LANGPACK) {
                        resolveInfos.add(queryInfo);
                    }

                    // Logged for every service that has metadata, whether it matched or not.
                    Logger2.log(Log.DEBUG, TAG,"found", application.packageName, asrLocalCsv, asrApiLevel);
                }
            }

        } else {
            Logger2.log(Log.WARN, TAG,"There is no remote langpack.");
        }

        Logger2.log(Log.INFO, TAG,"getResolveInfoListForRemoteLangPack()", locale,resolveInfos.size());

        return resolveInfos;
    }
}
