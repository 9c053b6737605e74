/*
 * Answers every PdsService call with a fixed result: the sync calls do nothing, supplySync
 * completes at once with false, the updates report -1, and the queries return empty text or an
 * empty map.
 */
package com.samsung.pds;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * The PdsService of a locale without personal-data sync: syncs nothing and knows no data.
 */
class EmptyPdsService implements PdsService {
    @Override
    public CompletableFuture<Boolean> supplySync(boolean force) {
        // Already completed, so callers that join or wait get false at once without blocking.
        return CompletableFuture.completedFuture(false);
    }

    @Override
    public String getLastSyncInfo() {
        return "";
    }

    @Override
    public void sync(boolean force) {
    }

    @Override
    public int updatePdss(Path modelPath) {
        return -1;
    }

    @Override
    public int updateClm(List<String> vocabs) {
        return -1;
    }

    @Override
    public void reset() {
    }

    @Override
    public Map<String, Set<String>> getDeviceDispatcherInfo() {
        return Collections.emptyMap();
    }
}
