/*
 * Callback that ExecutionHelper.notifyUnbind invokes after each unbind.
 */
package com.samsung.android.bixby.receiver.controller.helper;

public interface IUnbindListener {
    void unbind();
}
