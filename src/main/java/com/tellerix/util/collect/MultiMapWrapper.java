/*
 * Forwards each query and update to an inner HashMultimap and adds hand-written Java serialization
 * for it. The inner multimap is transient. writeObject turns it into an immutable map from each
 * key to an ArrayList of its values, and readObject builds a fresh HashMultimap from that map. The
 * two methods must agree on writing and reading exactly one object after the default fields.
 */
package com.tellerix.util.collect;

import com.google.common.base.Function;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multiset;
import com.google.common.collect.SetMultimap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MultiMapWrapper<K, V> implements SetMultimap<K, V>, Serializable {

    private static final long serialVersionUID = 5848442595705415285L;

    /**
     * Transient because its serialized form is written by writeObject and rebuilt by readObject
     * rather than by default serialization.
     */
    private transient HashMultimap<K, V> multimap;

    public MultiMapWrapper() {
        multimap = HashMultimap.<K, V>create();
    }

    /**
     * Wraps the given multimap itself rather than a copy, so changes made through either reference
     * show in both.
     */
    public MultiMapWrapper(HashMultimap<K, V> multimap) {
        this.multimap = multimap;
    }

    public void putAll(K key, Collection<V> values) {
        this.multimap.putAll(key, values);
    }

    /**
     * Copies the entries into a new HashMultimap; a HashMultimap argument instead picks the more
     * specific constructor above and is shared, not copied.
     */
    public MultiMapWrapper(Multimap<K, V> multimap) {
        this.multimap = HashMultimap.create(multimap);
    }

    /**
     * Reads the default fields first, then the single map that writeObject wrote, and refills a
     * new HashMultimap key by key. The field must be created here because transient fields come
     * back null after deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {

        in.defaultReadObject();

        Map<K, Collection<V>> mmAsMap = (Map<K, Collection<V>>) in.readObject();
        multimap = HashMultimap.<K, V>create();
        Iterator<Map.Entry<K, Collection<V>>> iterator = mmAsMap.entrySet()
                                                                 .iterator();
        while (iterator.hasNext()) {
            Map.Entry<K, Collection<V>> entry = iterator.next();
            K key = entry.getKey();
            Collection<V> collection = entry.getValue();
            multimap.putAll(key, collection);
        }
    }

    /**
     * Writes the default fields before the map, in the same order that readObject reads them back.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {

        out.defaultWriteObject();

        Map<K, Collection<V>> mmAsMap = multimap.asMap();
        // asMap returns live views of each key's values. transformValues wraps each one through
        // ArrayGenerator lazily, and copyOf then materializes the result, so the written object
        // holds plain ArrayLists rather than views into this HashMultimap. For example, {a=[1,2]}
        // is written as an ImmutableMap holding a→ArrayList[1,2].
        Map mmAsMapCopy = Maps.transformValues(mmAsMap, new ArrayGenerator());
        ImmutableMap immutableMap = ImmutableMap.copyOf(mmAsMapCopy);

        out.writeObject(immutableMap);
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return multimap.asMap();
    }

    @Override
    public void clear() {
        multimap.clear();
    }

    @Override
    public boolean containsEntry(Object key, Object value) {
        return multimap.containsEntry(key, value);
    }

    @Override
    public boolean containsKey(Object key) {
        return multimap.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return multimap.containsValue(value);
    }

    @Override
    public Set<Map.Entry<K, V>> entries() {
        return multimap.entries();
    }

    @Override
    public Set<V> get(K key) {
        return multimap.get(key);
    }

    @Override
    public boolean isEmpty() {
        return multimap.isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return multimap.keySet();

    }

    @Override
    public Multiset<K> keys() {
        return multimap.keys();
    }

    @Override
    public boolean put(K key, V value) {
        return multimap.put(key, value);

    }

    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        return this.multimap.putAll(multimap);
    }

    @Override
    public boolean putAll(K key, Iterable<? extends V> values) {
        return multimap.putAll(key, values);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return multimap.remove(key, value);
    }

    @Override
    public Set<V> removeAll(Object key) {
        return multimap.removeAll(key);
    }

    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> values) {
        return multimap.replaceValues(key, values);
    }

    @Override
    public int size() {
        return multimap.size();
    }

    @Override
    public Collection<V> values() {
        return multimap.values();
    }

    @Override
    public boolean equals(Object obj) {
        // Compares by the inner multimap's equality, so a wrapper can equal a plain multimap with
        // the same entries. hashCode below uses the same inner multimap so the two stay
        // consistent.
        return obj == this || multimap.equals(obj);
    }

    @Override
    public int hashCode() {
        return multimap.hashCode();
    }

    /**
     * Copies one key's values into a serializable list.
     */
    private class ArrayGenerator implements Function<Collection<V>, Collection<V>> {
        @Override
        public Collection<V> apply(Collection<V> values) {
            return new ArrayList<>(values);
        }
    }
}
