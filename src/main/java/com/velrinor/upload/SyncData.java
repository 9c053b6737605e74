/*
 * Mutable holder for one sync request: the domain data type, full or delta mode, counts and JSON
 * payload. The int constants carry the same values as the SYNC_TYPE enum.
 */
package com.velrinor.upload;

import java.util.ArrayList;

import org.json.JSONArray;

public class SyncData {
    public int syncDataType;
    public int syncType;
    public String jsonMessage;
    public int created;
    public int modified;
    public int deleted;

    public ArrayList<String> jsonList;
    public JSONArray jsonDataArrayObj;

    public static final int NOT_SUPPORTED = -1;
    public static final int FULL_UPLOAD = 0;
    public static final int DELTA_UPLOAD = 1;

    /**
     * Enum form of the three sync-type ints, with value() giving the int and toString giving the
     * label.
     */
    public enum SYNC_TYPE {
        NOT_SUPPORTED ("NOT_SUPPORTED", -1),
        FULL_UPLOAD("FULL_UPLOAD", 0),
        DELTA_UPLOAD("DELTA_UPLOAD", 1);

        private final int value;
        private final String name;
        SYNC_TYPE(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String toString() {
            return name;
        }

        public int value() {
            return value;
        }

        /**
         * Any int other than 0 or 1 maps to NOT_SUPPORTED, e.g. 7 and -1 both give NOT_SUPPORTED.
         */
        public static SYNC_TYPE get(int value) {
            if (value == FULL_UPLOAD.value()) {
                return FULL_UPLOAD;
            } else if (value == DELTA_UPLOAD.value()) {
                return DELTA_UPLOAD;
            } else {
                return NOT_SUPPORTED;
            }
        }
    };

    /**
     * Starts with no data type and an unsupported mode. Counts stay 0 and the list, array and
     * message stay null until set.
     */
    public SyncData() {
        syncDataType = -1;
        syncType = NOT_SUPPORTED;
    }
}
