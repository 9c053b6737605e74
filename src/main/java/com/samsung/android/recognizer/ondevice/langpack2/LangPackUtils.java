/*
 * Finds installed language-pack services for a locale through package-manager intent queries and
 * reads the ASR version each pack declares in its application metadata. getLangPackVersion tries
 * one search action, falls back to a second when nothing matches, and reduces the matches to a
 * single SemVersion. parseVersion turns any text whose parsing throws into the sentinel from
 * defaultVersion, so callers get a value rather than an exception.
 */
package com.samsung.android.recognizer.ondevice.langpack2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import app.resource.version.SemVersion;

import com.samsung.phoebus.utils.Logger2;

import java.util.List;
import java.util.Locale;

public class LangPackUtils {
    /**
     * Sentinel with every part -1, returned whenever a version string cannot be parsed.
     */
    public static SemVersion defaultVersion() {
        return SemVersion.parse("-1.-1.-1");
    }

    private static List<ResolveInfo> queryLangPacks(Context context, String languageTag, String action) {
        // Hyphens are dropped from the tag, so en-US resolves services for the given action +
        // ".enUS".
        String lan = languageTag.replace("-", "");
        Intent langPackIntent = new Intent(action + "." + lan);
        return context.getPackageManager().queryIntentServices(langPackIntent, PackageManager.GET_META_DATA);
    }

    public static SemVersion getLangPackVersion(Context context, Locale locale) {
        List<ResolveInfo> langPackList = queryLangPacks(context, locale.toLanguageTag(),
                "com.samsung.android.bixby.asr.action.SEARCH_LANGPACK");
        // The second action is queried only when the first finds no service, so matches from both
        // actions are never merged.
        if (langPackList.size() == 0) {
            langPackList = queryLangPacks(context, locale.toLanguageTag(),
                    "com.samsung.android.bixby.language.action.SEARCH_LANGPACK");
        }
        Logger2.info("LangPackUtils","langpack is installed:" + langPackList.size());
        String version;
        if (langPackList.size() == 1) {
            version = "";
            ServiceInfo serviceInfo = langPackList.get(0).serviceInfo;
            Bundle applicationMetaData = serviceInfo.applicationInfo.metaData;
            if (applicationMetaData != null) {
                version = applicationMetaData.getString("asr_version");
            }
        } else if (langPackList.size() > 0) {
            // With several packs, the highest asr_version by SemVersion.compareTo wins, and a pack
            // lacking metadata or the key is skipped. Only strictly greater versions replace the
            // max, so the first of equal versions is kept, and a pack at 0.0.0 or below never
            // counts, leaving max empty.
            SemVersion maxVersion = SemVersion.parse("0.0.0");
            String max = "";
            for (ResolveInfo info: langPackList) {
                ApplicationInfo appInfo = info.serviceInfo.applicationInfo;
                Bundle metaData = appInfo.metaData;
                if (metaData == null) continue;
                String tempVersion = metaData.getString("asr_version");
                Logger2.debug("LangPackUtils", appInfo.packageName + " -> " + tempVersion);

                if (tempVersion == null) continue;
                SemVersion semVer = parseVersion(tempVersion);
                if (semVer.compareTo(maxVersion) > 0) {
                    maxVersion = semVer;
                    max = tempVersion;
                }
            }
            version = max;
        } else {
            version = "";
            Logger2.error("LangPackUtils", "There is no langpack.");
        }
        Logger2.debug("LangPackUtils", "asr versionCode : " + version);
        return parseVersion(version);
    }

    public static SemVersion parseVersion(String version) {
        SemVersion semVersion;
        try {
            semVersion = SemVersion.parse(version);
        } catch (Exception e) {
            Logger2.error("LangPackUtils", e.getMessage());
            semVersion = defaultVersion();
        }
        return semVersion;
    }
}
