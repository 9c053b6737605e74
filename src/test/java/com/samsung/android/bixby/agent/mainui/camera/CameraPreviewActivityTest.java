/*
 * Exercises the camera preview screen that CameraActionHandler opens for the TakeCameraPicture
 * action. Each test runs the action, reads back the intent the handler started, and builds
 * CameraPreviewActivity from it. One test checks that back answers the action's callback once with
 * a cancel. Another destroys the preview with no answer and then checks that no window stays
 * shown. The last denies the camera twice around a recreate and checks that a single working
 * permission sheet remains.
 */
package com.samsung.android.bixby.agent.mainui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.mainui.MainUiViewIds;
import com.samsung.android.bixby.agent.mainui.handlers.CameraActionHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class CameraPreviewActivityTest {

    @Test
    public void theCameraActionOpensThePreviewAndBackAnswersCancel() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        List<String> answers = new ArrayList<>();
        Bundle params = new Bundle();
        // The Type value reaches the preview as its GuideType extra, which the assertion below
        // checks.
        params.putString("Type", "parking");

        // answers::add collects every reply the handler passes back, so the size of the list
        // counts how often the action was answered.
        new CameraActionHandler().executeAction(app, "TakeCameraPicture", params, answers::add);
        Intent preview = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("parking", preview.getStringExtra("GuideType"));

        CameraPreviewActivity activity = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().get();
        // One answer containing CANCEL after back shows the preview both finishes and replies to
        // the waiting action.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
        assertEquals(1, answers.size());
        assertTrue(answers.get(0), answers.get(0).contains("CANCEL"));
    }

    /**
     * Closed without an answer, the preview hands back to the conversation windows; where the
     * assistant is not set up yet, they open its home and close. The windows are one per process, so
     * this runs in a class loader of its own.
     */
    @Test
    @Config(instrumentedPackages = "com.samsung.android.bixby.agent.mainui.camera")
    public void thePreviewClosedBeforeSetUpLeavesNoWindowOpen() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // Only the device-level flag is set; the assistant's own set-up values stay unset, which
        // gives the not-set-up case.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        new CameraActionHandler().executeAction(app, "TakeCameraPicture", new Bundle(), answer -> { });
        Intent preview = shadowOf(app).getNextStartedActivity();

        // The whole lifecycle, down to destroy, runs without an answer being given, which is the
        // close-without-answer path.
        Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup().pause().stop().destroy();
        // Ten 100 ms steps move the main looper on by one second in all, so delayed work from the
        // hand-over can open and close its windows.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        WindowManager windowManager = app.getSystemService(WindowManager.class);
        // Every view held by the shadow window manager must be hidden; the class name in the
        // failure message names any window left shown.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            assertFalse(window.getClass().getName(), window.isShown());
        }
    }

    /**
     * The settings sheet is up when the screen turns: the preview comes back, asks for the camera
     * again, and after a second refusal shows one sheet whose settings button still works.
     */
    @Test
    public void theSettingsSheetSurvivesTurningTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        new CameraActionHandler().executeAction(app, "TakeCameraPicture", new Bundle(), answer -> { });
        Intent preview = shadowOf(app).getNextStartedActivity();
        // Request code 1 with a denied CAMERA result is passed as the system's answer to the
        // preview's camera request.
        String[] camera = {Manifest.permission.CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        ActivityController<CameraPreviewActivity> controller = Robolectric.buildActivity(CameraPreviewActivity.class, preview).setup();
        controller.get().onRequestPermissionsResult(1, camera, denied);
        // Runs whatever the denial posted to the main looper before the activity is recreated.
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new instance, as a configuration change
        // does, so controller.get() afterwards returns the new one.
        controller.recreate();
        // The second denial goes to the recreated activity; if it added a sheet next to the
        // restored one, the count below would be two.
        controller.get().onRequestPermissionsResult(1, camera, denied);
        shadowOf(Looper.getMainLooper()).idle();

        // Copied so that removeIf works on the test's own list and not on the list the fragment
        // manager returned.
        List<Fragment> sheets = new ArrayList<>(controller.get().getSupportFragmentManager().getFragments());
        sheets.removeIf(fragment -> !(fragment instanceof CameraPermissionDialog));
        assertEquals(1, sheets.size());
        ((CameraPermissionDialog) sheets.get(0)).getDialog().findViewById(MainUiViewIds.setting).performClick();
        // The click must start the app-details settings screen, which shows the button on the
        // surviving sheet still acts.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
