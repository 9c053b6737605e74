/*
 * Carries out account linking for authorization prompts that arrive on the event bus. handleEvent
 * marks the newest history item for pop, keeps its capsule id, and stores the prompt URL and
 * request id. It then routes the prompt: IoT URLs go straight to AccountLinker, account-link URLs
 * record the provider and tell capsule listeners that linking started, and any other URL forwards
 * the prompt to the listeners unchanged. Outside callers then drive the next steps through
 * checkAccountLinkingStatus, onAccountLinkingCompleted or submitAuthIntent, or through
 * requestAccountLinking, which hands off to a nearby phone. Every resulting intent goes through
 * submitRequest, so these calls depend on the fields that handleEvent filled in.
 */
package com.samsung.android.bixby.agent.coreservice.delegator;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.BixbyEventType$VivEvent;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.accountlinker.AccountLinkPrompt;
import com.samsung.android.bixby.agent.common.accountlinker.AccountLinker;
import com.samsung.android.bixby.agent.common.accountlinker.AccountLinkerContract$CpLinkingStatus;
import com.samsung.android.bixby.agent.common.accountlinker.AccountLinkerUtil;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.AuthUtil;
import com.samsung.android.bixby.agent.common.wear.data.HandOver;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.tellerix.protos.viv.AuthorizationPrompt;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class AccountLinkDelegator implements CoreServiceLifeCycleObserver, EventSubscriber<BixbyEvent> {

    private static final String TAG = "AccountLinkDelegator";

    public ICoreServiceInternal mCoreServiceInternal;
    public RequestSubmitter mRequestSubmitter;
    public final AccountLinker mAccountLinker;
    public String mUrl;
    public String mProviderId;
    public String mProviderName;
    public String mCapsuleId;
    /**
     * Starts as CAPSULE_VIEW until setOAuthReceiver changes it. This value decides which branch
     * onAccountLinkingCompleted and submitAuthIntent take.
     */
    public IBixbyCoreService.OAuthReceiver mOAuthReceiver = IBixbyCoreService.OAuthReceiver.CAPSULE_VIEW;
    public Integer mOauthReceiverId;
    public final BixbyHistory mBixbyHistory;
    /**
     * Request id of the most recent authorization prompt. submitRequest compares it with the
     * history to decide whether an intent may still be sent.
     */
    public long mAuthorizationRequestId;

    public AccountLinkDelegator(ICoreServiceInternal coreServiceInternal, Handler handler, RequestSubmitter requestSubmitter, final BixbyHistory bixbyHistory) {
        mCoreServiceInternal = coreServiceInternal;
        mAccountLinker = new AccountLinker(handler);
        mRequestSubmitter = requestSubmitter;
        mBixbyHistory = bixbyHistory;
        // Starts non-null so that a deep link built before any event never contains the text null.
        mCapsuleId = "";
    }

    @Override
    public void onCreate() {
        // Subscribes only to authorization prompt events. onDestroy removes this subscriber again.
        BixbyEventBus.getInstance().subscribe(BixbyEventType$VivEvent.TYPE_AUTHORIZATIONPROMPT, this);
    }

    @Override
    public void onDestroy() {
        BixbyEventBus.getInstance().unSubscribe(this);
    }

    @Override
    public int getThreadType() {
        return 1;
    }

    @Override
    public void handleEvent(final BixbyEvent event) {
        // These steps run even when the event carries no prompt, so the newest history item is
        // still marked for pop and its capsule id is still kept.
        final HistoryItem prev = mBixbyHistory.peek();
        if (prev != null) {
            prev.setMarkedForPop(true);
            mCapsuleId = prev.getBixbyResponse().getCapsuleId();
        }

        final AuthorizationPrompt authorizationPrompt = event.getPlatformEvent().getAuthorizationPrompt();
        if (authorizationPrompt != null) {
            mUrl = authorizationPrompt.getUrl();
            mAuthorizationRequestId = event.getRequestId();

            // The IoT check runs first, so a URL that matches both tests takes the IoT path.
            if (AccountLinkerUtil.isSamsungIoTCapsule(mUrl)) {
                handleIotAccountLinkEvent(mUrl);
            } else if (AccountLinkerUtil.isAccountLinkCapsule(mUrl)) {
                handleAccountLinkEvent(authorizationPrompt);
            } else {
                mCoreServiceInternal.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onAuthorizationPrompt(authorizationPrompt));
            }
        }
    }

    public final void handleIotAccountLinkEvent(String authUrl) {
        // mProviderName is set only in handleAccountLinkEvent. Here it holds the name from an
        // earlier account-link prompt, or null if there has been none.
        mAccountLinker.doAuthorizationForIotCapsule(mProviderName, authUrl,
                this::submitRequest,
                (error, errorMsg) -> mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkError));
    }

    public final void handleAccountLinkEvent(AuthorizationPrompt authorizationPrompt) {
        // notify to CapsuleListener
        mProviderId = authorizationPrompt.getProviderId();
        mProviderName = authorizationPrompt.getProviderName();
        mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkStarted);
    }

    public void requestAccountLinking() {
        Log.CoreSvc.i(TAG, "request account linking");
        sendAccountLinkRequestToMobile();
    }

    public void checkAccountLinkingStatus(Activity activity) {
        Log.CoreSvc.i(TAG, "check account linking status");
        // Uses mUrl and mProviderName from the last prompt. The callback maps LINKED to submitting
        // the intent, DISCLAIMER_NEEDED to a prompt for listeners, and any other status to an
        // error.
        mAccountLinker.checkAccountLinkingStatus(mUrl, mProviderName, activity,
                status -> {
                    if (status == AccountLinkerContract$CpLinkingStatus.LINKED) {
                        // if CP already is linked go to submitIntentAfterLinked
                        submitIntentAfterLinked();

                    } else if (status == AccountLinkerContract$CpLinkingStatus.DISCLAIMER_NEEDED) {
                        // if Capsule want to show CP disclaimer
                        final AccountLinkPrompt prompt = new AccountLinkPrompt(mUrl, mProviderName, mProviderId);
                        mCoreServiceInternal.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onAccountLinkPrompt(prompt));
                    } else {
                        mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkError);
                    }
                });
    }

    public final void submitIntentAfterLinked() {
        mAccountLinker.doAuthorizationInLinkedStatus(authIntent -> {
                    submitRequest(authIntent);
                    // Listeners get onAccountLinkComplete after submitRequest returns, whether or
                    // not submitRequest actually submitted the intent.
                    mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkComplete);
                },
                (error, errorMsg) -> mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkError));
    }

    public final void submitRequest(String authIntent) {
        // Sends only while the prompt's request is still the prior one in history. For example, if
        // the prompt came with id 42 and a newer request has since made the prior id 43, the
        // intent is logged and dropped.
        if (mBixbyHistory.getPriorRequestId() == mAuthorizationRequestId) {
            mRequestSubmitter.submitIntentRequest(authIntent, null);
        } else {
            Log.CoreSvc.e(TAG, "Prior History item is null. Fail to submit authIntent");
        }
    }

    public void onAccountLinkingCompleted(final Uri authCode) {
        Log.CoreSvc.d(TAG, "onAccountLinkingCompleted(), OAuthReceiver = " + mOAuthReceiver);

        // getQueryParameter returns null when a parameter is absent, so a URI without state always
        // takes the error branch below.
        String loginState = authCode.getQueryParameter("state");
        String loginErrorCode = authCode.getQueryParameter("error_code");
        if (mOAuthReceiver == IBixbyCoreService.OAuthReceiver.CAPSULE_VIEW) {
            // The URI is accepted only when its state equals the random state that AccountLinker
            // issued and no error code is present. A matching state that comes with an error_code
            // is still treated as an error.
            if (loginState != null && loginState.equals(mAccountLinker.getRandomState()) && TextUtils.isEmpty(loginErrorCode)) {
                 mAccountLinker.doAuthorizationInLinkedStatus(authIntent -> {
                                    submitRequest(authIntent);
                                    mCoreServiceInternal.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onAuthorizationDone(mOAuthReceiver, mOauthReceiverId, authCode));
                                },
                                (error, errorMsg) -> mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkError));
            } else {
                Log.CoreSvc.e(TAG, "onAccountLinkingCompleted, error - state value is different");
                if (loginErrorCode != null) { Log.CoreSvc.e(TAG, "errorCode = " + loginErrorCode); }
                mCoreServiceInternal.notifyEventToCapsuleListener(IBixbyCapsuleListener::onAccountLinkError);
                // request capsule to delete disclaimer
                mAccountLinker.requestSaDeleteDisclaimer();
            }
        } else {
            // For any receiver other than CAPSULE_VIEW, the URI is passed to listeners without
            // checking its state and without submitting an intent.
            mCoreServiceInternal.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onAuthorizationDone(mOAuthReceiver, mOauthReceiverId, authCode));
        }
    }

    public void submitAuthIntent(Uri authCode) {
        final String strIntent = AuthUtil.getIntent(authCode);
        Log.CoreSvc.d(TAG, "strIntent : " + strIntent);

        // VOICE_MAIN gets the raw URI and no intent is submitted. Other receivers are notified
        // only when AuthUtil produced a non-empty intent; otherwise nothing happens at all.
        if (mOAuthReceiver == IBixbyCoreService.OAuthReceiver.VOICE_MAIN){
            mCoreServiceInternal.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onAuthorizationDone(mOAuthReceiver, mOauthReceiverId, authCode));
        } else {
            if (!TextUtils.isEmpty(strIntent)) {
                submitRequest(strIntent);
                mCoreServiceInternal.notifyEventToCapsuleListener(iBixbyCapsuleListener -> iBixbyCapsuleListener.onAuthorizationDone(mOAuthReceiver, mOauthReceiverId, authCode));
            }
        }
    }

    public void setOAuthReceiver(IBixbyCoreService.OAuthReceiver receiver, Integer oauthReceiverId) {
        this.mOAuthReceiver = receiver;
        this.mOauthReceiverId = oauthReceiverId;
    }

    public final void sendAccountLinkRequestToMobile() {
        final Context context = CommonContextHolder.getApplicationContext();
        // Without an application context no phone can be reached, so listeners are told at once
        // that there is no connection.
        if (context == null) {
            mCoreServiceInternal.notifyEventToCoreListener(iBixbyCoreListener -> iBixbyCoreListener.onMobileConnectionState(false));
            return;
        }
        Wearable.getNodeClient(context).getConnectedNodes().addOnCompleteListener(task -> {
            // A failed node query is handled like an empty node list.
            final List<Node> nodeList = task.isSuccessful() ? task.getResult() : null;
            if (nodeList == null || nodeList.isEmpty()) {
                Log.CoreSvc.i(TAG, "sendAccountLink : empty");
                mCoreServiceInternal.notifyEventToCoreListener(iBixbyCoreListener -> iBixbyCoreListener.onMobileConnectionState(false));
                return;
            }
            // Only nearby nodes get a message. With several nearby nodes, listeners get one
            // connection-state callback per send, and with none nearby they get no callback at
            // all.
            nodeList.forEach(node -> {
                if (node.isNearby()) {
                    // The capsule id is read when the list arrives, so it is the one kept by the
                    // latest handleEvent.
                    final String capsuleId = mCapsuleId;
                    final String deepLink = String
                            .format("bixbyvoice://com.samsung.android.bixby.agent/GoToCapsule?capsuleId=%s&startWith=LOGIN", capsuleId);
                    // The payload is a HandOver object holding the deep link, serialized to JSON
                    // with Gson and sent as UTF-8 bytes on the handover path.
                    Wearable.getMessageClient(context)
                            .sendMessage(node.getId(), "/bixby/bixbyvoice/handover",
                                    new Gson().toJson(new HandOver(deepLink)).getBytes(StandardCharsets.UTF_8))
                            .addOnSuccessListener(integer -> {
                                Log.CoreSvc.i(TAG, "sendAccountLink : onSuccess");
                                mCoreServiceInternal.notifyEventToCoreListener(iBixbyCoreListener -> iBixbyCoreListener.onMobileConnectionState(true));
                            })
                            .addOnFailureListener(e -> {
                                Log.CoreSvc.i(TAG, "sendAccountLink : onFail");
                                mCoreServiceInternal.notifyEventToCoreListener(iBixbyCoreListener -> iBixbyCoreListener.onMobileConnectionState(false));
                            });
                }
            });
        });
    }
}
