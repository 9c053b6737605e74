/*
 * Platform power hooks: report user activity or go to sleep at a given time, and mark the process
 * important.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

public interface PowerControl {
    void userActivity(Context context, long time);

    void setProcessImportant(Context context, boolean important);

    void goToSleep(Context context, long time);
}
