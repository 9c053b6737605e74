package com.samsung.android.bixby.settings.util;

import android.content.Context;
import android.content.DialogInterface;

import com.samsung.android.bixby.resources.StringResources;

import h.t;
import h.z.c.g_2;
import h.z.c.k_2;

public final class DownloadDialogs {
    /**
     * The single shared helper. The public constructor ignores its argument and only delegates to
     * the private one.
     */
    public static final DialogHelper companion = new DialogHelper(null);

    public static final class DialogHelper {
        private DialogHelper() {
        }

        public DialogHelper(g_2 marker) {
            this();
        }

        /**
         * The cancel or "not now" button only dismisses the dialog; no listener runs.
         */
        private static final void dismissDialog$lambda$1(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
        }

        /**
         * str may be null; showNotInstalledDialog passes null. str3 is wired to the dismiss-only
         * handler and str4 to the handler that calls positiveListener.
         */
        private final void showDownloadDialog(Context context, String str, String str2, String str3, String str4, final h.z.b.a<t> positiveListener) {
            new androidx.appcompat.app.a.a_2(context).u(str).h(str2).d(true)
                    .k(str3, (dialogInterface, which) -> dismissDialog$lambda$1(dialogInterface, which))
                    .q(str4, (dialogInterface, which) -> invokePositiveListener$lambda$0(positiveListener, dialogInterface, which))
                    .x();
        }

        private static final void invokePositiveListener$lambda$0(h.z.b.a positiveListener, DialogInterface dialogInterface, int which) {
            k_2.d(positiveListener, "$positiveListener");
            positiveListener.a();
        }

        public final void showNotInstalledDialog(Context context, h.z.b.a<t> positiveListener) {
            k_2.d(context, "context");
            k_2.d(positiveListener, "positiveListener");
            // The message is two strings joined by one space, and no title string is passed.
            String str = context.getString(StringResources.settings_ondevice_mode_popup_description_pack_is_not_installed) + ' ' + context.getString(StringResources.settings_ondevice_download_dialog_description_for_language);
            String string = context.getString(StringResources.settings_dialog_cancel);
            k_2.c(string, "context.getString(R.string.settings_dialog_cancel)");
            String string2 = context.getString(StringResources.settings_dialog_download);
            k_2.c(string2, "context.getString(R.string.settings_dialog_download)");
            showDownloadDialog(context, null, str, string, string2, positiveListener);
        }

        /**
         * Unlike the not-installed dialog, this one passes a title. positiveListener runs only
         * from the download button.
         */
        public final void showOfflineDownloadDialog(Context context, h.z.b.a<t> positiveListener) {
            k_2.d(context, "context");
            k_2.d(positiveListener, "positiveListener");
            String string = context.getString(StringResources.settings_offline_dictation_download_dialog_title);
            String string2 = context.getString(StringResources.settings_offline_dictation_download_dialog_description);
            k_2.c(string2, "context.getString(R.string.settings_offline_dictation_download_dialog_description)");
            String string3 = context.getString(StringResources.settings_offline_dictation_download_dialog_not_now_button);
            k_2.c(string3, "context.getString(R.string.settings_offline_dictation_download_dialog_not_now_button)");
            String string4 = context.getString(StringResources.settings_offline_dictation_download_dialog_download_button);
            k_2.c(string4, "context.getString(R.string.settings_offline_dictation_download_dialog_download_button)");
            showDownloadDialog(context, string, string2, string3, string4, positiveListener);
        }
    }
}
