/*
 * Abstract base for activity data access, extended by ActivityDao_Impl.
 */
package com.samsung.android.bixby.agent.data.companionrepository.activity.local;

public abstract class ActivityDao {

}
