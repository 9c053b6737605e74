// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

public final class JoinSpec {
    private final String childPropertyExpression;
    private final String nestedQuery;
    private final SearchSpec nestedSearchSpec;

    JoinSpec(String childPropertyExpression, String nestedQuery, SearchSpec nestedSearchSpec) {
        this.childPropertyExpression = childPropertyExpression;
        this.nestedQuery = nestedQuery;
        this.nestedSearchSpec = nestedSearchSpec;
    }

    public String getChildPropertyExpression() {
        return childPropertyExpression;
    }

    public String getNestedQuery() {
        return nestedQuery;
    }

    public SearchSpec getNestedSearchSpec() {
        return nestedSearchSpec;
    }

    public static final class Builder {
        private final String childPropertyExpression;
        private String nestedQuery = "";
        private SearchSpec nestedSearchSpec;

        public Builder(String childPropertyExpression) {
            this.childPropertyExpression = childPropertyExpression;
        }

        /**
         * Null arguments are stored as given here, whereas the library's builder rejects them with
         * a null check; a spec built without this call keeps a null nested search spec.
         */
        public Builder setNestedSearch(String nestedQuery, SearchSpec nestedSearchSpec) {
            this.nestedQuery = nestedQuery;
            this.nestedSearchSpec = nestedSearchSpec;
            return this;
        }

        public JoinSpec build() {
            return new JoinSpec(childPropertyExpression, nestedQuery, nestedSearchSpec);
        }
    }
}
