/*
 * Drives account linking for authorization prompts that reach it from the event bus between
 * onStart and onStop. onEvent records the prompt URL and the response's update time, then
 * authorizes an IoT-style capsule at once, stores provider details and resumes listeners, or hands
 * the prompt to listeners. Activity callbacks check the link status or request linking, and URI
 * callbacks feed the redirect back in through the controller's post. Each outcome is a text intent
 * submitted to the router, gated on the stored history id, or listener calls such as
 * onSourceLoaded, onInfoUpdated, onHidden or onStop.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.accountlink.AccountLinker;
import com.samsung.android.bixby.agent.accountlink.AccountLinkerUtil;
import com.samsung.android.bixby.agent.accountlink.LinkErrorType;
import com.samsung.android.bixby.agent.accountlink.LinkStatus;
import com.samsung.android.bixby.agent.common.util.AuthUtil;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.event.VivEventType;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.misc.LabelPair;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.api.ActivityUriListener;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.VoiceServiceController.ViewMode;
import com.samsung.android.bixby.agent.tracker.BixbyTracker;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.AuthorizationPrompt;

public class AccountLinkDelegator implements LifecycleCallback, Subscriber<VivResponseEntry>, ActivityUriListener {
    private final AccountLinker accountLinker;
    private final BixbyHistory historyStore;
    private ExtendedVoiceServiceController capsuleHost;
    private RequestSubmitter routerHandler;
    
    /**
     * URL of the last authorization prompt, reused by onActivityStart for the link-status check
     * and in the disclaimer label pair.
     */
    private String authUrl;
    /**
     * Last update time of the response that carried the prompt; submitAuthIntent compares it with
     * the history's prior request id.
     */
    private long historyId;
    /**
     * Set only by handleAuthorizationPrompt, so after a prompt that took another branch of onEvent
     * these keep an earlier prompt's values, or null.
     */
    private String providerId;
    private String providerName;
    
    /**
     * Set with oauthReceiver by setRequestInfo and passed unchanged in each onSourceLoaded call;
     * oauthReceiver also picks the branch in onAccountLinkingCompleted and handleLinkIntent, and
     * is CAPSULE_VIEW until setRequestInfo runs.
     */
    private Integer requestCode;
    private ViewMode oauthReceiver = ViewMode.CAPSULE_VIEW;


    public AccountLinkDelegator(ExtendedVoiceServiceController capsuleHost, Handler hd, RequestSubmitter routerHandler, BixbyHistory historyStore) {
        this.capsuleHost = capsuleHost;
        this.accountLinker = new AccountLinker(hd);
        this.routerHandler = routerHandler;
        this.historyStore = historyStore;
    }


    /**
     * Success path of a validated redirect: the intent is submitted first, then listeners learn
     * that the redirect URI was loaded.
     */
    private void submitAuthUri(Uri uri, String content) {
        submitAuthIntent(content);
        this.capsuleHost.forEachAgentListener(listener -> notifySourceLoadedCapsule(uri, listener));
    }

    /**
     * Error type and message are ignored, as in the other error handlers here; any failure just
     * stops the listeners.
     */
    private void onLinkStatusError(LinkErrorType linkErrorType, String message) {
        this.capsuleHost.forEachAgentListener(AgentListener::onStop);
    }

    private void notifySourceLoaded(Uri uri, AgentListener listener) {
        listener.onSourceLoaded(this.oauthReceiver, this.requestCode, uri);
    }

    /**
     * Handles the redirect URI when its view is destroyed. In CAPSULE_VIEW mode the "state" query
     * value must equal the linker's random state and "error_code" must be empty, or listeners stop
     * and the linker's delete request runs. For example state=abc against a stored xyz fails, and
     * so does a matching state with error_code=400. Other modes skip the check and only report the
     * URI.
     */
    private void onAccountLinkingCompleted(Uri uri) {
        LogModule logger = LogModule.CoreSvc;
        logger.debug("AccountLinkDelegator", "onAccountLinkingCompleted(), authCode = " + uri + ", OAuthReceiver = " + this.oauthReceiver);
        String stateFromUrl = uri.getQueryParameter("state");
        String errorCode = uri.getQueryParameter("error_code");
        // The session is cleared before the mode check, so it is cleared whatever the outcome.
        this.accountLinker.clearAccountSession();
        if (this.oauthReceiver == ViewMode.CAPSULE_VIEW) {
            if (stateFromUrl == null || !stateFromUrl.equals(this.accountLinker.getRandomState()) || !TextUtils.isEmpty(errorCode)) {
                logger.error("AccountLinkDelegator", "onAccountLinkingCompleted, error - state value is different");
                if (errorCode != null) {
                    logger.error("AccountLinkDelegator", "errorCode = " + errorCode);
                }
                this.capsuleHost.forEachAgentListener(AgentListener::onStop);
                this.accountLinker.requestSaDelete();
                return;
            }
            // A valid redirect asks the linker for the authorized intent; success submits it and
            // reports the URI, failure stops listeners.
            this.accountLinker.authorizeInLinkedStatus(strIntent -> submitAuthUri(uri, strIntent), (errorType, msg) -> onLinkStatusError(errorType, msg));
            return;
        }
        this.capsuleHost.forEachAgentListener(listener -> notifySourceLoaded(uri, listener));
    }

    private void onLinkRequestError(LinkErrorType linkErrorType, String msg) {
        this.capsuleHost.forEachAgentListener(AgentListener::onStop);
    }

    private void notifySourceLoadedMain(Uri uri, AgentListener listener) {
        listener.onSourceLoaded(this.oauthReceiver, this.requestCode, uri);
    }

    private void notifySourceLoadedRouter(Uri uri, AgentListener listener) {
        listener.onSourceLoaded(this.oauthReceiver, this.requestCode, uri);
    }

    /**
     * Runs when a URI view is created. VOICE_MAIN only reports the URI. Other modes need a
     * non-empty intent from AuthUtil.getIntent; with a null or empty one nothing is submitted or
     * reported.
     */
    private void handleLinkIntent(Uri uri) {
        String strIntent = AuthUtil.getIntent(uri);
        LogModule.CoreSvc.debug("AccountLinkDelegator", "strIntent : " + strIntent);
        if (this.oauthReceiver == ViewMode.VOICE_MAIN) {
            this.capsuleHost.forEachAgentListener(listener -> notifySourceLoadedMain(uri, listener));
        } else if (!TextUtils.isEmpty(strIntent)) {
            submitAuthIntent(strIntent);
            this.capsuleHost.forEachAgentListener(listener -> notifySourceLoadedRouter(uri, listener));
        }
    }

    /**
     * Success path of the LINKED status: the intent is submitted and listeners are hidden rather
     * than stopped.
     */
    private void submitAuthAndHide(String intent) {
        submitAuthIntent(intent);
        this.capsuleHost.forEachAgentListener(AgentListener::onHidden);
    }

    private void onAuthorizationError(LinkErrorType errorType, String errorMessage) {
        this.capsuleHost.forEachAgentListener(AgentListener::onStop);
    }

    private void authorizeLinkedAccount() {
        this.accountLinker.authorizeInLinkedStatus(strIntent -> submitAuthAndHide(strIntent), (errorType, msg) -> onAuthorizationError(errorType, msg));
    }

    /**
     * Submits only when the history's prior request id equals the historyId captured in onEvent.
     * For example historyId 1700 with priorRequestId 1700 submits, while priorRequestId 1800 logs
     * an error and drops the intent. The launch-method event is tracked in both cases.
     */
    private void submitAuthIntent(String strIntent) {
        BixbyTracker.trackEvent(TrackingEvent.CLIENT_LAUNCH_METHOD, "AUTO_GENERATED");
        if (this.historyStore.priorRequestId() == this.historyId) {
            this.routerHandler.submitSimpleRequest(strIntent, null);
            return;
        }
        LogModule.CoreSvc.error("AccountLinkDelegator", "Prior History item is null. Fail to submit authIntent");
    }

    /**
     * Account-link capsule branch: provider details are kept for the later link-status check and
     * disclaimer label, then listeners resume.
     */
    private void handleAuthorizationPrompt(AuthorizationPrompt authPrompt) {
        this.providerId = authPrompt.getProviderId();
        this.providerName = authPrompt.getProviderName();
        this.capsuleHost.forEachAgentListener(AgentListener::onResume);
    }

    /**
     * IoT capsule branch: authorizes with the prompt URL and the stored provider name; a resulting
     * intent passes the same history gate as any other submission.
     */
    private void authorizeWithUrl(String strLink) {
        this.accountLinker.authorizeIotCapsule(this.providerName, strLink, linkIntent -> submitAuthIntent(linkIntent), (errorType, msg) -> onLinkError(errorType, msg));
    }

    /**
     * LINKED fetches and submits the authorized intent, DISCLAIMER_NEEDED sends listeners the URL
     * with provider name and id, and any other status, null included, stops listeners.
     */
    private void handleLinkStatus(LinkStatus linkStatus) {
        if (linkStatus == LinkStatus.LINKED) {
            authorizeLinkedAccount();
        } else if (linkStatus == LinkStatus.DISCLAIMER_NEEDED) {
            LabelPair newInfo = new LabelPair(this.authUrl, this.providerName, this.providerId);
            this.capsuleHost.forEachAgentListener(listener -> listener.onInfoUpdated(newInfo));
        } else {
            this.capsuleHost.forEachAgentListener(AgentListener::onStop);
        }
    }

    private void onLinkError(LinkErrorType linkErrorType, String msg) {
        this.capsuleHost.forEachAgentListener(AgentListener::onStop);
    }

    private void notifySourceLoadedCapsule(Uri uri, AgentListener listener) {
        listener.onSourceLoaded(this.oauthReceiver, this.requestCode, uri);
    }

    /**
     * These values are read when a URI callback runs, so they must be set before it for the right
     * branch and request code to be used.
     */
    public void setRequestInfo(ViewMode mode, Integer requestCode) {
        this.oauthReceiver = mode;
        this.requestCode = requestCode;
    }

    public void clearSession() {
        this.accountLinker.clearAccountSession();
    }

    @Override
    public void onActivityStart(Activity activity) {
        LogModule.CoreSvc.info("AccountLinkDelegator", "check account linking status");
        // Uses authUrl and providerName from the last prompt; both are null if no prompt has
        // arrived.
        this.accountLinker.checkLinkStatus(this.authUrl, this.providerName, activity, (linkStatus) -> handleLinkStatus(linkStatus));
    }

    @Override
    public void onStart() {
        // Subscribed only to authorizationPrompt events; onStop unsubscribes this object.
        DefaultEventBus.getInstance().subscribe(VivEventType.authorizationPrompt, this);
    }

    @Override
    public void onUriCreate(Uri uri) {
        // Deferred through the controller's post, so link handling runs later and not inside the
        // caller's callback.
        this.capsuleHost.post(() -> handleLinkIntent(uri));
    }

    @Override
    public void onActivityStop(Activity activity) {
        LogModule.CoreSvc.info("AccountLinkDelegator", "request account linking");
        // The linking result is only logged; success notifies no listener here, while errors stop
        // them.
        AccountLinker.BundleCallback callback = bundle -> {
            String result = bundle.getString("result");
            LogModule.CoreSvc.info("AccountLinkDelegator", "request account linking result: " + result);
        };
        this.accountLinker.requestAccountLinking(activity, callback, (errorType, msg) -> onLinkRequestError(errorType, msg));
    }

    @Override
    public void onStop() {
        DefaultEventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onUriDestroy(Uri uri) {
        this.capsuleHost.post(() -> onAccountLinkingCompleted(uri));
    }

    @Override
    public void onEvent(VivResponseEntry event) {
        // The current history item is made sticky for every event received, even when the response
        // holds no prompt.
        HistoryItem current = this.historyStore.peekCurrent();
        if (current != null) {
            current.setSticky(true);
        }
        AuthorizationPrompt authPrompt = event.getResponse().getAuthorizationPrompt();
        if (authPrompt != null) {
            this.authUrl = authPrompt.getUrl();
            // The update time becomes historyId, the key submitAuthIntent later matches against
            // priorRequestId.
            this.historyId = event.getLastUpdateTime();
            // The IoT test comes first, so a URL passing both tests takes the IoT path.
            if (AccountLinkerUtil.isSamsungIoTCapsule(this.authUrl)) {
                authorizeWithUrl(this.authUrl);
            } else if (AccountLinkerUtil.isAccountLinkCapsule(this.authUrl)) {
                handleAuthorizationPrompt(authPrompt);
            } else {
                this.capsuleHost.forEachAgentListener(listener -> listener.onAuthorizationPrompt(authPrompt));
            }
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }
}
