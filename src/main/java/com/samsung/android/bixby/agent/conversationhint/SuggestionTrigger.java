/*
 * Ways a suggestion request can be triggered. QuickCommandHintEngine answers IMMEDIATE requests
 * from its stored list and every other trigger from the database.
 */
package com.samsung.android.bixby.agent.conversationhint;

public enum SuggestionTrigger {
    IMMEDIATE,
    DELAYED,
    FORCE_REFRESH,
    CONTENT_UPDATE
}
