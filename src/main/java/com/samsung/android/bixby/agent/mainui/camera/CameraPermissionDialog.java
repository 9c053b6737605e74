/*
 * Shows a bottom sheet telling the user the camera permission must be granted in settings, with a
 * button that hands the choice to the listener and closes the sheet. The listener gets
 * onOpenSettings from the button and onCancel when the sheet is cancelled by back or an outside
 * tap. When shown, the sheet is forced fully expanded and its container background is cleared.
 */
package com.samsung.android.bixby.agent.mainui.camera;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;

public class CameraPermissionDialog extends BottomSheetDialogFragment {

    /**
     * Null only on framework re-creation; onCreate then closes the sheet before any callback can
     * use it.
     */
    private final CameraUtil.PermissionDialogListener listener;

    public CameraPermissionDialog(CameraUtil.PermissionDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The framework re-creates a showing sheet with this after a configuration change or a
     * process restore. Its listener is gone with the old activity, so that sheet closes at once;
     * the new activity asks for the permission again, as on its first start.
     */
    public CameraPermissionDialog() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        listener.onCancel();
    }

    @Override
    public void setupDialog(Dialog dialog, int v) {
        // The guide text is the formatted permission string followed by a space and the permission
        // name.
        View view = View.inflate(getContext(), LayoutResourceIds.camera_preview_bottom_sheet, null);
        ((TextView) view.findViewById(MainUiViewIds.camera_bottom_sheet_guide))
                .setText(getString(
                        MainUiStrings.camera_preview_guide_open_setting_to_allow_permission,
                        "Camera") + " Camera");
        ((TextView) view.findViewById(MainUiViewIds.setting)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss does not go through onCancel, so tapping the button reports
                // onOpenSettings alone and never also skips.
                listener.onOpenSettings();
                dismiss();
            }
        });
        // Back and outside taps cancel the sheet, which reaches onCancel above and makes the host
        // skip.
        dialog.setCancelable(true);
        dialog.setContentView(view);
        // The sheet view and its behavior exist only once the dialog is showing, so expanding
        // happens here; without it the sheet may open at its collapsed peek height.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                final BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        // The inflated view's parent is the sheet container created by setContentView, so this
        // must come after it; clearing that background leaves only the inflated layout drawing
        // one.
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }
}
