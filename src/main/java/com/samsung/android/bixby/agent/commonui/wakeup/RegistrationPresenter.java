/*
 * Runs a wake-up enrollment session through a WakeUpEnrollManager and relays its callbacks to a
 * RegistrationView. bindEnrollService either resumes a paused session or builds and prepares a new
 * manager with an EnrollCallback. That callback starts enrollment from onStopped when a view is
 * attached, and routes each onVersion result to view calls: it advances the step, retries, pauses
 * after repeated failures, or unbinds on a final status. The presenter and callback share the
 * stepNo, paused and enrollManager state. Start, stop, pause, resume and step calls are guarded by
 * isManagerBound, so before binding, or after onListening clears the manager, they only log.
 */
package com.samsung.android.bixby.agent.commonui.wakeup;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.provision.SettingsDataManager;
import com.samsung.android.bixby.framework.manager.WakeUpEnrollManager;
import com.samsung.android.bixby.framework.manager.WakeUpListener;

import java.lang.ref.WeakReference;

public class RegistrationPresenter {

    /**
     * Held weakly so the presenter does not keep the view alive; getView yields null before
     * setView or once the view is collected, and every view helper below checks for that.
     */
    private WeakReference<RegistrationView> viewRef = null;

    /**
     * Reset to 0 by a fresh bind and by unbind, set by setNextEnroll, and moved to triggerVersion
     * + 1 after a 0x66 success.
     */
    private int stepNo;
    private WakeUpEnrollManager enrollManager;
    /**
     * True only after the manager confirmed a pause; bindEnrollService and resumeEnroll use it to
     * decide whether to resume.
     */
    private boolean paused;

    public RegistrationPresenter() {
    }

    public void setView(RegistrationView view) {
        this.viewRef = new WeakReference<>(view);
    }

    private RegistrationView getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void bindEnrollService(Context context, int utteranceCount) {
        LogModule.CommonUi.info(TAG, "bindEnrollService");

        // A paused enrollment is resumed instead of binding a new manager
        if (isManagerBound() && paused) {
            // The manager returns true on a successful resume, so a failed resume leaves paused
            // true and a later call can try again.
            paused = !enrollManager.resumeEnroll();
            LogModule.CommonUi.info(TAG, "Enroll resumed : " + !paused);
        } else {
            stepNo = 0;
            // The locale stored in the "bixby_locale" preference is handed to the new manager.
            String lang = SettingsDataManager.getStringPreference("bixby_locale");
            enrollManager = new WakeUpEnrollManager(context, new EnrollCallback(), utteranceCount, lang);
            // Enrollment does not start here; it starts once the callback's onStopped runs with a
            // view attached.
            enrollManager.prepare();
            paused = false;
        }
    }

    public void unbindEnrollService() {
        LogModule.CommonUi.info(TAG, "unbindEnrollService");

        // Reset before the null check, so the step count is cleared even when no manager was ever
        // created.
        stepNo = 0;

        if (enrollManager == null) {
            return;
        }

        // Enrollment is stopped before the manager is finished; stopEnroll does nothing if the
        // manager is no longer bound.
        stopEnroll();
        enrollManager.finish();
        paused = false;
    }

    public void pauseEnroll() {
        LogModule.CommonUi.info(TAG, "pauseEnroll");
        if (isManagerBound() && !paused) {
            // Takes the manager's own result, so a failed pause leaves paused false.
            paused = enrollManager.pauseEnroll();
            LogModule.CommonUi.info(TAG, "Enroll paused : " + paused);
        }
    }

    public void resumeEnroll() {
        LogModule.CommonUi.info(TAG, "resumeEnroll");
        if (isManagerBound() && paused) {
            paused = !enrollManager.resumeEnroll();
            LogModule.CommonUi.info(TAG, "Enroll resumed : " + !paused);
        }
    }

    public void setNextEnroll(int stepNo) {
        LogModule.CommonUi.info(TAG, "setNextEnroll, stepNo : " + stepNo);

        if(!isManagerBound()) {
            return;
        }

        this.stepNo = stepNo;
        // The second argument is always passed as 0 here.
        enrollManager.setNextEnroll(stepNo, 0);
    }

    private void startEnroll() {
        LogModule.CommonUi.info(TAG, "startEnroll");
        if (isManagerBound()) {
            enrollManager.startEnroll();
        }

    }

