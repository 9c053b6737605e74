/*
 * Stateless class with only the implicit no-argument constructor, which its factory calls.
 */
package com.samsung.android.bixby.agent.data.companionrepository.notification;

public class NotificationRepository {
}
