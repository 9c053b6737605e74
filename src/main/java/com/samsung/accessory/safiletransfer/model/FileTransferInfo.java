/*
 * Holds one file-transfer record read from a JSON string with "id", "sourcePath" and "destPath"
 * keys. Construct it, call parse, then read the getters; until parse assigns them, the getters
 * return 0 and empty paths.
 */
package com.samsung.accessory.safiletransfer.model;

import org.json.JSONObject;

public final class FileTransferInfo {

    private int id;
    private String sourcePath;
    private String destPath;

    public FileTransferInfo() {
        this.id = 0;
        this.sourcePath = "";
        this.destPath = "";
    }

    public final int getId() {
        return this.id;
    }

    /**
     * The value must be a String, or the cast throws ClassCastException. Bad JSON or a missing key
     * makes org.json throw, and rethrow passes that exception up unchanged. Fields assigned before
     * the failure keep their new values, so a record lacking "destPath" still has the new id and
     * source path.
     */
    public final void parse(Object value) {
        try {
            JSONObject jsonObject = new JSONObject((String) value);
            this.id = jsonObject.getInt("id");
            this.sourcePath = jsonObject.getString("sourcePath");
            this.destPath = jsonObject.getString("destPath");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final String getSourcePath() {
        return this.sourcePath;
    }

    public final String getDestPath() {
        return this.destPath;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
