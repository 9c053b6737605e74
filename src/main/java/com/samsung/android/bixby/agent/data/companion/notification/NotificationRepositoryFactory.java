/*
 * Builds NotificationRepositoryImpl for Dagger through a shared stateless singleton factory.
 */
package com.samsung.android.bixby.agent.data.companion.notification;

public final class NotificationRepositoryFactory implements dagger.internal.Factory<NotificationRepositoryImpl> {
    private static final NotificationRepositoryFactory INSTANCE = new NotificationRepositoryFactory();

    public static NotificationRepositoryFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a new instance on every call; any scoping is left to the injection graph.
     */
    @Override public NotificationRepositoryImpl get() {
        return new NotificationRepositoryImpl();
    }
}
