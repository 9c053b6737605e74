/*
 * Sync step that mirrors the device's launcher activities into a per-locale table. hasChanges
 * compares the component names reported by the PackageManager with the stored ones, first by count
 * and then as sorted lists. sync drops and refills the table inside the caller's transaction,
 * storing label, key, package, activity, system flag and component for each launcher activity.
 * acceptsVersion drops the table on any version change. appLabel resolves labels in the table's
 * locale.
 */
package com.samsung.pds.sync2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

class LaunchableAppsTable implements SyncStep {
    /**
     * Also the whole table name when the locale is null.
     */
    private static String baseName = "apps";
    final String tableName;
    private final String componentColumn = "component";
    private final String appIdColumn = "appid";
    private final String packageColumn = "packagename";
    private final String activityColumn = "activity";
    private final String preinstalledColumn = "preinstalled";
    /**
     * component is the primary key, so launcher entries with the same component collapse into one
     * row.
     */
    private final String createSql = "CREATE TABLE IF NOT EXISTS %s (name TEXT,appid TEXT,packagename TEXT,activity TEXT,preinstalled INTEGER,component TEXT PRIMARY KEY )";
    private final SQLiteDatabase db;
    private final Locale locale;

    LaunchableAppsTable(SQLiteDatabase db, Locale locale) {
        this.db = db;
        tableName = tableName(locale);
        // Labels fall back to the global locale, but tableName is built from the raw argument, so
        // a null locale uses table "apps".
        this.locale = Optional.ofNullable(locale).orElseGet(GlobalConstant::getLocale);
    }

    private String activityKey(ResolveInfo info) {
        // For activity "com.ex.Main" in package "com.ex" this gives "pkg_com.ex.Main_com.ex".
        return "pkg_" + info.activityInfo.name + "_" + info.activityInfo.packageName;
    }

