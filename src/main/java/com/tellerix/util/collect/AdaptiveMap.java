/*
 * Wraps a replaceable delegate map and swaps in a larger implementation as entries are added: the
 * shared empty map, then a ReferenceBackedMap, then an ArrayMap, then a HashMap. Reads pass
 * straight to the current delegate. Put is the only method that moves to a bigger delegate, so the
 * compute, merge and putIfAbsent variants rebuild their behaviour from get, put and remove unless
 * the delegate is already a HashMap. Removing entries leaves the delegate in place; only clear
 * drops back to the empty map. Subclasses set the size thresholds through four abstract hooks, and
 * SpeedOptimized, returned by the static create methods, fixes them.
 */
package com.tellerix.util.collect;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A map that switches its backing implementation depending on its size: an empty map, a single entry map,
 * an array backed map and finally a {@link HashMap}.
 *
 * @param <K> the type of the key objects.
 * @param <V> the type of the value objects.
 */
@SuppressWarnings("WeakerAccess")
public abstract class AdaptiveMap<K, V> implements Map<K, V>, Serializable {

    private static final long   serialVersionUID = 5278885544096528401L;
    /**
     * Several methods compare this field by identity against Collections.EMPTY_MAP, which holds
     * because Collections.emptyMap() returns that shared singleton.
     */
    private              Map<K, V> delegate;

    protected AdaptiveMap() {
        delegate = Collections.emptyMap();
    }

    /**
     * Picks the delegate up front; with SpeedOptimized, 5 gives an ArrayMap of capacity 6, while
     * 10 reaches arrayMax and gives a HashMap of 10. The call to arrayMax runs inside the
     * superclass constructor, before subclass fields are set, so overrides must return constants.
     */
    protected AdaptiveMap(int expectedSize) {
        Preconditions.checkArgument(expectedSize >= 0);
        if (expectedSize == 0) {
            delegate = Collections.emptyMap();
            return;
        }
        if (expectedSize <= 1) {
            delegate = new ReferenceBackedMap<>();
            return;
        }
        if (expectedSize < arrayMax()) {
            delegate = new ArrayMap<>(expectedSize + 1);
            return;
        }
        delegate = new HashMap<>(expectedSize);
    }

    protected AdaptiveMap(Map<K, V> source) {
        this(source.size());
        // Goes through put, so even a presized delegate is replaced if the source outgrows it.
        putAll(source);
    }

    // build map creation entry points
    public static <K, V> SpeedOptimized<K, V> create() {
        return new SpeedOptimized<>();
    }

    public static <K, V> SpeedOptimized<K, V> create(int expectedSize) {
        return new SpeedOptimized<>(expectedSize);
    }

    /**
     * Presizing for one entry starts directly on a ReferenceBackedMap and skips the empty-map
     * step.
     */
    public static <K, V> SpeedOptimized<K, V> create(K key, V value) {
        SpeedOptimized<K, V> m = new SpeedOptimized<>(1);
        m.put(key, value);
        return m;
    }

    public static <K, V> SpeedOptimized<K, V> create(Map<K, V> source) {
        return new SpeedOptimized<>(source);
    }

    @Override
    public void clear() {
        delegate = Collections.emptyMap();
    }

    @Override
    public V compute(K k, BiFunction<? super K, ? super V, ? extends V> biFunction) {
        // A HashMap supports compute natively; the other delegates are handled through get, put
        // and remove so that put can grow the delegate.
        if (delegate instanceof HashMap) {
            return delegate.compute(k, biFunction);
        }
        Objects.requireNonNull(biFunction);
        V oldValue = get(k);
        V newValue = biFunction.apply(k, oldValue);
        if (newValue == null) {
            // containsKey catches a key mapped to null, which is removed just as a key with a
            // value would be.
            if (oldValue != null || containsKey(k)) {
                remove(k);
            }
            return null;
        } else {
            this.put(k, newValue);
            return newValue;
        }
    }

    @Override
    public V computeIfAbsent(K k, Function<? super K, ? extends V> function) {
        // Only a null result from get triggers the function, so a key mapped to null is treated as
        // absent.
        if (delegate instanceof HashMap) {
            return delegate.computeIfAbsent(k, function);
        }
        Objects.requireNonNull(function);
        V v = get(k);
        if (v == null) {
            V newValue = function.apply(k);
            if (newValue != null) {
                put(k, newValue);
                return newValue;
            }
        }
        return v;
    }

    // the shared empty map rejects updates, so it is special-cased; it holds no keys anyway.
    @Override
    public V computeIfPresent(K k, BiFunction<? super K, ? super V, ? extends V> biFunction) {
        if (delegate != Collections.EMPTY_MAP) {
            return delegate.computeIfPresent(k, biFunction);
        }
        return null;
    }

    @Override
    public boolean containsKey(Object o) {
        return delegate.containsKey(o);
    }

    @Override
    public boolean containsValue(Object o) {
        return delegate.containsValue(o);
    }

