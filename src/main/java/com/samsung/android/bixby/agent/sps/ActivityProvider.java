/*
 * Interface that supplies an Activity on demand through get().
 */
package com.samsung.android.bixby.agent.sps;

import android.app.Activity;

public interface ActivityProvider {
    Activity get();
}
