// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.observer;

import java.util.Set;

public final class DocumentChangeInfo {
    private final String packageName;
    private final String databaseName;
    private final String namespace;
    private final String schemaName;
    private final Set<String> changedDocumentIds;

    public DocumentChangeInfo(String packageName, String databaseName, String namespace,
            String schemaName, Set<String> changedDocumentIds) {
        this.packageName = packageName;
        this.databaseName = databaseName;
        this.namespace = namespace;
        this.schemaName = schemaName;
        this.changedDocumentIds = changedDocumentIds;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public Set<String> getChangedDocumentIds() {
        return changedDocumentIds;
    }
}
