/*
 * Lists the integrity-checked domains; each constant raises how many MD5 reports must arrive
 * before a compare starts.
 */
package datasync.integrity;

public enum SyncDataType {
    CONTACTS("contacts", 3),
    APPLICATION("installedApps", 1),
    MYPLACE("myPlace", 4),
    QUICK_COMMAND("macro", 5);

    /**
     * Key used in compare queries and responses and in the domains array.
     */
    final String mValue;
    /**
     * Selects the domain's provider and JSON composer during full sync.
     */
    final int mType;
    SyncDataType(String mValue, int type) {
        this.mValue = mValue;
        this.mType = type;
    }
}
