// Stand-in for the AndroidX AppSearch library, which Maven Central does not serve: only the members
// the app-functions agent calls. No platform index is reached: searches find nothing.
package androidx.appsearch.app;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DocumentClassMappingContext {
    private final Map<String, List<String>> documentClassMap;
    private final Map<String, List<String>> parentTypeMap;

    public DocumentClassMappingContext(Map<String, List<String>> documentClassMap,
            Map<String, List<String>> parentTypeMap) {
        this.documentClassMap = documentClassMap != null ? documentClassMap : Collections.emptyMap();
        this.parentTypeMap = parentTypeMap != null ? parentTypeMap : Collections.emptyMap();
    }

    public Map<String, List<String>> getDocumentClassMap() {
        return documentClassMap;
    }

    public Map<String, List<String>> getParentTypeMap() {
        return parentTypeMap;
    }
}
