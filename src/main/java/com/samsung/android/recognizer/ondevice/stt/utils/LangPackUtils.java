/*
 * Locates language packs for a locale through intent queries and reads their model versions from
 * metadata, building on LangPackCommonsUtils. A pack is found by querying services for an action
 * name suffixed with the hyphen-free locale tag. The ASR search action is tried first, and the
 * legacy dictation action only when the first query finds nothing. The version lookups pass that
 * query as a supplier to the shared helpers, which choose among multiple matches.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import app.resource.version.SemVersion;

import com.samsung.phoebus.utils.AppLog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BaseBundle;

import java.util.List;
import java.util.Locale;

/**
 * This class contains utility methods to help with eligibility and handling of LangPacks.
 */
public class LangPackUtils extends LangPackCommonsUtils {
    private static final String TAG = "LangPackUtils";

    public static final String ACTION_SEARCH_LANGPACK = "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK";
    public static final String ACTION_SEARCH_DICTATION_LEGACY_LANGPACK = "com.samsung.android.bixby.language.action.SEARCH_LANGPACK";

    /**
     * SemVersion 객체 생성을 위한 함수
     */
    @SuppressLint("RestrictedApi")
    public static SemVersion getTargetAsrModelVersion(Context context, Locale locale) {
        // Reads the asr_version application metadata from the packs found for the locale.
        return LangPackCommonsUtils.getVersionCodeFromLangPack(context, locale, () -> getLangpackResolveInfos(context, locale), LangPackCommonsUtils.LANGPACK_META_KEY_ASR_MODEL);
    }

    @SuppressLint("RestrictedApi")
    @Deprecated
    public static SemVersion getTargetAsrModelVersion(Context context, String locale) {
        String versionInfo = "";

        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(LangPackServiceConstants.LANGPACK_PACKAGE_PREFIX + locale, PackageManager.GET_META_DATA);

            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                versionInfo = metaData.getString(LangPackCommonsUtils.LANGPACK_META_KEY_ASR_MODEL);
            }

        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error(TAG, "package not found : " + e.getLocalizedMessage());
        }

        AppLog.verbose(TAG, "asr versionCode : " + versionInfo);
        return LangPackUtils.parseVersionInfo(versionInfo);
    }

    /**
     * Returns the list of installed LangPacks for the locale, falling back to the legacy dictation action.
     */
    @SuppressLint("RestrictedApi")
    private static List<ResolveInfo> getLangpackResolveInfos(final Context context, final Locale locale) {
        List<ResolveInfo> resolveInfos = getResolveInfoListForLangPack(context, locale.toLanguageTag(), ACTION_SEARCH_LANGPACK);
        // The legacy results replace the first query's results rather than being merged with them,
        // and they are used only when the first query returned none.
        if (resolveInfos.size() == 0)
            resolveInfos = getResolveInfoListForLangPack(context, locale.toLanguageTag(), ACTION_SEARCH_DICTATION_LEGACY_LANGPACK);

        AppLog.debug(TAG, "langpack is installed:" + resolveInfos.size());
        return resolveInfos;
    }

    private static List<ResolveInfo> getResolveInfoListForLangPack(final Context context, final String locale, final String action) {
        // For ACTION_SEARCH_LANGPACK and "ko-KR" the action becomes
        // "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK.koKR". Case is kept here, unlike
        // in LangPackServiceConstants.getLangPackPackageName.
        Intent intent = new Intent(new StringBuilder().append(action).append(".").append(locale.replace("-", "")).toString());
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        return resolveInfos;
    }

    /**
     * get Min Core Version from LangPackages
     */
    @SuppressLint("RestrictedApi")
    public static String getTargetMinCoreVersion(Context context, Locale locale) {
        // The same two-step query feeds the helper that reads service-level min_core_version and
        // keeps the highest value.
        return getMinCoreVersionFromLangPack(() -> getLangpackResolveInfos(context, locale));
    }

    /**
     * Returns the NL EPD model installation information for each language.
     */
    @SuppressLint("RestrictedApi")
    public static SemVersion getTargetNLEpdVersion(Context context, Locale locale) {
        // Locale.US and Locale.KOREA, and any locale equal to them, get the sentinel without a
        // query. Other locales read nlepd_version.
        if (!NLEPD_LANGPACK_LIST_FILTER.contains(locale)) {
            return getVersionCodeFromLangPack(context, locale, () -> getLangpackResolveInfos(context, locale), LangPackCommonsUtils.LANGPACK_META_KEY_NLEPD);
        }
        return createFailedVersionInfo();
    }

    @SuppressLint("RestrictedApi")
    public static SemVersion parseVersionInfo(String versionInfo) {
        SemVersion langpackVersion;
        try {
            langpackVersion = SemVersion.parse(versionInfo);
        } catch (Exception e) {
            AppLog.error(TAG, e.getMessage());
            langpackVersion = LangPackCommonsUtils.createFailedVersionInfo();
        }

        return langpackVersion;
    }

    /**
     * Takes the locale as a string tag, removes its hyphens to form the action suffix, and checks
     * the ASR action before the legacy dictation action. A null locale returns false without any
     * query.
     */
    public static boolean isInstalledLangPack(Context context, String locale) {
        AppLog.verbose(TAG, "isInstalledLangPack");

        if (locale == null) {
            AppLog.error(TAG, "isInstalledLangPack : locale is null");
            return false;
        }

        List<ResolveInfo> resolveInfos = getResolveInfoListForLangPack(context, locale, ACTION_SEARCH_LANGPACK);

        boolean isLangPackInstalled = resolveInfos.size() > 0;
        if (isLangPackInstalled) {
            AppLog.debug(TAG, "langpack for OndeviceBixby is installed. locale : " + locale);

        } else {
            resolveInfos = getResolveInfoListForLangPack(context, locale, ACTION_SEARCH_DICTATION_LEGACY_LANGPACK);

            isLangPackInstalled = resolveInfos.size() > 0;
            if (isLangPackInstalled)
                AppLog.debug(TAG, "langpack for Dictation is installed. locale : " + locale);
            else
                AppLog.debug(TAG, "langpack is NOT installed. locale : " + locale);
        }

        return isLangPackInstalled;
    }

    /**
     * Always reports the langpack as not ready.
     */
    public static boolean isLangPackReady(Context context, String locale) {
        AppLog.verbose(TAG, "isLangPackReady");

        if (locale == null) {
            AppLog.error(TAG, "isLangPackReady : locale is null");
        }

        return false;
    }
}
