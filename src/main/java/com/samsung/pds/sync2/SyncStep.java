/*
 * Defines one synchronisation step and a builder that combines several steps into one.
 * `SyncBuilder` collects the source types, database, target version and locale, then builds a
 * `SyncDbImpl` that creates one step per source, all sharing the same database. The composite
 * reports changes when the schema version must rise or any step has changes. Its `sync` runs every
 * step inside a single transaction, committing only if every version check and every step
 * succeeds.
 */
package com.samsung.pds.sync2;

import android.database.sqlite.SQLiteDatabase;

import com.samsung.phoebus.utils.LogHelper;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

public interface SyncStep {

    /**
     * The defaults describe a no-op step: no changes, any version accepted, and sync always
     * succeeds.
     */
    default boolean hasChanges(){
        return false;
    }

    /**
     *
     * @param currentVersion - version of the existing db, if db is not created, it will be zero
     * @param targetVersion  - intended target version number of db
     * @return return true to indicate that you accept the target version number.
     *         return false to indicate that you reject to the target version number.
     *         the db version cannot be upgraded.
     */
    default boolean acceptsVersion(int currentVersion, int targetVersion) {
        return true;
    }

    /**
     *
     * @return true if synchronization is successful
     *         false if synchronization is failed.
     */
    default boolean sync() {
        return true;
    }

    final class SyncBuilder {
        /**
         * Used when `setVersion` is never called.
         */
        private int version = 1;
        private SQLiteDatabase database;
        private Set<SyncSource> syncTypes;
        private Locale locale;

        /**
         * `syncTypes` and `database` must be set before building, because the constructor streams
         * the set and queries the database version.
         */
        public SyncStep build(){
            return new SyncDbImpl(syncTypes, database, version, locale);
        }

        public SyncBuilder setSyncTypes(Set<SyncSource> syncTypes) {
            this.syncTypes = syncTypes;
            return this;
        }

        public SyncBuilder setDatabase(SQLiteDatabase database) {
            this.database = database;
            return this;
        }

        public SyncBuilder setVersion(int version) {
            this.version = version;
            return this;
        }

        public SyncBuilder setLocale(Locale locale) {
            this.locale = locale;
            return this;
        }

        private static class SyncDbImpl implements SyncStep {

            private static final String tag = "SyncDBImpl";

            private final SQLiteDatabase database;

            Set<SyncStep> syncDbs;

            private boolean needUpgrade;
            private final int version;

            private final Locale locale;

            private Set<SyncStep> createSyncDbs(Set<SyncSource> syncTypes) {
                // Steps go into a `HashSet`, so the order in which they run is not fixed.
                return syncTypes.stream().map(syncSource -> createSyncDb(syncSource))
                        .collect(Collectors.toCollection(HashSet::new));
            }

            private SyncStep createSyncDb(SyncSource syncSource) {
                switch (syncSource) {
                    case QuickCommand:
                        return new MacroSyncTable(database, locale);
                    case Applications:
                        return new LaunchableAppsTable(database, locale);
                    case Routine:
                        return new RoutineSyncTable(database);
                    case IoT:
                        return new SyncIotDBTable(database);
                    case Launchable:
                        return new SyncLaunchableDBTable(database, locale);
                    case Contacts:
                        return new ContactsSyncDb(database);
                }
                // A source without a case gets an anonymous step using only the defaults, which
                // never blocks a sync.
                return new SyncStep() {};
            }

            private boolean checkVersion(SyncStep db) {
                return db.acceptsVersion(database.getVersion(), this.version);
            }


            @Override
            public boolean hasChanges() {
                // Steps are queried on a parallel stream, so their `hasChanges` methods may run at
                // the same time on different threads.
                return needUpgrade || syncDbs.parallelStream().anyMatch(db -> db.hasChanges());
            }

            private SyncDbImpl(Set<SyncSource> syncTypes, SQLiteDatabase database, int version, Locale locale) {
                this.locale = locale;
                this.database = database;
                // True when the requested version is above the version stored in the database, for
                // example 2 against a stored 1.
                this.needUpgrade = database.needUpgrade(version);
                this.syncDbs = createSyncDbs(syncTypes);
                this.version = version;
                LogHelper.info(tag, "constructor! current : " + database.getVersion() + ", now version : " + version);
            }

            @Override
            public boolean sync(){
                try {
                    // One transaction covers the version change and every step, and each step's
                    // `sync` requires it to be open.
                    database.beginTransaction();
                    LogHelper.info(tag, "syncNow! needUpgrade? " + needUpgrade);
                    boolean successToSync = true;
                    if (needUpgrade) {
                        successToSync =
                                syncDbs.stream().allMatch(db -> checkVersion(db));

                        if (successToSync) {
                            database.setVersion(version);
                            needUpgrade = false;
                            LogHelper.info(tag, "syncNow! db is upgraded.");
                        }
                    }

                    // `allMatch` also stops here at the first failing step, so later steps do not
                    // run in that pass.
                    successToSync = successToSync && syncDbs.stream().allMatch(db -> db.sync());
                    if(successToSync) {
                        // Only this call marks the work for commit. Any failure or exception
                        // leaves it unset, so `endTransaction` rolls back.
                        database.setTransactionSuccessful();
                        LogHelper.error(tag, "Sync Succeeded");
                        return true;
                    }
                    LogHelper.error(tag, "Sync Failed");
                    return false;
                } catch (Exception e) {
                    e.printStackTrace();
                    LogHelper.error(tag, e.getMessage());
                    LogHelper.error(tag, "Sync Failed");
                    return false;
                }
                finally {
                    // The transaction is closed on every path, including exceptions.
                    if(database.inTransaction())
                        database.endTransaction();
                }
            }
        }
    }
}
