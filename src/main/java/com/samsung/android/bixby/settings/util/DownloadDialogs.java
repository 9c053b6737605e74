/*
 * Shows confirmation dialogs that offer a download, one when a pack is not installed and one for
 * offline dictation. Both public methods null-check their arguments, load localized texts and hand
 * them to showDownloadDialog. That method wires a negative button that only dismisses and a
 * positive button that runs the caller's callback. Callers reach these methods through the static
 * companion instance, whose marker-taking constructor just delegates to the private one.
 */
package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.bixby.resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadDialogs {
    /**
     * The single shared helper. DialogHelper holds no fields, so every caller can use this
     * instance.
     */
    public static final DialogHelper companion = new DialogHelper(null);

    public static final class DialogHelper {
        private DialogHelper() {
        }

        /**
         * The marker argument is ignored; this constructor only gives the outer class a way to
         * construct the helper.
         */
        public DialogHelper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The negative button only dismisses, so positiveListener is never invoked from it.
         */
        private static final void dismissDialog$lambda$1(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        /**
         * title may be null; showNotInstalledDialog passes null. negativeText is wired to the dismiss-only
         * handler and positiveText to the handler that calls positiveListener.
         */
        private final void showDownloadDialog(Context context, String title, String message, String negativeText, String positiveText, final kotlin.jvm.functions.Function0<Unit> positiveListener) {
            // setCancelable(true) lets the back key close the dialog without calling either
            // handler, so positiveListener runs only from the positive button. AlertDialog also
            // dismisses the dialog itself after a button handler returns.
            new androidx.appcompat.app.AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(true)
                    .setNegativeButton(negativeText, (dialogInterface, which) -> dismissDialog$lambda$1(dialogInterface, which))
                    .setPositiveButton(positiveText, (dialogInterface, which) -> invokePositiveListener$lambda$0(positiveListener, dialogInterface, which))
                    .show();
        }

        /**
         * The "$positiveListener" name refers to the captured variable. The check throws before
         * invoke if that variable is null.
         */
        private static final void invokePositiveListener$lambda$0(kotlin.jvm.functions.Function0 positiveListener, DialogInterface dialogInterface, int which) {
            Intrinsics.checkNotNullParameter(positiveListener, "$positiveListener");
            positiveListener.invoke();
        }

        public final void showNotInstalledDialog(Context context, kotlin.jvm.functions.Function0<Unit> positiveListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(positiveListener, "positiveListener");
            // The two descriptions are joined with a single space into one message.
            String message = context.getString(StringResources.settings_ondevice_mode_popup_description_pack_is_not_installed) + ' ' + context.getString(StringResources.settings_ondevice_download_dialog_description_for_language);
            String cancelText = context.getString(StringResources.settings_dialog_cancel);
            // Fails fast with an exception if the resource lookup returned null, rather than
            // passing null on to the button.
            Intrinsics.checkNotNullExpressionValue(cancelText, "context.getString(R.string.settings_dialog_cancel)");
            String downloadText = context.getString(StringResources.settings_dialog_download);
            Intrinsics.checkNotNullExpressionValue(downloadText, "context.getString(R.string.settings_dialog_download)");
            showDownloadDialog(context, null, message, cancelText, downloadText, positiveListener);
        }

        public final void showOfflineDownloadDialog(Context context, kotlin.jvm.functions.Function0<Unit> positiveListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(positiveListener, "positiveListener");
            // The title is the only text here without a null check, which showDownloadDialog
            // accepts since its title may be null.
            String title = context.getString(StringResources.settings_offline_dictation_download_dialog_title);
            String message = context.getString(StringResources.settings_offline_dictation_download_dialog_description);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.settings_offline_dictation_download_dialog_description)");
            String notNowText = context.getString(StringResources.settings_offline_dictation_download_dialog_not_now_button);
            Intrinsics.checkNotNullExpressionValue(notNowText, "context.getString(R.string.settings_offline_dictation_download_dialog_not_now_button)");
            String downloadText = context.getString(StringResources.settings_offline_dictation_download_dialog_download_button);
            Intrinsics.checkNotNullExpressionValue(downloadText, "context.getString(R.string.settings_offline_dictation_download_dialog_download_button)");
            showDownloadDialog(context, title, message, notNowText, downloadText, positiveListener);
        }
    }
}