    private long isSystemApp(ResolveInfo info) {
        // 1 when the app has FLAG_SYSTEM set, otherwise 0; stored in the preinstalled column.
        return (info.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 1 : 0;
    }

    public static String tableName(Locale locale) {
        // For example, Locale en-US gives "en-US", then "en-us", then "enus", so the table is
        // "apps_enus".
        return locale!=null ? baseName + "_" + locale.toLanguageTag().toLowerCase().replace("-", "") : baseName;
    }

    private static String componentName(ResolveInfo info) {
        // For example, "com.ex/com.ex.Main"; this is both the primary key and the value hasChanges
        // compares.
        return info.activityInfo.applicationInfo.packageName + "/" + info.activityInfo.name;
    }

    @Override
    public boolean hasChanges() {

        // Made distinct and sorted so it matches the ordered component list read from the table
        // below.
        List<String> current = queryLaunchers().stream()
                .map(LaunchableAppsTable::componentName)
                .distinct().sorted().collect(Collectors.toList());

        String sql = "select count(" + componentColumn + ") from " + tableName;
        SQLiteStatement statement;
        // If the table is missing, compiling fails and count stays 0, which reports a change
        // whenever any launcher exists.
        long count = 0;
        try {
            statement = db.compileStatement(sql);
            count = statement.simpleQueryForLong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A different count is enough to report a change, without reading the rows.
        if (count != current.size()) {
            LogHelper.info("SyncAppsDB", "hasChanges!!! db app list and cur device app list count is not matched.");
            return true;
        }

        List<String> previous = new ArrayList<>();
        // Ordered by component so the stored list can be compared with the sorted current list
        // element by element.
        try (Cursor cursor = db.rawQuery("select "+ componentColumn +" from " + tableName + " order by " + componentColumn, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    previous.add(cursor.getString(0));
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        LogHelper.error("SyncAppsDB", "previous : " + previous);
        LogHelper.error("SyncAppsDB", "current : " + current);
        // List.equals needs the same components in the same order.
        boolean hasChanges = !previous.equals(current);
        LogHelper.info("SyncAppsDB", "hasChanges:" + hasChanges);
        return hasChanges;
    }

    @Override
    public boolean acceptsVersion(int oldVersion, int newVersion) {
        // Accepts any version pair and drops the table, so it is rebuilt on the next sync.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        return true;
    }

    @Override
    public boolean sync() {
        // Without the caller's transaction, it returns false and leaves the table untouched.
        if (!db.inTransaction()) {
            return false;
        }
        // A full rebuild, so removed apps disappear rather than lingering.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        db.execSQL(String.format(createSql, tableName));
        SQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO " + tableName + " VALUES (?,?,?,?,?,?);");
        List<ResolveInfo> list = queryLaunchers();
        PackageManager pm = GlobalConstant.getContext().getPackageManager();
        for (ResolveInfo launcher : list) {
            statement.clearBindings();
            String label = appLabel(launcher, pm);
            // bindString rejects null, so a missing label is stored as SQL NULL.
            if (label != null) {
                statement.bindString(1, label);
            } else {
                statement.bindNull(1);
            }
            statement.bindString(2, activityKey(launcher));
            statement.bindString(3, launcher.activityInfo.packageName);
            statement.bindString(4, launcher.activityInfo.name);
            statement.bindLong(5, isSystemApp(launcher));
            statement.bindString(6, componentName(launcher));
            statement.execute();
        }
        return true;
    }

    List<ResolveInfo> queryLaunchers() {
        PackageManager pm = GlobalConstant.getContext().getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns activities that handle the MAIN action with the LAUNCHER category, with no extra
        // query flags.
        return pm.queryIntentActivities(intent, 0);
    }

    String appLabel(ResolveInfo info, PackageManager pm) {
        ActivityInfo activityInfo = info.activityInfo;
        int labelRes = activityInfo.labelRes;
        String nonLocalizedLabel = (String) activityInfo.nonLocalizedLabel;
        // Falls back from the activity's label to the application's label, and finally to the
        // activity class name.
        if (labelRes == 0 && nonLocalizedLabel == null) {
            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
            labelRes = applicationInfo.labelRes;
            nonLocalizedLabel = (String) applicationInfo.nonLocalizedLabel;
            if (labelRes == 0 && nonLocalizedLabel == null) {
                nonLocalizedLabel = activityInfo.name;
            }
        }

        try {
            // Switching the shared Resources to this table's locale makes getString below return
            // the label in that locale.
            Resources resources = pm.getResourcesForApplication(activityInfo.applicationInfo.packageName);
            Configuration config = resources.getConfiguration();
            config.setLocale(locale);
            resources.updateConfiguration(config, null);

            // Loaded every time, but used only when the resolved label is null.
            CharSequence loadedLabel = info.loadLabel(pm);
            String loaded = (loadedLabel != null) ? loadedLabel.toString() : null;

            // A label resource id takes priority over the non-localized text.
            String label = (labelRes != 0) ? resources.getString(labelRes) : nonLocalizedLabel;
            // prefer the resolved label, fall back to the label loaded by the package manager
            if (label != null) {
                // Line breaks become spaces so the label stays on one line; for example, "My\nApp"
                // becomes "My App".
                return label.replace("\r\n", " ").replace("\n\r", " ")
                        .replace("\n", " ").replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            } else if(loaded != null) {
                return loaded.replace("\r\n", " ").replace("\n\r", " ")
                        .replace("\n", " ").replace("\r", " ")
                        .replace(System.getProperty("line.separator"), " ");
            }
        } catch (PackageManager.NameNotFoundException | Resources.NotFoundException | NullPointerException e) {
            // On a lookup failure, it falls through to the non-localized label or class name
            // picked above.
            e.printStackTrace();
        }

        // Can be null when a label resource exists but could not be loaded and there is no
        // non-localized label.
        return nonLocalizedLabel;
    }
}
