/*
 * Helpers that find Bixby ASR language-pack services and read version strings from their metadata.
 * getResolveInfoListForRemoteLangPack queries installed services for the recognize-speech action
 * and keeps those that list the wanted locale at API level 4 or higher. The version getters take a
 * service list through a Supplier and, when several packs are present, keep the highest version.
 * parseVersionInfo turns strings into SemVersion values and falls back to the -1.-1.-1 value from
 * createFailedVersionInfo when parsing throws.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import app.resource.version.SemVersion;

abstract class LangPackCommons {
    private static final String TAG = "LangPackCommons";
    public static final String LANGPACK_META_KEY_ASR_MODEL = "asr_version";
    public static final String LANGPACK_META_KEY_NLEPD = "nlepd_version";
    /**
     * These two keys, and the action and level below, repeat the literals used in
     * getResolveInfoListForRemoteLangPack.
     */
    protected static final String META_DATA_ASR_API_LEVEL = "ASR_API_LEVEL";
    protected static final String META_DATA_ASR_LOCALES = "ASR_LOCALES";
    protected static final String ACTION_RECOGNIZE_SPEECH = "com.samsung.android.bixby.asr.action.RECOGNIZE_SPEECH";
    protected static final int MINIMUM_API_LEVEL_FOR_REMOTE_LANGPACK = 4;
    protected static final List<Locale> NLEPD_LANGPACK_LIST_FILTER;
    public static final int NOT_FOUND_API_LEVEL = -1;

    public LangPackCommons() {}

    /**
     * Reads min_core_version from each service's own metadata (serviceInfo.metaData). A null or
     * empty list returns null, and a single entry returns its string without parsing it.
     */
    public static String getMinCoreVersionFromLangPack(Supplier<List<ResolveInfo>> resolveInfoListSupplier) {
        String langVer = null;
        List<ResolveInfo> resolveInfoListForLangPack = resolveInfoListSupplier.get();
        if (resolveInfoListForLangPack != null && !resolveInfoListForLangPack.isEmpty()) {
            Logger2.d(TAG, "langpack is installed:" + resolveInfoListForLangPack.size());
            if (resolveInfoListForLangPack.size() == 1) {
                Bundle metaData = resolveInfoListForLangPack.get(0).serviceInfo.metaData;
                if (metaData != null) {
                    langVer = metaData.getString("min_core_version");
                }
            } else if (resolveInfoListForLangPack.size() > 1) {
                // The search starts at 0.0.0 with a strict greater-than test, so a version
                // comparing equal to 0.0.0 is never picked, and on ties the first entry in list
                // order wins. The winner's original string is returned, not its SemVersion.
                SemVersion curMinCoreVer = SemVersion.parse("0.0.0");
                Iterator<ResolveInfo> iterator = resolveInfoListForLangPack.iterator();
                while(iterator.hasNext()) {
                    ResolveInfo resolveInfo = iterator.next();
                    Bundle bundle = resolveInfo.serviceInfo.metaData;
                    if (bundle != null) {
                        String minCoreVersion = bundle.getString("min_core_version");
                        if (minCoreVersion != null) {
                            Logger2.d(TAG, "cur min_core_version : " + minCoreVersion);
                            SemVersion curVer = parseVersionInfo(minCoreVersion);
                            if (curVer.compareTo(curMinCoreVer) > 0) {
                                curMinCoreVer = curVer;
                                langVer = minCoreVersion;
                            }
                        }
                    }
                }
            } else {
                Logger2.error(TAG, "There is no langpack.");
            }

            Logger2.d(TAG, "min_core_version : " + langVer);
        }

        return langVer;
    }

    /**
     * Unlike getMinCoreVersionFromLangPack, this reads the given key from the application-level
     * metadata of each service's package, and it always returns a parsed SemVersion rather than
     * the raw string.
     */
    public static SemVersion getVersionCodeFromLangPack(Context context, Locale targetLocale, Supplier<List<ResolveInfo>> resolveInfoListSupplier, String key) {
        String langVer = "";
        List<ResolveInfo> resolveInfoListForLangPack = resolveInfoListSupplier.get();
        if (resolveInfoListForLangPack != null && resolveInfoListForLangPack.size() > 0) {
            Logger2.d(TAG, "langpack is installed:" + resolveInfoListForLangPack.size());
            if (resolveInfoListForLangPack.size() == 1) {
                // With one entry its value is taken without comparison. A missing key gives null,
                // which is then passed to parseVersionInfo.
                Bundle metaData = resolveInfoListForLangPack.get(0).serviceInfo.applicationInfo.metaData;
                if (metaData != null) {
                    langVer = metaData.getString(key);
                }
            } else if (resolveInfoListForLangPack.size() > 0) {
                SemVersion curLangPackVer = SemVersion.parse("0.0.0");

                Iterator<ResolveInfo> iterator = resolveInfoListForLangPack.iterator();
                while(iterator.hasNext()) {
                    ResolveInfo resolveInfo = iterator.next();
                    ApplicationInfo metaData = resolveInfo.serviceInfo.applicationInfo;
                    Bundle bundle = metaData.metaData;
                    if (bundle != null) {
                        String latestVersion = bundle.getString(key);
                        Logger2.info(TAG, metaData.packageName + " -> " + latestVersion);
                        if (latestVersion != null) {
                            SemVersion curVer = parseVersionInfo(latestVersion);
                            // Each entry replaces the current best only when its parsed version
                            // compares strictly greater. For two packs, the later one wins only if
                            // its version is higher, and the kept string is parsed again for the
                            // return value.
                            if (curVer.compareTo(curLangPackVer) > 0) {
                                curLangPackVer = curVer;
                                langVer = latestVersion;
                            }
                        }
                    }
                }
            } else {
                Logger2.error(TAG, "There is no langpack.");
            }

            Logger2.info(TAG, "asr versionCode : " + key + "," + langVer);
        }

        return parseVersionInfo(langVer);
    }

    /**
     * Returns a new list, empty when no service answers the action. Services without metadata are
     * skipped without logging, and a missing ASR_API_LEVEL reads as -1, which excludes the
     * service.
     */
    public static List<ResolveInfo> getResolveInfoListForRemoteLangPack(Context context, Locale locale) {
        Intent intent = new Intent("com.samsung.android.bixby.asr.action.RECOGNIZE_SPEECH");
        List<ResolveInfo> remoteLangPackResolveInfoList = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        List<ResolveInfo> resultResolveInfoList = new ArrayList<>();
        if (!remoteLangPackResolveInfoList.isEmpty()) {
            // toLanguageTag yields hyphen-separated tags such as en-US for Locale.US.
            String languageTag = locale.toLanguageTag().replace("_", "-");
            Iterator<ResolveInfo> iterator = remoteLangPackResolveInfoList.iterator();

            while(iterator.hasNext()) {
                ResolveInfo resolveInfo = iterator.next();
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                ApplicationInfo applicationInfo = serviceInfo.applicationInfo;
                Bundle bundle = serviceInfo.metaData;
                if (bundle != null) {
                    String strLocales = bundle.getString("ASR_LOCALES", "");
                    int apiLevel = bundle.getInt("ASR_API_LEVEL", -1);
                    // The locale match is a substring test on the raw metadata string. The tag
                    // en-US matches ASR_LOCALES text such as en-US,ko-KR, and a language-only tag
                    // en matches any text containing en. The API level must be at least 4, so a
                    // pack declaring 3 is left out even when its locale matches.
                    if (strLocales.contains(languageTag) && apiLevel >= 4) {
                        resultResolveInfoList.add(resolveInfo);
                    }

                    Logger2.log(3, TAG, new Object[]{"found", applicationInfo.packageName, strLocales, apiLevel});
                }
            }
        } else {
            Logger2.log(5, TAG, "There is no remote langpack.");
        }

        Logger2.log(4, TAG, new Object[]{"getResolveInfoListForRemoteLangPack()", locale, resultResolveInfoList.size()});
        return resultResolveInfoList;
    }

    /**
     * The sentinel that parseVersionInfo returns when parsing throws.
     */
    public static SemVersion createFailedVersionInfo() {
        return SemVersion.parse("-1.-1.-1");
    }

    /**
     * Any exception from SemVersion.parse is logged and turned into the -1.-1.-1 failure version, so
     * callers never see a throw.
     */
    public static SemVersion parseVersionInfo(String versionStr) {
        SemVersion resultVer = null;

        try {
            resultVer = SemVersion.parse(versionStr);
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage());
            resultVer = createFailedVersionInfo();
        }

        return resultVer;
    }

    static {
        // Locales US and KOREA. Arrays.asList gives a fixed-size list, so adding or removing
        // entries throws.
        NLEPD_LANGPACK_LIST_FILTER = Arrays.asList(Locale.US, Locale.KOREA);
    }
}
