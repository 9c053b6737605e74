/*
 * Exposes the fully qualified class name of AssistantHomeActivity, which the helper matches
 * against the top activity name.
 */
package com.samsung.android.bixby.assistanthome;

import com.samsung.android.bixby.assistanthome.main.AssistantHomeActivity;

public class AssistantHomeConstants {
    public static final String ASSISTANT_HOME_ACTIVITY_NAME =
            AssistantHomeActivity.class.getName();
}
