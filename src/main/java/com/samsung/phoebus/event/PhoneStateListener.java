/*
 * Watches the phone's call state on a dedicated looper thread and turns each change into an
 * EventMonitor event. startPhoneStateListening creates a ListeningRunner. The runner's thread
 * prepares a Looper, registers a LocalPhoneStateListener with TelephonyManager for call-state
 * updates, then loops so callbacks arrive on that thread. stopPhoneStateListening unregisters the
 * listener, quits the looper and joins the thread. The runner's run and stop lock the same runner,
 * so a stop that comes before registration leaves nothing registered.
 */
package com.samsung.phoebus.event;

import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.samsung.phoebus.utils.PhLog;

public class PhoneStateListener {

    private static final String TAG  = "PhoneStateListener";
    public TelephonyManager telephonyManager;
    /**
     * Static, so one registered listener is shared by every instance; a stop through any runner
     * unregisters and clears whatever listener is stored here.
     */
    public static android.telephony.PhoneStateListener phoneStateListener = null;

    /**
     * Null before the first start and after a stop, which is what makes a second stop call do
     * nothing.
     */
    public ListeningRunner mListeningRunner;

    public PhoneStateListener(Context context) {
        PhLog.d(TAG, "PhoneStateListener");
        // Both the runner and stop check this for null before calling listen, so a missing service
        // just means no events.
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Returns at once; registration happens later on the runner's own thread.
     */
    public void startPhoneStateListening() {
        PhLog.d(TAG, "startPhoneStateListening()");
        mListeningRunner = new ListeningRunner();
        mListeningRunner.start();
    }

    /**
     * Blocks until the runner's looper thread has ended, because the runner's stop joins it.
     */
    public synchronized void stopPhoneStateListening() {
        PhLog.d(TAG, "stopPhoneStateListening()");

        if(mListeningRunner != null) {
            mListeningRunner.stop();
            mListeningRunner = null;
        }
    }

    /**
     * The private constructor means only the runner creates this listener.
     */
    public static class LocalPhoneStateListener extends android.telephony.PhoneStateListener {
        private LocalPhoneStateListener() {}

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            PhLog.d(TAG, "onCallStateChanged state=" + state +
                                        " incomingNumber=" + incomingNumber);

            // Each of the three call states sends an event with the same first argument and its
            // own second argument; any other state sends nothing.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    EventMonitor.sendEvent(5, 5);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    EventMonitor.sendEvent(5, 7);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    EventMonitor.sendEvent(5, 6);
                    break;
            }
        }
    };

    public class ListeningRunner implements Runnable {
        public final Thread mThread;
        public Looper mLooper;
        /**
         * Written by stop and read by run, both under the runner's monitor.
         */
        private boolean mStopped;

        private ListeningRunner() {
            mThread = new Thread(this, "Thread-PhoneStateListeningRunner");
        }

        @Override
        public void run() {
            // Must precede myLooper and the listener's construction: a PhoneStateListener built
            // with no arguments delivers callbacks to the looper of the thread that created it.
            Looper.prepare();
            // Same monitor as stop, so either stop sees the listener registered and the looper
            // set, or run sees the stop flag and exits without registering.
            synchronized (this) {
                if (mStopped) {
                    return;
                }
                mLooper = Looper.myLooper();

                phoneStateListener = new LocalPhoneStateListener();

                if(telephonyManager != null) {
                    PhLog.d(TAG, "ListeningRunner: start listen");
                    telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_CALL_STATE);
                }
            }

            // Blocks here, dispatching call-state callbacks, until stop quits the looper.
            Looper.loop();
        }

        public void start() {
            mThread.start();
        }

        public synchronized void stop() {
            mStopped = true;
            if(telephonyManager != null && phoneStateListener != null) {
                PhLog.d(TAG, "ListeningRunner: stop listen");
                telephonyManager.listen(phoneStateListener, android.telephony.PhoneStateListener.LISTEN_NONE);
                phoneStateListener = null;
            }

            // Null if run has not yet prepared the looper; then run sees the stop and exits, and
            // nothing is quit or joined.
            if(mLooper == null) {
                return;
            }

            // quitSafely still runs messages that are already due, then loop returns and run ends,
            // which lets the join below finish.
            mLooper.quitSafely();
            try {
                mThread.join();  // mThread.stop is deprecated. thread stops when Looper exits.
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            mLooper = null;
        }

    };

}
