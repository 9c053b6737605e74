/*
 * Carries out payment gateway HTTP calls requested in server responses. After onStart subscribes
 * it to payment gateway invocation events, each event is routed by method to an async GET or a
 * POST. The HTTP reply is wrapped in a PaymentGatewayEvent and passed to every agent listener. An
 * unsupported method, empty headers or an HTTP failure instead submits the fixed cancel goal
 * through the request submitter. onStop unsubscribes from the bus.
 */
package com.samsung.android.bixby.agent.coreservice.payment;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.cookie.HttpService;
import com.samsung.android.bixby.agent.cookie.ResponseCallback;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.event.VivEventType;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.PaymentGatewayEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.PaymentGatewayInvocation;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PaymentGatewaySubscriber implements LifecycleCallback, Subscriber<VivResponseEntry> {
    /**
     * Built once at class load with the cancel value filled in. It is submitted on every path
     * where no reply reaches the listeners.
     */
    private static final String CANCEL_RESPONSE_GOAL = String.format(
            "intent{goal{viv.core.PaymentGatewayResponse(%s)}}",
            "BIXBY_PAY_CANCEL"
    );
    private HttpService httpService;
    private ExtendedVoiceServiceController agentService;
    private RequestSubmitter requestSubmitter;

    public PaymentGatewaySubscriber(HttpService httpService, ExtendedVoiceServiceController agentService, RequestSubmitter requestSubmitter) {
        this.httpService = httpService;
        this.agentService = agentService;
        this.requestSubmitter = requestSubmitter;
    }

    /**
     * Package-private accessor for the same constant that onEvent uses directly.
     */
    static String getCancelResponseGoal(){
        return CANCEL_RESPONSE_GOAL;
    }

    private void handleGet(PaymentGatewayInvocation arg) {
        LogModule.CoreSvc.debug("PaymentGatewayInvocationSubscriber", "Arg:\n" + arg);
        String url = arg.getUrl();

        httpService.getAsync(url, createCallback(url, arg));
    }

    /**
     * Shared by GET and POST. It captures url and arg so that logs and the forwarded event refer
     * to the invocation that started the call.
     */
    private ResponseCallback createCallback(String url, PaymentGatewayInvocation arg) {
        return new ResponseCallback() {
            @Override
            public void onFailure(int statusCode, Exception e) {
                LogModule.CoreSvc.errorWithThrowable("PaymentGatewayInvocationSubscriber", "Failed: " + statusCode + " for " + url, e);
                // A failure never reaches the listeners; only the cancel goal is submitted, with a
                // null second argument.
                requestSubmitter.submitSimpleRequest(getCancelResponseGoal(), null);
            }

            @Override
            public void onResponse(String response) {
                LogModule.CoreSvc.debug("PaymentGatewayInvocationSubscriber", "Got resp for: " + url + "\n" + response);
                sendResponse(arg, response);
            }
        };
    }

    private void handlePost(PaymentGatewayInvocation arg) {
        LogModule.CoreSvc.debug("PaymentGatewayInvocationSubscriber", "Arg:\n" + arg);
        String url = arg.getUrl();
        String jsonHeaders = arg.getHeaderParamsJson();

        // A null or empty header string sends nothing and cancels. Otherwise Gson must parse it to
        // a JSON object, or the parse or getAsJsonObject call throws out of this method.
        JsonObject headers = TextUtils.isEmpty(jsonHeaders) ? null : new JsonParser().parse(jsonHeaders).getAsJsonObject();
        if(headers != null) {
            String mediaType = null;
            // A missing Content-Type key makes get return null, so getAsString throws. The catch
            // then falls back to JSON with UTF-8.
            try {
                mediaType = headers.get("Content-Type").getAsString();
            } catch (Exception e) {
                LogModule.CoreSvc.error("PaymentGatewayInvocationSubscriber", e.getMessage());
                mediaType = "application/json; charset=utf-8";
            }
            LogModule.CoreSvc.info("PaymentGatewayInvocationSubscriber", "mediaType : " + mediaType);
            httpService.post(mediaType, url, arg.getBody(), headers, createCallback(url, arg));
        } else {
            LogModule.CoreSvc.error("PaymentGatewayInvocationSubscriber", "jsonHeaders is null");
            requestSubmitter.submitSimpleRequest(getCancelResponseGoal(), null);
        }
    }

    private void sendResponse(PaymentGatewayInvocation request, String response) {
        PaymentGatewayEvent event = new PaymentGatewayEvent(request, true, response, -1, null);
        // Listeners get the reply through onPromptShown. Unlike the BaseSubscriber helpers, this
        // makes no TTS busy check.
        agentService.forEachAgentListener(agentListener -> agentListener.onPromptShown(event));
    }

    @Override
    public void onStart() {
        DefaultEventBus.getInstance().subscribe(VivEventType.paymentGatewayInvocation, this);
    }

    @Override
    public void onStop() {
        DefaultEventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(VivResponseEntry event) {
        PaymentGatewayInvocation invocation = event.getResponse().getPaymentGatewayInvocation();

        // Any method other than GET or POST is logged and cancelled.
        if(invocation.getMethod() == PaymentGatewayInvocation.PaymentInvocationHttpMethods.GET) {
            handleGet(invocation);
        } else if(invocation.getMethod() == PaymentGatewayInvocation.PaymentInvocationHttpMethods.POST) {
            handlePost(invocation);
        } else {
            LogModule.CoreSvc.error("PaymentGatewayInvocationSubscriber", "Wrong method: " + invocation.getMethod());
            requestSubmitter.submitSimpleRequest(CANCEL_RESPONSE_GOAL, null);
        }
    }
}
