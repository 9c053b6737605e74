/*
 * Immutable list entry for one navigation link, exposing its LinkType's title and icon resources;
 * DeviceSpecificViewModel.onLinkItemClick later asks the same LinkType for its analytics id and
 * click action.
 */
package com.samsung.android.bixby.assistanthome.devicespecific.items;

import com.samsung.android.bixby.assistanthome.widget.Identifiable;

import java.util.Objects;

public class LinkItem extends DeviceSpecificItem {
    private final LinkType linkType;
    private final boolean highlighted;

    public LinkItem(LinkType linkType, boolean highlighted) {
        this.linkType = linkType;
        this.highlighted = highlighted;
        setTopOverride(false);
    }

    public int getIconId() {
        return linkType.iconId;
    }

    public int getTitleId() {
        return linkType.titleId;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LinkItem)) {
            return false;
        }

        LinkItem other = (LinkItem) o;
        // Equality also requires WidgetItem's equals to agree, while hashCode uses only linkType
        // and highlighted; highlighted takes part in both although it has no getter.
        return super.equals(other) &&
                other.linkType == linkType &&
                other.highlighted == highlighted;
    }

    @Override
    public int hashCode() {
        return Objects.hash(linkType, highlighted);
    }

    @Override
    public Identifiable getIdentifier() {
        return ItemType.LINK;
    }
}
