package com.samsung.android.bixby.agent.mainui.window.typingcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationView;
import com.samsung.android.bixby.agent.mainui.view.conversation.ConversationWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The main window's controllers and windows are one per process, so this test runs in a class loader
 * of its own (its package instrumented): the windows it opens are left to no other test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.samsung.android.bixby.agent.mainui.window.typingcommand")
public class TypingCommandWindowTest {

    @Test
    public void aTypedCommandIsSentAndShownInTheConversationWindow() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A provisioned device with a signed-in account (the account store only checks that a token
        // is held): otherwise the request clears the app's data and the windows close.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        app.getSharedPreferences("preference_bixby_common_samsung_account", 0)
                .edit().putString("samsung_account_auth_token", "token").commit();

        TypingCommandLauncher.show(null);
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = find(shownWindow(TypingCommandWindow.class), EditText.class);
        field.setText("what time is it");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);

        TextView shown = null;
        for (int i = 0; i < 100 && (shown == null || !"what time is it".equals(shown.getText().toString())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            shown = find(find(shownWindow(ConversationWindow.class), ConversationView.class), TextView.class);
        }

        assertNull(shownWindow(TypingCommandWindow.class));
        assertEquals("what time is it", shown.getText().toString());
    }

    /** The shown window of that class among those the window manager holds. */
    static <T extends View> T shownWindow(Class<T> type) {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (type.isInstance(window) && window.isShown()) {
                return type.cast(window);
            }
        }
        return null;
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
