/*
 * Immutable pairing of an AppLaunchState with its AppLaunchEvent, with value equality so equal
 * pairs compare and hash alike.
 */
package com.samsung.android.bixby.agent.conversation.data;

import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;

import java.util.Objects;

public class AppLaunchData {

    private final AppLaunchState mState;
    private final AppLaunchEvent mEvent;

    public AppLaunchData(AppLaunchState state, AppLaunchEvent event) {
        this.mState = state;
        this.mEvent = event;
    }

    public AppLaunchEvent getEvent() {
        return this.mEvent;
    }

    public AppLaunchState getState() {
        return this.mState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        else if (o == null) {
            return false;
        }
        else if (AppLaunchData.class != o.getClass()) {
            return false;
        }

        AppLaunchData other = (AppLaunchData) o;

        // The enum state is compared by identity and the event with Objects.equals, so two null
        // events match.
        if(this.mState!=other.mState || !Objects.equals(this.mEvent, other.mEvent)){
            return false;
        }
        else{
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping the hashes of equal objects
        // equal.
        return Objects.hash(this.mState, this.mEvent);
    }

    @Override
    public String toString() {
        return "AppLaunchData{" +
                "mState=" + mState +
                ", mEvent=" + mEvent +
                '}';
    }
}
