/*
 * Shared base for rows in the conversation history list. It carries the selection-mode and
 * selected flags that the adapter sets at bind time, plus the conversation ids a row stands for
 * when it is deleted.
 */
package com.samsung.android.bixby.assistanthome.conversationhistory;

import com.samsung.android.bixby.assistanthome.widget.WidgetItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

abstract class HistoryEntry extends WidgetItem {
    private boolean selectionMode = false;
    private boolean selected = false;
    /**
     * Starts empty; setConversationIds replaces this reference rather than copying into it.
     */
    private List<Long> conversationIds = new ArrayList<>();

    List<Long> getConversationIds() {
        return conversationIds;
    }

    boolean isSelected() {
        return selected;
    }

    boolean isSelectionMode() {
        return selectionMode;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    void setSelectionMode(boolean isMode) {
        this.selectionMode = isMode;
    }

    void setConversationIds(List<Long> conversationIds) {
        this.conversationIds = conversationIds;
    }

    /**
     * Two entries are equal only when they have the same class, the parent's equality holds, and
     * both flags and the id lists match, so an entry's current flags take part in comparing it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HistoryEntry that = (HistoryEntry) o;
        return selectionMode == that.selectionMode
                && selected == that.selected
                && Objects.equals(conversationIds, that.conversationIds);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), selectionMode, selected, conversationIds);
    }
}
