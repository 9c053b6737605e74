/*
 * Carries out payment gateway HTTP calls requested by platform events and reports the outcome.
 * After onCreate subscribes it to the payment-gateway event type, handleEvent chooses GET or POST
 * from the invocation. get and post parse the optional JSON header string and issue the request
 * through the HTTP client wrapper, and the listener from getHttpListener routes the result: a
 * response becomes a success notification to capsule listeners, and a failure submits a fixed
 * cancel request. onDestroy unsubscribes, so events stop arriving after it.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.payment;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.BixbyEventType;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.http.IHttpClientWrapper;
import com.samsung.android.bixby.agent.http.IHttpListener;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyPaymentGatewayNotification;
import com.tellerix.protos.viv.PaymentGatewayInvocation;

public class PaymentGatewayInvocationSubscriber implements CoreServiceLifeCycleObserver,
        EventSubscriber<BixbyEvent> {
    private static final String TAG = "PaymentGatewayInvocationSubscriber";
    /**
     * Submitted whenever the HTTP client reports a failure or the invocation's method is neither
     * GET nor POST.
     */
    private static final String PAY_CANCEL_REQ = "intent{goal{viv.core.PaymentGatewayResponse(BIXBY_PAY_CANCEL)}}";
    private static final String CONTENT_TYPE_1 = "Content-Type";
    /**
     * Media type used for POST when the headers lack a readable Content-Type value.
     */
    private static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";

    public IHttpClientWrapper mHttpClient;
    public ICoreServiceInternal mCoreServiceInternal;
    public RequestSubmitter mRequestSubmitter;

    public PaymentGatewayInvocationSubscriber(IHttpClientWrapper httpClient,
                                              ICoreServiceInternal coreServiceInternal,
                                              RequestSubmitter requestSubmitter) {
        mHttpClient = httpClient;
        mCoreServiceInternal = coreServiceInternal;
        mRequestSubmitter = requestSubmitter;
    }

    @Override
    public void onCreate() {
        BixbyEventBus.getInstance().subscribe(BixbyEventType.VivEvent.TYPE_PAYMENTGATEWAYINVOCATION, this);
    }

    @Override
    public void onDestroy() {
        BixbyEventBus.getInstance().unSubscribe(this);
    }

    /**
     * Builds one listener per request, capturing the url for log messages and the invocation so
     * that a response is paired with the event that caused it.
     */
    public final IHttpListener getHttpListener(final String url, final PaymentGatewayInvocation event) {
        return new IHttpListener() {
            @Override
            public void onFailure(int responseCode, Exception e) {
                Log.CoreSvc.e(TAG, "Failed: " + responseCode + " for " + url, e);
                mRequestSubmitter.submitSimpleRequest(PAY_CANCEL_REQ, null);
            }

            @Override
            public void onResponse(String response) {
                Log.CoreSvc.d(TAG, "Got resp for: " + url + "\n" + response);
                success(event, response);
            }
        };
    }

    public final void get(PaymentGatewayInvocation event) {
        Log.CoreSvc.d(TAG, "Arg:\n" + event);
        String url = event.getUrl();
        String headers = event.getHeaderParamsJson();
        // An empty or null header string gives null headers. Otherwise Gson must parse the string
        // into a JSON object, or it throws.
        JsonObject jsonHeaders = TextUtils.isEmpty(headers) ? null : new JsonParser().parse(headers).getAsJsonObject();
        mHttpClient.get(url, jsonHeaders, getHttpListener(url, event));
    }

    public final void post(PaymentGatewayInvocation event) {
        Log.CoreSvc.d(TAG, "Arg:\n" + event);
        String url = event.getUrl();
        String headers = event.getHeaderParamsJson();
        JsonObject jsonHeaders = TextUtils.isEmpty(headers) ? null : new JsonParser().parse(headers).getAsJsonObject();

        if (jsonHeaders != null) {
            String mediaType;

            try {
                // This throws when the key is missing, because get returns null, or when the value
                // is not a primitive; either case falls back to JSON. Example: headers
                // {"Accept":"x"} give the media type application/json; charset=utf-8.
                mediaType = jsonHeaders.get(CONTENT_TYPE_1).getAsString();
            } catch (Exception e) {
                Log.CoreSvc.e(TAG, e.getMessage());
                mediaType = CONTENT_TYPE_JSON;
            }

            Log.CoreSvc.i(TAG, "mediaType : " + mediaType);
            mHttpClient.post(mediaType,
                    url,
                    event.getBody(),
                    jsonHeaders,
                    getHttpListener(url, event));
        } else {
            Log.CoreSvc.e(TAG, "jsonHeaders is null");
        }
    }

    public final void success(PaymentGatewayInvocation event, String responseBody) {
        final BixbyPaymentGatewayNotification bixbyPaymentGatewayNotification
                = new BixbyPaymentGatewayNotification(event, true, responseBody, -1, null);
        mCoreServiceInternal.notifyEventToCapsuleListener(capsuleListener ->
                capsuleListener.onPaymentGatewayInvocation(bixbyPaymentGatewayNotification));
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        PaymentGatewayInvocation pgi = event.getPlatformEvent().getPaymentGatewayInvocation();
        // Dispatches by HTTP method. Any other method value is logged and answered with the cancel
        // request, so no HTTP call is made.
        if (pgi.getMethod() == PaymentGatewayInvocation.PaymentInvocationHttpMethods.GET) {
            get(pgi);
        } else if (pgi.getMethod() == PaymentGatewayInvocation.PaymentInvocationHttpMethods.POST) {
            post(pgi);
        } else {
            Log.CoreSvc.e(TAG, "Wrong method: " + pgi.getMethod());
            mRequestSubmitter.submitSimpleRequest(PAY_CANCEL_REQ, null);
        }
    }
}
