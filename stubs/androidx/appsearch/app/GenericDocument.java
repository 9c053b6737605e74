// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

public class GenericDocument {
    private final String namespace;
    private final String id;
    private final String schemaType;

    public GenericDocument(String namespace, String id, String schemaType) {
        this.namespace = namespace;
        this.id = id;
        this.schemaType = schemaType;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getId() {
        return id;
    }

    public String getSchemaType() {
        return schemaType;
    }

    /** Without the library's generated document factories no document class can be built. */
    public <T> T toDocumentClass(Class<T> documentClass, DocumentClassMappingContext context)
            throws AppSearchException {
        throw new AppSearchException(AppSearchResult.RESULT_NOT_FOUND,
                "No document factory for " + documentClass.getName());
    }
}
