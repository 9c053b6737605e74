/*
 * Remote service interface for activity data; declares no methods.
 */
package com.samsung.android.bixby.agent.data.companionrepository.activity.remote;

public interface ActivityService {

}
