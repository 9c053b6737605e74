/*
 * Carries one upload batch: its items, JSON changes, status, version and row count, with fromId
 * and toId defaulting to -1.
 */
package app.sync;

import java.util.ArrayList;

import org.json.JSONArray;

public class UploadPayload {


    public ArrayList<String> items;
    public String label;
    public JSONArray changes;
    public int status;
    public int version;
    public int rowCount;
    public int fromId = -1;
    public int toId = -1;
    public static enum UploadType {
        NOT_SUPPORTED("NOT_SUPPORTED", -1),
        FULL_UPLOAD("FULL_UPLOAD", 0),
        DELTA_UPLOAD("DELTA_UPLOAD", 1);

        private final String name;
        private final int value;


        UploadType(String name, int value) {
            this.name = name;
            this.value = value;
        }

        /**
         * Maps 0 to FULL_UPLOAD and 1 to DELTA_UPLOAD; any other value, such as 2 or -1, yields
         * NOT_SUPPORTED.
         */
        public static UploadType fromValue(int value) {
            UploadType result = NOT_SUPPORTED;
            if (value == FULL_UPLOAD.getValue()) {
                return FULL_UPLOAD;
            }
            if (value == DELTA_UPLOAD.getValue()) {
                return DELTA_UPLOAD;
            }
            return result;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Returns the label given to the constructor, which matches the constant's name.
         */
        @Override
        public String toString() {
            return this.name;
        }
    }
}
