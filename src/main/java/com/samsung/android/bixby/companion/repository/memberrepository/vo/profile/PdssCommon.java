/*
 * Base fields shared by PDSS profile documents, with defaults and plain getters and setters. A new
 * instance starts with doc_number 1, device "phone" and version "2.01". timestamp, timestamp_GMT,
 * type and _id stay unset until a setter runs. The nested PdssDeleteCommon is the per-document
 * delete marker that PdssUpdateRequestBody collects into a request.
 */
package com.samsung.android.bixby.companion.repository.memberrepository.vo.profile;

public class PdssCommon {

    protected int doc_number = 1;

    protected String device = "phone";

    protected long timestamp;

    protected String timestamp_GMT;

    /**
     * Marked transient, so Java serialization and Gson's default field exclusion both leave type
     * out of the serialized document.
     */
    protected transient String type;

    protected String version = "2.01";

    protected String _id;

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
     * Delete marker: each instance starts with _deleted true and _rev "1".
     */
    public static class PdssDeleteCommon {

        /**
         * The constructor is private, so createDeleteCommon is the only way outside code gets an
         * instance.
         */
        private PdssDeleteCommon() {
        }

        private boolean _deleted = true;
        private String _id;
        private String _rev = "1";   // Always set to 1

        /**
         * Returns a fresh marker that carries only the field defaults.
         */
        public static PdssDeleteCommon createDeleteCommon(int type) {
            PdssDeleteCommon pdssDeleteCommon = new PdssDeleteCommon();

            return pdssDeleteCommon;
        }

        private String get_id() {
            return _id;
        }

        private void set_id(String _id) {
            this._id = _id;
        }
    }
}
