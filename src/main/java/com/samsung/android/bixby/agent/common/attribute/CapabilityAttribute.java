package com.samsung.android.bixby.agent.common.attribute;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Capability attribute entity.<br>
 * The default value of {@code componentId} is {@code "main"}.<br>
 * The {@code commandUuid}, {@code unit}, {@code data} and {@code stateChange} may be left empty.
 */
public final class CapabilityAttribute {
    public static final Companion Companion = new Companion(null);
    private final String componentId;
    private final String capability;
    private final String attribute;
    private final JsonElement value;
    private final ValueType valueType;
    private final String commandUuid;
    private final String unit;
    private final JsonObject data;
    private final String stateChange;

    /**
     * @param componentId The id of component.
     * @param capability The name of capability.
     * @param attribute The name of capability attribute.
     * @param value The value of capability attribute.
     * @param valueType The type of the value of capability attribute. {@code UNKNOWN} if unspecified.
     * @param commandUuid The command uuid.
     * @param unit The unit of {@code value}.
     * @param data The data payload of the command.
     * @param stateChange The state change.
     */
    public CapabilityAttribute(String componentId, String capability, String attribute, JsonElement value,
            ValueType valueType, String commandUuid, String unit, JsonObject data, String stateChange) {
        // Only these five must be non-null, and the check throws before any field is assigned. The
        // last four may stay null; equals, hashCode and toString handle null for them.
        Intrinsics.checkNotNullParameter(componentId, "componentId");
        Intrinsics.checkNotNullParameter(capability, "capability");
        Intrinsics.checkNotNullParameter(attribute, "attribute");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(valueType, "valueType");
        this.componentId = componentId;
        this.capability = capability;
        this.attribute = attribute;
        this.value = value;
        this.valueType = valueType;
        this.commandUuid = commandUuid;
        this.unit = unit;
        this.data = data;
        this.stateChange = stateChange;
    }

    /**
     * Bits of {@code mask} mark the arguments that take their default value.
     */
    public CapabilityAttribute(String componentId, String capability, String attribute, JsonElement value,
            ValueType valueType, String commandUuid, String unit, JsonObject data, String stateChange, int mask,
            DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 0x1 componentId "main", 0x2 capability "", 0x4
        // attribute "", 0x8 value JsonNull, 0x10 valueType UNKNOWN, and 0x20 to 0x100 the optional
        // four as null. For example, mask 0x21 defaults only componentId and commandUuid.
        this((mask & 1) != 0 ? "main" : componentId,
                (mask & 2) != 0 ? "" : capability,
                (mask & 4) != 0 ? "" : attribute,
                (mask & 8) != 0 ? JsonNull.INSTANCE : value,
                (mask & 0x10) != 0 ? ValueType.UNKNOWN : valueType,
                (mask & 0x20) != 0 ? null : commandUuid,
                (mask & 0x40) != 0 ? null : unit,
                (mask & 0x80) != 0 ? null : data,
                (mask & 0x100) != 0 ? null : stateChange);
    }

    /**
     * @param capability The name of capability.
     * @param attribute The name of capability attribute.
     * @param value The value of capability attribute.
     * @param valueType The type of the value of capability attribute. {@code UNKNOWN} if unspecified.
     */
    public CapabilityAttribute(String capability, String attribute, JsonElement value, ValueType valueType) {
        // Uses componentId "main" and leaves the four optional fields null, matching the class's
        // stated defaults.
        this("main", capability, attribute, value, valueType, null, null, null, null);
    }

    /**
     * @param capability The name of capability.
     * @param attribute The name of capability attribute.
     * @param value The value of capability attribute.
     * @param valueType The type of the value of capability attribute. {@code UNKNOWN} if unspecified.
     * @param commandUuid The command uuid.
     */
    public CapabilityAttribute(String capability, String attribute, JsonElement value, ValueType valueType,
            String commandUuid) {
        // Same as the four-argument form, but keeps commandUuid. It may be null.
        this("main", capability, attribute, value, valueType, commandUuid, null, null, null);
    }

    public CapabilityAttribute() {
        // 511 is 0x1FF, all nine bits, so every field gets its default. That is "main", empty
        // capability and attribute, a JsonNull value and UNKNOWN type.
        this(null, null, null, null, null, null, null, null, null, 511, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CapabilityAttribute)) {
            return false;
        }
        CapabilityAttribute other = (CapabilityAttribute) obj;
        // Fields are compared in the same order they are hashed. A new field must be added to
        // equals, hashCode and toString together, or equal objects may hash differently.
        if (!Intrinsics.areEqual(componentId, other.componentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(capability, other.capability)) {
            return false;
        }
        if (!Intrinsics.areEqual(attribute, other.attribute)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        if (valueType != other.valueType) {
            return false;
        }
        if (!Intrinsics.areEqual(commandUuid, other.commandUuid)) {
            return false;
        }
        if (!Intrinsics.areEqual(unit, other.unit)) {
            return false;
        }
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(stateChange, other.stateChange)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The first five fields are never null once construction passes the checks, so they are
        // hashed without a guard. Each optional field counts as 0 when null.
        int result = ((((componentId.hashCode() * 31 + capability.hashCode()) * 31 + attribute.hashCode()) * 31
                + value.hashCode()) * 31 + valueType.hashCode()) * 31;
        result = (result + (commandUuid == null ? 0 : commandUuid.hashCode())) * 31;
        result = (result + (unit == null ? 0 : unit.hashCode())) * 31;
        result = (result + (data == null ? 0 : data.hashCode())) * 31;
        return result + (stateChange != null ? stateChange.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CapabilityAttribute(componentId=" + componentId + ", capability=" + capability + ", attribute="
                + attribute + ", value=" + value + ", valueType=" + valueType + ", commandUuid=" + commandUuid
                + ", unit=" + unit + ", data=" + data + ", stateChange=" + stateChange + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
