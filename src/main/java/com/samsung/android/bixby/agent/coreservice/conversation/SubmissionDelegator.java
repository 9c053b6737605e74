/*
 * Implements IntentRequestSender by turning each call into a chain of deferred steps. The chain is
 * a post to the ExtendedVoiceServiceController queue, for most calls a token from
 * AuthenticationManager, usually a location request with the default timeout, and finally a
 * RequestSubmitter call. A token failure only logs the throwable's message, and that request goes
 * no further. Text and intent submissions call SessionCoordinator.releaseManager afterwards, while
 * quick commands call finishUi before the location step. The input method is set at a different
 * stage on each path: before the token for sendWithInput, inside the token callback for
 * sendWithMethod, and just before submission for intent requests.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation2.DrivingModeSession;
import com.samsung.android.bixby.agent.input.InputMethodType;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.request.TimeoutRequestSubmitter;
import com.samsung.android.bixby.agent.summary.SummaryReporter;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.IntentRequestSender;
import com.tellerix.protos.viv.VivRequest;

import dagger.Lazy;

import java.util.function.Consumer;

/**
 * Each callback is first posted to the assistant's queue. Most requests then wait for an auth
 * token, then for the request preparer, before being sent. flush, cancel, reset, sendDelayed
 * and sendIntent skip the token step.
 */
public class SubmissionDelegator implements IntentRequestSender {
    /**
     * The assistant supplies the work queue, the location provider, setInputMethod and
     * cancelRequest; requestQueue is the token gate that every token path goes through.
     */
    private final ExtendedVoiceServiceController assistant;
    private final AuthenticationManager requestQueue;
    /**
     * The coordinator is released after text and intent submissions, and told to finish the UI
     * before quick commands.
     */
    private final SessionCoordinator timeoutController;
    private final QuickCommandDelegator quickCommandHandler;
    /**
     * Receives every final submission; each public method ends in a different perform or submit
     * call on it.
     */
    private final RequestSubmitter responseHandler;
    private final Lazy<SummaryReporter> summaryProvider;
    private final TimeoutRequestSubmitter sessionHandler;

    /**
     * Only stores references; summaryProvider stays unresolved until the first intent is logged.
     */
    public SubmissionDelegator(ExtendedVoiceServiceController mAssistant, RequestSubmitter mResponseHandler, TimeoutRequestSubmitter mSessionHandler, QuickCommandDelegator mQuickCommandHandler, AuthenticationManager mRequestSubmissionHelper, SessionCoordinator mTimeoutController, Lazy<SummaryReporter> mSummaryProvider) {
        this.assistant = mAssistant;
        this.responseHandler = mResponseHandler;
        this.sessionHandler = mSessionHandler;
        this.quickCommandHandler = mQuickCommandHandler;
        this.requestQueue = mRequestSubmissionHelper;
        this.timeoutController = mTimeoutController;
        this.summaryProvider = mSummaryProvider;
    }

