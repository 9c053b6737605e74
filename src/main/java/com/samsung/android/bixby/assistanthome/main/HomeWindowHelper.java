/*
 * Static helpers that the home activity calls from onCreate and onResume. They inflate its
 * data-binding layout, add layout flags that let content draw under the system bars, request a
 * permission list through the session, and send an init-text notice through SqeAutoTestUtils.
 */
package com.samsung.android.bixby.assistanthome.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.data.companion.ServiceLocator;
import com.samsung.android.bixby.agent.v1.sqe.SqeAutoTestUtils;
import com.samsung.android.bixby.assistanthome.LayoutIds;

class HomeWindowHelper {

    /**
     * T is inferred from the caller's assignment, so a type that does not match the layout's
     * binding class fails with ClassCastException. The view is not attached because the activity
     * passes the root to setContentView.
     */
    static <T extends ViewDataBinding> T inflateBinding(Activity activity) {
        return DataBindingUtil.inflate(LayoutInflater.from(activity), // inflater
            LayoutIds.assistanthome_activity_assistant_home, // layoutId
            null, // parentView
            false); // attachToParent
    }

    static void refreshDeviceData() {
        ServiceLocator.getSession().requestPermissionList();
    }

    static void sendInitText(Context context) {
        SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.INIT_TEXT);
    }

    static void setImmersiveFlags(Window window) {
        // The flags are ORed into the current visibility so bits already set are kept. They only
        // change layout, not bar visibility, which is why the activity pads its content by the
        // insets.
        int newFlags = window.getDecorView().getSystemUiVisibility();
        newFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        newFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        window.getDecorView().setSystemUiVisibility(newFlags);
    }

}
