/*
 * Bundles a renderer command with its payload, argument list, script and result callback so they
 * can be passed along as one event. Each getter returns the stored reference unchanged.
 */
package com.samsung.android.bixby.agent.viv.event;

import android.webkit.ValueCallback;

import com.samsung.android.bixby.agent.renderer.RendererCommandRequester.RendererCommand;

import java.util.List;

public class WebViewCallbackEvent extends BaseEvent {
    private final RendererCommand bridgeType;
    private final String payload;
    /**
     * This is a raw List, so element types are not checked and callers must cast the elements
     * themselves.
     */
    private final List arguments;
    private final String script;
    /**
     * An Android ValueCallback that receives a String result through onReceiveValue; it may be
     * null, because the constructor does not check it.
     */
    private final ValueCallback<String> resultCallback;


    public WebViewCallbackEvent(RendererCommand bridgeType, String payload, List arguments, String script, ValueCallback<String> resultCallback) {
        super(56);
        this.bridgeType = bridgeType;
        this.payload = payload;
        this.arguments = arguments;
        this.script = script;
        this.resultCallback = resultCallback;
    }


    /**
     * Gets arguments
     *
     * @return the arguments
     */
    public List getArguments() {
        return arguments;
    }


    /**
     * Gets resultCallback
     *
     * @return the resultCallback
     */
    public ValueCallback<String> getResultCallback() {
        return resultCallback;
    }


    /**
     * Gets bridgeType
     *
     * @return the bridgeType
     */
    public RendererCommand getBridgeType() {
        return bridgeType;
    }


    /**
     * Gets payload
     *
     * @return the payload
     */
    public String getPayload() {
        return payload;
    }


    /**
     * Gets script
     *
     * @return the script
     */
    public String getScript() {
        return script;
    }
}
