/*
 * Holds a user's type, a blocked flag, the source of the block and a next-callable time. It has
 * plain getters and setters and no logic, so every field keeps whatever value was last set. Until
 * a setter runs, the strings are null, the flag is false and the time is zero.
 */
package com.samsung.android.bixby.onboarding.model.responsedata;

public class UserTypeDetail {
    private String userType;
    private String blockedBy;
    private boolean blocked;
    private int nextCallableTime;

    public String getBlockedBy() {
        return blockedBy;
    }

    public int getNextCallableTime() {
        return nextCallableTime;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public void setBlockedBy(String blockedBy) {
        this.blockedBy = blockedBy;
    }

    public void setNextCallableTime(int nextCallableTime) {
        this.nextCallableTime = nextCallableTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

}
