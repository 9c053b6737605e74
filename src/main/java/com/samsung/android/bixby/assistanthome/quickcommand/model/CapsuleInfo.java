/*
 * Holds one capsule entry: either a full entry with icon, name and device types, or a reduced one
 * carrying only an id and an alternate id. Which constructor built it is recorded in kind.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.model;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.SupportedDeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class CapsuleInfo {

    /**
     * Stays -99 for the full constructor and becomes -98 for the id-pair constructor;
     * QuickCommandSelectViewHelper uses this value to choose span sizes.
     */
    private int kind = -99;
    private String id;
    private String alternateId;
    private String iconUrl;
    private String name;
    private List<SupportedDeviceType> supportedDeviceTypes;

    public CapsuleInfo(String id, String iconUrl, String name,
                       List<SupportedDeviceType> supportedDeviceTypes) {
        this.id = Optional.ofNullable(id).orElse("");
        this.iconUrl = Optional.ofNullable(iconUrl).orElse("");
        this.name = Optional.ofNullable(name).orElse("");
        this.supportedDeviceTypes = Optional.ofNullable(supportedDeviceTypes).orElseGet(ArrayList::new);
    }

    /**
     * Leaves iconUrl, name and supportedDeviceTypes null, so their getters return null for this
     * kind, while the full constructor leaves alternateId null.
     */
    public CapsuleInfo(final String id, final String alternateId) {
        this.id = Optional.ofNullable(id).orElse("");
        this.alternateId = Optional.ofNullable(alternateId).orElse("");
        this.kind = -98;
    }

    public String getAlternateId() {
        return alternateId;
    }

    public String getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }

    public int getKind() {
        return kind;
    }

    public List<SupportedDeviceType> getSupportedDeviceTypes() {
        return supportedDeviceTypes;
    }
}
