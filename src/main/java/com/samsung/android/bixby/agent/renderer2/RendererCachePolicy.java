/*
 * Defines when the cached renderer manifest counts as expired. It offers two fixed policies whose
 * isExpired returns false, and ExpiryPolicy, which compares the manifest timestamp in preferences
 * with a timeout of 3 minutes (short) or 1 hour (long).
 */
package com.samsung.android.bixby.agent.renderer2;

import java.util.concurrent.TimeUnit;

public final class RendererCachePolicy {

    public static final CachePolicy ALWAYS_VALID = (manager) -> false;

    public static final CachePolicy ALWAYS_STALE = (manager) -> false;

    private static final long SHORT_EXPIRY_MILLIS = TimeUnit.MINUTES.toMillis(3);

    private static final long LONG_EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static final ExpiryPolicy SHORT_EXPIRY_POLICY = new ExpiryPolicy(SHORT_EXPIRY_MILLIS);

    public static final ExpiryPolicy LONG_EXPIRY_POLICY = new ExpiryPolicy(LONG_EXPIRY_MILLIS);

    /**
     * ALWAYS_VALID and ALWAYS_STALE both always return false from isExpired.
     */
    public interface CachePolicy {
        boolean isExpired(RendererManifestManager manager);
    }

    public static class ExpiryPolicy implements CachePolicy {
        private final long timeoutMillis;

        ExpiryPolicy(long millis) {
            this.timeoutMillis = millis;
        }

        @Override
        public boolean isExpired(RendererManifestManager manager) {
            // Expired only when the elapsed time strictly exceeds the timeout. With the short
            // policy, a manifest saved 200,000 ms ago exceeds 180,000 ms and is expired; one saved
            // exactly 180,000 ms ago is not.
            long cachedAt = manager.getPreferences().getRrManifestTs();
            return (System.currentTimeMillis() - cachedAt) > timeoutMillis;
        }
    }
}
