package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

public interface DelayedHandler {
    /**
     * Posts a delayed action. {@code isRemovableActionPending} returns {@code true} and
     * {@code removeRemovableAction} cancels the posted action
     *
     * @param removableRunnable Runnable to be posted
     */
    void postRemovableAction(Runnable removableRunnable);

    /**
     * Posts a delayed action
     *
     * @param runnable    Runnable to be posted
     * @param delayMillis Delay time to be executed (millisecond)
     */
    void postDelayedAction(Runnable runnable, long delayMillis);

    /**
     * True while a posted removable action has neither run nor been removed.
     */
    boolean isRemovableActionPending();

    void removeRemovableAction();
}
