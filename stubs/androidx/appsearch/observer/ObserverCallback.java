// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.observer;

public interface ObserverCallback {
    void onSchemaChanged(SchemaChangeInfo changeInfo);

    void onDocumentChanged(DocumentChangeInfo changeInfo);
}
