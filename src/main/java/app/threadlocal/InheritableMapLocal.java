/*
 * A thread-local map that child threads inherit as a shallow HashMap copy, so their puts and
 * removes never reach the parent's map.
 */
package app.threadlocal;

import java.util.HashMap;
import java.util.Map;

public final class InheritableMapLocal extends InheritableThreadLocal {
    @Override
    public final Object childValue(final Object parentValue) {
        return parentValue == null ? null : new HashMap((Map) parentValue);
    }
}