    private void stopEnroll() {
        LogModule.CommonUi.info(TAG, "stopEnroll");
        if (isManagerBound()) {
            enrollManager.stopEnroll();
        }
    }

    private void finishView() {
        if (getView() != null) {
            getView().onRegistrationComplete();
        }
    }

    private void updateRms(float rms) {
        if (getView() != null) {
            getView().onAudioDataReceived(rms);
        }
    }

    private void showError(int errCode) {
        if (getView() != null) {
            // Forwards the code through the view's onStageProgress.
            getView().onStageProgress(errCode);
        }
    }

    private void hideProgress() {
        if (getView() != null) {
            // Reports through the view's onError; the result handler calls this on each failing
            // path.
            getView().onError();
        }
    }

    private boolean isManagerBound() {
        // Bound means a manager exists and reports isBound; a non-null but unbound manager counts
        // as unbound.
        boolean isManagerBound = enrollManager != null && enrollManager.isBound();

        if (!isManagerBound) {
            LogModule.CommonUi.info(TAG, "Enroll manager is not bound");
        }
        return isManagerBound;
    }

    private static final String TAG = "RegistrationPresenter";

    private class EnrollCallback implements WakeUpListener {
        private int failCount = 0;

        @Override
        public void onListening() {
            // Clearing the field makes every later isManagerBound check false and makes
            // unbindEnrollService return early, until bindEnrollService creates a new manager.
            enrollManager = null;
        }

        @Override
        public void onStopped() {
            LogModule.CommonUi.info(TAG, "onServiceConnected");
            // With no view to report to, the session is torn down instead of started.
            if (getView() == null) {
                unbindEnrollService();
                return;
            } else {
                startEnroll();
            }
        }

        @Override
        public void onLevel(float db, int levelCount) {
            LogModule.CommonUi.info(TAG, "OnAudioDataReceived, rms : " + db);
            updateRms(db);
        }

        @Override
        public void onVersion(int engineVersion, int triggerVersion, int phraseVersion) {
            // The logged labels map engineVersion to status, triggerVersion to step and
            // phraseVersion to result, which is how the switch below reads them.
            LogModule.CommonUi.info(TAG, "OnEnrollResult, status : " + engineVersion +
                    ", stepNo : " + triggerVersion + ", result : " + phraseVersion);
            switch (engineVersion) {
                case 0x66 :
                    // A result of 0 or -1 counts as success for this status; any other result
                    // hides progress and ends the session.
                    if ((phraseVersion == 0) || (phraseVersion == -1)) {
                        if (getView() != null) {
                            getView().onEnrollSucceed(triggerVersion);
                            // The step only advances when a view received the success.
                            stepNo = triggerVersion + 1;
                        }

                    } else {
                        hideProgress();
                        unbindEnrollService();
                    }

                    break;
                case 0x67 :
                    // Result 4 completes registration, anything else reports an error; both paths
                    // unbind.
                    if (phraseVersion == 4) {
                        finishView();
                    } else {
                        hideProgress();
                    }
                    unbindEnrollService();
                    break;
                case 0x69:
                    hideProgress();
                    unbindEnrollService();
                    break;
                case 0x65:
                    if ((phraseVersion == 0)
                            || (phraseVersion == -1) ) {
                        // A step above 0 is reported as a success, while step 0 is reported as the
                        // next enrollment.
                        if (getView() != null && triggerVersion > 0) {
                            getView().onEnrollSucceed(triggerVersion);
                        } else if (getView() != null) {
                            getView().onNextEnroll(triggerVersion);
                        }
                        // A success breaks the run of failures, so the count starts again from 0.
                        failCount = 0;
                    } else {
                        switch (phraseVersion) {
                            case 100 :
                                // Result 100 clears the paused flag and moves the view on to the
                                // given step.
                                paused = false;
                                if (getView() != null) {
                                    getView().onNextEnroll(triggerVersion);
                                }
                                break;
                            default :
                                // On the third failure in a row the enrollment is paused
                                if (failCount++ == 2) {
                                    hideProgress();
                                    pauseEnroll();
                                    failCount = 0;
                                    showError(phraseVersion);
                                } else {
                                    if (getView() != null) {
                                        getView().onEnrollRetry(triggerVersion, phraseVersion);
                                    }
                                    showError(phraseVersion);
                                }
                                break;
                        }
                    }
                    break;
                default: break;
            }
        }
    }
}
