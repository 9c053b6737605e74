/*
 * Checks the side-key settings screen. After the key switch is turned on, choosing "Run a quick
 * command" with none picked yet opens RunQuickCommandActivity. That activity shows its empty-state
 * message, and its "Go to Quick commands" link opens the quick-command list. Provision values and
 * the access setting are written before the settings activity is built.
 */
package com.samsung.android.bixby.assistanthome.quickcommand.bixbykey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.appcompat.widget.SwitchCompat;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.ContentStandIns;
import com.samsung.android.bixby.assistanthome.quickcommand.QuickCommandListActivity;
import com.samsung.android.bixby.settings.bixbykey.UseKeyPressActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RunQuickCommandActivityTest {

    @Test
    public void theSideKeysQuickCommandChoiceOpensThePickerWhoseLinkOpensTheQuickCommands() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // A provision value is cached and the matching service id is stored in the provision
        // preferences, through the localized context set up above.
        ProvisionDataManager.setCachedProvisionValue("service-1");
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // The access_voice_main setting is given as 1 before the settings screen is built.
        SettingsDataManager.setIntValue("access_voice_main", 1);
        Activity settings = Robolectric.buildActivity(UseKeyPressActivity.class).setup().get();

        // The key's action turned on, then, with no quick command picked yet, choosing the option opens the picker.
        ContentStandIns.findView(settings.getWindow().getDecorView(), SwitchCompat.class).performClick();
        ContentStandIns.tap(settings, "Run a quick command");
        // The activity started by the tap is expected to be the quick-command picker.
        Activity picker = ContentStandIns.openStarted();
        assertEquals(RunQuickCommandActivity.class, picker.getClass());
        // The empty-state message is awaited because the picker fills its content after it opens.
        assertTrue(ContentStandIns.awaitShown(picker, "You have no quick commands for this phone yet."));

        ContentStandIns.tap(picker, "Go to Quick commands");
        // The link's started activity must be the quick-command list.
        assertEquals(QuickCommandListActivity.class, ContentStandIns.openStarted().getClass());
    }
}
