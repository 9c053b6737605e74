/*
 * A WebChromeClient that puts web content's full-screen view, such as a video, over the whole
 * activity. onShowCustomView wraps the view in a black container added to the window's decor view.
 * It also hides the system bars, forces landscape and saves the earlier requested orientation.
 * onHideCustomView undoes these steps and tells the web content the view was hidden. customView
 * acts as the shared flag: it is non-null only while full screen is active.
 */
package com.samsung.android.bixby.assistanthome.tutorial.detail;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.samsung.android.bixby.agent.common.logging.LogModule;

public class TutorialChromeClient extends WebChromeClient {
    private static final FrameLayout.LayoutParams FULL_SCREEN_LAYOUT_PARAMS =
            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    private Activity activity;
    private View customView;
    /**
     * The requested orientation saved in onShowCustomView and restored in onHideCustomView.
     */
    private int originalOrientation;
    private FrameLayout customViewContainer;
    private CustomViewCallback customViewCallback;

    TutorialChromeClient(Activity activity) {
        if (activity == null) {
            return;
        }

        this.activity = activity;
    }

    private void setFullScreen(boolean isFullScreen) {
        Window window = activity.getWindow();
        if (isFullScreen) {
            // Sticky immersive mode lets bars that the user swipes in hide again by themselves.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    @Override
    public void onHideCustomView() {
        // Nothing is shown, so the call does nothing, and a second hide in a row is ignored.
        if (customView == null) {
            return;
        }

        LogModule.AssiHome.info("TutorialFullScreenableChromeClient", "onHideCustomView()");

        setFullScreen(false);

        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        // The fields are cleared before the callback, so customView already reads as no
        // full-screen view when the web content is told.
        customViewCallback.onCustomViewHidden();

        activity.setRequestedOrientation(originalOrientation);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // A second show request while one view is active is refused at once by reporting the new
        // view as hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        LogModule.AssiHome.info("TutorialFullScreenableChromeClient", "onShowCustomView()");
        // Saved before landscape is forced so that hide can restore it.
        originalOrientation = activity.getRequestedOrientation();
        FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        customViewContainer = new FullScreenContainer(activity);
        customViewContainer.addView(view, FULL_SCREEN_LAYOUT_PARAMS);
        decorView.addView(customViewContainer, FULL_SCREEN_LAYOUT_PARAMS);
        customView = view;

        setFullScreen(true);

        // Kept so that onHideCustomView can report the end of full screen to the web content.
        customViewCallback = callback;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onShowCustomView(view, callback);
    }

    // Black container that swallows touches while a video is shown full screen
    private static class FullScreenContainer extends FrameLayout {
        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }
}
