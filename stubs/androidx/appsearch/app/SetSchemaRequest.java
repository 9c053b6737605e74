// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetSchemaRequest {
    private final Set<AppSearchSchema> schemas;

    SetSchemaRequest(Set<AppSearchSchema> schemas) {
        this.schemas = schemas;
    }

    public Set<AppSearchSchema> getSchemas() {
        return schemas;
    }

    public static final class Builder {
        private final Set<AppSearchSchema> schemas = new LinkedHashSet<>();

        /** A document class's schema is typed by the class's simple name, AppSearch's default. */
        public Builder addDocumentClasses(Class<?>... documentClasses) {
            for (Class<?> documentClass : documentClasses) {
                schemas.add(new AppSearchSchema(documentClass.getSimpleName()));
            }
            return this;
        }

        public SetSchemaRequest build() {
            return new SetSchemaRequest(schemas);
        }
    }
}
