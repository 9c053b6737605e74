/*
 * Immutable row model for one lab: display strings, an id that keys the stored on/off preference,
 * and a Boolean callback for toggles. Value equality covers the WidgetItem state plus the five
 * strings, but not the callback.
 */
package com.samsung.android.bixby.assistanthome.labs.model;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.function.Consumer;

public final class LabsItem extends WidgetItem {
    private final String id;
    private final String iconUrl;
    private final String title;
    private final String description;
    private final String summary;
    private final Consumer<Boolean> listener;

    public LabsItem(String id, String iconUrl, String title, String description,
                    String summary, Consumer<Boolean> listener) {
        // Only id is null-checked; the other strings and the listener may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.iconUrl = iconUrl;
        this.title = title;
        this.description = description;
        this.summary = summary;
        this.listener = listener;

        // Every lab item starts expanded with AppBarMode.All as its edge, whatever constructor
        // arguments are given.
        setExpanded(true);
        setEdge(AccessibilityMode.AppBarMode.All);
    }

    public final String getId() {
        return this.id;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final Consumer<Boolean> getListener() {
        return this.listener;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LabsItem)) return false;
        // Parent state is compared first, so two items with equal strings but different WidgetItem
        // state are not equal.
        if (!super.equals(obj)) {
            return false;
        }
        LabsItem other = (LabsItem) obj;
        return Intrinsics.areEqual(other.id, this.id)
                && Intrinsics.areEqual(other.iconUrl, this.iconUrl)
                && Intrinsics.areEqual(other.title, this.title)
                && Intrinsics.areEqual(other.description, this.description)
                && Intrinsics.areEqual(other.summary, this.summary);
    }

    @Override
    public int hashCode() {
        // Leaves out the listener, matching equals, so equal items hash the same.
        return Objects.hash(super.hashCode(), id, iconUrl, title, description, summary);
    }
}
