/*
 * Plain holder for a domain's sync status; enabled defaults to false.
 */
package app.sync;

public class SyncStatusInfo {
    public int domainId;
    public String uri;
    public String path;
    public int count;
    public boolean enabled = false;
    public int lastSync;
}
