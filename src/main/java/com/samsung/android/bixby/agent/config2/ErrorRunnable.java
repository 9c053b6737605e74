/*
 * Runnable whose run always throws a RuntimeException with the stored message, by way of
 * CoreUtil.fail.
 */
package com.samsung.android.bixby.agent.config2;

/**
 * To raise exceptions asynchronously
 */
public final class ErrorRunnable implements Runnable {

    public final String message;

    public ErrorRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        CoreUtil.fail(message);
    }
}
