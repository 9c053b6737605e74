// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SearchSpec {
    private final List<String> namespaces;
    private final List<String> schemas;
    private final List<String> packageNames;
    private final boolean verbatimSearchEnabled;
    private final boolean numericSearchEnabled;
    private final JoinSpec joinSpec;

    SearchSpec(Builder builder) {
        // The built spec shares the builder's own lists, so adding filters to the same builder
        // after build() also changes specs already built; the library's builder copies them
        // instead.
        namespaces = builder.namespaces;
        schemas = builder.schemas;
        packageNames = builder.packageNames;
        verbatimSearchEnabled = builder.verbatimSearchEnabled;
        numericSearchEnabled = builder.numericSearchEnabled;
        joinSpec = builder.joinSpec;
    }

    public List<String> getFilterNamespaces() {
        return namespaces;
    }

    public List<String> getFilterSchemas() {
        return schemas;
    }

    public List<String> getFilterPackageNames() {
        return packageNames;
    }

    public boolean isVerbatimSearchEnabled() {
        return verbatimSearchEnabled;
    }

    public boolean isNumericSearchEnabled() {
        return numericSearchEnabled;
    }

    public JoinSpec getJoinSpec() {
        return joinSpec;
    }

    public static final class Builder {
        private final List<String> namespaces = new ArrayList<>();
        private final List<String> schemas = new ArrayList<>();
        private final List<String> packageNames = new ArrayList<>();
        private boolean verbatimSearchEnabled;
        private boolean numericSearchEnabled;
        private JoinSpec joinSpec;

        public Builder addFilterNamespaces(String... values) {
            namespaces.addAll(Arrays.asList(values));
            return this;
        }

        /**
         * Filters by each class's canonical name here. The library filters by the class's schema
         * name, which defaults to its simple name, the name SetSchemaRequest in these stubs
         * registers.
         */
        public Builder addFilterDocumentClasses(Class<?>... documentClasses) {
            for (Class<?> documentClass : documentClasses) {
                schemas.add(documentClass.getCanonicalName());
            }
            return this;
        }

        public Builder addFilterPackageNames(String... values) {
            packageNames.addAll(Arrays.asList(values));
            return this;
        }

        public Builder setVerbatimSearchEnabled(boolean enabled) {
            verbatimSearchEnabled = enabled;
            return this;
        }

        public Builder setNumericSearchEnabled(boolean enabled) {
            numericSearchEnabled = enabled;
            return this;
        }

        public Builder setJoinSpec(JoinSpec joinSpec) {
            this.joinSpec = joinSpec;
            return this;
        }

        public SearchSpec build() {
            return new SearchSpec(this);
        }
    }
}
