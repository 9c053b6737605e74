/*
 * Wraps web view command requests from the renderer bridge as WebViewCallbackEvent objects and
 * hands them to every agent listener through onNavigation. Each bridge call fills only the fields
 * its command uses. JavaScript gets the script and result callback, a renderer message gets the
 * handler name and arguments, and a text-zoom refresh gets none.
 */
package com.samsung.android.bixby.agent.coreservice.listener;

import android.webkit.ValueCallback;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.WebViewCallbackEvent;
import com.samsung.android.bixby.agent.renderer.JsBridge;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;

import java.util.List;

public class WvCommandListener implements JsBridge {
    private final ExtendedVoiceServiceController agent;

    public WvCommandListener(ExtendedVoiceServiceController wvCommandListener) {
        agent = wvCommandListener;
    }

    @Override
    public void evaluateScript(String script, ValueCallback<String> resultCallback) {
        LogModule.CoreSvc.info("WvCommandListener", "onJavaScript");
        // The result callback travels inside the event to the listener that handles it.
        dispatchCommand(new WebViewCallbackEvent(RendererCommandRequester.RendererCommand.JAVA_SCRIPT, null, null, script, resultCallback));
    }

    @Override
    public void reload() {
        LogModule.CoreSvc.info("WvCommandListener", "refreshTextZoom");
        dispatchCommand(new WebViewCallbackEvent(RendererCommandRequester.RendererCommand.REFRESH_TEXT_ZOOM, null, null, null, null));
    }

    @Override
    public void callFunction(String handler, List param) {
        LogModule.CoreSvc.info("WvCommandListener", "onPostMessageToRenderer: " + handler);
        dispatchCommand(new WebViewCallbackEvent(RendererCommandRequester.RendererCommand.POST_MESSAGE_TO_RENDERER, handler, param, null, null));
    }

    /**
     * Cancels progress when touch is blocked, then marks rendering active and delivers the event
     * to every agent listener.
     */
    private void dispatchCommand(WebViewCallbackEvent event) {
        if (agent.isTouchBlocked()) {
            agent.getSessionStateListener().cancelProgress();
        }

        agent.getSessionStateListener().setRenderingActive(true);
        agent.forEachAgentListener(l -> l.onNavigation(event));
    }
}
