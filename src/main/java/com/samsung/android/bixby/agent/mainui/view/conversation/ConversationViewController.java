/*
 * Drives the conversation window through the conversation state machine. setState maps each
 * ConversationState to preparing, showing, hiding or collapsing the window obtained from
 * BixbyWindowManager. The shared state is the window reference: prepareWindow sets it, and
 * closeWindow or the manager's onWindowCleared callback drops it. PREPARE is expected before
 * LISTENING, but showWindow with no prepared window prepares one itself. Wake-up extras read at
 * PREPARE are kept so putState can copy them into later bundles.
 */
package com.samsung.android.bixby.agent.mainui.view.conversation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.common.util.e1.Lazy;
import com.samsung.android.bixby.agent.mainui.controller.ControllerCallbacks;
import com.samsung.android.bixby.agent.mainui.controller.ControllerLifecycle;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindow;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowManager;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import java.lang.reflect.Method;

public class ConversationViewController implements ControllerCallbacks, ControllerLifecycle {

    /**
     * Main-thread handler; the processing-moment capsule event is posted through it, so it runs on
     * a later main loop turn rather than inside setState.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BixbyWindowManager windowManager;
    private BixbyWindow window;
    /**
     * -1 means no trigger source; readWakeupExtras resets it on every PREPARE and putState copies
     * it out.
     */
    private int triggerSourceType = -1;
    private boolean aomWakeup;
    /**
     * Guards loadWebViewLibrary. It is set before the preload thread starts and cleared again only
     * when the preload throws, so a failed preload can be retried.
     */
    private boolean webViewLoaded;
    /**
     * These flags are only read when a window is prepared, so changing them through the setters
     * affects the next prepareWindow, not a window already built.
     */
    private boolean rendererLoaded;
    private boolean capsuleLockPanelVisible;
    /**
     * getInstance goes through this holder, whose factory builds the controller from the
     * application context rather than the caller's context.
     */
    private static final Lazy<Context, ConversationViewController> singletonHolder =
            new Lazy<>(context -> new ConversationViewController(context.getApplicationContext()));

    private ConversationViewController(Context context) {
        windowManager = ObjectRegistry.getInstance().get(BixbyWindowManager.class);
    }

    /**
     * With a prepared window, asks the manager to show it; otherwise prepares one from the same
     * bundle first and then shows that.
     */
    private void showWindow(Bundle bundle) {
        if (window != null) {
            windowManager.showWindow(window);
        } else {
            LogModule.MainUi.error("ConversationViewController", "ConversationWindow is null");
            prepareAndShow(bundle);
        }
    }

    private void showProcessingMoment(Bundle bundle) {
        // The flags are written into the caller's bundle, so the bundle must be non-null and the
        // caller sees the changes. unlock_manually is the key
        // ConversationWindowHelper.logUnlockManually checks.
        bundle.putString("asr_text", bundle.getString("asr_text"));
        bundle.putBoolean("need_tts", false);
        bundle.putBoolean("show_processing_conversation_view", true);
        bundle.putBoolean("unlock_manually", true);
        handler.post(() -> MainUiUtils.sendCapsuleEvent(ConversationState.DEEPLINK_PROCESSING, bundle));
    }

    public static ConversationViewController getInstance(Context context) {
        return singletonHolder.get(context);
    }

    private void notifyResultProcessing() {
        // Only tells the window it is hidden; the reference is kept, so a later closeWindow can
        // still collapse it.
        if(window != null) {
            window.onHidden();
        }
    }

    private void preloadWebView() {
        try {
            // Reflectively calls the hidden static WebView.getFactory (invoke with a null
            // receiver), which loads the WebView provider ahead of use. Any failure, including a
            // missing method, lands in the catch.
            Class<?> clz = Class.forName("android.webkit.WebView");
            Method m = clz.getDeclaredMethod("getFactory");
            m.setAccessible(true);
            m.invoke(null);
        } catch (Exception e) {
            LogModule.MainUi.error("ConversationViewController", "onPreLoad e = " + e);
            webViewLoaded = false;
        }
    }

