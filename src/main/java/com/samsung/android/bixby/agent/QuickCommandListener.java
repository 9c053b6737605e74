/*
 * Defines six callbacks with empty default bodies, so implementers override only the events they
 * handle.
 */
package com.samsung.android.bixby.agent;

import java.util.List;

public interface QuickCommandListener {
    default void onOpen(){}

    default void onClose(){}

    default void onUpdate() {}

    default void onCommandsLoaded(List<QuickCommandData> commands) {}

    default void onSelected(int index) {}

    default void onCancel() {}
}
