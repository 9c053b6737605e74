/*
 * Base class for the hit builders. Subclasses add string parameters through addParam and call
 * super.build() last, which stamps the current time in milliseconds under "ts".
 */
package app.analytics;

import java.util.HashMap;
import java.util.Map;

public abstract class HitBuilder<T extends HitBuilder> {
    protected Map<String, String> params = new HashMap<>();

    protected HitBuilder() {
    }

    protected abstract T self();

    public Map<String, String> build() {
        addParam("ts", String.valueOf(currentTime()));
        // Returns the builder's own map, so any addParam call after build changes the hit already
        // returned.
        return params;
    }

    public long currentTime() {
        return System.currentTimeMillis();
    }

    public final T addParam(String name, String value) {
        // A null name is ignored, but a null value is stored.
        if (name != null) {
            params.put(name, value);
        }
        return self();
    }
}
