/*
 * Exercises QuickCommandUtil's key-binding upkeep against SettingsDataManager values. Two presses
 * are bound, the single press to "Good night" and the double press to "Movie time", each with its
 * own type and on state. A rename, a delete and a delete of an unbound name are then applied in
 * turn.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A side-key press bound to a quick command follows its rename, and falls back when it is deleted. */
@RunWith(RobolectricTestRunner.class)
public class QuickCommandUtilTest {

    @Test
    public void aRenameMovesTheKeyBindingAndADeleteTurnsOnlyThatPressOff() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        SettingsDataManager.setStringValue("custom_bixby_key_quick_command_single_press", "Good night");
        SettingsDataManager.setIntValue("custom_single_bixby_key_type", 4);
        SettingsDataManager.setBooleanValue("custom_single_bixby_key_state", true);
        SettingsDataManager.setStringValue("custom_bixby_key_quick_command_double_press", "Movie time");
        SettingsDataManager.setIntValue("custom_double_bixby_key_type", 5);
        SettingsDataManager.setBooleanValue("custom_double_bixby_key_state", true);

        // Only the bound name changes on rename. The single press keeps type 4 and stays on, as
        // the assertions below check.
        QuickCommandUtil.updateCustomKeyMapping("Good night", "Sleep well");
        // Deleting "Movie time" clears the double press's name to "", sets its type to 1 and turns
        // its state off.
        QuickCommandUtil.clearCustomKeyMapping("Movie time");
        // "Not bound" matches neither press. Both presses must still hold the values asserted
        // below, so this call changes nothing that is checked.
        QuickCommandUtil.clearCustomKeyMapping("Not bound");

        assertEquals("Sleep well", SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_single_press"));
        assertEquals(4, SettingsDataManager.getIntPreference("custom_single_bixby_key_type"));
        assertTrue(SettingsDataManager.getBooleanPreference("custom_single_bixby_key_state"));
        assertEquals("", SettingsDataManager.getStringPreference("custom_bixby_key_quick_command_double_press"));
        assertEquals(1, SettingsDataManager.getIntPreference("custom_double_bixby_key_type"));
        assertFalse(SettingsDataManager.getBooleanPreference("custom_double_bixby_key_state"));
    }
}
