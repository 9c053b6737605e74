/*
 * Holds five RepositoryConfig values for the whole process, written together by setConfigs and
 * read through per-config getters. Every getter throws IllegalStateException until setConfigs has
 * run, so setConfigs must be called before any of these getters.
 */
package com.samsung.android.bixby.companion.repository.throttle;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder {
    /**
     * All five fields start as null, and null is the not-set signal the getters check.
     */
    private static RepositoryConfig activityConfig;
    private static RepositoryConfig conversationHistoryConfig;
    private static RepositoryConfig memberApiConfig;
    private static RepositoryConfig metaDataConfig;
    private static RepositoryConfig resetConfig;
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    private ConfigHolder() {}

    /**
     * The field is copied to a local before the null check, so the value checked is the one
     * returned.
     */
    public static final RepositoryConfig getActivityConfig() {
        RepositoryConfig repositoryConfig = activityConfig;
        if (repositoryConfig != null) {
            return repositoryConfig;
        }
        throw new IllegalStateException("Config is not set");
    }

    /**
     * Follows the same not-set rule as getActivityConfig.
     */
    public static final RepositoryConfig getConversationHistoryConfig() {
        RepositoryConfig repositoryConfig = conversationHistoryConfig;
        if (repositoryConfig != null) {
            return repositoryConfig;
        }
        throw new IllegalStateException("Config is not set");
    }

    /**
     * Follows the same not-set rule as getActivityConfig.
     */
    public static final RepositoryConfig getMemberApiConfig() {
        RepositoryConfig repositoryConfig = memberApiConfig;
        if (repositoryConfig != null) {
            return repositoryConfig;
        }
        throw new IllegalStateException("Config is not set");
    }

    /**
     * Follows the same not-set rule as getActivityConfig.
     */
    public static final RepositoryConfig getMetaDataConfig() {
        RepositoryConfig repositoryConfig = metaDataConfig;
        if (repositoryConfig != null) {
            return repositoryConfig;
        }
        throw new IllegalStateException("Config is not set");
    }

    public static final void setConfigs(RepositoryConfig activityConfig, RepositoryConfig metaDataConfig, RepositoryConfig memberApiConfig, RepositoryConfig conversationHistoryConfig, RepositoryConfig resetConfig) {
        // Every argument is checked before any field is written, so a null argument leaves all
        // five configs as they were.
        Intrinsics.checkNotNullParameter(activityConfig, "activityConfig");
        Intrinsics.checkNotNullParameter(metaDataConfig, "metaDataConfig");
        Intrinsics.checkNotNullParameter(memberApiConfig, "memberApiConfig");
        Intrinsics.checkNotNullParameter(conversationHistoryConfig, "conversationHistoryConfig");
        Intrinsics.checkNotNullParameter(resetConfig, "resetConfig");
        // Writes through INSTANCE reach the same static fields.
        INSTANCE.activityConfig = activityConfig;
        INSTANCE.metaDataConfig = metaDataConfig;
        INSTANCE.memberApiConfig = memberApiConfig;
        INSTANCE.conversationHistoryConfig = conversationHistoryConfig;
        INSTANCE.resetConfig = resetConfig;
    }
}
