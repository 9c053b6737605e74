/*
 * Shows capsule device dialogs and reports the user's choice back through RxJava Single results.
 * initialize shows a non-cancelable dialog built from a layout, and that dialog stays up until
 * release dismisses it. checkDevices and showDialog each build a fresh AlertDialog for every
 * subscription and complete their Single from its listeners. A positive or negative press succeeds
 * with a DialogResultImpl carrying the button code, while cancelling fails with
 * OperationCanceledException. The Single bodies create and show dialogs directly, so they must be
 * subscribed on the UI thread.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.OperationCanceledException;

import com.samsung.android.bixby.assistanthome.FontRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.companion.marketplace.capsule.CompanionDevice;
import com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController;
import com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController.DialogResult;
import com.samsung.android.bixby.companion.marketplace.capsule.DeviceDialogController.DialogType;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CapsuleDialogHelper implements DeviceDialogController {
    /**
     * Set by initialize and kept after release dismisses it, so a later initialize shows this same
     * instance again instead of inflating a new one.
     */
    private Dialog dialog;

    @Override
    public void release() {

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void initialize(Context context) {
        // The dialog is created lazily on the first call; later calls reuse and reshow the stored
        // one.
        Dialog localDialog = dialog;
        if (localDialog == null) {
            localDialog = createEnableDialog(context);
        }
        localDialog.show();
        dialog = localDialog;
    }

    @Override
    public Single<DialogResult<List<Object>>> checkDevices(Context context,
            List<? extends Object> permissions) {
        // The body runs once per subscription, so each subscriber gets its own legal dialog and
        // its own permission list view.
        return Single.create(emitter -> {
            CapsulePermissionRecyclerView contentView =
                    new CapsulePermissionRecyclerView(context);
            contentView.setItems(permissions);

            // Agree succeeds with the items the list reports as allowed, and disagree succeeds
            // with an empty list; the caller tells them apart by the button code in the result.
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setCancelable(true)
                    .setTitle(StringResources.assi_home_legal_information)
                    .setView(contentView)
                    .setPositiveButton(StringResources.assi_home_agree,
                            (iDialog, which) -> notifyDialogResult(emitter,
                                    which, contentView.getAllowedItems()))
                    .setNegativeButton(StringResources.assi_home_disagree,
                            (iDialog, which) -> notifyDialogResult(emitter, which,
                                    CollectionsKt.emptyList()))
                    .setOnCancelListener(iDialog -> notifyDialogError(emitter,
                            new OperationCanceledException("User cancels legal dialog.")))
                    .create();
            // Agree starts disabled when the dialog appears, and the content view then toggles it
            // each time its allowed state changes.
            dialog.setOnShowListener(
                    iDialog -> setPositiveButtonEnabled(dialog, false));
            contentView.setActionOnPermissionAllowed(
                    allowed -> setPositiveButtonEnabled(dialog, allowed));
            dialog.show();
        });
    }

    @Override
    public Single<DialogResult<Object>> showDialog(Context context, DialogType type,
            List<CompanionDevice> devices) {
        return Single.create(emitter -> {
            int messageId;
            int positiveButtonLabelId;
            int negativeButtonLabelId;
            // Both enable types use an Add label and both disable types use Remove, with Cancel on
            // all four. Any other value throws inside the Single body, which RxJava delivers to
            // the subscriber as onError.
            switch (type) {
                case ENABLE_DIALOG_FOR_NOT_SUPPORTED_DEVICES:
                    messageId = StringResources.assi_home_device_description_to_add_capsule;
                    positiveButtonLabelId = StringResources.assi_home_add;
                    negativeButtonLabelId = StringResources.assi_home_cancel;
                    break;

                case ENABLE_DIALOG_FOR_BLOCKED_DEVICES:
                    messageId = StringResources.assi_home_not_supported_devices_confirm;
                    positiveButtonLabelId = StringResources.assi_home_add;
                    negativeButtonLabelId = StringResources.assi_home_cancel;
                    break;
                case DISABLE_DIALOG_FOR_BUILT_IN_DEVICES:
                    messageId = StringResources.assi_home_remove_with_built_in_capsule_devices_guide;
                    positiveButtonLabelId = StringResources.assi_home_remove;
                    negativeButtonLabelId = StringResources.assi_home_cancel;
                    break;
                case DISABLE_DIALOG_FOR_CONFIRMATION:
                    messageId = StringResources.assi_home_capsule_remove_description;
                    positiveButtonLabelId = StringResources.assi_home_remove;
                    negativeButtonLabelId = StringResources.assi_home_cancel;
                    break;
                default:
                    throw new RuntimeException("Unknown dialog type - " + type);
            }

            // Only a non-null device list is passed to the factory to prepare a builder that shows
            // those devices.
            AlertDialog.Builder builder = devices != null ?
                    CapsuleDialogFactory.INSTANCE.createDialog(context, devices, true)
                    :
                    null;
            // Fall back to a plain builder when no device dialog could be built
            if (builder == null) {
                builder = createBuilder(context);
            }
            // Both buttons succeed with a placeholder Object, so only the button code
            // (BUTTON_POSITIVE for Add or Remove) carries the decision.
            builder.setMessage(messageId)
                    .setPositiveButton(positiveButtonLabelId,
                            (dialog1, which) -> notifyDialogResult(emitter, which, new Object()))
                    .setNegativeButton(negativeButtonLabelId,
                            (dialog1, which) -> notifyDialogResult(emitter, which, new Object()))
                    .setOnCancelListener(
                            iDialog -> notifyDialogError(emitter,
                                    new OperationCanceledException("User cancels device dialog.")))
                    .create()
                    .show();
        });
    }

    /**
     * Dims the button to 40% opacity while disabled. getButton needs the dialog's buttons to
     * exist, so this is only called from listeners on a dialog that has already been created.
     */
    private void setPositiveButtonEnabled(AlertDialog dialog, boolean enabled) {
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setEnabled(enabled);
        okButton.setAlpha(enabled ? 1.0f : 0.4f);
    }
    private <T> void notifyDialogResult(SingleEmitter<DialogResult<T>> emitter,
            int which, T result) {
        // Skips emission once the subscriber has disposed.
        if (!emitter.isDisposed()) {
            emitter.onSuccess(new DialogResultImpl<>(which, result));
        }
    }

    private void notifyDialogError(SingleEmitter<?> emitter, Throwable throwable) {
        if (!emitter.isDisposed()) {
            emitter.onError(throwable);
        }
    }

    private AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context).setCancelable(true);
    }


    /**
     * Non-cancelable, so the back key cannot close it; create() runs up front so the content is
     * set up before the first show.
     */
    private Dialog createEnableDialog(Context context) {
        View customView = View.inflate(context,
                LayoutIds.assi_home_enable_dialog, null);
        Dialog dialog = new Dialog(context, FontRes.AssistantHome_TransparentDialog);
        dialog.setContentView(customView);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.create();
        return dialog;
    }
}
