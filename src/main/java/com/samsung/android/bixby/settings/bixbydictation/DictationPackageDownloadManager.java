/*
 * Tracks dictation language packages waiting to be installed. addLanguagePackage records the
 * package name against its language code and registers a single PackageAddedReceiver for
 * package-added broadcasts. When the receiver sees a tracked package, it calls onPackageInstalled,
 * which marks the language enabled and emits the code on a subject exposed through
 * getInstallResults. All state is static, so every caller shares the map, the subject and the
 * receiver.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import java.util.HashMap;

public final class DictationPackageDownloadManager {
    /**
     * Keyed by package name, with the language code as value; adding the same package again keeps
     * the latest code.
     */
    private final static HashMap<String, String> languagePackageMap = new HashMap<>();

    private static final PublishSubject<String> installResultSubject;

    private static BroadcastReceiver packageReceiver;

    public static final DictationPackageDownloadManager INSTANCE = new DictationPackageDownloadManager();

    private DictationPackageDownloadManager() {
    }

    public static final HashMap<String, String> getLanguagePackageMap() {
        return languagePackageMap;
    }

    public final void addLanguagePackage(String languageCode, String packageName) {
        languagePackageMap.put(packageName, languageCode);
        registerReceiver();
    }

    public final Observable<String> getInstallResults() {
        // hide() exposes the stream read-only, so callers cannot push codes into it.
        Observable<String> results = installResultSubject.hide();
        return results;
    }

    final void onPackageInstalled(String languageCode) {
        // The language is enabled in settings before listeners hear about the install.
        OfflineDictationSettings.setLanguageEnabled(languageCode, true);
        installResultSubject.onNext(languageCode);
    }

    private final void registerReceiver() {
        // At most one receiver is active; later additions reuse it.
        if (packageReceiver != null) {
            return;
        }
        LogModule.Settings.info(TAG, "registerReceiver()");
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");

        BroadcastReceiver receiver = new PackageAddedReceiver();
        // The field is set even when no context is available, so later calls skip registration.
        packageReceiver = receiver;
        Context context = ContextHolder.getContext();
        if (context != null) {
            context.registerReceiver(receiver, filter);
        }
    }

    final void unregisterReceiver() {
        if (packageReceiver != null) {
            Context context = ContextHolder.getContext();
            if (context != null) {
                context.unregisterReceiver(packageReceiver);
            }
        }

        // Cleared in every case, so the next addLanguagePackage registers a new receiver.
        packageReceiver = null;
        LogModule.Settings.info(TAG, "unRegisterReceiver()");
    }

    private static final String TAG = "DictationPackageDownloadManager";

    static {
        // A PublishSubject does not replay, so subscribers get only installs reported after they
        // subscribe.
        PublishSubject<String> subject = PublishSubject.create();
        installResultSubject = subject;
    }
}
