/*
 * Declares an asynchronous device-dialog contract: set it up with initialize, check a device list
 * or show a dialog of a given DialogType, then call release. Each check or dialog answers through
 * a Single carrying a DialogResult, which separates cancellation and success and holds typed
 * details.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;

import io.reactivex.Single;

import java.util.List;

public interface DeviceDialogController {

    public enum DialogType {
        ENABLE_DIALOG_FOR_NOT_SUPPORTED_DEVICES,
        ENABLE_DIALOG_FOR_BLOCKED_DEVICES,
        DISABLE_DIALOG_FOR_BUILT_IN_DEVICES,
        DISABLE_DIALOG_FOR_CONFIRMATION,
        NONE
    }

    public interface DialogResult<T> {
        T getDetails();

        boolean isCancelled();

        boolean isSuccess();
    }

    Single<DialogResult<List<Object>>> checkDevices(Context context, List<? extends Object> list);

    void initialize(Context context);

    void release();

    /**
     * The DialogType chooses which dialog is shown for the given CompanionDevice list.
     */
    Single<DialogResult<Object>> showDialog(Context context, DialogType dialogType, List<CompanionDevice> list);
}
