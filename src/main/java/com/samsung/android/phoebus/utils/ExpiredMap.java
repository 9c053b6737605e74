/*
 * A map whose entries expire a fixed time after they were put. Values are wrapped with their
 * insertion time, and a single-thread scheduler sweeps out expired entries every half timeout. The
 * sweep starts lazily: put schedules it whenever no sweep is running, and the sweep cancels itself
 * once the map is empty. Lookups match stored keys against a query through a Finder predicate and
 * return the first match. get does not refresh an entry, and an expired entry stays readable until
 * the next sweep removes it. Reads, writes and sweeps lock the instance.
 */
package com.samsung.android.phoebus.utils;

import com.samsung.phoebus.utils.Logger2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class ExpiredMap<K, V> {
    private final String TAG;
    private final long intervalCheck;
    /**
     * Each key maps to its value plus the time the value was put.
     */
    private final Map<K, ExpiredMap.ExpiredData<V>> map;
    private final long timeout;
    private final ScheduledExecutorService checker = Executors.newSingleThreadScheduledExecutor();
    /**
     * Starts as an already finished future, so the first put sees isDone and schedules the sweep.
     */
    private Future<?> scheduledFuture = CompletableFuture.completedFuture((Object) null);
    private void checkExpired() {

        synchronized (this) {
            // Expired keys are gathered first and removed afterwards, because removing from the
            // HashMap while streaming its entry set would throw ConcurrentModificationException.
            List<K> expired = this.map.entrySet()
                                      .stream()
                                      .filter(kv -> ((ExpiredMap.ExpiredData) kv.getValue()).isExpired(this.timeout))
                                      .map(Map.Entry::getKey)
                                      .collect(Collectors.toList());
            Iterator<K> iterator = expired.iterator();

            while (iterator.hasNext()) {
                K key = iterator.next();
                this.map.remove(key);
                if (Logger2.DEBUG) {
                    Logger2.log(4, this.TAG, "Removed", key);
                }
            }

            if (!expired.isEmpty()) {
                Logger2.log(4, this.TAG, "Removed ", expired.size());
            }

            if (this.map.isEmpty()) {
                // Cancelling marks the future done, which lets the next put start a new sweep.
                this.scheduledFuture.cancel(true);
                Logger2.debug(this.TAG, "Storage is empty: " + this.scheduledFuture.isDone());
            }

        }

    }

    public V get(K key) {
        // Exact lookup: the finder compares with Objects.equals, so a null key returns null before
        // any search.
        return this.get(key, (k1, k2) -> {
            return Objects.equals(key, k1);
        });
    }

    /**
     * Scans keys in HashMap order, skipping null keys, so if several stored keys satisfy the
     * finder, which one wins is unspecified. Cost grows with the map size.
     */
    public V get(K keyFrg, ExpiredMap.Finder<K> finder) {
        if (keyFrg == null) {
            return null;
        } else {
            synchronized (this) {
                K key = this.map.keySet()
                                .stream()
                                .filter(Objects::nonNull)
                                .filter(k -> {
                                    return finder.find(k, keyFrg);
                                })
                                .findFirst()
                                .orElse(null);
                if (key != null) {
                    ExpiredMap.ExpiredData<V> data = (ExpiredMap.ExpiredData) this.map.get(key);
                    return data == null ? null : data.data;
                } else {
                    return null;
                }
            }
        }
    }

    public ExpiredMap(String TAG, long defaultExpiration_ms) {
        this.TAG = new StringBuilder().append(TAG).append("@ExpiredMap@").append(this.hashCode()).toString();
        // A negative expiration is clamped to 0.
        this.timeout = defaultExpiration_ms >= 0L ? defaultExpiration_ms : 0L;
        // The sweep runs every half expiration, e.g. every 500 ms for a 1000 ms timeout, and at least every 1 ms.
        this.intervalCheck = Math.max(1L, this.timeout / 2L);
        this.map = new HashMap<>();
    }

    /**
     * With Logger2.DEBUG set it logs every key, otherwise only the entry count.
     */
    public void print() {
        if (Logger2.DEBUG) {
            this.map.keySet().forEach(k -> {
                Logger2.log(4, this.TAG, k);
            });
        } else {
            Logger2.log(4, this.TAG, "it has ", this.map.size());
        }

    }

    /**
     * A null value removes the key. Returns true when no earlier value was replaced, which
     * includes removals. Re-putting a key resets its age, since a new timestamped wrapper is
     * stored.
     */
    public boolean put(K key, V val) {
        synchronized (this) {
            ExpiredMap.ExpiredData<V> past_val = null;
            if (val == null) {
                this.map.remove(key);
            } else {
                past_val = this.map.put(key, new ExpiredMap.ExpiredData<>(val));
            }

            if (this.scheduledFuture.isDone()) {
                Logger2.log(4, this.TAG, "started to check expired");
                // Fixed delay means the first sweep runs one interval after scheduling and each
                // later one an interval after the previous one ends. With a 1000 ms timeout, an
                // entry put at 0 expires after 1000 ms but may be removed only on a sweep up to
                // about 500 ms later.
                this.scheduledFuture = this.checker.scheduleWithFixedDelay(this::checkExpired,
                        this.intervalCheck,
                        this.intervalCheck,
                        TimeUnit.MILLISECONDS);
            }

            return past_val == null;
        }
    }

    public static class ExpiredData<V> {
        private final V data;
        private final long createTime;

        private ExpiredData(V data) {
            this.data = data;
            this.createTime = System.currentTimeMillis();
        }

        public boolean isExpired(long timeout) {
            // The comparison is strict, so with timeout 0 an entry expires once at least 1 ms has
            // passed.
            return System.currentTimeMillis() - this.createTime > timeout;
        }
    }

    /**
     * find receives the stored key first and the caller's query second.
     */
    public interface Finder<K> {
        boolean find(K stored, K query);
    }
}