    private void postIntentRequest(final VivRequest.IntentRequest intentRequest) {
        // The intent is submitted from the location provider's callback, not here.
        this.assistant.getLocationProvider().requestLocationWithDefaultTimeout(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.sendBuiltinIntentRequest(intentRequest);
            }
        });
    }

    private void submitIntentRequest(final VivRequest.IntentRequest intentRequest) {
        // On a token failure only the message is logged; the intent is never posted.
        this.requestQueue.requestTokenAndRun(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.postIntentRequest(intentRequest);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) {
                LogModule.CoreSvc.error("SubmissionDelegator", ((Throwable) throwable).getMessage());
            }
        });
    }

    /**
     * Sets the input method and then calls sendQuery. That call posts again and requests a
     * second token before the text is sent.
     */
    private void applyInputAndSubmit(InputMethodType inputType, String message, String source, boolean announce) {
        // Runs inside the first token callback, so the input method changes before sendQuery's own
        // post.
        this.assistant.setInputMethod(inputType);
        sendQuery(message, source, announce);
    }

    private void queueInputAndSubmit(final InputMethodType inputType, final String message, final String source, final boolean announce) {
        this.requestQueue.requestTokenAndRun(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.applyInputAndSubmit(inputType, message, source, announce);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) {
                LogModule.CoreSvc.error("SubmissionDelegator", ((Throwable) throwable).getMessage());
            }
        });
    }

    private void sendTextRequest(final String message, final String source, final boolean showReply) {
        // releaseManager runs after the prepare-and-submit call returns, on the same thread.
        this.responseHandler.submitRequestWithPrepare(message, source, showReply);
        this.timeoutController.releaseManager();
    }

    private void postTextRequest(final String message, final String source, final boolean showReply) {
        this.assistant.getLocationProvider().requestLocationWithDefaultTimeout(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.sendTextRequest(message, source, showReply);
            }
        });
    }

    private void setSubmissionFlag(boolean subtypeChange) {
        // Reached only from setPaused, through a post but no token.
        this.sessionHandler.requestTimeoutReset(subtypeChange);
    }

    private void sendQuickCommand(String type, String action, Long interval, String pageContext) {
        // Both flag arguments are passed as true, with the quick command's type, action, interval
        // and page context.
        this.quickCommandHandler.requestQuickCommand(type, true, action, interval, true, pageContext);
    }

    private void sendQuickCommandWithLocation(final String type, final String action, final Long interval, final String pageContext, boolean isLocationUpdated) {
        // Runs in the token callback: the driving-mode session is initialised and the UI finished
        // before any location wait, so both happen even if the location step is slow.
        DrivingModeSession.getInstance().initialize();
        final Runnable sendQuickCommand = new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.sendQuickCommand(type, action, interval, pageContext);
            }
        };
        this.timeoutController.finishUi();
        LogModule.CoreSvc.info("SubmissionDelegator", "isLocationUpdated : " + isLocationUpdated);
        // Example: with isLocationUpdated true the command is sent at once on this thread; with
        // false it waits for the location provider's callback.
        if (isLocationUpdated) {
            sendQuickCommand.run();
        } else {
            this.assistant.getLocationProvider().requestLocationWithDefaultTimeout(sendQuickCommand);
        }
    }

    /**
     * From sendWithInput, type receives the message, action the source, and interval the timeout.
     */
    private void submitRequest(InputMethodType inputType, String type, String action, Long interval, String pageContext, boolean isLocationUpdated) {
        // An active quick command and the assistant's current request are both cancelled before
        // the new input method is set and the token is requested.
        if (this.quickCommandHandler.isActive()) {
            LogModule.CoreSvc.warn("SubmissionDelegator", "cancel current request and quick command ");
            this.assistant.cancelRequest("New Request");
            this.quickCommandHandler.cancel();
        }
        this.assistant.setInputMethod(inputType);
        LogModule.logInfo("IAVerification", "SubmissionDelegator", "TEST_PLATFORM: RESULTS: result: " + type);
        // The token is requested after the input method change, so the method is already set when
        // the quick command reaches the location step.
        this.requestQueue.requestTokenAndRun(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.sendQuickCommandWithLocation(type, action, interval, pageContext, isLocationUpdated);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) {
                LogModule.CoreSvc.error("SubmissionDelegator", ((Throwable) throwable).getMessage());
            }
        });
    }

    private void cancelRequest(String message) {
        // Reached from sendIntent with only its status string, which becomes the decision
        // request's message.
        this.responseHandler.performDecisionRequest(message);
    }

    private void sendStatus(String status, String description, long timeout) {
        this.responseHandler.performDetailsRequest(status, description, timeout);
    }

    @Override
    public void sendDelayed(final String status, final String description, final long timeout) {
        // Posted only: no token and no location wait before the details request.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.sendStatus(status, description, timeout);
            }
        });
    }

    @Override
    public void send(final VivRequest.IntentRequest message) {
        // Full chain: post, token, location, then a built-in-mic intent submission without forced
        // hands-free.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.submitIntentRequest(message);
            }
        });
    }

    private void queueIntentRequest(final VivRequest.IntentRequest message, final boolean mild) {
        // mild becomes forceHandFree for the submission; a token failure drops the request after
        // logging.
        this.requestQueue.requestTokenAndRun(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.postSendIntentRequest(message, mild);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) {
                LogModule.CoreSvc.error("SubmissionDelegator", ((Throwable) throwable).getMessage());
            }
        });
    }

    private void sendIntentRequest(VivRequest.IntentRequest message, boolean forceHandFree) {
        // This path tags the request as CONVERSATION_DRIVER and forwards forceHandFree, unlike
        // send, which uses BUILTIN_MIC and false.
        this.assistant.setInputMethod(InputMethodType.CONVERSATION_DRIVER);
        // The Lazy summary reporter is resolved on first use; the utterance is logged before the
        // request is performed.
        this.summaryProvider.get().logUtterance(message.getSixtree());
        this.responseHandler.performIntentRequest(message, forceHandFree);
        this.timeoutController.releaseManager();
    }

    private void postSendIntentRequest(final VivRequest.IntentRequest message, final boolean forceHandFree) {
        this.assistant.getLocationProvider().requestLocationWithDefaultTimeout(new Runnable() {
            // The location callback runs the submission, so the input method change and summary
            // logging happen only after the location step.
            @Override
            public final void run() {
                SubmissionDelegator.this.sendIntentRequest(message, forceHandFree);
            }
        });
    }

    @Override
    public void sendWithFlag(final VivRequest.IntentRequest message, final boolean forceHandFree) {
        // Post, token, location, then a CONVERSATION_DRIVER intent submission.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.queueIntentRequest(message, forceHandFree);
            }
        });
    }

    private void sendBuiltinIntentRequest(VivRequest.IntentRequest message) {
        this.assistant.setInputMethod(InputMethodType.BUILTIN_MIC);
        this.summaryProvider.get().logUtterance(message.getSixtree());
        this.responseHandler.performIntentRequest(message, false);
        this.timeoutController.releaseManager();
    }

    private void queueTextRequest(final String message, final String source, final boolean announce) {
        // Token success posts nothing further; it goes straight to the location request.
        this.requestQueue.requestTokenAndRun(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.postTextRequest(message, source, announce);
            }
        }, new Consumer() {
            @Override
            public final void accept(Object throwable) {
                LogModule.CoreSvc.error("SubmissionDelegator", ((Throwable) throwable).getMessage());
            }
        });
    }

    @Override
    public void sendIntent(final String status, String description, long timeout) {
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.cancelRequest(status);
            }
        });
    }

    @Override
    public void sendWithInput(final String message, final InputMethodType inputType, final String source, final Long timeout, final boolean locationUpdated, final String pageContext) {
        // One post here; the cancel check, input method change and token request all happen inside
        // submitRequest on the queue.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.submitRequest(inputType, message, source, timeout, pageContext, locationUpdated);
            }
        });
    }

    @Override
    public void flush() {
        // performAutoRequest runs from the queue with no token or location step.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.responseHandler.performAutoRequest();
            }
        });
    }

    @Override
    public void sendQuery(final String message, final String source, final boolean announce) {
        // Post, token, location, submitRequestWithPrepare, then releaseManager; showReply in
        // sendTextRequest is this announce flag.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.queueTextRequest(message, source, announce);
            }
        });
    }

    @Override
    public void sendExtended(String message, String source, Long timeout, boolean locationUpdated, String pageContext) {
        // Quick commands always go through sendWithInput with the TEXT input method.
        sendWithInput(message, InputMethodType.TEXT, source, timeout, locationUpdated, pageContext);
    }

    @Override
    public void cancel() {
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.responseHandler.performBackgroundRequest();
            }
        });
    }

    @Override
    public void reset() {
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.responseHandler.performTimerRequest();
            }
        });
    }

    @Override
    public void sendWithMethod(final String message, final String source, final boolean announce, final InputMethodType inputType) {
        // A failure on the first token stops the call before the input method changes; a failure
        // on sendQuery's token leaves the new method set without sending.
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.queueInputAndSubmit(inputType, message, source, announce);
            }
        });
    }

    @Override
    public void setPaused(final boolean subtypeChange) {
        this.assistant.post(new Runnable() {
            @Override
            public final void run() {
                SubmissionDelegator.this.setSubmissionFlag(subtypeChange);
            }
        });
    }
}
