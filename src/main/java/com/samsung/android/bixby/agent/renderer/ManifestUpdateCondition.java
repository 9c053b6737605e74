/*
 * Policies that decide whether the renderer manifest should be fetched again. The options are
 * always, never, or once the time since the last stored content update exceeds a TTL in
 * milliseconds.
 */
package com.samsung.android.bixby.agent.renderer;

import java.util.concurrent.TimeUnit;

public final class ManifestUpdateCondition {
    public interface IManifestUpdateCondition {
        boolean needUpdate(final RendererManifest rendererManifest);
    }

    public static final IManifestUpdateCondition UPDATE_ALWAYS = o -> true;
    public static final IManifestUpdateCondition NO_UPDATE = o -> false;

    public static class ManifestUpdateConditionOfTtl implements IManifestUpdateCondition {

        public final long ttl;

        public ManifestUpdateConditionOfTtl(final long ttl) {
            this.ttl = ttl;
        }

        @Override
        public boolean needUpdate(final RendererManifest rendererManifest) {
            // Get the last updated timestamp.
            final long lastUpdate = rendererManifest.getBixbyPreferences().getRendererContentUpdateTimestamp();

            // Get current timestamp.
            final long now = System.currentTimeMillis();

            // The comparison is strictly greater. With the default one-hour TTL, an update stored
            // 3,600,000 ms ago does not need refreshing yet, while one stored 3,600,001 ms ago
            // does. A stored timestamp later than now gives a negative difference and no update.
            return now - lastUpdate > ttl;
        }
    }

    public static final long DEBUG_MANIFEST_TTL_MS = TimeUnit.MINUTES.toMillis(3);
    public static final long DEFAULT_MANIFEST_TTL_MS = TimeUnit.HOURS.toMillis(1);
    public static final ManifestUpdateConditionOfTtl UPDATE_BY_TTL = new ManifestUpdateConditionOfTtl(DEFAULT_MANIFEST_TTL_MS);

}
