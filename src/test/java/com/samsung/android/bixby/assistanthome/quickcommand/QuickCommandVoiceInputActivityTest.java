/*
 * Checks the voice input path of the quick-command edit screen. Tapping the add-command dialog's
 * microphone must start the voice input activity with an intent. Built from that intent, the
 * activity shows a guide naming the device type, hides the speech result and holds one logo view.
 * It asks for RECORD_AUDIO and finishes once every requested permission is denied. The provision,
 * locale, network and debug-endpoint settings are all written before the edit screen is built.
 */
package com.samsung.android.bixby.assistanthome.quickcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.StringResources;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The edit screen's voice input. The edit screen reads its servers' addresses once a process, and
 * here it has none, so this runs in a class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.quickcommand.widget")
public class QuickCommandVoiceInputActivityTest {

    @Test
    public void theAddDialogsMicOpensVoiceInputWithItsGuideAndLogoAndARefusedMicClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // ContextHolder gets the application before any provision or settings value is written.
        ContextHolder.setContext(app);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        // The locale is set through SettingsDataManager alongside the provision values, before
        // either activity reads them.
        SettingsDataManager.setStringValue("bixby_locale", "en-US");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Both INTERNET and VALIDATED are added to the active network's capabilities, so the
        // device reads as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        // The speech server's host (the screen takes its port from the code), through the app's debug
        // endpoint setting; a refused microphone ends the screen before any call.
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        // The "local" pointing chosen above names this preference set. Its single entry gives the
        // speech server's host, and the port comes from the code.
        app.getSharedPreferences("debug_endpoints", 0).edit()
                .putStringSet("local", Collections.singleton("deviceCog@https://localhost")).commit();

        // The device type name "Phone" is the value the guide assertion below expects in its
        // placeholder.
        QuickCommandEditActivity editor = Robolectric.buildActivity(QuickCommandEditActivity.class,
                new Intent(app, QuickCommandEditActivity.class).putExtra("extra_data_device_type", "mobile")
                        .putExtra("extra_data_device_type_name", "Phone")).setup().get();
        editor.findViewById(AssistantHomeResources.quickcommand_edit_activity_add_command_button).performClick();
        // getLatestDialog is the add dialog opened by the click just before. The mic tap is
        // expected to start an activity rather than show a view, so the intent is read from the
        // application shadow.
        ShadowDialog.getLatestDialog().findViewById(AssistantHomeResources.quickcommand_add_dialog_mic_image_view).performClick();
        Intent voice = shadowOf(app).getNextStartedActivity();
        assertEquals(QuickCommandVoiceInputActivity.class.getName(), voice.getComponent().getClassName());

        // The voice activity is built from the intent the edit screen started, so whatever extras
        // that screen put there reach it.
        QuickCommandVoiceInputActivity input = Robolectric.buildActivity(QuickCommandVoiceInputActivity.class, voice).setup().get();

        TextView guide = input.findViewById(AssistantHomeResources.quickcommand_voice_input_guide_text);
        // The expected guide comes from the same format string with "Phone", so the check does not
        // hang on the string's wording.
        assertEquals(input.getString(StringResources.assi_home_qc_say_a_command_on_your_ps, "Phone"), guide.getText().toString());
        assertTrue(guide.isShown());
        assertEquals(View.GONE, input.findViewById(AssistantHomeResources.quickcommand_voice_input_asr_result).getVisibility());
        // Exactly one child is expected in the logo layout.
        assertEquals(1, ((ViewGroup) input.findViewById(AssistantHomeResources.quickcommand_logo_view_layout)).getChildCount());

        // The screen asks for the microphone; refused, it closes.
        String[] asked = shadowOf(input).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.RECORD_AUDIO));
        // The denial array matches the requested permissions one for one. If two permissions were
        // asked, it is {DENIED, DENIED}, so none is granted.
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // The request code comes from the shadow's last request, so the result answers the request
        // the activity made.
        input.onRequestPermissionsResult(shadowOf(input).getLastRequestedPermission().requestCode, asked, refused);
        // Idling 200 ms lets any delayed work posted by the result handler run before isFinishing
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(input.isFinishing());
    }
}
