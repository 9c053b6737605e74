/*
 * Holds one sync master row: status, data type, retry count and label.
 */
package app.sync;

public class SyncMasterRow {
    public int status;
    public int dataType;
    public int retryCount;
    public String label;
}
