/*
 * Starts the app the way the host does under Robolectric. It checks the Application and its
 * component, then marks the device and the assistant as provisioned. It then follows the launch
 * intent through at most five screens, building each with setup(), until one stays open.
 * collectTexts gathers the visible text of that last screen and of any dialog still showing, and
 * that text must not be empty.
 */
package com.samsung.android.bixby;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.bixby.agent.app.BixbyApplication;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start: the host creates the Application named in the manifest, which builds its
 * component; the launcher screen opens, and each screen it hands on to opens in turn until one
 * stays. Prints what that screen shows, its dialog included (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    /**
     * Prints each screen it opens and the texts it finds, so a failing run shows where the start
     * stopped.
     */
    @Test
    public void theApplicationStartsAndTheLauncherShowsTheAssistantHome() throws Exception {
        // Robolectric creates the Application class named in the manifest before the test runs, so
        // its type here shows which class the manifest names.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BixbyApplication);
        assertNotNull(((BixbyApplication) app).getAppComponent());

        // A device whose own setup wizard has finished and whose assistant is provisioned.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        // The provisioned service id is set in two places with the same value: the in-memory cache
        // here and the shared preference written next.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // commit() writes synchronously, so the preference is stored before the launcher screen is
        // built.
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // Starts from the intent the launcher would send for this package.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // At most five hand-offs are followed, so screens that keep forwarding to each other
        // cannot loop forever. The loop ends early once a screen stays open, because intent is
        // then set to null.
        for (int hop = 0; intent != null && hop < 5; hop++) {
            // For an activity alias the resolved entry carries the real class in targetActivity,
            // which is why that field is preferred over name below.
            ActivityInfo info = intent.resolveActivityInfo(app.getPackageManager(), 0);
            assertNotNull("no screen for " + intent, info);
            // setup() drives the screen through create, start, postCreate, resume and visible, so
            // any forwarding done in those steps has happened before isFinishing is read.
            screen = Robolectric.buildActivity(Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("screen: " + info.name + (screen.isFinishing() ? " (hands on)" : ""));
            // A finishing screen counts as handing on, and the next activity it started, as
            // recorded by the shadow application, becomes the next intent. If it started nothing,
            // intent is null and the loop stops on a finishing screen, which the next check
            // rejects.
            intent = screen.isFinishing() ? shadowOf(app).getNextStartedActivity() : null;
        }
        // Fails both when the fifth screen still forwards and when a screen finished without
        // starting another.
        assertFalse(screen.isFinishing());
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        // The latest dialog may already have been dismissed, hence the isShowing check before its
        // texts are added.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("shows: " + texts);
        assertFalse(texts.isEmpty());
    }

    /**
     * Depth-first walk that appends each non-empty TextView text in tree order. Buttons count too,
     * since they are TextViews.
     */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped along with its whole subtree, because an INVISIBLE
        // or GONE parent hides its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
