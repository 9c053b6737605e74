// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.observer;

import java.util.Set;

public final class SchemaChangeInfo {
    private final String packageName;
    private final String databaseName;
    private final Set<String> changedSchemaNames;

    public SchemaChangeInfo(String packageName, String databaseName, Set<String> changedSchemaNames) {
        this.packageName = packageName;
        this.databaseName = databaseName;
        this.changedSchemaNames = changedSchemaNames;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public Set<String> getChangedSchemaNames() {
        return changedSchemaNames;
    }
}
