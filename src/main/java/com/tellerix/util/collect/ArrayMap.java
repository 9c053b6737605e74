/*
 * Stores a small map as parallel key and value arrays, where slot i of each holds one entry and
 * only the first size slots are in use. Each lookup, put and remove goes through the linear scan
 * in indexOf, so cost grows with the entry count. Put appends at the end and doubles both arrays
 * when full, and removal shifts the tail left to keep entries packed. The entry-set view reads the
 * same arrays live and writes back through setValue and the iterator's remove.
 */
package com.tellerix.util.collect;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

/**
 * A small map held in two parallel arrays and searched linearly. It grows when full;
 * {@link AdaptiveMap} moves to a HashMap before it gets large.
 */
class ArrayMap<K, V> extends AbstractMap<K, V> implements Serializable {
    private static final long serialVersionUID = 1L;

    private Object[] keys;
    private Object[] values;
    private int size;

    ArrayMap(int capacity) {
        // Allocates at least one slot, so doubling in put never copies to length zero; a capacity
        // of 0 gives length 1.
        keys = new Object[Math.max(capacity, 1)];
        values = new Object[keys.length];
    }

    private int indexOf(Object k) {
        for (int i = 0; i < size; i++) {
            // Objects.equals lets a null key be stored and found like any other.
            if (Objects.equals(keys[i], k)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean containsKey(Object k) {
        return indexOf(k) >= 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object k) {
        int i = indexOf(k);
        return i >= 0 ? (V) values[i] : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K k, V v) {
        int i = indexOf(k);
        if (i >= 0) {
            V old = (V) values[i];
            values[i] = v;
            return old;
        }
        if (size == keys.length) {
            // Doubles from size, which equals the length here: a full array of 4 becomes 8.
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = k;
        values[size] = v;
        size++;
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V remove(Object k) {
        int i = indexOf(k);
        if (i < 0) {
            return null;
        }
        V old = (V) values[i];
        removeAt(i);
        return old;
    }

    private void removeAt(int i) {
        int tail = size - i - 1;
        System.arraycopy(keys, i + 1, keys, i, tail);
        System.arraycopy(values, i + 1, values, i, tail);
        size--;
        // Nulls the freed last slot so the arrays keep no reference to the removed key or value.
        keys[size] = null;
        values[size] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public Iterator<Entry<K, V>> iterator() {
                return new Iterator<Entry<K, V>>() {
                    private int next;
                    private int last = -1;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    @SuppressWarnings("unchecked")
                    public Entry<K, V> next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        last = next++;
                        final int at = last;
                        return new SimpleEntry<K, V>((K) keys[at], (V) values[at]) {
                            private static final long serialVersionUID = 1L;

                            @Override
                            public V setValue(V v) {
                                // Writes the array slot as well as the entry copy, so the change
                                // shows in the map; the slot index is fixed when the entry is
                                // made.
                                values[at] = v;
                                return super.setValue(v);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        if (last < 0) {
                            throw new IllegalStateException();
                        }
                        removeAt(last);
                        // Removal shifted later entries down by one, so the next unread entry now
                        // sits at last; stepping back there keeps it from being skipped.
                        next = last;
                        last = -1;
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
