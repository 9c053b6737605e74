/*
 * Marks a history row as one conversation (Command) or as a day separator (Date).
 */
package com.samsung.android.bixby.companion.history;

public enum HistoryItemType {
    Command, Date
}
