/*
 * Holds, for the whole process, lists of entity texts grouped by type in insertion order. The text
 * processors add entries, EntityUriParser reads them by type, and MultiModalService.captureScreen
 * clears the map before each capture.
 */
package com.samsung.android.bixby.agent.context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EntityStore {
    public static final EntityStore INSTANCE = new EntityStore();
    private static final Map<String, List<String>> entityMap = new LinkedHashMap<>();

    private EntityStore() {
    }

    public final void addEntityData(String entityType, String entityText) {
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        Intrinsics.checkNotNullParameter(entityText, "entityText");

        List<String> entityList = entityMap.get(entityType);
        if (entityList == null) {
            entityList = new ArrayList<>();
        }

        entityList.add(entityText);
        entityMap.put(entityType, entityList);
    }

    /**
     * Returns the stored list itself, so later additions show through it; an unknown type gets an
     * empty list instead of null.
     */
    public final List<String> getEntityListForType(String entityType) {
        Intrinsics.checkNotNullParameter(entityType, "entityType");
        List<String> entityList = entityMap.get(entityType);
        return (entityList != null) ? entityList : CollectionsKt.emptyList();
    }

    public final void resetEntityMap() {
        entityMap.clear();
    }
}
