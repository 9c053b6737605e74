/*
 * Checks the screen that chooses what a single press of the key opens. The checks run against
 * Robolectric's simulated Android device. Each test points ContextHolder at the Robolectric
 * application and stores 1 under "access_voice_main" before building OpenAppActivity. The list
 * tests first register a back camera with a flash through the CameraManager shadow, and the last
 * test also registers a launcher app through the LauncherApps shadow. The list tests then poll the
 * main looper until the RecyclerView holds rows, because the rows appear only after setup returns.
 * Each click is followed by idling the main looper so the work it posts runs before the
 * assertions.
 */
package com.samsung.android.bixby.settings.bixbykey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.StringResources;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class OpenAppActivityTest {

    @Test
    public void descriptionFollowsTheStoredKeyPressMode() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The mode is stored before the activity is built, so it is already in place when setup
        // creates the screen. Mode 1 is the value whose description is expected to be the
        // press-once wording.
        SettingsDataManager.setIntValue("access_voice_main", 1);

        // setup() drives the activity through create, start, resume and visible, so the layout and
        // its texts are filled in when get() returns.
        OpenAppActivity activity = Robolectric.buildActivity(OpenAppActivity.class).setup().get();

        TextView description = activity.findViewById(ViewIds.setting_open_app_by_bixby_key);
        // The description must equal the press-once string exactly, so any other text for mode 1
        // fails.
        assertEquals(activity.getString(StringResources.settings_open_app_by_press_bixby_key_once),
                description.getText().toString());
    }

    @Test
    public void theKeysAppListShowsThePhonesShortcutsAndTheOneTappedIsWhatThePressOpens() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        SettingsDataManager.setIntValue("access_voice_main", 1);
        // A phone with a flashlight on its back camera, which the list offers as the torch shortcut.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Flash available and a back-facing lens are both set, so the camera counts as a back
        // flashlight; it is registered under id "0" before the activity is built.
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);

        OpenAppActivity activity = Robolectric.buildActivity(OpenAppActivity.class).setup().get();
        RecyclerView apps = activity.findViewById(ViewIds.setting_open_app_recycler_view);
        // Polls up to 100 rounds of 20 ms, about 2 s in all, idling the main looper each round so
        // work posted back from other threads runs. If no row ever arrives, getChildAt(0) below
        // returns null and the test fails with a NullPointerException instead of an assertion.
        for (int i = 0; i < 100 && apps.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The first row is expected to carry the torch label, read from the row's own name view.
        TextView name = apps.getChildAt(0).findViewById(ViewIds.settings_app_name);
        String torch = activity.getString(StringResources.bixby_key_shortcut_torch);
        assertEquals(torch, name.getText().toString());
        // The click's work is posted, so the idle that follows lets it finish before the stored
        // value is read.
        apps.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The stored pick is the torch label text itself, not a package name, and the screen
        // finishes once the pick is stored.
        assertEquals(torch, SettingsDataManager.getStringPreference("custom_bixby_key_app_single_press_name"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAnotherAppMovesTheCheckedMarkToIt() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        SettingsDataManager.setIntValue("access_voice_main", 1);
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        // A notes app on the launcher, the one the key opened so far (the host labels it by its package).
        ActivityInfo notes = new ActivityInfo();
        notes.packageName = "com.example.notes";
        notes.name = "com.example.notes.Main";
        notes.applicationInfo = new ApplicationInfo();
        notes.applicationInfo.packageName = notes.packageName;
        // LauncherActivityInfo has no public constructor, so it is built by reflection from the
        // hidden LauncherActivityInfoInternal. That object holds the ActivityInfo, a null
        // incremental-states argument and this process's user. These signatures must match the
        // Android level Robolectric runs, or the call throws.
        Object internal = ReflectionHelpers.callConstructor(
                Class.forName("android.content.pm.LauncherActivityInfoInternal"),
                ClassParameter.from(ActivityInfo.class, notes),
                ClassParameter.from(Class.forName("android.content.pm.IncrementalStatesInfo"), null),
                ClassParameter.from(UserHandle.class, Process.myUserHandle()));
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()),
                ClassParameter.from(internal.getClass(), internal));
        // The app is registered for the current user, the user whose launcher activities the
        // screen can list.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LauncherApps.class))
                .addActivity(Process.myUserHandle(), info);
        // Storing the notes package under the single-press key marks it as the current pick before
        // the screen starts.
        SettingsDataManager.setStringValue("custom_bixby_key_app_single_press_name", "com.example.notes");

        OpenAppActivity activity = Robolectric.buildActivity(OpenAppActivity.class).setup().get();
        RecyclerView apps = activity.findViewById(ViewIds.setting_open_app_recycler_view);
        // Waits for at least two rows, the torch and the notes app, with the same 100 × 20 ms
        // limit.
        for (int i = 0; i < 100 && apps.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The notes app is row 1, behind the torch row, and starts selected because it is the
        // stored pick.
        assertTrue(apps.getChildAt(1).isSelected());

        apps.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After tapping the torch row, exactly the tapped row is selected and the previous pick
        // loses its mark.
        assertTrue(apps.getChildAt(0).isSelected());
        assertFalse(apps.getChildAt(1).isSelected());
    }
}
