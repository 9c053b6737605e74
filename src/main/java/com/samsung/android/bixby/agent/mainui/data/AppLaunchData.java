/*
 * Pairs an app-launch state with the launch event it belongs to, as an immutable value compared by
 * both fields.
 */
package com.samsung.android.bixby.agent.mainui.data;

import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;

import java.util.Objects;

public class AppLaunchData {
    public final AppLaunchState mState;
    public final AppLaunchEvent mEvent;

    public AppLaunchData(AppLaunchState state, AppLaunchEvent event) {
        mState = state;
        mEvent = event;
    }

    public AppLaunchState getState() {
        return mState;
    }

    public AppLaunchEvent getEvent() {
        return mEvent;
    }

    @Override
    public String toString() {
        return "AppLaunchData{" +
                "mState=" + mState +
                ", mEvent=" + mEvent +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // The exact class check means no subclass instance equals an AppLaunchData, which keeps
        // equals symmetric. The enum state is compared by identity; the event goes through
        // Objects.equals, so two null events match.
        if (null == o || o.getClass() != AppLaunchData.class)
            return false;
        AppLaunchData that = (AppLaunchData) o;
        return mState == that.mState &&
                Objects.equals(mEvent, that.mEvent);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal objects hash alike.
        return Objects.hash(mState, mEvent);
    }
}
