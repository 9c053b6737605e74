/*
 * Tests the use-on-screen-context switch. Turning it off writes false to the use_on_screen_context
 * setting. Turning it on shows an agreement dialog whose message holds one clickable link, and the
 * setting reads true once the dialog's positive button is pressed. The @Before method seeds
 * provisioning for both tests, and each test sets the setting's starting value itself.
 */
package com.samsung.android.bixby.settings.privacy.useonscreencontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SeslSwitchBar;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.resources.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UseOnScreenContextActivityTest {

    @Before
    public void provisioned() {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        ProvisionDataManager.setCachedProvisionValue("service-1");
        // The stored id is encrypted through the Android key store, which the host lacks: the raw
        // value that ProvisionHelper.isProvisionNeeded reads is written as it stands.
        ContextHolder.getLocalizedContext().getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
    }

    @Test
    public void switchFollowsTheStoredSettingAndTurningItOffStoresIt() {
        // Starting from true checks both that the switch reads the stored value and that turning
        // it off changes that value.
        SettingsDataManager.setBooleanValue("use_on_screen_context", true);

        UseOnScreenContextActivity activity = Robolectric.buildActivity(UseOnScreenContextActivity.class).setup().get();

        SeslSwitchBar switchBar = activity.findViewById(ViewIds.use_on_screen_context_switch_bar);
        assertTrue(switchBar.isChecked());

        // setChecked is not followed by a looper idle, so turning the switch off has to store
        // false right away.
        switchBar.setChecked(false);

        assertFalse(SettingsDataManager.getBooleanPreference("use_on_screen_context"));
    }

    @Test
    public void turningItOnShowsTheAgreementWithItsLinkAndAgreeingStoresIt() {
        SettingsDataManager.setBooleanValue("use_on_screen_context", false);
        UseOnScreenContextActivity activity = Robolectric.buildActivity(UseOnScreenContextActivity.class).setup().get();

        ((SeslSwitchBar) activity.findViewById(ViewIds.use_on_screen_context_switch_bar)).getSwitch().performClick();
        // Here the switch itself is clicked, as a user would. Idling the looper lets the dialog
        // shown in response be created before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestDialog returns the most recently shown dialog, which must be the agreement.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) agreement.findViewById(ViewIds.message)).getText();
        // Exactly one ClickableSpan spans the message, the single link inside the agreement text.
        assertEquals(1, message.getSpans(0, message.length(), ClickableSpan.class).length);
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The setting is read after the positive button and a looper idle, so the value stored on
        // agreeing is what gets checked.
        assertTrue(SettingsDataManager.getBooleanPreference("use_on_screen_context"));
    }
}
