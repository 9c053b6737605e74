/*
 * Holds one attribute value to send: a capability and attribute name pair, an optional uuid, a
 * JSON payload and its value type. buildRequestList turns a batch into CapabilityAttribute
 * requests, and toJson produces the string that AttributeUpdater compares to decide whether a
 * value was already sent.
 */
package com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute;

import com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttributeBuilder;
import com.samsung.android.bixby.agent.common.attribute.ValueType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class AttributeData {
    private final String uuid;
    private final String capability;
    private final String attribute;
    private final JsonElement data;
    private final ValueType valueType;

    public AttributeData(String capability, String attribute, String uuid, JsonElement data, ValueType valueType) {
        this.capability = capability;
        this.attribute = attribute;
        this.uuid = uuid;
        this.data = data;
        this.valueType = valueType;
    }

    /**
     * Entries are added in list order; each element is dereferenced, so the list must hold no
     * null, which AttributeUpdater's filter already ensures.
     */
    public static List<CapabilityAttribute> buildRequestList(List<AttributeData> attributeDataList) {
        CapabilityAttributeBuilder attributeBuilder = new CapabilityAttributeBuilder();
        for (AttributeData attrData: attributeDataList) {
            attributeBuilder.add(
                    attrData.getCapability(),
                    attrData.getAttribute(),
                    attrData.getData(),
                    attrData.getValueType(),
                    attrData.getUuid()
            );
        }
        return attributeBuilder.build();
    }

    public String getAttribute() {
        return this.attribute;
    }

    public String getCapability() {
        return this.capability;
    }

    public ValueType getValueType() {
        return this.valueType;
    }
    
    public JsonElement getData() {
        return this.data;
    }

    public String getUuid() {
        return this.uuid;
    }
    
    /**
     * valueType is left out, so two entries that differ only in type give the same string and
     * count as equal in the update filter. Gson keeps insertion order, so the key order here fixes
     * the string.
     */
    public String toJson() {
        JsonObject jsonPayload = new JsonObject();
        jsonPayload.addProperty("capability", this.capability);
        jsonPayload.addProperty("attribute", this.attribute);
        jsonPayload.addProperty("uuid", this.uuid);
        jsonPayload.add("data", this.data);
        return jsonPayload.toString();
    }
}
