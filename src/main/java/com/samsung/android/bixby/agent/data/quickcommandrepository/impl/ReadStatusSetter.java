/*
 * Marks a command, found by unique id, as read or unread.
 */
package com.samsung.android.bixby.agent.data.quickcommandrepository.impl;

public interface ReadStatusSetter {
    void setIsRead(String uniqueId, boolean isRead);
}
