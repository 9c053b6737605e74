/*
 * Sends two "delete_tts" alarm broadcasts straight to the briefing receiver. The first must delete
 * the cached briefing file for id 3 at "07:30". The second carries a time with "../" segments and
 * must leave a file outside the "briefing" cache folder untouched.
 */
package com.samsung.android.bixby.agent.feature.briefing.receiver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.ContextHolder;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BixbyBriefingReceiverTest {

    /**
     * Builds the alarm intent the receiver reacts to: the delete action, the alarm id and the
     * alarm time as extras.
     */
    private static Intent deleteTts(int id, String time) {
        return new Intent("com.samsung.android.bixby.intent.action.BIXBY_ALARM")
                .putExtra("com.samsung.android.bixby.intent.extra.TTS_URI_ACTION", "delete_tts")
                .putExtra("com.samsung.android.bixby.intent.extra.BIXBY_ALARM_ID", id)
                .putExtra("com.samsung.android.bixby.intent.extra.BIXBY_ALARM_TIME", time);
    }

    @Test
    public void theAlarmDeletesItsCachedBriefingButNothingOutsideTheBriefingFolder() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        File briefings = new File(app.getCacheDir(), "briefing");
        briefings.mkdirs();
        // Named after id and time: for id 3 and time "07:30" the file is "tts_3_07:30.wav", so the
        // first broadcast matches it.
        File briefing = new File(briefings, "tts_3_07:30.wav");
        File outside = new File(app.getCacheDir(), "other.wav");
        // Both files must exist first; otherwise the final checks would pass without the receiver
        // doing anything.
        assertTrue(briefing.createNewFile() && outside.createNewFile());

        new BixbyBriefingReceiver().onReceive(app, deleteTts(3, "07:30"));
        // If "x/../../other" were joined to the folder as it is, it would lead to other.wav in the
        // cache root, which must survive.
        new BixbyBriefingReceiver().onReceive(app, deleteTts(3, "x/../../other"));

        assertFalse(briefing.exists());
        assertTrue(outside.exists());
    }
}
