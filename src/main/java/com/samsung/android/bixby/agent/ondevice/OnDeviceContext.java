/*
 * Holds the state of the latest request: which side handled it, the goal, the capsule id, the
 * prompt and lock flags, and the voice selection label. Callers fill it piecewise through setters
 * or from a history item through updateFromResponses, and reset clears it. It also produces two
 * toasts, both gated by the on-device toast preference. printToast shows the current state at
 * once. prepareSimpleToast builds a message observable that showSimpleToast later subscribes to
 * and consumes, so the prepare call has to come first. The preferences object is created on first
 * toast use.
 */
package com.samsung.android.bixby.agent.ondevice;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.ondevice.stream.OnDeviceNlStream;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;
import com.tellerix.protos.viv.CapsuleExecutionInterrupted;
import com.tellerix.protos.viv.CapsuleExecutionStarting;
import com.tellerix.protos.viv.VivResponse;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class OnDeviceContext {

    private boolean isPrompt;
    /**
     * 0 means on-device and 1 means server; printToast labels any value other than 0 as "Server".
     */
    private int target = 0; // 0: OnDevice, 1: Server
    private String goal;
    private String capsuleId;
    private String voiceSelection;
    private boolean isResultLock;
    private boolean isUiActive;

    /**
     * Set by prepareSimpleToast and cleared by showSimpleToast or cancelToast, so a prepared
     * message is shown at most once.
     */
    private Observable<String> pendingToast;
    private Disposable toastSubscription;

    private BixbyConfigPreferences preferences;

    private void setCapsuleId(String capsuleId) {
        this.capsuleId = capsuleId;
    }

    /**
     * Returns the request fields to their defaults; isUiActive and any prepared toast are left as
     * they are.
     */
    public void reset() {
        this.isPrompt = false;
        this.goal = null;
        this.capsuleId = null;
        this.target = 0;
        this.voiceSelection = null;
        this.isResultLock = false;
    }

    /**
     * Drops the prepared message and disposes the subscription from the last showSimpleToast, if
     * there was one.
     */
    public void cancelToast() {
        this.pendingToast = null;
        if (toastSubscription != null) {
            this.toastSubscription.dispose();
        }
    }

    public String getCapsuleId() {
        return this.capsuleId;
    }

    public void prepareSimpleToast(boolean errorRaised, String lastFinalAsr, String lastAnnotationText, String voiceSeleciton) {
        if (preferences == null) {
            preferences = new BixbyConfigPreferences();
        }

        if (!preferences.isOndeviceToastDisplay()) {
            LogModule.CoreSvc.info("OnDeviceContext", "OnDeviceSimpleToastDisplay option is not enabled");

            return;
        }

        LogModule.CoreSvc.info("OnDeviceContext", "printSimpleToast");

        String toastString;

        if (errorRaised) {
            // For example, errorRaised with lastFinalAsr "hi" gives "[Rejected]", a line separator
            // from %n, then "LastAsr: hi".
            toastString = String.format("[Rejected]%nLastAsr: %s", lastFinalAsr);
        } else {
            toastString = String.format("[OK]%nFinal Asr: %s %nAnnotation Text: %s", lastFinalAsr, lastAnnotationText);
        }

        // The voice selection block is appended only when the label is non-empty.
        if (!TextUtils.isEmpty(voiceSeleciton)) {
            toastString += "\n\n******** Voice Selection ********\n" + voiceSeleciton;
        }

        // Nothing is shown here. The message waits until showSimpleToast subscribes, and
        // subscribeOn makes that emission run on the main thread.
        pendingToast = Observable.just(toastString)
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    public void printToast(Context context) {
        // The state is formatted and logged before the preference check, so it appears in the log
        // even when toasts are off.
        String message = String.format("target: %s%nGoal: %s%nIsPrompt: %s%nIsResultLock : %s",
                target == 0 ? "OnDevice" : "Server", goal, isPrompt, isResultLock);
        LogModule.CoreSvc.info("OnDeviceContext", "printToast, " + message + "\nCapsuleId: " + capsuleId);

        if (preferences == null) {
            preferences = new BixbyConfigPreferences();
        }

        if (!preferences.isOndeviceToastDisplay()) {
            return;
        }

        // Subscribing on the main thread lets the Toast be created there. With a null context the
        // toast is skipped without a log.
        Observable.just(message)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (context != null) {
                        Toast warnToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                        warnToast.setGravity(Gravity.CENTER, 0, 0);
                        warnToast.show();
                    }
                });
    }

    public void setUiActive(boolean uiActive) {
        isUiActive = uiActive;
    }

    public void setPrompt(boolean prompt) {
        isPrompt = prompt;
    }

    /**
     * prevEnv is stored as target with the same 0/1 meaning.
     */
    public void setExecutionInfo(int prevEnv, String goal, String capsuleId, String voiceSelection) {
        LogModule.CoreSvc.debug("OnDeviceContext",
                "prevEnv: " + prevEnv + ", goal: " + goal + ", capsuleId: " + capsuleId);

        this.setTarget(prevEnv);
        this.setGoal(goal);
        this.setCapsuleId(capsuleId);
        this.setVoiceSelection(voiceSelection);
    }

    public void setVoiceSelection(String voiceSelection) {
        this.voiceSelection = voiceSelection;
    }


    void setTarget(int target) {
        this.target = target;
    }

    void setGoal(String goal) {
        this.goal = goal;
    }

    public void setResultLock(boolean isResultLock) {
        this.isResultLock = isResultLock;
    }

    public void showSimpleToast(Context context) {
        LogModule.CoreSvc.info("OnDeviceContext", "showSimpleToast");

        if (pendingToast != null) {
            // The subscription is kept so that cancelToast can dispose it, and the pending message
            // is cleared so it cannot be shown twice.
            toastSubscription = pendingToast
                    .subscribe(msg -> {
                        if (context != null) {
                            LogModule.CoreSvc.info("OnDeviceContext", "show");
                            Toast warnToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                            warnToast.setGravity(Gravity.CENTER, 0, 0);
                            warnToast.show();
                        } else {
                            LogModule.CoreSvc.warn("OnDeviceContext", "failed to show toast. context is null");
                        }
                    });

            pendingToast = null;

            return;
        }

        LogModule.CoreSvc.info("OnDeviceContext", "no observable");
    }

    public void updateFromResponses(HistoryItem item) {
        // The lock decides the target: an OnDeviceNlStream lock gives on-device (0), and any other
        // lock, null included, gives server (1).
        if (item.getLock() instanceof OnDeviceNlStream) {
            setTarget(0);
        } else {
            setTarget(1);
        }

        // Entries are read in order, so a later execution-starting entry overwrites the goal and
        // capsule id of an earlier one. The result lock is only ever set to true here, so clearing
        // it needs reset.
        for (VivResponseEntry entry : item.getMeta().getEntries()) {
            VivResponse response = entry.getResponse();

            if (response.getTypeCase() == VivResponse.TypeCase.CAPSULEEXECUTIONSTARTING) {
                CapsuleExecutionStarting executionStarting = response.getCapsuleExecutionStarting();
                setGoal(executionStarting.getExecutionScope().getGoalSignal());
                setCapsuleId(executionStarting.getExecutionScope().getCapsuleId());
            } else if (response.getTypeCase() == VivResponse.TypeCase.CAPSULEEXECUTIONINTERRUPTED) {
                CapsuleExecutionInterrupted interrupted = response.getCapsuleExecutionInterrupted();
                setPrompt(interrupted.getIsPrompt());
            } else if (response.getTypeCase() == VivResponse.TypeCase.CAPSULELOCKIN) {
                setResultLock(true);
            }
        }

        // The voice selection always comes from the request label, even when it is null.
        setVoiceSelection(item.getRequest().getLabel());
    }
}
