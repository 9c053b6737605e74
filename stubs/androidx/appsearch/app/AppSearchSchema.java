// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

public class AppSearchSchema {
    private final String schemaType;

    public AppSearchSchema(String schemaType) {
        this.schemaType = schemaType;
    }

    public String getSchemaType() {
        return schemaType;
    }
}
