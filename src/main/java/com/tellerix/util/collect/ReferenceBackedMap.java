/*
 * Holds at most one mapping in the key and value fields, with present marking whether it exists,
 * so a null key or null value can still be stored. Put replaces the value for the same key and
 * refuses a different key while occupied; remove and clear reset all three fields. The entry-set
 * view iterates over the single mapping, and its entry reads the fields live rather than copying
 * them.
 */
package com.tellerix.util.collect;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A map of at most one entry, held in two fields. {@link AdaptiveMap} moves to a larger map
 * before a second key is put.
 */
class ReferenceBackedMap<K, V> extends AbstractMap<K, V> implements Serializable {
    private static final long serialVersionUID = 1L;

    private K key;
    private V value;
    private boolean present;

    @Override
    public int size() {
        return present ? 1 : 0;
    }

    @Override
    public boolean containsKey(Object k) {
        return present && Objects.equals(key, k);
    }

    @Override
    public V get(Object k) {
        return containsKey(k) ? value : null;
    }

    @Override
    public V put(K k, V v) {
        // Only a different key fails; putting the held key again, or any key when empty, succeeds
        // and returns the old value or null.
        if (present && !Objects.equals(key, k)) {
            throw new IllegalStateException("holds one entry only");
        }
        V old = present ? value : null;
        key = k;
        value = v;
        present = true;
        return old;
    }

    @Override
    public V remove(Object k) {
        if (!containsKey(k)) {
            return null;
        }
        V old = value;
        clear();
        return old;
    }

    @Override
    public void clear() {
        key = null;
        value = null;
        present = false;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                if (!present) {
                    return Collections.emptyIterator();
                }
                return new Iterator<Entry<K, V>>() {
                    private boolean next = true;

                    @Override
                    public boolean hasNext() {
                        // Also checks present, so after the mapping is removed during iteration,
                        // hasNext reports nothing left.
                        return next && present;
                    }

                    @Override
                    public Entry<K, V> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        next = false;
                        return new Entry<K, V>() {
                            @Override
                            public K getKey() {
                                // Reads the map's fields on each call, so after setValue, put or
                                // clear on the map the entry shows the new state.
                                return key;
                            }

                            @Override
                            public V getValue() {
                                return value;
                            }

                            @Override
                            public V setValue(V v) {
                                V old = value;
                                value = v;
                                return old;
                            }

                            @Override
                            public boolean equals(Object o) {
                                // Compares like a standard map entry: equal key and equal value,
                                // both null-aware.
                                return o instanceof Entry && Objects.equals(key, ((Entry<?, ?>) o).getKey())
                                        && Objects.equals(value, ((Entry<?, ?>) o).getValue());
                            }

                            @Override
                            public int hashCode() {
                                // Uses the Map.Entry formula, key hash XOR value hash, so it
                                // agrees with other map entries.
                                return Objects.hashCode(key) ^ Objects.hashCode(value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        // Remove is allowed only after next has returned the entry and while the
                        // mapping is still held.
                        if (next || !present) {
                            throw new IllegalStateException();
                        }
                        ReferenceBackedMap.this.clear();
                    }
                };
            }

            @Override
            public int size() {
                return ReferenceBackedMap.this.size();
            }
        };
    }
}
