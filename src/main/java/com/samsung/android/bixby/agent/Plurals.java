/*
 * Holds fixed integer identifiers for plural string entries.
 */
package com.samsung.android.bixby.agent;

public final class Plurals {
    public static final int mtrl_badge_content_description = 2131689478;
    public static final int odt_notification_message;

    static {
        // Set at class initialization, so callers do not inline it.
        odt_notification_message = 2131689479;
    }
}
