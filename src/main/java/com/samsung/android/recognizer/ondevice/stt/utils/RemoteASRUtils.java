/*
 * Finds speech-recognition and language-identification services that other installed packages
 * provide, and returns intents that target them. For recognition, the first entry returned by
 * LangPackCommonsUtils for the locale fixes the package of a RECOGNIZE_SPEECH intent. For language
 * identification, services answering the LANGUAGE_IDENTIFICATION action are queried with metadata,
 * and those without a LID_VERSION entry are dropped. Each remaining service becomes a pair of a
 * parsed version and an explicit intent, and the pair with the highest SemVersion supplies the
 * result. Both methods return null when nothing matches.
 */
package com.samsung.android.recognizer.ondevice.stt.utils;

import app.resource.version.SemVersion;
import app.resource.version.Version;

import com.samsung.phoebus.utils.Logger2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;
import android.util.Pair;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * RemoteASRUtils is utils for find remote asr service
 */
public class RemoteASRUtils {
    private static final String TAG = "RemoteASRUtils";
    public static Intent intent;

    public static Intent getAsrServiceIntent(final Context context, final Locale locale) {
        // The list is used without a null check, so the helper must return a list, empty when
        // nothing is installed.
        List<ResolveInfo> infoList = LangPackCommonsUtils.getResolveInfoListForRemoteLangPack(context, locale);
        Logger2.log(Log.INFO, TAG, "getAsrServiceIntent+++", locale, infoList.size());
        if (infoList.isEmpty()) {
            Logger2.log(Log.WARN, TAG, "There is no remote asr language apk for " + locale);
            return null;
        }
        Intent intent = new Intent("com.samsung.android.bixby.asr.action.RECOGNIZE_SPEECH");
        // Only the package is set, not the class, so the system resolves the action among that
        // package's services.
        ResolveInfo info = infoList.get(0);
        intent.setPackage(info.serviceInfo.packageName);
        Logger2.log(Log.INFO, TAG, "getAsrServiceIntent---", info.serviceInfo.packageName, info);
        return intent;
    }

    public static Intent getLidServiceIntent(final Context context) {
        Intent intent = new Intent("com.samsung.android.bixby.asr.action.LANGUAGE_IDENTIFICATION");
        // GET_META_DATA fills serviceInfo.metaData; without it hasLidVersion would reject every
        // service and the method would return null.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
        Logger2.log(Log.DEBUG, TAG, "getLidServiceIntent : " + resolveInfoList.size());
        // A null return also comes from the stream below when services exist but none declares
        // LID_VERSION.
        if (resolveInfoList.isEmpty()) {
            return null;
        }
        // Picks the service with the highest LID version
        return resolveInfoList
                .stream()
                .map(RemoteASRUtils::getServiceInfo)
                .filter(RemoteASRUtils::hasLidVersion)
                .map(RemoteASRUtils::toVersionedIntentPair)
                .max(Comparator.comparing(RemoteASRUtils::getVersion))
                .map(RemoteASRUtils::getIntent)
                .orElse(null);
    }

    private static ServiceInfo getServiceInfo(ResolveInfo resolveInfo) {
        return resolveInfo.serviceInfo;
    }

    private static boolean hasLidVersion(ServiceInfo serviceInfo) {
        // Services that declare no metadata at all are skipped, not treated as an error.
        return serviceInfo.metaData != null && serviceInfo.metaData.containsKey("LID_VERSION");
    }

    private static Pair<Version<SemVersion>, Intent> toVersionedIntentPair(ServiceInfo serviceInfo) {
        // Bundle.getString returns the fallback when the value is null or not a string.
        String version = serviceInfo.metaData.getString("LID_VERSION", "-1.-1.-1");
        String packageName = serviceInfo.packageName;
        String className = serviceInfo.name;

        Intent intent = new Intent("com.samsung.android.bixby.asr.action.LANGUAGE_IDENTIFICATION");
        // Setting the component makes the intent point at exactly this service rather than at any
        // handler of the action.
        intent.setClassName(packageName, className);
        Logger2.log(Log.INFO, TAG, packageName + ":" + className + ", version : " + version);
        return new Pair<>(SemVersion.toVersionKey(SemVersion.parse(version)), intent);
    }

    private static SemVersion getVersion(Pair<Version<SemVersion>, Intent> versionIntentPair) {
        // This SemVersion is the key that max compares, so the ordering of versions comes from
        // SemVersion.
        return versionIntentPair.first.getVersion();
    }

    private static Intent getIntent(Pair<Version<SemVersion>, Intent> versionIntentPair) {
        return versionIntentPair.second;
    }
}