    private void prepareWindow(Bundle bundle) {
        LogModule.MainUi.info("ConversationViewController", "prepare()");

        // A null bundle is replaced only locally. The caller's reference in setState stays null,
        // so readWakeupExtras then falls back to its defaults.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("is_renderer_loaded", rendererLoaded);
        bundle.putBoolean("is_capsule_lock_panel_visible", capsuleLockPanelVisible);
        // The controller passes itself as the callbacks, so the manager reports clearing through
        // onWindowCleared.
        window = windowManager.prepareWindow(ConversationWindow.class,
                bundle,
                this);
    }

    private void prepareAndShow(Bundle bundle) {
        prepareWindow(bundle);
        showWindow(bundle);
    }

    private void readWakeupExtras(Bundle bundle) {
        // Values are reset first, so a PREPARE without extras never keeps the previous session's
        // wake-up data.
        aomWakeup = false;
        triggerSourceType = -1;
        if (bundle == null) return;

        aomWakeup = bundle.getBoolean("aomWakeup", false);
        triggerSourceType = bundle.getInt("bixby_trigger_source_type", -1);
    }

    public void setRendererLoaded(boolean isLoaded) {
        this.rendererLoaded = isLoaded;
    }

    public void setState(ConversationState state, Bundle bundle) {
        LogModule.MainUi.info("ConversationViewController", "setState(): " + state);

        switch(state) {
            case PREPARE:
                prepareWindow(bundle);
                readWakeupExtras(bundle);
                break;
            case LISTENING:
                showWindow(bundle);
                break;
            case PROCESSING_MOMENT:
                showProcessingMoment(bundle);
                break;
            case STAND_BY:
                // Stand-by reopens the window only when the bundle asks for it with need_standby.
                if (bundle != null && bundle.getBoolean("need_standby")) {
                    prepareAndShow(bundle);
                }
                break;
            case DEEPLINK_PROCESSING:
                // hide_processing suppresses the window for this deep link. Otherwise a window is
                // prepared and shown, even if one already exists.
                if (bundle != null && bundle.getBoolean("hide_processing", false)) {
                    break;
                }
                prepareAndShow(bundle);
                break;
            case RESULT_PROCESSING:
                notifyResultProcessing();
                break;
            // These three states end the conversation UI by collapsing the window.
            case AUTH_ACTIVITY:
            case CANCELED:
            case UNLOCK:
                closeWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onWindowCleared() {
        LogModule.MainUi.info("ConversationViewController", "clearWindow");
        // Drops the reference without collapsing, since the manager has already cleared the
        // window.
        window = null;
    }

    @Override
    public void onAnotherActivityResumed() {
        LogModule.MainUi.info("ConversationViewController", "onAnotherActivityIsResumed()");
        if (window != null) {
            // Another activity coming forward aborts only an active conversation; in other capsule
            // states the window is left open.
            ConversationState state = MainUiUtils.getCapsuleState();
            if (state.isConversation()) {
                LogModule.MainUi.info("ConversationViewController", "Action Aborted by New Activity Resumed");
                closeWindow();
            } else {
                LogModule.MainUi.info("ConversationViewController", "Ignore New Activity Resuming event in " + state);
            }
        }
    }

    /**
     * Writes into and returns the same bundle, so the call can be chained.
     */
    public Bundle putState(Bundle bundle) {
        bundle.putBoolean("aomWakeup", aomWakeup);
        bundle.putInt("bixby_trigger_source_type", triggerSourceType);
        return bundle;
    }

    public void closeWindow() {
        // Collapsing and dropping the reference together makes repeated calls no-ops.
        if (window != null) {
            window.onCollapse();
            window = null;
        }
    }

    public boolean isWindowShowing() {
        // Asks the window utilities by class instead of checking the window field, so the answer
        // can differ from whether this controller holds a reference.
        return BixbyWindowUtils.isWindowShown(ConversationWindow.class);
    }

    /**
     * Preloads the WebView factory once on a background thread.
     */
    void loadWebViewLibrary() {
        if (webViewLoaded) return;
        webViewLoaded = true;
        LogModule.MainUi.info("ConversationViewController", "loadWebViewLibrary");
        new Thread(this::preloadWebView, "DummyWebView").start();
    }

    public void setCapsuleLockPanelVisible(boolean capsuleLockPanelVisible) {
        this.capsuleLockPanelVisible = capsuleLockPanelVisible;
    }
}
