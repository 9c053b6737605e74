/*
 * Seeds local voice, feedback and wake-up settings plus a pending unsynced voice style, then
 * applies four server items through syncSettingData with false as its second argument. It checks
 * which keys the returned bundle reports and the values stored afterwards.
 */
package com.samsung.android.bixby.agent.data.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.data.memberrepository.vo.settings.SettingItem;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings from the server are applied locally; only those that changed are reported. */
@RunWith(RobolectricTestRunner.class)
public class SettingSyncReceiverTest {

    @Test
    public void changedValuesAreAppliedAndReportedAndPendingLocalEditsDropped() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // Seeds the local values that the server items are compared against.
        SettingsDataManager.setStringValue("feedback_voice_style", "F01");
        // A local edit waits under the unsynced_ key until the sync clears it.
        SettingsDataManager.setStringValue("unsynced_feedback_voice_style", "F01");
        SettingsDataManager.setIntValue("voice_feedback_enable", 1);
        SettingsDataManager.setBooleanValue("talk_to_bixby_without_wakeup_enable", false);

        // The result only lists settings whose value changed: voice_feedback_enable "1" equals the
        // stored 1, and some_future_setting is not reported.
        Bundle changed = SettingSyncReceiver.syncSettingData(List.of(
                new SettingItem("feedback_voice_style", "M01"),
                new SettingItem("voice_feedback_enable", "1"),
                new SettingItem("talk_to_bixby_without_wakeup_enable", "true"),
                new SettingItem("some_future_setting", "on")), false);

        // "true" changed the stored false, and M01 replaced F01, so these two keys are the only
        // ones reported.
        assertEquals(Set.of("feedback_voice_style", "talk_to_bixby_without_wakeup_enable"), changed.keySet());
        assertEquals("M01", SettingsDataManager.getStringPreference("feedback_voice_style"));
        // The pending local edit reads back as an empty string after the sync.
        assertEquals("", SettingsDataManager.getStringPreference("unsynced_feedback_voice_style"));
        assertEquals(1, SettingsDataManager.getIntPreference("voice_feedback_enable"));
        // The string "true" from the server is stored as a boolean setting.
        assertTrue(SettingsDataManager.getBooleanPreference("talk_to_bixby_without_wakeup_enable"));
    }
}
