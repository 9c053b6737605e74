package com.samsung.android.bixby.assistanthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.EndpointUtils;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.agent.coreservice.TextConversationTest;
import com.samsung.android.bixby.companion.repository.server.ContentServerStandIn;
import com.samsung.android.bixby.onboarding.server.ProvisioningServerStandIn;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.security.Security;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A provisioned, signed-in device whose debug endpoint setting points the assistant home and
 * marketplace at the content stand-in, and the member server (this device's record) at the
 * provisioning stand-in.
 */
public final class ContentStandIns implements AutoCloseable {
    private final HttpServer provisioning;
    private final HttpServer content;
    public final String contentUrl;

    private ContentStandIns(HttpServer provisioning, HttpServer content) {
        this.provisioning = provisioning;
        this.content = content;
        this.contentUrl = "http://localhost:" + content.getAddress().getPort();
    }

    public static ContentStandIns start() throws Exception {
        return start(catalogue -> { });
    }

    /** As start(), the content stand-in's catalogue first changed by the test (its own data). */
    public static ContentStandIns start(Consumer<JsonObject> catalogue) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setContext(app);
        ProvisionDataManager.setCachedProvisionValue("service-1");
        app.getSharedPreferences("preference_bixby_common_provision", 0)
                .edit().putString("provision_service_id", "service-1").commit();
        ContentStandIns servers = new ContentStandIns(ProvisioningServerStandIn.start(freePort()),
                ContentServerStandIn.start(freePort(), catalogue));
        SettingsDataManager.setStringValue("debug_server_pointing", "local");
        app.getSharedPreferences("debug_endpoints", 0).edit().putStringSet("local", new HashSet<>(Arrays.asList(
                "provisioning@http://localhost:" + servers.provisioning.getAddress().getPort() + "/",
                "assistantHome@" + servers.contentUrl + "/", "marketPlace@" + servers.contentUrl + "/"))).commit();
        // As the debug settings announce a new pointing, so that clients made earlier are made again.
        EndpointUtils.notifyEndpointChange(null);
        shadowOf(Looper.getMainLooper()).idle();
        Security.addProvider(new TextConversationTest.DeviceKeyStore());
        // The assistant's language, as a provisioned device has it set.
        SettingsDataManager.setStringValue("bixby_locale", "en-US");
        Bundle login = new Bundle();
        login.putString("user_id", "user");
        login.putString("access_token", "token");
        SaHelper.storeLoginBundle(login);
        return servers;
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Opens the screen that the last started intent names, as the system would. */
    public static Activity openStarted() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityInfo info = new Intent(intent).setPackage(app.getPackageName()).resolveActivityInfo(app.getPackageManager(), 0);
        try {
            return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits (bounded) until the screen shows a text containing each of these. */
    public static boolean awaitShown(Activity screen, String... texts) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (shows(screen, texts)) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return false;
    }

    /** Whether the screen shows a text containing each of these, its lists scrolled through. */
    public static boolean shows(Activity screen, String... texts) {
        for (String text : texts) {
            if (scrollTo(screen.getWindow().getDecorView(), text, false) == null) {
                return false;
            }
        }
        return true;
    }

    /** Taps the list row (or other tappable view) that shows this text, as a user does. */
    public static void tap(Activity screen, String text) {
        scrollTo(screen.getWindow().getDecorView(), text, true).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the lists until a view showing this text (a tappable one if asked) is laid out. */
    private static View scrollTo(View view, String text, boolean tappable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            RecyclerView list = (RecyclerView) view;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
                View found = children(list, text, tappable);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        View found = children(view, text, tappable);
        if (found != null) {
            return found;
        }
        boolean showsText = view instanceof TextView && ((TextView) view).getText().toString().contains(text);
        return showsText && !tappable || tappable && view.hasOnClickListeners() && scrollTo(view, text, false) != null
                ? view : null;
    }

    private static View children(View view, String text, boolean tappable) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = scrollTo(((ViewGroup) view).getChildAt(i), text, tappable);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of this type on the screen, or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void close() {
        Security.removeProvider("AndroidKeyStore");
        provisioning.stop(0);
        content.stop(0);
    }
}
