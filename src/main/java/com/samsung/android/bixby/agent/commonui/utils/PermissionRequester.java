/*
 * Drives a runtime-permission request for one activity. checkPermissions finds the missing
 * permissions and shows a guide dialog when any of them can no longer be asked for; otherwise it
 * requests the full groups those permissions belong to. The activity must pass its
 * onRequestPermissionsResult arguments to handlePermissionResult. That method records in
 * SharedPreferences that each returned permission was asked for and reports whether all were
 * granted. The stored flag separates a permission that was never requested from one the user
 * blocked, because in both cases the platform offers no rationale.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.DeviceInfoUtils;
import com.samsung.android.bixby.agent.commonui.CommonUiStringIds;
import com.samsung.android.bixby.agent.commonui.utils.PermissionGroupRegistry.PermissionGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class PermissionRequester {

    private static final String TAG = "AndroidPermissions";

    /**
     * Stores one boolean per permission, keyed by the permission name, in a private preferences
     * file under the storage context from DeviceInfoUtils. Writes use apply, so they are committed
     * asynchronously.
     */
    public static class PermissionPrefs {
        public static void clearRequested(Context context, String permission) {
            getPrefs(context).edit().remove(permission).apply();
        }

        private static SharedPreferences getPrefs(Context context) {
            return DeviceInfoUtils.getStorageContext(context)
                    .getSharedPreferences("preference_android_permission", Context.MODE_PRIVATE);
        }

        public static boolean wasRequested(Context context, String permission) {
            return getPrefs(context)
                    .getBoolean(permission, false);
        }

        public static void markRequested(Context context, String permission) {
            getPrefs(context).edit()
                    .putBoolean(permission, true)
                    .apply();
        }
    }

    /**
     * GRANTED means all are held. DENIED means some are missing, a request is in flight, or the
     * activity is gone. GUIDED means the guide path was taken. UNHANDLED means the result carried
     * another request code.
     */
    public enum PermissionState {
        GRANTED,
        DENIED,
        GUIDED,
        UNHANDLED
    }

    /**
     * Held weakly so the requester does not keep the activity alive; both entry points return
     * DENIED once the reference has been cleared.
     */
    private final WeakReference<Activity> activityRef;
    private final List<String> permissions;
    private final int requestCode;
    private final PermissionGuideDialog guideDialog;

    public PermissionRequester(Activity activity, List<String> permissions,
                               int requestCode, PermissionGuideDialog guideDialog) {
        this.activityRef = new WeakReference<>(activity);
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.guideDialog = guideDialog;
    }

    /**
     * Returns the permissions that are not currently granted, in input order. For a granted
     * permission that was flagged as requested, the flag is cleared, so a later revocation is
     * treated like a first request again.
     */
    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> deniedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            } else if (PermissionPrefs.wasRequested(context, permission)) {
                PermissionPrefs.clearRequested(context, permission);
            }
        }

        LogModule.CommonUi.debug(TAG, "Denied permissions: " + deniedPermissions);
        return deniedPermissions;
    }

    private static List<String> getPermanentlyDeniedPermissions(Activity activity, List<String> permissions) {
        List<String> permanentlyDeniedPermissions = new ArrayList<>();

        for (String permission : permissions) {
            boolean shouldShowRequestPermissionRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            boolean permissionRequestedBefore = PermissionPrefs.wasRequested(activity, permission);
            LogModule.CommonUi.info(TAG, "[%s] shouldShowRationale: %b, requested: %b", permission,
                    shouldShowRequestPermissionRationale, permissionRequestedBefore);

            // A permission counts as permanently denied only when it was requested before and the
            // platform no longer offers a rationale. Example: RECORD_AUDIO flagged with rationale
            // false is added; the same permission never flagged is not, since it has simply not
            // been asked yet.
            if (!shouldShowRequestPermissionRationale
                    && permissionRequestedBefore) {
                permanentlyDeniedPermissions.add(permission);
            }
        }
        LogModule.CommonUi.debug(TAG, "Permanently denied permissions: " + permanentlyDeniedPermissions);
        return permanentlyDeniedPermissions;
    }

    /**
     * Returns the denied permissions minus the permanently denied ones, which are the permissions
     * a new request could still show. Example: CAMERA granted, RECORD_AUDIO permanently denied and
     * READ_CONTACTS denied with rationale true gives [READ_CONTACTS]; if all are granted the
     * result is empty.
     */
    public static List<String> filterRequestablePermissions(Activity activity, List<String> permissions) {
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.isEmpty()) {
            return deniedPermissions;
        }

        List<String> permanentlyDeniedPermissions = getPermanentlyDeniedPermissions(activity, deniedPermissions);
        if (permanentlyDeniedPermissions.isEmpty()) {
            return deniedPermissions;
        } else {
            deniedPermissions.removeAll(permanentlyDeniedPermissions);
            return deniedPermissions;
        }
    }

    private void showGuideDialog(Activity activity) {
        // With no guide dialog configured nothing is shown, but checkPermissions still returns
        // GUIDED.
        if (this.guideDialog != null) {
            AlertDialog alertDialog = guideDialog.build();
            // The buttons are looked up only once the dialog is shown, when its views exist. Each
            // button gets a content description from the same string as its label.
            alertDialog.setOnShowListener(dialogInterface -> {
                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                Button cancelButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);

                positiveButton.setContentDescription(activity.getString(CommonUiStringIds.android_permissions_guide_dialog_button_settings));
                cancelButton.setContentDescription(activity.getString(CommonUiStringIds.android_permissions_guide_dialog_button_cancel));
            });

            alertDialog.show();
        }
    }

    public static void openAppSettings(Context context) {
        // Targets this app's details screen in system settings, identified by a package URI built
        // from the context's package name.
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        LaunchUtils.startActivity(context, settingsIntent);
    }

    public PermissionState checkPermissions() {
        Activity activity = activityRef.get();
        if (activity == null) {
            LogModule.CommonUi.error(TAG, "Cleared activity reference on checkSelfPermissions!");
            return PermissionState.DENIED;
        }

        //Check requestable permissions
        List<String> deniedPermission = getDeniedPermissions(activity, permissions);
        // An empty list means every permission is already granted, so no request is made.
        if (deniedPermission.isEmpty()) {
            return PermissionState.GRANTED;
        }

        List<String> dontShowAgainPermission = getPermanentlyDeniedPermissions(activity, deniedPermission);
        // One permanently denied permission is enough to skip the request for all of them,
        // including those that could still be asked.
        if (!dontShowAgainPermission.isEmpty()) {
            showGuideDialog(activity);
            return PermissionState.GUIDED;
        }

        //Grouping permissions
        Set<PermissionGroup> requiredGroups = deniedPermission
                .stream()
                .map(PermissionGroupRegistry::getGroup)
                .filter(Objects::nonNull)
                .collect(Collectors.toSet());

        // Expands each group to all its members, including ones already granted, so a group is
        // always requested as a whole. Denied permissions that belong to no registered group are
        // dropped. Example: a denied READ_CALENDAR requests both READ_CALENDAR and WRITE_CALENDAR.
        String[] groupedPermissions = requiredGroups
                .stream()
                .map(PermissionGroup::getPermissions)
                .flatMap(Collection::stream)
                .toArray(String[]::new);

        LogModule.CommonUi.debug(TAG, "Permissions to request: " + Arrays.toString(groupedPermissions));

        ActivityCompat.requestPermissions(activity, groupedPermissions, requestCode);

        // DENIED here means the request has been started; the outcome arrives through
        // handlePermissionResult with the same request code.
        return PermissionState.DENIED;
    }

    public PermissionState handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != this.requestCode) {
            return PermissionState.UNHANDLED;
        }

        Activity activity = activityRef.get();
        if (activity == null) {
            LogModule.CommonUi.error(TAG, "Cleared activity reference on onRequestPermissionsResult!");
            return PermissionState.DENIED;
        }

        // An empty result array counts as denied.
        boolean hasDenied = grantResults.length == 0;

        // The loop bounds are taken from grantResults but also index permissions, so both arrays
        // must have the same length. Every returned permission is flagged as requested, whether or
        // not it was granted.
        for (int i = 0; i < grantResults.length; i++) {
            LogModule.CommonUi.debug(TAG, "RequestPermissionResult for " + permissions[i] + ":" + grantResults[i]);

            String permission = permissions[i];
            if (!PermissionPrefs.wasRequested(activity, permission)) {
                PermissionPrefs.markRequested(activity, permission);
            }

            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                hasDenied = true;
            }
        }

        // A single denial among the results makes the whole answer DENIED.
        return hasDenied ? PermissionState.DENIED : PermissionState.GRANTED;
    }

    /**
     * Wraps an AlertDialog.Builder so that a new dialog is built for each showing, with an
     * optional hook that runs on every dialog built.
     */
    public static class PermissionGuideDialog {
        private final AlertDialog.Builder builder;
        private OnDialogShowListener listener;

        private PermissionGuideDialog(AlertDialog.Builder builder) {
            this.builder = builder;
        }

        public static PermissionGuideDialog create(Context context, int message) {
            // The settings action captures the application context instead of the context passed
            // in; the negative button has no listener, so it only dismisses the dialog.
            final Context appContext = context.getApplicationContext();
            return wrap(new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setPositiveButton(CommonUiStringIds.android_permissions_guide_dialog_button_settings, (dialogInterface, i) -> openAppSettings(appContext))
                    .setNegativeButton(CommonUiStringIds.android_permissions_guide_dialog_button_cancel, null)
            );
        }

        public static PermissionGuideDialog wrap(AlertDialog.Builder builder) {
            return new PermissionGuideDialog(builder);
        }

        public AlertDialog build() {
            // Creates a new dialog on each call. The hook runs right after creation, before show()
            // is called.
            AlertDialog dialog = builder.create();

            if (listener != null) {
                listener.onShow(dialog);
            }

            return dialog;
        }

        public PermissionGuideDialog setOnShowListener(OnDialogShowListener l) {
            this.listener = l;
            return this;
        }

        public AlertDialog.Builder getBuilder() {
            return builder;
        }

        public interface OnDialogShowListener {
            void onShow(AlertDialog dialog);
        }
    }
}
