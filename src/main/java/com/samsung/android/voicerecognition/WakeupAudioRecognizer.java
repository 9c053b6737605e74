/*
 * Connects to an audio wakeup service found through the package manager and passes its events to
 * an application callback. create() builds a single static instance whose constructor binds at
 * once. Commands are wrapped as handler messages and held in a queue until the binding completes,
 * then run on a dedicated background thread that calls into the remote service. Service callbacks
 * come back through ServiceListener, which routes audio, errors and wakeup to the static instance.
 * Any reported error queues a cancel, so the session ends in release().
 */
package com.samsung.android.voicerecognition;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class WakeupAudioRecognizer {

    /**
     * Shared by the static API and by every callback, which all check it for null; release()
     * clears it, so callbacks that arrive later are dropped.
     */
    private static WakeupAudioRecognizer instance = null;
    protected static final Intent serviceIntent = new Intent("com.samsung.android.voicerecognition.TormeVanAudioService");

    protected static final int HANDLER_MESSAGE_START = 10;
    protected static final int HANDLER_MESSAGE_AFTER_BIND_SERVICE = 0;

    public boolean debug = true;

    /**
     * These flags are cleared in bindToService() and set by the request methods and release().
     * onServiceDisconnected reads them to tell an expected disconnect from an unexpected one.
     */
    private boolean startRequested = false;
    private boolean stopRequested = false;
    private boolean cancelRequested = false;
    private boolean releaseRequested = false;

    protected TormeVanAudioService service = null;
    protected BindConnection connection = null;

    /**
     * Holds messages enqueued while service is null. They are flushed in order by
     * onServiceConnected and cleared on release or disconnect.
     */
    private final Queue<Message> pendingMessages = new LinkedList();
    private final ServiceListener listener = new ServiceListener();
    protected static final int HANDLER_MESSAGE_STOP = 20;
    protected static final int HANDLER_MESSAGE_CANCEL = 30;

    /**
     * One thread is shared by all instances and started during class initialisation, so every
     * command handler runs on it in the order the messages were sent.
     */
    private static final HandlerThread wakeupThread;
    static {
        wakeupThread = new HandlerThread("wakeup-conn", Process.THREAD_PRIORITY_FOREGROUND); // -2
        wakeupThread.start();
    }

    /**
     * Runs the remote calls for each command code off the caller's thread. Stop and cancel always
     * end in release(), even when the service is not connected.
     */
    protected Handler handler = new Handler(wakeupThread.getLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                // This message is enqueued before any other command, so the listener is registered
                // before startWakeup can run. Unlike the other cases, a missing service here
                // throws on the handler thread.
                if (!WakeupAudioRecognizer.this.checkConnected("HANDLER_MESSAGE_AFTER_BIND_SERVICE")) {
                    Log.e("WakeupAudio", "prepareToSend() is not called because service is not connected !");
                    throw new RuntimeException("com.samsung.android.voicerecognition.WakeupAudio fails to prepareToSend(), service not connected");
                }

                try {
                    WakeupAudioRecognizer.this.service.registerListener(WakeupAudioRecognizer.this.listener);
                    Log.d("WakeupAudio", "connection done and service prepareToSend command succeeded");
                } catch (RemoteException e) {
                    Log.e("WakeupAudio", "prepareToSend() failed", e);
                    WakeupAudioRecognizer.this.listener.onError(190);
                }
                break;
            case 10:
                // Passes the stored audio settings to the service; with the only constructor shown
                // they are all zero or false.
                if (!WakeupAudioRecognizer.this.checkConnected("HANDLER_MESSAGE_START")) {
                    break;
                }

                try {
                    WakeupAudioRecognizer.this.service.startWakeup(WakeupAudioRecognizer.this.listener,
                        WakeupAudioRecognizer.this.sampleRate, WakeupAudioRecognizer.this.channelConfig,
                        WakeupAudioRecognizer.this.audioFormat, WakeupAudioRecognizer.this.bufferSize,
                        WakeupAudioRecognizer.this.timeoutMs, WakeupAudioRecognizer.this.enableVad,
                        WakeupAudioRecognizer.this.enableRms, WakeupAudioRecognizer.this.enableLogging,
                        WakeupAudioRecognizer.this.enableCallback);
                    if (WakeupAudioRecognizer.this.debug) {
                        Log.d("WakeupAudio", "service start command succeded");
                    }
                    break;
                } catch (RemoteException e) {
                    Log.e("WakeupAudio", "start() failed", e);
                    WakeupAudioRecognizer.this.listener.onError(200);
                }
                break;
            case 20:
                // Error 230 is reported through the listener, which also queues a cancel before
                // release() runs below.
                if (WakeupAudioRecognizer.this.checkConnected("HANDLER_MESSAGE_STOP")) {
                    try {
                        WakeupAudioRecognizer.this.service.unregisterListener(WakeupAudioRecognizer.this.listener);
                        if (WakeupAudioRecognizer.this.debug)
                            Log.d("WakeupAudio", "service stop command succeded");
                    } catch (RemoteException e) {
                        Log.e("WakeupAudio", "stop() failed", e);
                        WakeupAudioRecognizer.this.listener.onError(230);
                    }
                }
                WakeupAudioRecognizer.this.release();
                break;
            case 30:
                // Uses removeListener rather than unregisterListener; either way the instance is
                // released afterwards.
                if (WakeupAudioRecognizer.this.checkConnected("HANDLER_MESSAGE_CANCEL"))
                    try {
                        WakeupAudioRecognizer.this.service.removeListener(WakeupAudioRecognizer.this.listener);
                        if (WakeupAudioRecognizer.this.debug)
                            Log.d("WakeupAudio", "service cancel command succeded");
                    } catch (RemoteException e) {
                        Log.e("WakeupAudio", "cancel() failed", e);
                        WakeupAudioRecognizer.this.listener.onError(240);
                    }
                WakeupAudioRecognizer.this.release();

                break;
            }
        }
    };

    private final Context context;
    private final ComponentName explicitComponent;
    private final WakeupAudioRecognizerListener callback;
    /**
     * These settings are final and only read when the start message is handled.
     */
    protected final int sampleRate;
    protected final int channelConfig;
    protected final int audioFormat;
    protected final int bufferSize;
    protected final int timeoutMs;
    protected final boolean enableVad;
    protected final boolean enableRms;
    protected final boolean enableLogging;
    protected final boolean enableCallback;

    /**
     * Binding starts inside the constructor, so construction throws a RuntimeException when no
     * matching service exists or bindService refuses.
     */
    public WakeupAudioRecognizer(Context context, WakeupAudioRecognizerListener callback) {
        if (context == null) {
            throw new IllegalArgumentException("the first parameter, Context should not be null.)");
        }
        this.context = context;
        explicitComponent = null;
        this.callback = callback;
        sampleRate = 0;
        channelConfig = 0;
        audioFormat = 0;
        bufferSize =0;
        timeoutMs =0;
        enableVad =false;
        enableRms =false;
        enableLogging =false;
        enableCallback =false;
        bindToService();
    }

    /**
     * Returns true only when a new instance is made. If one already exists, the old object is
     * released, the static reference is cleared and false is returned.
     */
    public static synchronized boolean create(Context context, WakeupAudioRecognizerListener callback) {
        boolean state = false;
        if (instance != null) {
            instance.release();
            instance = null;
        } else {
            instance = new WakeupAudioRecognizer(context,callback);
            state = true;
        }
        return state;
    }


    /**
     * Orders candidates as follows: non-null over null, then preferred over not preferred, then by
     * priority difference. A positive result means lhs ranks higher, for example priorities 5 and
     * 2 give 3.
     */
    protected static int compareCandidates(ServiceCandidate lhs, ServiceCandidate rhs) {
        if ((lhs == null) && (rhs == null)) {
            return 0;
        }
        if ((lhs != null) && (rhs == null)) {
            return 1;
        }
        if ((lhs == null) && (rhs != null)) {
            return -1;
        }
        if ((lhs.preferred) && (!rhs.preferred)) {
            return 1;
        }
        if ((!lhs.preferred) && (rhs.preferred)) {
            return -1;
        }
        return lhs.priority - rhs.priority;
    }



    /**
     * Builds the candidate list in descending rank by insertion; i counts entries already placed,
     * and ties keep the package manager's order.
     */
    protected static ArrayList<ServiceCandidate> listServiceCandidates(Context context) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolved = pm.queryIntentServices(serviceIntent, 0);

        ArrayList<ServiceCandidate> candidates = new ArrayList();
        int i = 0;
        for (ResolveInfo ri : resolved) {
            ServiceCandidate candidate = new ServiceCandidate(ri);

            boolean inserted = false;
            // Inserts before the first entry the new candidate outranks. With priorities 1, 3 and
            // 2 the list goes from [1] to [3,1] and then to [3,2,1].
            for (int j = 0; j < i; j++) {
                if (compareCandidates(candidate, candidates.get(j)) > 0) {
                    candidates.add(j, candidate);
                    inserted = true;
                    break;
                }
            }
            if (!inserted) {
                candidates.add(candidate);
            }
            i++;
        }
        // The list is only logged when there is a choice between services.
        if (1 < resolved.size()) {
            Log.d("WakeupAudio", "-- Available Services --");
            for (ServiceCandidate candidate : candidates) {
                Log.d("WakeupAudio", candidate.packageName + "/" + candidate.className);
            }
        }
        return candidates;
    }

    /**
     * Returns false when there is no instance or when the sleep or the request throws; true only
     * means the start message was queued or sent.
     */
    public static synchronized boolean start() {
        if (instance == null) {
            return false;
        }
        try {
            // The 10 ms pause comes before the start request and holds the class lock, so other
            // static calls wait for it.
            Thread.sleep(10L);
            instance.requestStart();
            return true;
        } catch (Exception e) {
            Log.d("WakeupAudio", "Exception " + e.toString());
        }
        return false;
    }

    /**
     * The queued stop message unregisters the listener and then releases the instance.
     */
    public static synchronized boolean stop() {
        if (instance == null) {
            return false;
        }
        try {
            instance.requestStop();
            return true;
        } catch (Exception e) {
            Log.d("WakeupAudio", "Exception " + e.toString());
        }
        return false;
    }

    /**
     * The flag is set before enqueueing so that a disconnect caused by this cancel is not reported
     * as error 566.
     */
    protected void requestCancel() {
        this.cancelRequested = true;
        enqueue(Message.obtain(this.handler, HANDLER_MESSAGE_CANCEL));
    }

    /**
     * Reports error 50 only when an application callback exists. The listener forwards it only
     * while instance is non-null.
     */
    protected boolean checkConnected(String trace) {
        if (this.service != null) {
            return true;
        }
        if (this.callback != null) {
            this.listener.onError(50);
        }
        Log.e("WakeupAudio", "com.samsung.android.VoiceRecognition.WakeupAudio is not connected to the service. (" + trace + ")");

        return false;
    }

    /**
     * This method and onServiceConnected lock the same monitor, so a message sent during the flush
     * cannot pass messages still in the queue.
     */
    protected synchronized void enqueue(Message message) {
        if (this.service == null) {
            this.pendingMessages.offer(message);
        } else {
            this.handler.sendMessage(message);
        }
    }


    /**
     * Picks the top-ranked candidate unless an explicit component is set, binds with auto-create,
     * and queues the listener registration to run after the connection is made.
     */
    protected void bindToService() {
        this.connection = new BindConnection();

        Intent serviceIntent = new Intent("com.samsung.android.voicerecognition.TormeVanAudioService");
        if (this.explicitComponent == null) {
            ArrayList<ServiceCandidate> candidates = listServiceCandidates(this.context);
            ComponentName selected = null;
            if ((candidates != null) && (candidates.size() > 0)) {
                selected = candidates.get(0).component;
            }
            if (selected == null) {
                Log.e("WakeupAudio", "no selected TormeVanAudioService");
                // When the constructor runs from create(), instance is still null, so this error
                // is only logged before the exception.
                if (instance != null)
                    instance.reportError(100);
                throw new RuntimeException("com.samsung.android.voicerecognition.Recognizer fail to bindService(), no TormeVanAudioService ");
            }
            Log.d("WakeupAudio", "connecting default TormeVanAudioService : " + selected.toString());
            serviceIntent.setComponent(selected);
        } else {
            Log.d("WakeupAudio", "specified connecting TormeVanAudioService : " + this.explicitComponent.toString());
            serviceIntent.setComponent(this.explicitComponent);
        }
        // A false result means no binding exists, so connection and service are cleared before
        // throwing.
        if (!this.context.bindService(serviceIntent, this.connection, Context.BIND_AUTO_CREATE)) {
            Log.e("WakeupAudio", "bind to recognition service failed");
            this.connection = null;
            this.service = null;
            if (instance != null)
                instance.reportError(101);
            else {
                Log.e("WakeupAudio", "TormeVanAudioErrorDefinition.ERROR_WAKEUPAUDIO__BIND_SERVICE_FailToBindService could not be reported to application.");
            }
            throw new RuntimeException("com.samsung.android.voicerecognition.WakeupAudio fail to bindService()");
        }
        // A new binding starts with no stop, cancel or release on record.
        this.startRequested = false;
        this.stopRequested = false;
        this.cancelRequested = false;
        this.releaseRequested = false;

        // The service is still null at this point, so this message waits in pendingMessages until
        // onServiceConnected.
        enqueue(Message.obtain(this.handler, HANDLER_MESSAGE_AFTER_BIND_SERVICE, null));
    }

    /**
     * Passes the code to the callback with no samples, then queues a cancel, so every reported
     * error ends the session through release().
     */
    protected synchronized void reportError(int error) {
        this.callback.onEvent(error, null, 0, 0);
        requestCancel();
    }

    /**
     * Converts length bytes starting at offset into length/2 samples; with an odd length the last
     * byte is ignored.
     */
    protected synchronized void forwardAudio(byte[] data, int offset, int length) {
        // big-endian 16-bit samples
        int shortlen = length / 2;
        short[] shortdata = new short[shortlen];
        for (int i = 0; i < shortlen; i++) {
            // For example, the bytes 0x12 and 0x34 give the sample 0x1234, and 0xFF with 0x00
            // gives -256.
            shortdata[i] = (short)(((short)data[(offset + i * 2 + 0)] & 0xFF) << 8 | (short)data[(offset + i * 2 + 1)] & 0xFF << 0);
        }
        // Code 0 marks audio data; the third argument is the sample count and the fourth is the
        // byte count.
        this.callback.onEvent(0, shortdata, shortlen, length);

    }

    /**
     * Can run on the handler thread, from create() or from the app. It detaches the listener,
     * unbinds, drops queued commands and clears the static instance.
     */
    public void release() {
        // Set first so that any later onServiceDisconnected does not report error 566.
        this.releaseRequested = true;
        if ((this.connection != null) && (this.service != null)) {
            try {
                this.service.removeListener(this.listener);
                Log.d("WakeupAudio", "service removeListener command succeded");
            } catch (RemoteException e) {
                Log.d("WakeupAudio", "Exception " + e.toString());
            }

            try {
                // IllegalArgumentException is ignored because unbindService throws it when the
                // connection is no longer bound.
                this.context.unbindService(this.connection);
            } catch (IllegalArgumentException localIllegalArgumentException) {}
        }
        this.pendingMessages.clear();
        this.service = null;
        this.connection = null;
        instance = null;
    }

    protected void requestStart() {
        this.startRequested = true;
        enqueue(Message.obtain(this.handler, HANDLER_MESSAGE_START));
    }

    protected void requestStop() {
        this.stopRequested = true;
        enqueue(Message.obtain(this.handler, HANDLER_MESSAGE_STOP));
    }

    /**
     * The binder callback object given to the service. Each method forwards to the static instance
     * and does nothing once it is cleared.
     */
    protected class ServiceListener extends WakeupAudioListener.WakeupAudioListenerStub {
        /**
         * Handles on the main looper the same audio (10), error (40) and wakeup (30) events that
         * the direct callbacks handle; for code 10 msg.obj must be an AudioChunk and for code 40
         * an Integer.
         */
        public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                case 10:
                    if (WakeupAudioRecognizer.instance != null) {
                        WakeupAudioRecognizer.instance.forwardAudio(((WakeupAudioRecognizer.AudioChunk)msg.obj).data, ((WakeupAudioRecognizer.AudioChunk)msg.obj).offset, ((WakeupAudioRecognizer.AudioChunk)msg.obj).length);
                    }
                    break;
                case 40:
                    if (WakeupAudioRecognizer.instance != null)
                        WakeupAudioRecognizer.instance.reportError(((Integer)msg.obj).intValue());
                    break;
                case 30:
                    if (WakeupAudioRecognizer.instance != null) {
                        WakeupAudioRecognizer.instance.reportError(555);
                        WakeupAudioRecognizer.instance.requestStop();
                    }
                    break;
                }
            }
        };

        @Override
        public synchronized void onAudioData(byte[] data, int offset, int length) {
            if (WakeupAudioRecognizer.instance != null) {
                WakeupAudioRecognizer.instance.forwardAudio(data, offset, length);
            }
        }

        @Override
        public synchronized void onWakeup() {
            if (WakeupAudioRecognizer.instance != null) {
                WakeupAudioRecognizer.instance.reportError(555);
                WakeupAudioRecognizer.instance.requestStop();
            }
        }

        @Override
        public synchronized void onError(int reason) {
            if (WakeupAudioRecognizer.instance != null) {
                WakeupAudioRecognizer.instance.reportError(reason);
            }
        }

        @Override
        public synchronized void onStateChanged(int state) {
            if (WakeupAudioRecognizer.this.debug) {
                Log.d("WakeupAudio", "WakeupAudio.onRMSChanged(" + state + ") called");
            }
            if (WakeupAudioRecognizer.instance != null) {
                WakeupAudioRecognizer.instance.callback.onRmsChanged(state);
            }
        }
    }

    /**
     * Carries an audio slice as msg.obj for code 10 on mainHandler.
     */
    protected static class AudioChunk {
        public byte[] data;
        public int offset;
        public int length;
    }

    /**
     * Ranking data taken from a resolved service entry, used by compareCandidates.
     */
    protected static class ServiceCandidate {
        public final ComponentName component;
        public final String packageName;
        public final String className;
        public final int priority;
        public final boolean preferred;

        public ServiceCandidate(ResolveInfo resolveInfo) {
            ServiceInfo si = resolveInfo.serviceInfo;

            this.packageName = si.packageName;
            this.className = si.name;
            this.component = new ComponentName(this.packageName, this.className);
            this.priority = resolveInfo.priority;
            // Always false from this constructor, so ranking among resolved services comes down to
            // priority.
            this.preferred = false;
        }
    }

    /**
     * Links the binding's life cycle to the instance by setting the service on connect and
     * clearing all connection state on disconnect.
     */
    protected class BindConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // Locks the same monitor as enqueue(), so setting service and draining the queue
            // happen as one step.
            synchronized (WakeupAudioRecognizer.this) {
                WakeupAudioRecognizer.this.service = TormeVanAudioService.TormeVanAudioServiceStub.asInterface(binder);
                if (WakeupAudioRecognizer.this.debug) {
                    Log.d("WakeupAudio", "onServiceConnected - Success");
                }
                try {
                    // Messages move to the handler in the order they were queued, so the listener
                    // registration is handled first.
                    while (!WakeupAudioRecognizer.this.pendingMessages.isEmpty()) {
                        WakeupAudioRecognizer.this.handler.sendMessage(WakeupAudioRecognizer.this.pendingMessages.poll());
                    }
                } catch (Exception e) {
                    Log.d("WakeupAudio", "Exception " + e.toString());
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Error 566 is reported only when the service goes away without a stop, cancel or
            // release having been requested.
            if ((WakeupAudioRecognizer.instance != null) && (!WakeupAudioRecognizer.this.stopRequested) && (!WakeupAudioRecognizer.this.cancelRequested) && (!WakeupAudioRecognizer.this.releaseRequested)) {
                WakeupAudioRecognizer.instance.reportError(566);
            }
            WakeupAudioRecognizer.this.service = null;
            WakeupAudioRecognizer.this.connection = null;
            WakeupAudioRecognizer.this.pendingMessages.clear();
            if (WakeupAudioRecognizer.this.debug)
                Log.d("WakeupAudio", "onServiceDisconnected - Success");
        }
    }

}