    /**
     * Views belong to the delegate in place at the time of the call; after put swaps the delegate,
     * an earlier view no longer reflects this map.
     */
    @Override
    public Set<Entry<K, V>> entrySet() {
        return delegate.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash code are those of the delegate, so this map equals any Map with the
        // same entries.
        return delegate.equals(o);
    }

    @Override
    public void forEach(BiConsumer<? super K, ? super V> biConsumer) {
        delegate.forEach(biConsumer);
    }

    @Override
    public V get(Object o) {
        return delegate.get(o);
    }

    @Override
    public V getOrDefault(Object k, V defaultValue) {
        return delegate.getOrDefault(k, defaultValue);
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return delegate.keySet();
    }

    @Override
    public V merge(K k, V v, BiFunction<? super V, ? super V, ? extends V> biFunction) {
        if (delegate instanceof HashMap) {
            return delegate.merge(k, v, biFunction);
        }
        Objects.requireNonNull(biFunction);
        Objects.requireNonNull(v);
        V oldValue = get(k);
        // A missing or null old value takes v as is; otherwise the function combines them, and a
        // null result removes the key.
        V newValue = (oldValue == null) ? v : biFunction.apply(oldValue, v);
        if (newValue == null) {
            remove(k);
        } else {
            put(k, newValue);
        }
        return newValue;
    }

    // this assures that the delegate is the correct type for this size of map.
    @Override
    public V put(K k, V v) {
        // Checks the current delegate's size before inserting. With SpeedOptimized, the second
        // distinct key moves from the ReferenceBackedMap to an ArrayMap of 4. When the ArrayMap
        // already holds 10 entries, the next put copies it into a HashMap(16, 0.75f), even if k is
        // already present.
        if (delegate == Collections.EMPTY_MAP) {
            delegate = new ReferenceBackedMap<>();
        } else if (delegate instanceof ReferenceBackedMap) {
            if (size() == 1 && !delegate.containsKey(k)) {
                Map<K, V> existing;
                existing = delegate;
                // Copying the old delegate's entries must happen before the new entry is added, or
                // the existing entry would be lost.
                delegate = new ArrayMap<>(arrayInitial());
                delegate.putAll(existing);
            }
        } else if (delegate instanceof ArrayMap) {
            if (size() == arrayMax()) {
                Map<K, V> existing;
                existing = delegate;
                delegate = new HashMap<>(hashInitial(), hashLoad());
                delegate.putAll(existing);
            }
        }
        return delegate.put(k, v);
    }

    // each entry goes through put so the delegate can grow as needed.
    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        for (Map.Entry<? extends K, ? extends V> e : map.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }

    @Override
    public V putIfAbsent(K k, V v) {
        if (delegate instanceof HashMap) {
            return delegate.putIfAbsent(k, v);
        } else {
            // When the key is absent or mapped to null, the put result is the previous value,
            // which is null, matching the Map contract.
            V value = get(k);
            if (value == null) {
                value = put(k, v);
            }
            return value;
        }
    }

    @Override
    public V remove(Object o) {
        // The empty map holds nothing, so returning early gives the same null without touching the
        // shared instance.
        if (delegate == Collections.EMPTY_MAP) {
            return null;
        }
        return delegate.remove(o);
    }

    @Override
    public V replace(K k, V v) {
        if (delegate != Collections.EMPTY_MAP) {
            return delegate.replace(k, v);
        }
        return null;
    }

    @Override
    public boolean replace(K k, V v, V v1) {
        return (delegate != Collections.EMPTY_MAP) && delegate.replace(k, v, v1);
    }

    @Override
    public boolean remove(Object o, Object o1) {
        return (delegate != Collections.EMPTY_MAP) && delegate.remove(o, o1);
    }

    @Override
    public void replaceAll(BiFunction<? super K, ? super V, ? extends V> biFunction) {
        delegate.replaceAll(biFunction);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public Collection<V> values() {
        return delegate.values();
    }

    /**
     * Capacity of the ArrayMap created when the single-entry delegate receives a second key.
     */
    protected abstract int arrayInitial();

    /**
     * Entry count at which an ArrayMap is replaced by a HashMap on the next put, and the presize
     * bound used by the constructor.
     */
    protected abstract int arrayMax();

    /**
     * Initial capacity and load factor for the HashMap created on promotion.
     */
    protected abstract int hashInitial();

    protected abstract float hashLoad();

    /**
     * Fixes the thresholds: ArrayMap starts at 4 and holds up to 10 entries, then a HashMap of 16
     * with load factor 0.75 takes over.
     */
    @SuppressWarnings("WeakerAccess")
    public static class SpeedOptimized<K, V> extends AdaptiveMap<K, V> {

        private static final long serialVersionUID = -2667643833400989933L;

        public SpeedOptimized() {
            super();
        }

        public SpeedOptimized(int expectedSize) {
            super(expectedSize);
        }

        public SpeedOptimized(Map<K, V> source) {
            super(source);
        }

        @Override
        protected int arrayInitial() {
            return 4;
        }

        @Override
        protected int arrayMax() {
            return 10;
        }

        @Override
        protected int hashInitial() {
            return 16;
        }

        @Override
        protected float hashLoad() {
            return 0.75f;
        }
    }
}
