/*
 * Represents one capsule by id, name and icon URL. Nulls are turned into empty strings, so equals
 * and hashCode, which compare all three fields, never meet null. fromDisplayItems converts
 * repository display items into this type.
 */
package com.samsung.android.bixby.preferred;

import com.samsung.android.bixby.common.util.ListUtils;
import com.samsung.android.bixby.companion.repository.common.vo.capsule.service.CapsuleDisplayItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CapsuleItem {
    private final String id;
    private final String iconUrl;
    private final String capsuleName;

    /**
     * Copy constructor, used so that CapsuleCategory and the category builder hold their own
     * instances.
     */
    CapsuleItem(CapsuleItem item) {
        this(item.id, item.capsuleName, item.iconUrl);
    }

    private CapsuleItem(CapsuleDisplayItem item) {
        this(item.getId(), item.getCapsuleName(), item.getIconUrl());
    }

    /**
     * Arguments come in the order id, name, icon URL, which differs from the field order.
     */
    public CapsuleItem(String id, String capsuleName, String iconUrl) {
        this.id = Objects.toString(id, "");
        this.capsuleName = Objects.toString(capsuleName, "");
        this.iconUrl = Objects.toString(iconUrl, "");
    }

    public String getId() {
        return id;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCapsuleName() {
        return capsuleName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof CapsuleItem)) {
            return false;
        }

        CapsuleItem that = (CapsuleItem) object;

        return id.equals(that.id) &&
                capsuleName.equals(that.capsuleName) &&
                iconUrl.equals(that.iconUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, capsuleName, iconUrl);
    }

    /**
     * Builds a new list with one CapsuleItem per display item, in the same order.
     */
    public static List<CapsuleItem> fromDisplayItems(List<CapsuleDisplayItem> displayItems) {
        List<CapsuleItem> capsules = new ArrayList<>();
        for (final CapsuleDisplayItem each : ListUtils.copy(displayItems)) {
            capsules.add(new CapsuleItem(each));
        }
        return capsules;
    }
}
