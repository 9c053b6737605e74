/*
 * Binds to an enrollment service in the wake-up package and drives a voice enrollment session
 * through it. prepare() sends the bind intent. When onServiceConnected runs, it wraps the binder,
 * registers the result listener and pushes the utterance count. After that, startEnroll,
 * pauseEnroll, resumeEnroll, stopEnroll and setNextEnroll reach the remote service. Service events
 * arrive on mCallback and are forwarded to the WakeUpListener, and connection changes reach it as
 * onStopped and onListening. mService and mIsBound are set by the connection callbacks, so calls
 * made before connection or after finish() return false or do nothing.
 */
package com.samsung.android.bixby.framework.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.phoebus.utils.LogHelper;

import app.tormevan.enroll.EnrollmentResultListener;
import app.tormevan.enroll.EnrollmentService;

public class WakeUpEnrollManager {
    private String mLanguage;
    private final Context mContext;
    private WakeUpListener mListener;
    private ServiceConnection mConnection;
    private EnrollmentService mService;
    /**
     * True only between onServiceConnected and the next disconnect or finish(). While it is true,
     * prepare() skips binding.
     */
    private boolean mIsBound;
    /**
     * Set by prepare() when it issues bindService and checked by finish(), so unbindService is
     * only called after a bind was requested.
     */
    private boolean mBindRequested;
    private EnrollmentResultListener mCallback;
    private int mUtteranceCount;
    /**
     * Chooses the enrollment_mode and keyword_index extras in prepare(), and decides whether
     * sentences reach the listener.
     */
    private boolean mFwSupported;

    public WakeUpEnrollManager(Context context, WakeUpListener listener, int utteranceCount, String language) {
        // Delegates with fwSupported false, so prepare() adds keyword_index 3 and onSentence
        // events are not forwarded.
        this(context, listener, utteranceCount, language, false);
    }

    public WakeUpEnrollManager(Context context, WakeUpListener listener, int utteranceCount, String language, boolean fwSupported) {
        mIsBound = false;
        mUtteranceCount = 0;
        mFwSupported = false;
        mContext = context;
        mListener = listener;
        mUtteranceCount = utteranceCount;
        mLanguage = language;
        mFwSupported = fwSupported;
        initCallbacks();
    }

