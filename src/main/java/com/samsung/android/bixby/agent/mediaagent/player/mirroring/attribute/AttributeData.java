package com.samsung.android.bixby.agent.mediaagent.player.mirroring.attribute;

import com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute;
import com.samsung.android.bixby.agent.common.attribute.CapabilityAttributeBuilder;
import com.samsung.android.bixby.agent.common.attribute.ValueType;

import d.c.e.l_2;
import d.c.e.o;

import java.util.List;

/**
 * One attribute update: capability, attribute name, optional uuid, payload and value type, all
 * fixed at construction.
 */
public class AttributeData {
    private final String uuid;
    private final String capability;
    private final String attribute;
    private final l_2 data;
    private final ValueType valueType;

    public AttributeData(String capability, String attribute, String uuid, l_2 data, ValueType valueType) {
        this.capability = capability;
        this.attribute = attribute;
        this.uuid = uuid;
        this.data = data;
        this.valueType = valueType;
    }

    /**
     * Entries go to the builder in list order. A null entry would throw here, so updateAttributes
     * filters out nulls before calling this.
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
    
    public l_2 getData() {
        return this.data;
    }

    public String getUuid() {
        return this.uuid;
    }
    
    /**
     * This text is what AttributeUpdater uses for deduplication, so equal strings count as the
     * same update. valueType is not included, so entries that differ only in value type compare
     * equal.
     */
    public String toJson() {
        o jsonPayload = new o();
        jsonPayload.z("capability", this.capability);
        jsonPayload.z("attribute", this.attribute);
        jsonPayload.z("uuid", this.uuid);
        jsonPayload.v("data", this.data);
        return jsonPayload.toString();
    }
}
