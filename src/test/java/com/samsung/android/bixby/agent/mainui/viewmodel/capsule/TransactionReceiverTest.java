package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.FlexCapsuleWindow;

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
@Config(instrumentedPackages = "com.samsung.android.bixby.agent.mainui.viewmodel.capsule")
public class TransactionReceiverTest {

    @Test
    public void openingACapsuleTransactionFromTheHomeShowsTheCapsuleWindowWithItsRenderer() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        // A provisioned device: otherwise the window hands over to the assistant home and closes.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVICE_PROVISIONED, 1);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();

        // As the assistant home's transaction list sends it.
        app.sendBroadcast(new Intent("com.samsung.android.bixby.agent.intent.action.CAPSULE_TRANSACTION")
                .setPackage(app.getPackageName()).putExtra("CapsuleId", "capsule.weather")
                .putExtra("RefId", "layout-7").putExtra("RequestId", "42").putExtra("DialogMessage", "From the details"));
        WebView renderer = null;
        for (int i = 0; i < 100 && (renderer == null || !renderer.isShown()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            renderer = find(shownWindow(FlexCapsuleWindow.class), WebView.class);
        }

        assertEquals(ConversationState.CAPSULE_WINDOW, MainUiUtils.getCapsuleState());
        // The capsule's renderer sits in the shown capsule window, ready for the result.
        assertNotNull(renderer);
        assertTrue(renderer.isShown());
    }

    /** The shown window of that class among those the window manager holds. */
    private static <T extends View> T shownWindow(Class<T> type) {
        WindowManager windowManager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (type.isInstance(window) && window.isShown()) {
                return type.cast(window);
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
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
