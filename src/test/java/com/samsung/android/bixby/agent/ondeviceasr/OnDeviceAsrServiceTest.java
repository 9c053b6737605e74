/*
 * Drives the on-device speech recognition service through the AsrController its onBind returns, as
 * a bound client would. Each test calls initialize with a listener and then startRecognition. The
 * first test locks the keyguard, checks that the service posts a foreground notification, and
 * checks that the stop action ends it. The second test feeds audio and ends recognition, then
 * waits for the missing-language-pack error to reach the listener.
 */
package com.samsung.android.bixby.agent.ondeviceasr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.phoebus.recognizer.AsrResult;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class OnDeviceAsrServiceTest {

    @Test
    public void recognitionOnTheLockScreenRunsInTheForegroundUntilTheNotificationStopsIt() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // The first test depends on the locked keyguard to make recognition run in the foreground.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // create() runs onCreate but delivers no start command; the only start command comes
        // later, carrying the stop action.
        ServiceController<OnDeviceAsrService> controller = Robolectric.buildService(OnDeviceAsrService.class).create();
        // The binder is cast directly to AsrController, so onBind must go on returning that type
        // for these tests to run.
        AsrController asr = (AsrController) controller.get().onBind(new Intent());

        // A listener that ignores every callback: this test watches the service's foreground
        // state, not recognition results.
        asr.initialize(new AsrListener() {
            @Override public void onResult(AsrResult sttData) { }
            @Override public void onRejection() { }
            @Override public void onFinalResult(boolean isRejected, boolean hasContent, Map<String, String> clmList, Runnable callback) { }
            @Override public void onError(int errorCode, String errText) { }
            @Override public void onLogInfo(Context context, boolean isRejected, Bundle logData) { }
        }, Locale.US, false, false);
        asr.startRecognition(Locale.US, null, null, false, false);
        // Expects the foreground notification with id 102 to have been posted by the time
        // startRecognition returns.
        assertEquals(102, shadowOf(controller.get()).getLastForegroundNotificationId());

        // Delivers the notification's stop action as a start command with flags 0 and start id 2.
        controller.withIntent(new Intent("action_stop")).startCommand(0, 2);
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
    }

    @Test
    public void withoutALanguagePackTheListenerHearsTheError() throws InterruptedException {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        AsrController asr = (AsrController) Robolectric.buildService(OnDeviceAsrService.class).create().get().onBind(new Intent());
        LinkedBlockingQueue<String> errors = new LinkedBlockingQueue<>();

        asr.initialize(new AsrListener() {
            @Override public void onResult(AsrResult sttData) { }
            @Override public void onRejection() { }
            @Override public void onFinalResult(boolean isRejected, boolean hasContent, Map<String, String> clmList, Runnable callback) { }
            // The error may arrive on another thread, so it goes into a blocking queue that the
            // test can wait on.
            @Override public void onError(int errorCode, String errText) { errors.add(errText); }
            @Override public void onLogInfo(Context context, boolean isRejected, Bundle logData) { }
        }, Locale.US, true, false);
        asr.startRecognition(Locale.US, null, null, false, false);
        // One chunk of 640 zero bytes as audio, with a callback that does nothing.
        asr.sendAudio(new byte[640], () -> { });
        asr.endRecognition();

        // Waits up to 10 seconds; on time-out poll returns null, which fails the assertion instead
        // of hanging the test.
        assertEquals("No LangPack!!", errors.poll(10, TimeUnit.SECONDS));
    }
}
