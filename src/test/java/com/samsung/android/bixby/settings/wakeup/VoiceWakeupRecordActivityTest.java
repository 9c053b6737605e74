package com.samsung.android.bixby.settings.wakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.bixby.settings.R;
import com.samsung.android.bixby.settings.main.SettingsMainPage;
import com.samsung.android.bixby.settings.main.WakeUpEngineSettings;
import com.samsung.android.bixby.settings.wakeup.respondmyvoice.RespondMyVoiceActivity;
import com.samsung.android.tormevan.enroll.EnrollmentServiceStandIn;

import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class VoiceWakeupRecordActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The frames the engine's stand-in read, by recording. */
    private final Map<AudioRecord, AtomicInteger> recordings = new ConcurrentHashMap<>();
    private volatile AudioRecord silentRecording;

    @Before
    public void setUp() {
        // The wake-up engine app, which the host lacks: its enrollment service, bound as the app binds it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.samsung.android.tormevan.action.ENROLL_SERVICE_START").setPackage("com.samsung.android.bixby.wakeup"),
                new ComponentName("com.samsung.android.bixby.wakeup", "EnrollmentService"), new EnrollmentServiceStandIn(app));
        // The user keeps silent the first time and then says the phrase each time: 0.5 s of speech and then a pause.
        ShadowAudioRecord.setSourceProvider(record -> {
            AtomicInteger frames = recordings.computeIfAbsent(record, r -> new AtomicInteger());
            if (silentRecording == null) {
                silentRecording = record;
            }
            boolean speaks = record != silentRecording;
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] audioData, int offset, int size, boolean blocking) {
                    short sample = speaks && frames.getAndIncrement() < 25 ? (short) 3000 : 0;
                    for (int i = offset; i + 1 < offset + size; i += 2) {
                        short value = (i / 2) % 20 < 10 ? sample : (short) -sample;
                        audioData[i] = (byte) value;
                        audioData[i + 1] = (byte) (value >> 8);
                    }
                    return size;
                }
            };
        });
    }

    @After
    public void tearDown() {
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        ShadowAudioRecord.clearSource();
    }

    @Test
    // The settings pages' member clients live a process long: a class loader of its own (its configuration names a
    // package of its own) gives this run of the main page, the enrollment and the main page again a new process.
    @Config(instrumentedPackages = "com.samsung.android.bixby.settings.wakeup.record")
    public void theMainPagesWakeUpSwitchRecordsTheVoiceAndTurnsWakeUpOn() throws Exception {
        // The engine needs a recording of the user's voice before wake-up can be on.
        WakeUpEngineSettings engine = WakeUpEngineSettings.install().set("wakeupFeatureAvailable", 2);
        try (SettingsMainPage main = SettingsMainPage.open()) {
            shadowOf(app).clearNextStartedActivities();
            tapSwitch(main.rows, "pref.voice.wakeup");
            ActivityController<VoiceWakeupRecordActivity> screen = open(shadowOf(app).getNextStartedActivity());

            TextView step = screen.get().findViewById(R.id.step);
            TextView description = screen.get().findViewById(R.id.description);
            Set<String> steps = new LinkedHashSet<>();
            boolean retried = false;
            for (int i = 0; i < 400 && !screen.get().isFinishing(); i++) {
                idle();
                steps.add(step.getText().toString());
                retried |= description.getText().toString().equals(app.getString(R.string.wake_up_registration_error_low_speak));
            }
            assertTrue("silence asks again", retried);
            assertTrue(steps.toString(), steps.containsAll(Arrays.asList("1/5", "2/5", "3/5", "4/5", "5/5")));
            assertTrue("the screen closes once the voice is enrolled", screen.get().isFinishing());
            assertEquals(6, recordings.size());
            assertEquals("true", engine.get("isMyVoiceEnrolled"));
            // The host ends the closed screen, whose window would otherwise hold back the next page's broadcasts.
            screen.pause().stop().destroy();
        }
        try (SettingsMainPage main = SettingsMainPage.open()) {
            assertTrue(((SwitchPreferenceCompat) main.rows.findPreference("pref.voice.wakeup")).isChecked());
        }
    }

    @Test
    public void improveAccuracyRecordsAnEnrolledVoiceAgainInTheShortMode() throws Exception {
        WakeUpEngineSettings.install().set("isMyVoiceEnrolled", true).set("isVoiceMatchEnabled", true);
        try (SettingsMainPage main = SettingsMainPage.open()) {
            RespondMyVoiceActivity options = Robolectric.buildActivity(RespondMyVoiceActivity.class,
                    main.click("pref.voice.wakeup")).setup().get();
            PreferenceFragmentCompat rows = (PreferenceFragmentCompat) options.getSupportFragmentManager()
                    .findFragmentById(R.id.bixby_respond_my_voice_fragment);
            shadowOf(app).clearNextStartedActivities();
            rows.findPreference(options.getString(R.string.pref_key_respond_my_voice_improve_accuracy)).performClick();
            ActivityController<VoiceWakeupRecordActivity> screen = open(shadowOf(app).getNextStartedActivity());

            TextView step = screen.get().findViewById(R.id.step);
            for (int i = 0; i < 40 && step.getText().length() == 0; i++) {
                idle();
            }
            assertEquals("1/2", step.getText().toString());
            screen.pause().stop().destroy();
        }
    }

    /** The screen that the intent starts, as the host starts it. */
    private ActivityController<VoiceWakeupRecordActivity> open(Intent intent) {
        assertEquals(VoiceWakeupRecordActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // Frames come as the clock goes on, not all at once: the screen's progress dots loop while it records.
        ShadowChoreographer.setPaused(true);
        // The screen's window is shown, so that its done icon plays.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        return Robolectric.buildActivity(VoiceWakeupRecordActivity.class, intent).setup();
    }

    /** Taps the switch beside a row, as the user does. */
    private static void tapSwitch(PreferenceFragmentCompat rows, String key) {
        RecyclerView list = rows.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(androidx.preference.R.id.switchWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Thread.sleep(50);
    }
}
