/*
 * Preference fragment base that overlays a progress view on the host activity's content frame. The
 * view is inflated in onCreate and placed in onViewStateRestored. showProgress and hideProgress
 * toggle it, and onDestroy hides it.
 */
package com.samsung.android.bixby.settings.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.resources.LayoutIds;
import com.samsung.android.bixby.resources.ViewIds;

public abstract class SettingsFragmentCompatWithProgressDialog<T extends SettingsPresenter>
        extends SettingsBaseFragmentCompat<T> {

    private View progressView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent so that onViewStateRestored can add it to the activity frame later.
        progressView = inflater.inflate(LayoutIds.settings_progress_view, null, false);
    }

    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        final FrameLayout contentView = activity.findViewById(ViewIds.activity_content);
        if (contentView == null) {
            return;
        }

        // onViewStateRestored runs again whenever the view is recreated, and adding a view that
        // still has a parent throws, so the view is detached first. Added last, it draws above the
        // fragment content in the FrameLayout.
        if (progressView.getParent() instanceof ViewGroup) {
            ((ViewGroup) progressView.getParent()).removeView(progressView);
        }
        contentView.addView(progressView);
    }

    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    public void showProgress() {
        LogModule.Settings.info("SettingsFragmentCompatWithProgressDialog", "showProgressDialog");
        // The null checks cover calls made before onCreate has inflated the view.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        LogModule.Settings.info("SettingsFragmentCompatWithProgressDialog", "dismissProgressDialog");
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }
}
