/*
 * Accumulates CapabilityAttribute entries through chained add calls and hands the list to callers
 * through build. The typed helpers wrap an Integer or String in a JsonPrimitive and tag it INTEGER
 * or STRING. A null value is dropped with an error log instead of being added, so the helpers add
 * only entries whose values are not null. Every entry gets the component id main from the
 * CapabilityAttribute constructors it calls.
 */
package com.samsung.android.bixby.agent.common.attribute;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CapabilityAttributeBuilder {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts empty and is only appended to. The order of add calls is kept, and build on a fresh
     * builder returns an empty list.
     */
    private List<com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute> attributes = new ArrayList<>();

    public CapabilityAttributeBuilder() {
    }

    /**
     * Runs {@code action} only if {@code value} is not null, since a JsonPrimitive cannot hold null.
     */
    private final void applyIfNotNull(String capability, String attribute, Object value, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        // A null value is logged as capability:attribute and skipped. The caller still gets the
        // builder back, so a chain continues without that entry.
        if (value == null) {
            StringBuilder sb = new StringBuilder();
            sb.append(capability);
            sb.append(":");
            sb.append(attribute);
            sb.append(" update cannot be done: JsonPrimitive does not take null value");
            LogModule.Common.error("CapabilityAttributeBuilder", sb.toString());
            return;
        }
        action.invoke();
    }

    @org.jetbrains.annotations.NotNull
    public final CapabilityAttributeBuilder add(@org.jetbrains.annotations.NotNull String capability, @org.jetbrains.annotations.NotNull String attribute, @org.jetbrains.annotations.NotNull JsonElement jsonElement, @org.jetbrains.annotations.NotNull com.samsung.android.bixby.agent.common.attribute.ValueType valueType) {
        Intrinsics.checkNotNullParameter(capability, "capability");
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(jsonElement, "value");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        // The four-argument constructor fills componentId with main and leaves commandUuid, unit,
        // data and stateChange null.
        attributes.add(new CapabilityAttribute(capability, attribute, jsonElement, valueType));
        return this;
    }

    @org.jetbrains.annotations.NotNull
    public final CapabilityAttributeBuilder add(@org.jetbrains.annotations.NotNull String capability, @org.jetbrains.annotations.NotNull String attribute, @org.jetbrains.annotations.NotNull JsonElement jsonElement, @org.jetbrains.annotations.NotNull com.samsung.android.bixby.agent.common.attribute.ValueType valueType, @org.jetbrains.annotations.Nullable String commandUuid) {
        Intrinsics.checkNotNullParameter(capability, "capability");
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(jsonElement, "value");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        // Same as the four-argument add, but it also stores commandUuid, which may be null.
        attributes.add(new CapabilityAttribute(capability, attribute, jsonElement, valueType, commandUuid));
        return this;
    }

    @org.jetbrains.annotations.NotNull
    public final CapabilityAttributeBuilder addInt(@org.jetbrains.annotations.NotNull String capability, @org.jetbrains.annotations.NotNull String attribute, @org.jetbrains.annotations.Nullable Integer num) {
        Intrinsics.checkNotNullParameter(capability, "capability");
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        // The lambda captures num and runs only after the null check in applyIfNotNull, so new
        // JsonPrimitive(num) never sees null.
        applyIfNotNull(capability, attribute, num, () -> {
            attributes.add(new CapabilityAttribute(capability, attribute, new JsonPrimitive(num), ValueType.INTEGER));
            return Unit.INSTANCE;
        });
        return this;
    }

    @org.jetbrains.annotations.NotNull
    public final CapabilityAttributeBuilder addString(@org.jetbrains.annotations.NotNull String capability, @org.jetbrains.annotations.NotNull String attribute, @org.jetbrains.annotations.Nullable String value) {
        Intrinsics.checkNotNullParameter(capability, "capability");
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        // Same guard as addInt, for a String value tagged STRING.
        applyIfNotNull(capability, attribute, value, () -> {
            attributes.add(new CapabilityAttribute(capability, attribute, new JsonPrimitive(value), ValueType.STRING));
            return Unit.INSTANCE;
        });
        return this;
    }

    @org.jetbrains.annotations.NotNull
    public final List<com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute> build() {
        // Returns the builder's own list rather than a copy, so adds made after build also appear
        // in a list already returned.
        return attributes;
    }

    /**
     * Has no members; it exists only as the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
