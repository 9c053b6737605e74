package com.samsung.android.bixby.agent.mainui.util.component;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Told by ComponentWatcher when a foreground component of any app pauses or resumes.
 */
public interface ComponentListener {

    void onComponentPaused(ComponentName component, Intent intent);

    void onComponentResumed(ComponentName component, Intent intent);
}