    private void initCallbacks() {
        LogHelper.debug("WakeUpEnrollManager", "init");

        // Each handler checks mListener for null because finish() sets it to null while the remote
        // service may still deliver events.
        mCallback = new EnrollmentResultListener.EnrollmentResultListenerStub() {
            // Failure reasons are dropped here, so the listener hears of no failure through this
            // callback.
            @Override
            public void onFailure(int reason) {}

            @Override
            public void onSentence(String sentence, int currentSpeech) {
                // Sentences are forwarded only in the fwSupported mode chosen at construction.
                if (mListener != null && mFwSupported) {
                    mListener.onResult(sentence, currentSpeech);
                }
            }

            @Override
            public void onScore(float score, int currentSpeech) {
                if (mListener != null) {
                    mListener.onLevel(score, currentSpeech);
                }
            }

            @Override
            public void onVoiceDetected(boolean detected, int currentSpeech) {
                if (mListener != null) {
                    mListener.onToggled(detected, currentSpeech);
                }
            }

            // Passes the frame count, selected speech and quality to onVersion unchanged and in
            // the same order.
            @Override
            public void onSampleQuality(int numFrames, int selectedSpeech, int sampleQuality) {
                if (mListener != null) {
                    mListener.onVersion(numFrames, selectedSpeech, sampleQuality);
                }
            }

            @Override
            public void onEnrollmentState(boolean success, int numEnrollments, int retryCount) {
                if (mListener != null) {
                    mListener.onStatus(success, numEnrollments, retryCount);
                }
            }

            @Override
            public void onRetry(int currentSpeech) {
                if (mListener != null) {
                    mListener.onProgress(currentSpeech);
                }
            }

            // Progress percentages are dropped as well.
            @Override
            public void onProgress(int percent, int numEnrollments) {}
        };

        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                LogHelper.debug("WakeUpEnrollManager", "onServiceConnected");
                // The bound flag is set before the remote calls, so isBound() is true even if
                // registering the listener throws.
                mIsBound = true;
                // asInterface turns the raw binder into the EnrollmentService proxy that every
                // later remote call goes through.
                mService = EnrollmentService.EnrollmentServiceStub.asInterface(service);

                // registerListener runs before setUtteranceCount. A RemoteException is only printed, and
                // onStopped below still fires.
                try {
                    mService.registerListener(mCallback);
                    mService.setUtteranceCount(mUtteranceCount);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }

                if (mListener != null) {
                    mListener.onStopped();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogHelper.debug("WakeUpEnrollManager", "onServiceDisconnected");
                // Clearing mService makes the enroll methods return false until the service
                // connects again.
                mService = null;
                // The utterance count is kept, so a later reconnect passes the constructor's utteranceCount to
                // setUtteranceCount.
                mIsBound = false;

                if (mListener != null) {
                    mListener.onListening();
                }
            }
        };
    }

    /**
     * Does nothing unless prepare() has bound the service. Afterwards the listener and connection are
     * dropped, so no callback reaches the old listener and this instance is not rebound.
     */
    public void finish() {
        LogHelper.debug("WakeUpEnrollManager", "finish");
        // A second finish() finds mConnection null and mBindRequested false, so unbindService is
        // not called twice.
        if (mConnection != null && mBindRequested) {
            mIsBound = false;
            mBindRequested = false;
            // unbindService runs before mConnection is cleared, since it needs the same connection
            // object that was passed to bindService.
            mContext.unbindService(mConnection);
            mListener = null;
            mConnection = null;
            mService = null;
        }
    }

    public boolean isBound() {
        return mIsBound;
    }

    public boolean pauseEnroll() {
        LogHelper.info("WakeUpEnrollManager", "pauseEnroll");
        try {
            // Returns the service's answer, or false when not connected or when the remote call
            // throws.
            if (mService != null) {
                return mService.pauseEnroll();
            }
        } catch (RemoteException e) {
            LogHelper.error("WakeUpEnrollManager", "Failed to call pauseEnroll() : " + e.toString());
        }
        return false;
    }

    public boolean prepare() {
        LogHelper.debug("WakeUpEnrollManager", "prepare(), mLanguage: " + mLanguage);
        boolean bindResult;

        // mIsBound turns true only in onServiceConnected, so binding is skipped once the service
        // is connected.
        if (!mIsBound) {
            Intent prepareIntent = new Intent("com.samsung.android.tormevan.action.ENROLL_SERVICE_START");
            prepareIntent.setPackage("com.samsung.android.bixby.wakeup");
            prepareIntent.putExtra("language_setting", mLanguage);
            // keyword_index is sent only when fwSupported is false, and then always as 3.
            if (!mFwSupported) {
                prepareIntent.putExtra("keyword_index", 3);
            }

            // For example, fwSupported true sends WakeUpConstants.mode and false sends
            // WakeUpConstants.status.
            prepareIntent.putExtra("enrollment_mode", mFwSupported ? WakeUpConstants.mode : WakeUpConstants.status);
            // The service is created if it is not running.
            bindResult = mContext.bindService(prepareIntent, mConnection, Context.BIND_AUTO_CREATE);
            // Recorded whatever bindService returned, so finish() will call unbindService for this
            // request.
            mBindRequested = true;
        } else {
            // Already connected, so this returns true without rebinding.
            bindResult = mIsBound;
        }
        return bindResult;
    }

    public boolean resumeEnroll() {
        LogHelper.info("WakeUpEnrollManager", "resumeEnroll");
        try {
            // Same pattern as pauseEnroll: false when not connected or on RemoteException.
            if (mService != null) {
                return mService.resumeEnroll();
            }
        } catch (RemoteException e) {
            LogHelper.error("WakeUpEnrollManager", "Failed to call resumeEnroll() : " + e.toString());
        }
        return false;
    }

    public void setNextEnroll(int pos, int speechType) {
        LogHelper.info("WakeUpEnrollManager", "setNextEnroll(), pos: " + pos + ", speechType: " + speechType);
        try {
            // Before connection or after finish() this call is silently skipped, and pos and
            // speechType are not checked here.
            if (mService != null) {
                mService.setEnrollmentConfig(pos, speechType);
            }
        } catch (RemoteException e) {
            LogHelper.error("WakeUpEnrollManager", "Failed to call setNextEnroll() : " + e.toString());
        }
    }

    public boolean startEnroll() {
        LogHelper.info("WakeUpEnrollManager", "startEnroll");
        try {
            // Returns false when not connected or when the remote call throws, so a false result
            // does not tell the two apart.
            if (mService != null) {
                return mService.startEnroll();
            }
        } catch (RemoteException e) {
            LogHelper.error("WakeUpEnrollManager", "Failed to call startEnroll() : " + e.toString());
        }
        return false;
    }

    public boolean stopEnroll() {
        LogHelper.info("WakeUpEnrollManager", "stopEnroll");
        try {
            // Same pattern as startEnroll: false when not connected or on RemoteException.
            if (mService != null) {
                return mService.stopEnroll();
            }
        } catch (RemoteException e) {
            LogHelper.error("WakeUpEnrollManager", "Failed to call stopEnroll() : " + e.toString());
        }
        return false;
    }
}
