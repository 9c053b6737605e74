/*
 * Holds the database file name and schema version together with shared column names and a set of
 * integer operation and status codes.
 */
package com.velrinor.upload.database;

public class UploadDB {
    static final String DB_NAME = "pdsSync.db";
    static final int DB_VER = 2;

    public static class CommonColumns {
        public static final String VERSION = "version";
        public static final String REV_ID = "rev_id";
        public static final String ID = "_id";
        public static final String DEVICE_MODE = "device_mode";
        public static final String DIRTY_FLAG = "dirty";
    }

    public static class Constants {
        /**
         * Each code has a distinct value from 1 to 6, so any two can be told apart by value alone.
         */
        public static final int INSERT = 1;

        public static final int DELETE = 2;

        public static final int UPDATE = 3;

        public static final int SYNCED = 4;

        public static final int IN_PROGRESS = 5;

        public static final int IN_PROGRESS_DELETE = 6;
    }

}
