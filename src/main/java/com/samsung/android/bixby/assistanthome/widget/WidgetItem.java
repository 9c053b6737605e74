/*
 * Base list item holding display state (edge, separator, pinned, expanded, top override), named
 * Context callbacks, a binding callback and a string key. The static helpers decorate lists in
 * place: computeSeparators sets separator flags between neighbours, decorateWith also resets each
 * item's edge and top override, and markEdges marks the first item Top and the last Bottom. equals
 * and hashCode use id, edge and stableKey, so decorating an item changes its hash; items held in
 * hash-based collections should not be re-decorated while stored.
 */
package com.samsung.android.bixby.assistanthome.widget;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import androidx.core.util.Consumer;

import com.samsung.android.bixby.agent.commonui.widget.AccessibilityMode;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiPredicate;

public abstract class WidgetItem {
    private final Map<String, Consumer<Context>> contextCallbacks = new HashMap<>();
    // key used by equals() and hashCode(); while empty, the identifier's id is used instead
    private String stableKey = "";
    private AccessibilityMode.AppBarMode edge = AccessibilityMode.AppBarMode.None;
    private boolean separatorVisible = false;
    private boolean pinned = false;
    private boolean expanded = false;
    private Consumer<ViewDataBinding> bindingCallback;
    /**
     * Null lets isTop follow the edge's Top flag; once setTopOverride is called the stored value
     * wins.
     */
    private Boolean topOverride = null;

    public Identifiable getIdentifier() {
        return () -> 0;
    }

    public static <T extends WidgetItem> List<T> decorate(List<T> items) {
        return decorateWith(items, null);
    }

    public static <T extends WidgetItem> List<T> decorateWith(List<T> items,
                                                              BiPredicate<T, T> separatorPredicate) {
        List<T> decoratedItems =  computeSeparators(items, separatorPredicate);
        // The pre-increment visits indexes 0 to size-1. Edges are reset to None first so markEdges
        // combines Bottom with a clean edge instead of one left from an earlier pass.
        for (int i = -1; ++i < decoratedItems.size();) {
            decoratedItems.get(i).setTopOverride(false);
            decoratedItems.get(i).setEdge(AccessibilityMode.AppBarMode.None);
        }
        return markEdges(decoratedItems);
    }

    private String idString() {
        return String.valueOf(getIdentifier().getId());
    }

    public static <T extends WidgetItem> List<T> decorateAll(List<T> items) {
        return computeSeparators(items, null);
    }

    // every item except the last one gets a separator unless the predicate rejects the pair
    private static <T extends WidgetItem> List<T> computeSeparators(
            List<T> items,
            BiPredicate<T, T> separatorPredicate) {
        // Only returned for null or empty input; otherwise the given list itself comes back,
        // modified in place.
        List<T> decoratedItems = new ArrayList<>();
        if(items == null || items.isEmpty()) {
            return decoratedItems;
        }

        int i = -1;
        int last = items.size() - 1;
        // For items A, B, C the predicate is tested on (A, B) and (B, C); C's flag is not written,
        // so it keeps whatever value it had.
        while(++i < last) {
            T item = items.get(i);
            boolean shouldShowSeparator = separatorPredicate != null ?
                    separatorPredicate.test(item, items.get(i + 1)) : true;
            items.get(i).setSeparatorVisible(shouldShowSeparator);
        }
        return items;
    }

    public static <T extends WidgetItem> List<T> markEdges(List<T> decoratedItems) {
        List<T> newList = new ArrayList<>();
        if (decoratedItems == null || decoratedItems.isEmpty()) {
            return newList;
        }

        decoratedItems.get(0).setEdge(AccessibilityMode.AppBarMode.Top);
        // A single-item list gets Top combined with Bottom; with three items after decorateWith,
        // the first is Top, the middle None and the last None combined with Bottom.
        decoratedItems.get(decoratedItems.size() - 1)
                .setEdge(AccessibilityMode.AppBarMode.combine(decoratedItems.get(decoratedItems.size() - 1).getEdge(),
                        AccessibilityMode.AppBarMode.Bottom));
        return decoratedItems;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setExpanded(boolean expand) {
        this.expanded = expand;
    }

    public boolean isPinned() {
        return pinned;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void registerCallback(String name, Consumer<Context> target) {
        contextCallbacks.put(name, target);
    }

    // when overriding equals(), need to override hashCode()
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any WidgetItem subclass can equal another when id, edge and key all match.
        if (!(o instanceof WidgetItem)) {
            return false;
        }

        WidgetItem that = (WidgetItem) o;
        return (that.getIdentifier().getId() == getIdentifier().getId()
                && that.getEdge().equals(getEdge())
                && this.stableKey.equals(that.stableKey));
    }

    public void appendKey(final String suffix) {
        if (suffix != null && !suffix.isEmpty()) {
            // A suffix already found anywhere in the key is skipped, so repeated calls are
            // idempotent: id 7 with appendKey("_a") gives "7_a", and a second call leaves it
            // unchanged.
            if (this.stableKey.contains(suffix)) {
                return;
            }
            // getKey is used so the first suffix is appended to the id string rather than to the
            // empty key.
            this.stableKey = getKey().concat(suffix);
        }
    }

    @Override
    public int hashCode() {
        // Same three fields as equals, keeping equal items at equal hashes.
        return Objects.hash(getIdentifier().getId(), getEdge(), stableKey);
    }

    public Consumer<Context> getCallback(final String targetName) {
        return contextCallbacks.get(targetName);
    }

    public String getKey() {
        // An empty stableKey falls back to the identifier's id as text.
        return stableKey.isEmpty() ? idString() : stableKey;
    }

    public AccessibilityMode.AppBarMode getEdge() {
        return this.edge;
    }

    public boolean getSeparatorVisible() {
        return separatorVisible;
    }

    public boolean isTop() {
        Boolean topOverride = this.topOverride;
        if (topOverride == null) {
            // Tests the Top bit, so an edge combining Top with Bottom also counts as top.
            return (getEdge().flag & AccessibilityMode.AppBarMode.Top.flag) == AccessibilityMode.AppBarMode.Top.flag;
        }
        return topOverride;
    }

    public void notifyBound(ViewDataBinding binding) {
        if (bindingCallback != null) {
            bindingCallback.accept(binding);
        }
    }

    public void invokeCallback(String targetName, Context context) {
        // A name mapped to null is skipped; a present target is handed to
        // AssistantHomeUtils.runIfNetworkAvailable with the context instead of being called
        // directly.
        if (contextCallbacks.containsKey(targetName)) {
            Optional.ofNullable(contextCallbacks.get(targetName))
                    .ifPresent(target -> AssistantHomeUtils.runIfNetworkAvailable(context, target::accept));
        }
    }

    public void setBindingCallback(Consumer<ViewDataBinding> bindingCallback) {
        this.bindingCallback = bindingCallback;
    }

    public void setSeparatorVisible(boolean visible) {
        this.separatorVisible = visible;
    }

    public void setEdge(AccessibilityMode.AppBarMode edge) {
        this.edge = edge;
    }

    public void setTopOverride(boolean t) {
        this.topOverride = Boolean.valueOf(t);
    }
}
