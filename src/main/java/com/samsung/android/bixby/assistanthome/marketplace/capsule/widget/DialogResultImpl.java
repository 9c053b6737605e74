/*
 * Holds an immutable record of one dialog button press: the button code plus the value that button
 * produced. Any of the three standard button codes counts as success, but only the negative code
 * counts as cancelled, so a negative press is reported as both.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.app.Dialog;

import com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController.DialogResult;

public final class DialogResultImpl<T> implements DialogResult<T> {

    final T details;

    final int code;

    DialogResultImpl(int code, T details) {
        this.code = code;
        this.details = details;
    }

    @Override
    public boolean isSuccess() {
        return code == Dialog.BUTTON_POSITIVE || code == Dialog.BUTTON_NEUTRAL
                || code == Dialog.BUTTON_NEGATIVE;
    }

    // True when the negative button was pressed
    @Override
    public boolean isCancelled() {
        return code == Dialog.BUTTON_NEGATIVE;
    }

    @Override
    public T getDetails() {
        return details;
    }
}
