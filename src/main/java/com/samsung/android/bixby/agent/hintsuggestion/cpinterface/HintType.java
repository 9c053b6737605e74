/*
 * Enumerates hint sources, each fixed to a HintPriority, and resolves a constant from its exact
 * name. Only RULE_BASED is HIGH and only DEFAULT and BIXBY_CHAT_GENERAL are LOW. A static
 * initializer copies every constant into a name-keyed LinkedHashMap once, at class load.
 * Companion.fromName is then a single map lookup. For an unknown name it throws
 * NoSuchElementException rather than returning null.
 */
package com.samsung.android.bixby.agent.hintsuggestion.cpinterface;

import kotlin.ranges.RangesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public enum HintType {

    RULE_BASED(HintPriority.HIGH),
    CONTEXT_EVENT(HintPriority.MEDIUM),
    SMART_THINGS(HintPriority.MEDIUM),
    QUICK_COMMAND(HintPriority.MEDIUM),
    BIXBY_CHAT_SEASONAL(HintPriority.MEDIUM),
    CONVERSATION(HintPriority.MEDIUM),
    CONVERSATION_PROMOTION(HintPriority.MEDIUM),
    DEFAULT(HintPriority.LOW),
    BIXBY_CHAT_GENERAL(HintPriority.LOW);

    public static final Companion Companion = new Companion();
    /**
     * Keyed by name(), so lookups are case-sensitive: "DEFAULT" matches but "default" throws. Only
     * the static block writes to it.
     */
    private static final Map<String, HintType> map;

    private final HintPriority priority;

    HintType(HintPriority priority) {
        this.priority = priority;
    }

    public final HintPriority getPriority() {
        return this.priority;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Resolves by exact name, for example "SMART_THINGS" gives SMART_THINGS, and a null type
         * fails the parameter check before the lookup.
         */
        public final HintType fromName(String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            HintType hintType = HintType.map.get(type);
            if (hintType != null) {
                return hintType;
            }
            throw new NoSuchElementException(type + " does not exist");
        }
    }

    static {
        HintType[] values = HintType.values();
        // Sizes the table for all nine constants without rehashing: mapCapacity(9) gives 9 / 0.75
        // + 1 = 13, which coerceAtLeast raises to 16.
        int coerceAtLeast = RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16);
        Map<String, HintType> linkedHashMap = new LinkedHashMap<>(coerceAtLeast);
        for (HintType hintType : values) {
            linkedHashMap.put(hintType.name(), hintType);
        }
        map = linkedHashMap;
    }
}
