package com.samsung.android.bixby.assistanthome.quickcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;

import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.assistanthome.AssistantHomeResources;
import com.samsung.android.bixby.assistanthome.ContentStandIns;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The recommended quick commands: the list's recipe tab shows the member server's categories (its
 * stand-in) for the device types the account's devices and the content server's type list share; a
 * category opens its recipes, and a recipe, added through the edit screen, becomes the user's own.
 * The database and the repositories' guard against repeated requests are kept for the process, so
 * this runs in a class loader of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.assistanthome.quickcommand.model")
public class QuickCommandRecipeListActivityTest {

    @Test
    public void aRecipeOfTheRecipeTabsCategoryIsAddedAndShownInMyCommands() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (ContentStandIns servers = ContentStandIns.start()) {
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
            SettingsDataManager.setStringValue("bixby_locale", "en-US");
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);

            Activity list = Robolectric.buildActivity(QuickCommandListActivity.class).setup().get();
            assertTrue(ContentStandIns.awaitShown(list, "At home", "good night"));
            ContentStandIns.tap(list, "At home");
            Activity recipes = ContentStandIns.openStarted();
            assertEquals(QuickCommandRecipeListActivity.class, recipes.getClass());
            assertTrue(ContentStandIns.awaitShown(recipes, "good night", "set an alarm for 7 am", "turn on do not disturb"));

            ContentStandIns.tap(recipes, "good night");
            Activity editor = ContentStandIns.openStarted();
            assertTrue(ContentStandIns.awaitShown(editor, "set an alarm for 7 am", "turn on do not disturb"));
            editor.findViewById(AssistantHomeResources.quickcommand_edit_activity_multi_option_save_button).performClick();
            for (int i = 0; i < 100 && !editor.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(editor.isFinishing());

            Activity mine = Robolectric.buildActivity(QuickCommandListActivity.class, new Intent(app, QuickCommandListActivity.class)
                    .setAction("com.samsung.android.bixby.assistanthome.mypage.QUICKCOMMAND_MY_COMMAND_LIST")).setup().get();
            // My commands show it quoted, the recipe tile beside it plain.
            assertTrue(ContentStandIns.awaitShown(mine, "\u201cgood night\u201d", "set an alarm for 7 am", "turn on do not disturb"));
        }
    }
}
