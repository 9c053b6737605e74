/*
 * Sets a TextView's text from a capsule's PermissionState, choosing one of three string resources.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.widget;

import android.widget.TextView;

import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.companion.marketplace.capsule.PermissionState;

import kotlin.jvm.internal.Intrinsics;

public final class CapsuleStatusViews {

    public static final CapsuleStatusViews INSTANCE = new CapsuleStatusViews();

    private CapsuleStatusViews() {
    }

    /**
     * ALL and SOME each get their own "allowed" string. Every other state falls to the default
     * branch and shows the privacy description.
     */
    public static final void bindPermissionText(TextView view, PermissionState permissionState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(permissionState, "permissionState");
        switch (permissionState) {
            case ALL:
                view.setText(StringResources.assi_home_all_permission_allowed);
                break;
            case SOME:
                view.setText(StringResources.assi_home_some_permission_allowed);
                break;
            default:
                view.setText(StringResources.assi_home_privacy_description);
                break;
        }
    }

}
