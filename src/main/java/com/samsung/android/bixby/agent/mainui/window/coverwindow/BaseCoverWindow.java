/*
 * Plain cover-screen window built on AbsTtsPlayableWindow. It inflates the base cover layout edge
 * to edge in portrait, hides the navigation bars on Android R and later, and collapses on any
 * cover state event it observes from onWindowStart.
 */
package com.samsung.android.bixby.agent.mainui.window.coverwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.cover.CoverState;
import com.samsung.android.bixby.agent.mainui.cover.CoverWindowController;
import com.samsung.android.bixby.agent.mainui.util.NewApiWrapper;
import com.samsung.android.bixby.agent.mainui.util.UiLayoutUtils;
import com.samsung.android.bixby.agent.mainui.window.WindowLayoutParamsFactory;

import com.uber.autodispose.AutoDispose;

public class BaseCoverWindow extends AbsTtsPlayableWindow {
    private final Context context3;

    public BaseCoverWindow(Context context) {
        super(context);
        this.context3 = context;
    }

    private void onCoverState(CoverState state3) {
        // The state value is not checked, so every cover change closes the window.
        onCollapse();
    }

    private void observeCover() {
        CoverWindowController.getInstance(context3).getStateEvents().as(AutoDispose.autoDisposable(this)).subscribe(
                this::onCoverState);
    }

    /**
     * Builds its own portrait params without calling super, so the inherited layoutParams field
     * stays unset and the keep-screen-on helpers of AbsTtsPlayableWindow skip it.
     */
    @Override
    public WindowManager.LayoutParams prepareLayoutParams() {
        WindowManager.LayoutParams layoutParams =
                WindowLayoutParamsFactory.createLayoutParams(context3, this.getClass().getName());
        WindowLayoutParamsFactory.setPortraitOrientation(layoutParams);

        this.setFitsSystemWindows(false);
        return layoutParams;
    }

    @Override
    protected View inflateContent(LayoutInflater inflater) {
        View content = inflater.inflate(LayoutResourceIds.base_cover_layout, this, false);
        // Lets the content draw behind the status and navigation bars while the layout stays
        // stable as they show or hide.
        content.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return content;
    }

    @Override
    protected void onWindowStart() {
        LogModule.MainUi.info("BaseCoverWindow", "onStart");
        super.onWindowStart();
        // Subscribes after super.onWindowStart; each start adds a new subscription bound to this
        // window through AutoDispose.
        observeCover();
    }

    @Override
    protected void onWindowStop() {
        LogModule.MainUi.info("BaseCoverWindow", "onStop");
        super.onWindowStop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (NewApiWrapper.isAndroidRPlus()) {
            UiLayoutUtils.hideNavigationBars(this.getWindowInsetsController());
        }
    }
}
