/*
 * A read-only content provider that answers five fixed paths under one authority, each with an
 * in-memory MatrixCursor. query maps the URI to an int code, then builds either a one-row,
 * one-column cursor (locale, sales-code support, store country, provisioning state) or a
 * four-column, multi-row cursor of offline dictation languages. Before answering, query fills the
 * shared ContextHolder from the provider's own context if the holder is empty, because the package
 * checks below read the context from there. Reading the offline dictation path also writes: a
 * locale whose language package is missing has its stored enabled flag switched off. insert,
 * update, delete and getType do nothing.
 */
package com.samsung.android.bixby.agent.common.settings;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.contract.LanguagePackages;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.common.util.provisiondata.OnDeviceBixby;

import java.util.ArrayList;
import java.util.List;

public class SettingsPublicProvider extends ContentProvider {

    /**
     * Maps each path to the int code tested by the switch in query, so the two sets of numbers
     * must stay in step. A URI that matches nothing gets NO_MATCH, which hits no case, and query
     * then returns null.
     */
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.settings.public", "bixby_locale", 1);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.settings.public", "is_supported_sales_code", 24);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.settings.public", "bixby_store_country", 26);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.settings.public", "bixby_provision_completed", 14);
        uriMatcher.addURI("com.samsung.android.bixby.agent.common.settings.public", "offline_dictation_enable", 27);
    }

    @Override
    public boolean onCreate() {
        // Nothing is set up here. The context is only checked and stored lazily in query.
        return true;
    }

    /**
     * Builds one row per on-device entry: language code, enabled flag, package name, updatable
     * flag, in the column order that query declares. Only the first application of an entry is
     * read. An entry with a null or empty application list is skipped. A null overall list gives
     * an empty result, and query then returns no cursor.
     */
    private List<Object[]> buildDictationRows() {
        List<Object[]> offlineRows = new ArrayList<>();
        List<OnDeviceBixby> onDeviceBixbyList = ProvisionDataManager.getOnDeviceBixbyList();
        if (onDeviceBixbyList == null) {
            return offlineRows;
        }

        boolean shouldTurnOff = false;
        for (OnDeviceBixby onDeviceBixby : onDeviceBixbyList) {
            List<OnDeviceBixby.Application> appList = onDeviceBixby.getApplicationList();
            if (appList == null || appList.isEmpty()) {
                continue;
            }

            // An update type above zero marks the package as updatable. For example, type 0 gives
            // false and type 2 gives true.
            boolean updatableLangPack = (appList.get(0).getUpdateType() > 0);
            String packageName = appList.get(0).getPackageName();

            String localeCode = onDeviceBixby.getLanguageCode();
            boolean enabled = SettingsDataManager.isOfflineDictationEnabled(localeCode);

            if (enabled) {
                // An enabled locale stays enabled if its language is installed on the device.
                // Otherwise the fallback package from the static locale map is checked, and a row
                // built that way reports the fallback package with updatable set to false.
                if (OnDevicePackageManager.getInstance().isLanguageInstalled(localeCode)) {
                    offlineRows.add(new Object[]{localeCode, true, packageName, updatableLangPack});
                } else {
                    String installedPackage = LanguagePackages.localePackages.get(localeCode);
                    if (PackageUtils.isPackageInstalled(ContextHolder.getContext(), installedPackage)) {
                        offlineRows.add(new Object[]{localeCode, true, installedPackage, false});
                    } else {
                        // Update ODD enabled data to off
                        SettingsDataManager.setOfflineDictationEnabled(localeCode, false);
                        shouldTurnOff = true;
                        offlineRows.add(new Object[]{localeCode, false, packageName, updatableLangPack});
                    }
                }
            } else {
                offlineRows.add(new Object[]{localeCode, false, packageName, updatableLangPack});
            }
        }

        if (shouldTurnOff) {
            OnDevicePackageManager.getInstance().showTurnOffToast(false, true);
        }
        return offlineRows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        LogModule.Common.info("SettingsPublicProvider", "query, " + uri);
        // The helpers used below read the context from ContextHolder, so an empty holder is seeded
        // with this provider's context first.
        if (ContextHolder.getContext() == null) {
            LogModule.Common.info("SettingsPublicProvider", "Application context is null");
            ContextHolder.setContext(getContext());
        }

        // Stays null for an unmatched URI, and also for the dictation path when it produces no
        // rows.
        MatrixCursor cursor = null;

        switch (uriMatcher.match(uri)) {
            case 1:
                cursor = new MatrixCursor(new String[]{"bixby_locale"});
                cursor.addRow(new Object[]{SettingsDataManager.getStringPreference("bixby_locale")});
                break;
            case 24:
                cursor = new MatrixCursor(new String[]{"is_supported_sales_code"});
                // The stored flag means unsupported, so it is negated and the column reads true
                // when supported.
                cursor.addRow(new Object[]{!DeviceInfoUtils.isBixbyVoiceUnsupported()});
                break;
            case 26:
                cursor = new MatrixCursor(new String[]{"bixby_store_country"});
                cursor.addRow(new Object[]{ProvisionDataManager.getCountryCode()});
                break;
            case 14:
                cursor = new MatrixCursor(new String[]{"bixby_provision_completed"});
                cursor.addRow(new Object[]{ProvisionDataManager.isHeadlessProvisioned()});
                break;
            case 27:
                List<Object[]> offlineRows = new ArrayList<>();
                // Rows come from one of two sources: the on-device list when that is available,
                // otherwise the static locale-to-package map, where every row has updatable set to
                // false.
                if (OnDevicePackageManager.getInstance().isOnDeviceAvailable()) {
                    offlineRows.addAll(buildDictationRows());
                } else {
                    LanguagePackages.localePackages.forEach((localeCode, packageName) -> {
                        // A locale that is disabled and one that is enabled but has no installed
                        // package both take the else branch. Both are written back as disabled,
                        // which rewrites the same value for a locale that was already off.
                        if (SettingsDataManager.isOfflineDictationEnabled(localeCode)
                                && PackageUtils.isPackageInstalled(ContextHolder.getContext(), packageName)) {
                            offlineRows.add(new Object[]{localeCode, true, packageName, false});
                        } else {
                            // Update ODD enabled data to off
                            SettingsDataManager.setOfflineDictationEnabled(localeCode, false);
                            offlineRows.add(new Object[]{localeCode, false, packageName, false});
                        }
                    });
                }

                // With no rows, the cursor is left null rather than empty, so callers must handle
                // a null result for this path.
                if (!offlineRows.isEmpty()) {
                    cursor = new MatrixCursor(new String[]{"offline_dictation_language",
                            "offline_dictation_enable",
                            "offline_dictation_package_name",
                            "offline_dictation_updatable"});
                    // Rows are added in list order, and each Object[] must follow the four column
                    // names above, position by position.
                    for (Object[] row : offlineRows) {
                        cursor.addRow(row);
                    }
                }
                break;
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported: insert returns null, and delete and update report zero
        // affected rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
