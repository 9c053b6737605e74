/*
 * Builds the marketplace's confirmation and enable dialogs. The discard, remove and delete dialogs
 * all start from the cancelable builder in createBaseDialog, and each runs the caller's Runnable
 * only from its positive button. The discard and enable dialogs are returned for the caller to
 * show, while the remove and delete dialogs are shown at once.
 */
package com.samsung.android.bixby.assistanthome.marketplace.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.samsung.android.bixby.assistanthome.FontRes;
import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.StringResources;

public final class WidgetDialogs {
  /**
   * Single shared instance: the static createDiscardDialog reaches the builder through it, and
   * callers use it for the instance methods.
   */
  public static final WidgetDialogs INSTANCE = new WidgetDialogs();

  private WidgetDialogs() {}

  private final AlertDialog.Builder createBaseDialog(Context context) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(true);
    return builder;
  }

  public static  final AlertDialog createDiscardDialog(Context context, final Runnable doOnPositive) {
    AlertDialog dialog = INSTANCE.createBaseDialog(context)
        .setMessage(context.getString(StringResources.assi_home_report_discard_your_changes))
        .setNegativeButton(StringResources.assi_home_cancel, new DialogInterface.OnClickListener() {
          // Empty handler; AlertDialog buttons dismiss the dialog on their own, so cancel just
          // closes it.
          public final void onClick(DialogInterface dialogInterface, int which) {
          }
        })
        .setPositiveButton(StringResources.assi_home_myprofile_quickcommand_custom_actionbar_discard, new DialogInterface.OnClickListener() {
          public final void onClick(DialogInterface dialogInterface, int which) {
            doOnPositive.run();
          }
        })
        .create();
    return dialog;
  }

  public final Dialog createEnableDialog(Context context) {

    // Not cancelable, so back or outside touches do not close it; the caller has to dismiss it.
    Dialog dialog = new Dialog(context, FontRes.AssistantHome_TransparentDialog);
    dialog.setContentView(View.inflate(context, LayoutIds.assi_home_enable_dialog, null));
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(Gravity.CENTER);
    }

    // Builds the dialog's views now without showing it; the caller must still call show().
    dialog.create();
    return dialog;
  }

  public final void showRemoveUserDataDialog(Context context, String capsuleName, boolean requestRemovalDataAccess, final Runnable doOnPositive) {
    // requestRemovalDataAccess chooses between the user-data message and the account-removal
    // message; capsuleName fills the format argument of either one.
    createBaseDialog(context)
        .setMessage(context.getString(requestRemovalDataAccess ? StringResources.assi_home_remove_user_data_dialog : StringResources.assi_home_remove_account_description, capsuleName))
        .setPositiveButton(StringResources.assi_home_remove_account_popup_remove, new DialogInterface.OnClickListener() {
          public final void onClick(DialogInterface dialogInterface, int which) {
            doOnPositive.run();
          }
        })
        .setNegativeButton(StringResources.assi_home_cancel, new DialogInterface.OnClickListener() {
          public final void onClick(DialogInterface dialogInterface, int which) {
          }
        })
        .create()
        .show();
  }

  public final void showDeleteUserDataDialog(Context context, String capsuleName, final Runnable doOnPositive) {
    createBaseDialog(context)
        .setMessage(context.getString(StringResources.assi_home_delete_user_data_dialog, capsuleName))
        .setNegativeButton(StringResources.assi_home_cancel, null)
        .setPositiveButton(StringResources.assi_home_delete, new DialogInterface.OnClickListener() {
          public final void onClick(DialogInterface dialogInterface, int which) {
            doOnPositive.run();
          }
        })
        .create()
        .show();
  }
}
