/*
 * Declares the remote notification service interface, which has no methods of its own.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notification.remote;

public interface NotificationService {
}
