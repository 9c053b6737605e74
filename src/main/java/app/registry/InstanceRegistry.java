/*
 * Holds a shared instance and a static WeakHashMap whose keys do not block garbage collection.
 */
package app.registry;

import java.util.WeakHashMap;

public final class InstanceRegistry {
    public static final InstanceRegistry INSTANCE = new InstanceRegistry();
    public static final WeakHashMap REGISTRY = new WeakHashMap();
}
