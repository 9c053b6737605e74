/*
 * Keeps a one-to-one pairing in both directions: forward maps each key to its value and backward
 * maps each value to its key. put updates both maps together, so a lookup by key or by value is a
 * single hash lookup.
 */
package com.tellerix.util.collect;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BidirectionalMap<K, V> implements Serializable {

    private static final long serialVersionUID = 5848442559705415285L;

    public Map backward;
    public Map forward;

    public BidirectionalMap() {
        forward = new HashMap<>();
        backward = new HashMap<>();
    }

    public void clear() {
        forward.clear();
        backward.clear();
    }

    public boolean containsKey(K key) {
        return forward.containsKey(key);
    }

    public boolean containsValue(V value) {
        return backward.containsKey(value);
    }

    public V get(K key) {
        return (V) forward.get(key);
    }

    public K getKey(V value) {
        return (K) backward.get(value);
    }

    /**
     * Removes any old pairing of the key or of the value before storing, so the two maps stay
     * exact inverses. For example, put(a,1) then put(b,1) drops a, leaving b↔1 and size 1.
     */
    public void put(K key, V value) {
        if (forward.containsKey(key)) {
            backward.remove(forward.get(key));
        }
        if (backward.containsKey(value)) {
            forward.remove(backward.get(value));
        }
        forward.put(key, value);
        backward.put(value, key);
    }

    public int size() {
        return forward.size();
    }
}
