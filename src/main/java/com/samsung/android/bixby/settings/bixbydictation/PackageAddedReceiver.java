/*
 * Handles package-added broadcasts for DictationPackageDownloadManager. It takes the package name
 * from the intent's data URI and looks up the tracked language code. Untracked packages are
 * ignored. A tracked package is reported installed and removed from the map, and the receiver
 * unregisters once no package is pending.
 */
package com.samsung.android.bixby.settings.bixbydictation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public final class PackageAddedReceiver extends BroadcastReceiver {
    PackageAddedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = null;
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // For a URI like "package:com.example.app", the scheme-specific part is
                // "com.example.app".
                packageName = data.getSchemeSpecificPart();
            }
        }

        if (packageName == null) {
            return;
        }

        LogModule.Settings.info("DictationPackageDownloadManager", "package added : " + packageName);
        String languageCode = DictationPackageDownloadManager.getLanguagePackageMap().get(packageName);
        if (languageCode == null) {
            return;
        }

        // Reported before removal, so the enabled flag and the result event come before the map
        // changes.
        DictationPackageDownloadManager.INSTANCE.onPackageInstalled(languageCode);
        DictationPackageDownloadManager.getLanguagePackageMap().remove(packageName);
        // Unregisters only after the last pending package arrives.
        if (DictationPackageDownloadManager.getLanguagePackageMap().isEmpty()) {
            DictationPackageDownloadManager.INSTANCE.unregisterReceiver();
        }
    }
}
