/*
 * Holds TPO context records keyed by their situation, so there is at most one record per
 * situation, plus a separately set current record. addEntry fills the map, and getEntry,
 * iterateEntries and getEntryCount read it. current is set and read on its own and need not match
 * any stored entry.
 */
package com.samsung.android.bixby.agent.common.context.model;

import android.util.ArrayMap;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.Iterator;
import java.util.Map;

public class TpoContextData {

    private final Map<TpoSituation, TpoRecord> entriesByType;
    /**
     * Null until setCurrent is called, and getCurrent returns it as is.
     */
    private TpoRecord current;

    public TpoContextData() {
        // Initial capacity 5 is only a sizing hint; the map grows if more situations are added.
        entriesByType = new ArrayMap<>(5);
        current = null;
        LogModule.Common.info("TpoContextData", "TpoContextData ");
    }

    public void addEntry(TpoRecord entry) {
        // Keyed by entry.type, so a second record for the same situation overwrites the first and
        // the count stays the same. A null entry throws NullPointerException when type is read.
        entriesByType.put(entry.type, entry);
    }

    public TpoRecord getEntry(TpoSituation type) {
        return entriesByType.get(type);
    }

    public TpoRecord getCurrent() {
        return current;
    }

    /**
     * Iteration order follows ArrayMap's internal hash ordering, not the order in which records
     * were added.
     */
    public Iterator<TpoRecord> iterateEntries() {
        return entriesByType.values().iterator();
    }

    public void setCurrent(TpoRecord currentEntry) {
        current = currentEntry;
    }

    public int getEntryCount() {
        return entriesByType.size();
    }

    /**
     * Public final fields make each record immutable once built; expireTime and updateTime are
     * stored as given, with no check against startTime.
     */
    public static final class TpoRecord {

        public final TpoSituation type;
        public final float confidence;
        public final long startTime;
        public final String name;
        public final String description;
        public final long expireTime;
        public final long updateTime;

        public TpoRecord(TpoSituation type, float confidence, long startTime, String name, String description, long expireTime, long updateTime) {
            this.type = type;
            this.confidence = confidence;
            this.startTime = startTime;
            this.name = name;
            this.description = description;
            this.expireTime = expireTime;
            this.updateTime = updateTime;
        }
    }

}
