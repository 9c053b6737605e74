/*
 * Keeps one SQLite table per locale listing installed apps whose manifest metadata names a
 * launchable activity, with each app's label in that locale, a package key, the activity, a
 * preinstalled flag and a package/activity component as primary key. hasChanges compares the
 * sorted component list of installed launchable apps with the table's rows. sync rebuilds the rows
 * inside the caller's transaction, and acceptsVersion drops the table on a version change.
 */
package com.samsung.pds.sync2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

public class SyncLaunchableDBTable implements SyncStep {
    private static String launchableTablePrefix = "launchable";
    final String tableName;
    private final SQLiteDatabase database;
    private final Locale locale;

    // content keys
    private final String componentColumn = "component";
    private final String appIdColumn = "appid";
    private final String packageNameColumn = "packagename";
    private final String activityColumn = "activity";
    private final String preinstalledColumn = "preinstalled";

    /**
     * The %s is filled with the per-locale table name in sync; the insert there binds values in
     * this column order, with component last.
     */
    private final String createTableSql = ""
            + "CREATE TABLE IF NOT EXISTS %s ("
            + "name TEXT,"
            + appIdColumn + " TEXT,"
            + packageNameColumn + " TEXT,"
            + activityColumn + " TEXT,"
            + preinstalledColumn + " INTEGER,"
            + componentColumn + " TEXT PRIMARY KEY "
            + ")";

    /**
     * A null locale gives the unsuffixed table name, while labels then use the locale from
     * GlobalConstant.
     */
    SyncLaunchableDBTable(SQLiteDatabase database, final Locale locale) {
        this.database = database;
        tableName = SyncLaunchableDBTable.tableNameForLocale(locale);

        this.locale = Optional.ofNullable(locale).orElseGet(GlobalConstant::getLocale);
    }

    private String buildPackageKey(final ApplicationInfo appInfo) {
        // Example: package com.example.app whose metadata value is .Main gives
        // pkg_.Main_com.example.app.
        return "pkg_" + readLaunchableMeta(appInfo) + "_" + appInfo.packageName;
    }

    /**
     * Assumes metaData is non-null; every caller only receives apps that passed isLaunchable,
     * which checks that.
     */
    private String readLaunchableMeta(ApplicationInfo app) {
        return app.metaData.getString("com.samsung.android.bixby.pdssync.launchable");
    }

    /*
     *
     *   info methods
     *
     */

    private long isPreinstalled(final ApplicationInfo appInfo) {
        // 1 for apps with FLAG_SYSTEM set, else 0, stored in the INTEGER column.
        return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 1 : 0;
    }

    /**
     * Example: a locale with tag en-US becomes launchable_enus; a null locale gives plain
     * launchable.
     */
    public static String tableNameForLocale(final Locale locale) {
        return Optional.ofNullable(locale)
                .map(loc -> launchableTablePrefix + "_"
                        + loc.toLanguageTag()
                        .toLowerCase()
                        .replace("-", ""))
                .orElse(launchableTablePrefix);
    }

    /**
     * An app counts as launchable only when its metadata names a non-empty activity other than
     * "false" in any letter case.
     */
    private boolean isLaunchable(final ApplicationInfo appInfo) {
        if (appInfo == null) {
            return false;
        }

        if (appInfo.metaData == null) {
            return false;
        }

        final String activity = readLaunchableMeta(appInfo);
        if (activity == null) {
            return false;
        }

        if (activity.isEmpty()) {
            return false;
        }

        if ("false".equalsIgnoreCase(activity)) {
            return false;
        }

        return true;
    }

    /*
     *
     *   SyncStep methods
     *
     */

    private String buildComponentName(final ApplicationInfo appInfo) {
        return appInfo.packageName + "/" + readLaunchableMeta(appInfo);
    }

