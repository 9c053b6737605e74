package com.samsung.android.bixby.companion.repository.activity.dao;

/**
 * Local activity store; the only operation declared here is deletion of everything stored for a
 * capsule.
 */
public abstract class ActivityDao {

    /**
     * Deletes all activities stored for the given capsule.
     */
    public abstract void deleteActivityByCapsuleId(String capsuleId);

}
