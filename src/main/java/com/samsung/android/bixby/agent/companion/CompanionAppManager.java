/*
 * Keeps the list of companion apps found on the device, mirrored three ways: installed package
 * metadata, the database table and an in-memory map. A scan collects packages whose metadata flag
 * marks them as companions. It then adds a fixed set of package names and any stored third-party
 * ids that are installed, and ensures the service package is present; the result is written to the
 * table. The in-memory map is filled lazily from the table, compared against a fresh scan to
 * decide whether to rewrite, and nulled or reloaded whenever rows change. Public mutators are
 * synchronized on the single instance, and each helper it creates calls back into rebuildList when
 * the schema is recreated.
 */
package com.samsung.android.bixby.agent.companion;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanionAppManager {
    private static final String TAG = "CompanionAppManager";

    private static final String BIXBY_SERVICE_PACKAGE_NAME = "com.samsung.android.bixby.service";

    /**
     * Package names added to every scan whenever they are installed, even without the companion
     * metadata flag, using their own version code with no child lookup.
     */
    private final List<String> mKgApps = Arrays.asList(
                "com.spotify.music",
                "com.clearchannel.iheartradio.controller",
                "com.iloen.melon",
                "com.neowiz.android.bugs",
                "com.ktmusic.geniemusic",
                "com.makeshop.podbbang",
                "skplanet.musicmate",
                "tunein.player",
                "com.google.android.apps.youtube.music",
                "kr.co.influential.youngkangapp"
            );

    /**
     * Null means not loaded; a load from an empty table also leaves it null, which
     * getCompanionAppList treats as a cue to rebuild.
     */
    private Map<String, CompanionApp> companionCache = null;
    /**
     * Third-party ids read from the database; gatherCompanionApps only uses them once
     * getCompanionAppList or updateCompanionApp has loaded this field.
     */
    private List<String> thirdPartyApps = null;

    private static CompanionAppManager instance = null;

    // Private constructor for singleton
    private CompanionAppManager() {
    }

    /**
     * Lazily creates the single shared instance; synchronized so that concurrent first calls
     * cannot create two.
     */
    public synchronized static CompanionAppManager getInstance() {
        if (instance == null) {
            instance = new CompanionAppManager();
        }
        return instance;
    }

    /**
     * Returns null and logs when the package is not installed, so callers test for null instead of
     * catching.
     */
    private PackageInfo findPackageInfo(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            LogModule.CoreSvc.error(TAG, "Name Not Found : " + e.getMessage());
        }
        return packageInfo;
    }

    // Resolves the parent or updatable-child package declared in the package's metadata.
    // Returns it only if that package declares the given package back; otherwise null.
    private String resolvePairedPackage(Context context, String packageName, boolean isParent) {
        // Worked case for a child lookup: if A names B under the child key and B names A under the
        // parent key, B is returned. If B names some other package or has no metadata, null is
        // returned.
        final String childMetaKey = "com.samsung.android.bixby.companionChildPackage";
        final String parentMetaKey = "com.samsung.android.bixby.companionParentPackage";

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
            if (packageInfo == null || packageInfo.applicationInfo == null
                    || packageInfo.applicationInfo.metaData == null) {
                return null;
            }

            // The two keys swap roles: the key read on this package names the target, and the
            // opposite key on the target must point back.
            String targetKey = isParent ? parentMetaKey : childMetaKey;
            String siblingKey = isParent ? childMetaKey : parentMetaKey;
            String targetName = packageInfo.applicationInfo.metaData.getString(targetKey, null);
            if (TextUtils.isEmpty(targetName)) {
                return null;
            }

            // An uninstalled target throws NameNotFoundException here and falls to the catch,
            // giving null.
            PackageInfo targetInfo = pm.getPackageInfo(targetName, PackageManager.GET_META_DATA);
            String siblingName = (targetInfo.applicationInfo == null || targetInfo.applicationInfo.metaData == null)
                    ? null : targetInfo.applicationInfo.metaData.getString(siblingKey, null);

            if (packageInfo.packageName.equals(siblingName)) {
                LogModule.CoreSvc.info(TAG, (isParent ? "Parent PackageName : " : "Updatable-child PackageName : ") + targetName);
                return targetName;
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Precondition: metaData must be non-null, which companionAppFromPackage checks before
     * calling. When a child is declared and it names this package as its parent, the child's
     * version code is reported instead. Otherwise, including when the child is not installed, the
     * package's own code is used.
     */
    private int resolveVersionCode(Context context, PackageInfo packageInfo) {
        String childName = packageInfo.applicationInfo.metaData.getString(
                "com.samsung.android.bixby.companionChildPackage", null);
        if (TextUtils.isEmpty(childName)) {
            return packageInfo.versionCode;
        }

        try {
            PackageInfo childInfo = context.getPackageManager().getPackageInfo(childName, PackageManager.GET_META_DATA);
            String parentCheck = (childInfo.applicationInfo == null || childInfo.applicationInfo.metaData == null)
                    ? null : childInfo.applicationInfo.metaData.getString(
                    "com.samsung.android.bixby.companionParentPackage", null);
            if (packageInfo.packageName.equals(parentCheck)) {
                LogModule.CoreSvc.info(TAG, "App version code is set to Updatable-child package's : " + childInfo.versionCode);
                return childInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.CoreSvc.error(TAG, "Failed to get Parent package info : " + e.getMessage());
        }
        return packageInfo.versionCode;
    }

    /**
     * Returns null, not an empty list, when the table has no rows; getWritableDatabase may first
     * run the helper's create or version-change path.
     */
    private List<String> readThirdPartyApps(Context context) {
        CompanionAppDbHelper dbHelper = createDbHelper(context);
        List<String> result = null;
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            try (Cursor cursor = db.query("thirdPartyAppListTable", null, null, null, null, null, null)) {
                if (cursor.moveToFirst()) {
                    result = new ArrayList<>();
                    do {
                        String appName = cursor.getString(cursor.getColumnIndex("appId"));
                        result.add(appName);
                    } while (cursor.moveToNext());
                } else {
                    LogModule.CoreSvc.error(TAG, "No Companion App Found");
                }
            }
        }
        return result;
    }

    /**
     * The version is read as text from an INTEGER column, so a stored 123 comes back as "123", the
     * same form a scan builds with String.valueOf. Returns null when the table is empty.
     */
    private Map<String, CompanionApp> readCompanionApps(Context context) {
        CompanionAppDbHelper dbHelper = createDbHelper(context);
        Map<String, CompanionApp> result = null;
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            try (Cursor cursor = db.query("companionAppListTable", null, null, null, null, null, null)) {
                if (cursor.moveToFirst()) {
                    result = new HashMap<>();
                    do {
                        String appName = cursor.getString(cursor.getColumnIndex("appId"));
                        String appVerStr = cursor.getString(cursor.getColumnIndex("appVersionCode"));
                        result.put(appName, new CompanionApp(appName, appVerStr));
                    } while (cursor.moveToNext());
                } else {
                    LogModule.CoreSvc.error(TAG, "No Companion App Found");
                }
            }
        }
        return result;
    }

    // Rescans companion apps and replaces the stored list if it changed.
    public synchronized boolean refreshIfChanged(Context context) {
        LogModule.CoreSvc.info(TAG, "checkUpdated");
        // The fresh list is built the same way rebuildList builds it, so it can be compared with
        // the stored one.
        Map<String, CompanionApp> latestList = scanInstalledCompanionApps(context);
        gatherCompanionApps(context, latestList);
        ensureBixbyService(latestList);

        // A null cache or a size difference forces a rewrite. With equal sizes, finding every new
        // key in the cache proves the key sets match, so only versions remain to compare. Example:
        // cache {a:1, b:2} and scan {a:1, b:3} stop at b and rewrite.
        boolean updateNeeded = true;
        if (companionCache != null && latestList.size() == companionCache.size()) {
            updateNeeded = false;
            for (Map.Entry<String, CompanionApp> entry : latestList.entrySet()) {
                String packageName = entry.getKey();
                CompanionApp p = entry.getValue();
                if (!companionCache.containsKey(packageName)) {
                    // there is new package installed
                    LogModule.CoreSvc.info(TAG, packageName + "is not exist in Cache");
                    updateNeeded = true;
                }
                else if (!companionCache.get(packageName).appVersion.equals(p.appVersion)) {
                    LogModule.CoreSvc.info(TAG, packageName + "is updated from " + companionCache.get(packageName).appVersion + " to " + p.appVersion);
                    updateNeeded = true;
                }
                if (updateNeeded) {
                    break;
                }
            }
        }
        // replace the list
        if (updateNeeded) {
            // The table is cleared and refilled rather than patched, and the scan result then
            // becomes the cache. The method returns true whenever the cache was still unloaded.
            CompanionAppDbHelper dbHelper = createDbHelper(context);
            try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
                dbHelper.clearCompanionApps(db);
                writeCompanionApps(db, latestList);
            }
            companionCache = latestList;
        }
        return updateNeeded;
    }

    /**
     * Clears the companion table and refills it from a fresh scan, leaving the third-party table
     * alone; rebuildList nulls the cache. If opening the database triggers a version change,
     * rebuildList also runs inside the helper before this clear.
     */
    public synchronized void rebuildDatabase(Context context) {
        CompanionAppDbHelper dbHelper = createDbHelper(context);
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            dbHelper.clearCompanionApps(db);
            rebuildList(context, db);
        }
    }

    // Updates the stored companion app entry for a single package.
    public synchronized void updateCompanionApp(Context context, String packageName,
            boolean isCompanion) {
        // The old row goes first so the later insert is not rejected by the UNIQUE appId. If a
        // companion lookup then fails, the package simply stays removed.
        removeAndReload(context, packageName);
        CompanionApp companionApp;
        if (isCompanion) {
            companionApp = companionAppByName(context, packageName);
            if (companionApp == null) {
                return;
            }
        } else {
            // Non-companions are stored with the installed version from PackageUtils and, through
            // addCompanionApp, are also recorded in the third-party table.
            int versionCode = PackageUtils.getVersionCode(packageName);
            companionApp = new CompanionApp(packageName, Integer.toString(versionCode));
        }
        addCompanionApp(context, packageName, companionApp);
        // Both caches are reloaded from the tables so that they reflect the insert.
        companionCache = readCompanionApps(context);
        thirdPartyApps = readThirdPartyApps(context);
    }

    public synchronized List<CompanionApp> getCompanionAppList(Context context) {
        LogModule.CoreSvc.info(TAG, "getCompanionAppList");

        // The first call loads from the table. An empty or new database yields null, so the list
        // is rebuilt once and read again; third-party ids are loaded in the same pass.
        if (companionCache == null) {
            companionCache = readCompanionApps(context);
            if (companionCache == null) {
                LogModule.CoreSvc.info(TAG, "Retry to create a companion app list.");
                rebuildDatabase(context);
                companionCache = readCompanionApps(context);
            }
            // Null if the third-party table is empty.
            thirdPartyApps = readThirdPartyApps(context);
            if (thirdPartyApps == null) {
                LogModule.CoreSvc.error(TAG, "mThirdPartyAppList is null");
            }
        }

        // Returns a new list so callers cannot alter the cached map through it.
        return (companionCache == null) ? null : new ArrayList<>(companionCache.values());
    }

    public String getParentPackage(Context context, String packageName) {
        return resolvePairedPackage(context, packageName, true);
    }

    public String getChildPackage(Context context, String packageName) {
        return resolvePairedPackage(context, packageName, false);
    }

    /**
     * Returns -1 when there is no mutually declared child or it cannot be looked up; otherwise
     * returns the child's installed version code.
     */
    public int getChildVersionCode(Context context, String packageName) {
        String child = getChildPackage(context, packageName);
        if (child == null) {
            return -1;
        }
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(child, PackageManager.GET_META_DATA);
            LogModule.CoreSvc.info(TAG, "Updatable-child PackageVersionCode : " + pi.versionCode);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogModule.CoreSvc.error(TAG, e.getMessage());
            return -1;
        }
    }

    /**
     * Each call builds a new helper. Passing rebuildList as the populator means a schema
     * recreation refills the companion table from a scan.
     */
    CompanionAppDbHelper createDbHelper(Context context) {
        return new CompanionAppDbHelper(context, this::rebuildList);
    }

    private void rebuildList(Context context, SQLiteDatabase db) {
        // decoupling from cache
        companionCache = null;
        // Uses the same scan, fixed-list merge and service entry as refreshIfChanged, written
        // straight into the given open database without clearing it first.
        Map<String, CompanionApp> apps = scanInstalledCompanionApps(context);
        gatherCompanionApps(context, apps);
        ensureBixbyService(apps);
        writeCompanionApps(db, apps);

        LogModule.CoreSvc.info(TAG, "Companion App List Created: " + apps.size());
    }

    /**
     * Nulls the cache, deletes the row, then reloads the cache from the table; the cache is left
     * null if that was the last row.
     */
    public synchronized void removeAndReload(Context context, String packageName) {
        companionCache = null;
        removeCompanionApp(context, packageName);
        companionCache = readCompanionApps(context);
    }

    /**
     * Unlike companionAppFromPackage, this checks neither the metadata flag nor a child package,
     * so any installed package yields an entry.
     */
    private CompanionApp buildAppInfo(Context context, String packageName) {
        PackageInfo packageInfo = findPackageInfo(context, packageName);
        return (packageInfo == null) ? null : new CompanionApp(packageInfo.packageName,
                String.valueOf(packageInfo.versionCode));
    }

    // Scan all installed packages for Bixby companion apps.
    private Map<String, CompanionApp> scanInstalledCompanionApps(Context context) {
        // Keyed by package id, so a package appears only once; the later merges in
        // gatherCompanionApps overwrite these entries.
        Map<String, CompanionApp> companionApps = new HashMap<>();
        List<PackageInfo> list = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_META_DATA);

        for (PackageInfo item : list) {
            CompanionApp companionApp = companionAppFromPackage(context, item);
            if (companionApp == null) {
                continue;
            }
            LogModule.CoreSvc.debug(TAG, "Companion App: " + companionApp.appId + " - " + companionApp.appVersion);
            companionApps.put(companionApp.appId, companionApp);
        }
        return companionApps;
    }

    private CompanionApp companionAppByName(Context context, String packageName) {
        PackageInfo packageInfo = findPackageInfo(context, packageName);
        return companionAppFromPackage(context, packageInfo);
    }

    /**
     * Returns null for a missing package, missing metadata, or a metadata flag that is absent or
     * false.
     */
    private CompanionApp companionAppFromPackage(Context context, PackageInfo packageInfo) {
        CompanionApp companionApp = null;
        if (packageInfo == null) {
            return null;
        }
        if (packageInfo.applicationInfo != null && packageInfo.applicationInfo.metaData != null) {
            if (packageInfo.applicationInfo.metaData.getBoolean("com.samsung.android.sdk.bixby2.companionApp", false)) {
                companionApp = new CompanionApp(packageInfo.packageName, String.valueOf(resolveVersionCode(context, packageInfo)));
            }
        }
        return companionApp;
    }

    /**
     * Adds to the given map in place. Fixed-list entries and then third-party entries replace any
     * scanned entry with the same key, so their version code is the package's own rather than a
     * child's.
     */
    private void gatherCompanionApps(Context context, Map<String, CompanionApp> companionApps) {
        for (String packageName : mKgApps) {
            CompanionApp companionApp = buildAppInfo(context, packageName);
            if (companionApp != null) {
                companionApps.put(packageName, companionApp);
            }
        }

        // Reads the field once; when third-party ids have not been loaded it is null and only the
        // fixed list is merged.
        List<String> list = thirdPartyApps;
        if (list != null) {
            for (String packageName : list) {
                CompanionApp companionApp = buildAppInfo(context, packageName);
                if (companionApp != null) {
                    companionApps.put(packageName, companionApp);
                }
            }
        }
    }

    /**
     * Adds the service package with a fixed version string only when the scan did not find it, so
     * an installed package's real version is kept.
     */
    void ensureBixbyService(Map<String, CompanionApp> apps) {
        if (!apps.containsKey(BIXBY_SERVICE_PACKAGE_NAME)) {
            apps.put(BIXBY_SERVICE_PACKAGE_NAME, new CompanionApp(BIXBY_SERVICE_PACKAGE_NAME, "500000000"));
        }
    }

    /**
     * An empty map writes nothing and logs. Each entry is inserted separately, so one rejected
     * duplicate does not stop the rest.
     */
    private synchronized void writeCompanionApps(SQLiteDatabase db, Map<String, CompanionApp> companionApps) {
        if (companionApps.isEmpty()) {
            LogModule.CoreSvc.error(TAG, "CompanionApp list empty");
            return;
        }
        for (Map.Entry<String, CompanionApp> app : companionApps.entrySet()) {
            insertCompanionApp(db, app.getValue());
        }
    }

    /**
     * Attempts both tables on every call. A successful companion insert nulls the cache, and the
     * third-party insert only logs when the id is already listed.
     */
    private void addCompanionApp(Context context, String packageName, CompanionApp companionApp) {
        CompanionAppDbHelper dbHelper = createDbHelper(context);
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            if (insertCompanionApp(db, companionApp)) {
                companionCache = null;
                LogModule.CoreSvc.info(TAG, packageName + " App Added.");
            }
            if (insertThirdParty(db, companionApp)) {
                LogModule.CoreSvc.info(TAG, packageName + " App Added to 3rd Party List.");
            }
        }
    }

    /**
     * SQLiteDatabase.insert returns -1 on failure, such as a repeated appId against the UNIQUE
     * constraint, which maps to false here.
     */
    private boolean insertCompanionApp(SQLiteDatabase db, CompanionApp companionApp) {
        ContentValues values = new ContentValues();
        values.put("appId", companionApp.appId);
        values.put("appVersionCode", companionApp.appVersion);
        long result = db.insert("companionAppListTable", null, values);
        if (0 > result) {
            LogModule.CoreSvc.error(TAG, "Insertion failed : " + values.toString());
            return false;
        }
        return true;
    }

    private boolean insertThirdParty(SQLiteDatabase db, CompanionApp companionApp) {
        ContentValues values = new ContentValues();
        values.put("appId", companionApp.appId);
        long result = db.insert("thirdPartyAppListTable", null, values);
        if (0 > result) {
            LogModule.CoreSvc.error(TAG, "Insertion to 3rd Party App Table failed : " + values.toString());
            return false;
        }
        return true;
    }

    /**
     * Deletes only from the companion table; third-party rows for the package remain.
     */
    private void removeCompanionApp(Context context, String packageName) {
        CompanionAppDbHelper dbHelper = createDbHelper(context);
        try (SQLiteDatabase db = dbHelper.getWritableDatabase()) {
            int result = db.delete("companionAppListTable", "appId=?", new String[]{packageName});
            if (result > 0) {
                LogModule.CoreSvc.info(TAG, packageName + " removed from Companion App List: " + result);
            }
        }
    }

    // Fills a freshly created database.
    public interface DbPopulator {
        /**
         * The helper calls this with the database already open and the empty tables just created;
         * createDbHelper supplies rebuildList.
         */
        void populate(Context context, SQLiteDatabase db);
    }
}