    /**
     * distinct mirrors the table, where INSERT OR REPLACE on the component key keeps one row per
     * component, and sorting mirrors the order by below so the two lists can be compared element
     * by element.
     */
    @Override
    public boolean hasChanges() {
        // Ensure all launchable apps are included in the launchable table and no others
        // This will pickup
        //      uninstalled apps that need to be removed
        //      newly installed apps that have not been added to the launchable table

        // ensure # launchable apps matches table count
        List<String> installedComponents = getInstalledApps()
                .stream()
                .map(this::buildComponentName)
                .distinct()
                .sorted()
                .collect(Collectors.toList());

        long launchableAppsCount;

        // A failed count, such as when the table does not exist yet, is treated as 0, so any
        // installed launchable app forces a sync.
        String sqlCount = "select count(component) from " + tableName;
        try {
            SQLiteStatement statement = database.compileStatement(sqlCount);
            launchableAppsCount = statement.simpleQueryForLong();
        } catch (Exception e) {
            e.printStackTrace();
            launchableAppsCount = 0;
        }

        // A count mismatch already proves a change; the row read below only runs when the sizes
        // agree, catching cases such as one app removed and another added.
        if (launchableAppsCount != installedComponents.size()) {
            return true;
        }

        List<String> requestList = new ArrayList<>();
        String sql = "select component from " + tableName + " order by component";
        try (Cursor cursor = database.rawQuery(sql, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    requestList.add(cursor.getString(0));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        LogHelper.error("SyncLaunchablDBTable", "previous : " + requestList);
        LogHelper.error("SyncLaunchablDBTable", "current : " + installedComponents);

        // Both lists are sorted, so equal lists mean the same set of components.
        return !requestList.equals(installedComponents);
    }

    @Override
    public boolean acceptsVersion(final int oldVersion, final int newVersion) {
        // Any version change drops this locale's table; sync recreates it because its CREATE uses
        // IF NOT EXISTS.
        SQLiteDatabase db = database;
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        return true;
    }

    // creates our tables and populates them
    @Override
    public boolean sync() {

        // Only proceed when called inside a transaction
        if (!database.inTransaction()) {
            // Returns false without touching the table when no transaction is open, so the delete
            // and inserts below are committed or rolled back together by the caller.
            return false;
        }

        // create table
        database.execSQL(String.format(createTableSql, tableName));
        // The table may already exist from an earlier sync, so its old rows are cleared before
        // refilling.
        database.execSQL("DELETE FROM " + tableName);

        SQLiteStatement statement =
                database.compileStatement("INSERT OR REPLACE INTO " + tableName + " VALUES (?,?,?,?,?,?);");
        List<ApplicationInfo> appList = getInstalledApps();
        PackageManager pm = GlobalConstant.getContext().getPackageManager();
        for (final ApplicationInfo app : appList) {
            statement.clearBindings();

            String name = getAppLabel(app, pm);
            // A missing label is stored as NULL.
            if (name != null) {
                statement.bindString(1, name);
            } else {
                statement.bindNull(1);
            }

            String appId = buildPackageKey(app);
            statement.bindString(2, appId);

            String packageName = app.packageName;
            statement.bindString(3, packageName);

            String activity = readLaunchableMeta(app);
            statement.bindString(4, activity);

            long isPreinstalled = isPreinstalled(app);
            statement.bindLong(5, isPreinstalled);

            String component = packageName + "/" + activity;
            statement.bindString(6, component);
            statement.execute();
        }

        return true;
    }

    List<ApplicationInfo> getInstalledApps() {
        // rebuild table from installed apps
        List<PackageInfo> installedApps =
                GlobalConstant.getContext().getPackageManager()
                        .getInstalledPackages(PackageManager.GET_META_DATA);

        if (installedApps == null) {
            return null;
        }

        // filter non-launchable apps
        return installedApps.parallelStream()
                .map(info -> info.applicationInfo)
                .filter(this::isLaunchable)
                .collect(Collectors.toList());
    }

    /**
     * Prefers the label resource read after switching the app's resources to this.locale, then the
     * non-localized label, then the result of loadLabel, replacing line breaks with spaces; any
     * failed lookup returns nonLocalizedLabel, which may be null.
     */
    String getAppLabel(final ApplicationInfo app, PackageManager pm) {
        int labelResId = app.labelRes;
        String nonLocalizedLabel = (String) app.nonLocalizedLabel;

        try {
            // get the string in desired locale
            Resources resources = pm.getResourcesForApplication(app.packageName);
            Configuration conf = resources.getConfiguration();
            conf.setLocale(this.locale);
            resources.updateConfiguration(conf, null);
            // verify properly set locale
            CharSequence labelText = app.loadLabel(pm);
            String localizedLabel = (labelText != null) ? labelText.toString() : null;
            String label =
                    labelResId != 0 ? resources.getString(labelResId) : nonLocalizedLabel;
            if (label != null) {
                // The two-character break sequences are replaced before single characters so one
                // CRLF becomes one space; for example "Foo\r\nBar" becomes "Foo Bar".
                label = label.replace("\r\n", " ")
                        .replace("\n\r", " ")
                        .replace("\n", " ")
                        .replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            } else if (localizedLabel != null) {
                label = localizedLabel.replace("\r\n", " ")
                        .replace("\n\r", " ")
                        .replace("\n", " ")
                        .replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            } else {
                label = nonLocalizedLabel;
            }

            return label;
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException |
                NullPointerException exception) {
            exception.printStackTrace();
        }

        return nonLocalizedLabel;
    }
}
