/*
 * Base value object for the shared metadata of a stored document: id, format version, document
 * number, timestamps and device, each with a plain getter and setter. The nested PdssDeleteCommon
 * is separate from these fields and builds a minimal delete marker from an integer id.
 */
package com.samsung.android.bixby.agent.data.memberrepository.vo.profile;

public class PdssCommon {
    /**
     * Declared transient, so Gson's default serialization leaves it out and it lives only in
     * memory through setType and getType.
     */
    protected transient String type;

    protected String _id;

    /**
     * Fields start with defaults of version "2.01", document number 1 and device "phone", which
     * stay unless a setter overrides them.
     */
    protected String version = "2.01";

    protected int doc_number = 1;

    protected long timestamp;

    protected String timestamp_GMT;

    protected String device = "phone";

    public String getDevice() {
        return device;
    }

    public int getDoc_number() {
        return doc_number;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTimestamp_GMT() {
        return timestamp_GMT;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String get_id() {
        return _id;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDoc_number(int doc_number) {
        this.doc_number = doc_number;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimestamp_GMT(String timestamp_GMT) {
        this.timestamp_GMT = timestamp_GMT;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    /**
     * Delete marker carrying only a deleted flag, a revision and an id. It does not extend
     * PdssCommon.
     */
    public static class PdssDeleteCommon {
        private boolean _deleted;
        private String _rev;
        private String _id;

        /**
         * The constructor is private, so createDeleteCommon is the only way to make one; every
         * marker starts deleted with revision "1".
         */
        private PdssDeleteCommon() {
            this._deleted = true;
            this._rev = "1";
        }

        /**
         * Turns the int into its decimal string, so 42 becomes an _id of "42".
         */
        public static PdssDeleteCommon createDeleteCommon(int id) {
            PdssDeleteCommon deleteCommon = new PdssDeleteCommon();
            deleteCommon.set_id(String.valueOf(id));
            return deleteCommon;
        }

        private String get_id() {
            return _id;
        }

        private void set_id(String _id) {
            this._id = _id;
        }
    }
}
