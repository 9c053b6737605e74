/*
 * Binds to a wakeup audio service found by intent, forwards start, stop and cancel commands to it,
 * and relays its audio and error callbacks to an application listener. One instance at a time
 * lives in the static mInstance, which the static prepare, start and stop methods control. The
 * constructor binds at once and queues an initialization message. Commands issued before the
 * binder proxy arrives wait in mPendingTasks and are flushed to the main-looper handler in
 * onServiceConnected. Service callbacks are reposted to a second main-looper handler before they
 * reach the instance. A stop or cancel message ends with shutdown(), which unbinds and clears
 * mInstance.
 */
package com.samsung.android.voicerecognition;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class WakeupAudio {
    public final static String szTag = "WakeupAudio";
    /**
     * Gates only the success and RMS debug messages; warnings, errors and the service list are
     * logged whatever its value.
     */
    public boolean bDebugLog = true;

    public final Context mContext;

    /**
     *
     * TormeVanAudioService information class
     *
     */
    public static class _Info_TormeVanAudioService {
        public final String mPackageName;
        public final String mClassName;
        public final int mPriority;
        public final boolean mbSystem;
        public final ComponentName mComponentName;

        /**
         * mbSystem is true when the owning app carries either the system or the updated-system
         * flag; a null applicationInfo makes it false.
         */
        public _Info_TormeVanAudioService(ResolveInfo ri) {
            ServiceInfo si = ri.serviceInfo;
            mPackageName = si.packageName;
            mClassName = si.name;
            mComponentName = new ComponentName(mPackageName, mClassName);
            mPriority = ri.priority;
            mbSystem = si.applicationInfo != null
                    && (si.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        }
    }

    /*
     * Voice Wakeup Recognition service comparing function(Priority)
     */
    public static int _compare(_Info_TormeVanAudioService a, _Info_TormeVanAudioService b) {
        // Orders candidates: a non-null entry ranks above null, a system service ranks above a
        // non-system one, and otherwise the difference of resolve priorities decides, so a
        // positive result means a should come first.
        if (a == null && b == null) {
            return 0;
        } else if (a != null && b == null) {
            return 1;
        } else if (a == null && b != null) {
            return -1;
        } else if (a.mbSystem && (!b.mbSystem)) {
            return 1;
        } else if ((!a.mbSystem) && b.mbSystem) {
            return -1;
        }
        // For two non-system services with priorities 5 and 2 this returns 3, so the priority-5
        // one ranks higher; equal priorities give 0.
        return a.mPriority - b.mPriority;
    }

    /**
     * Used only for the package query here; _bindService builds its own intent with the same
     * action and then sets an explicit component.
     */
    public static final Intent SERVICE_INTENT = new Intent("com.samsung.android.voicerecognition.TormeVanAudioService");

    public static ArrayList<_Info_TormeVanAudioService> _getTormeVanAudioServices(Context context) {
        List<ResolveInfo> ris = context.getPackageManager().queryIntentServices(SERVICE_INTENT, 0);
        ArrayList<_Info_TormeVanAudioService> services = new ArrayList<_Info_TormeVanAudioService>();
        int i = 0;
        for (Iterator<ResolveInfo> it = ris.iterator(); it.hasNext(); ++i) {
            ResolveInfo ri = it.next();
            _Info_TormeVanAudioService s = new _Info_TormeVanAudioService(ri);
            // A non-system package is kept only when its signature matches the calling app's
            // package; every other entry is logged and skipped.
            if (!s.mbSystem && !_hasSameSignature(context, s.mPackageName)) {
                Log.w(szTag, "ignoring TormeVanAudioService : " + s.mPackageName + "/" + s.mClassName);
                continue;
            }
            // Insertion keeps the list in descending _compare order: s goes in front of the first
            // entry it strictly beats. With priorities 3 then 7 then 5 discovered in that order,
            // the list becomes [7, 5, 3]. Ties go after existing equals, so discovery order holds
            // among them.
            boolean bInserted = false;
            for (int k = 0; k < services.size(); ++k) {
                if (0 < _compare(s, services.get(k))) {
                    services.add(k, s);
                    bInserted = true;
                    break;
                }
            }
            if (bInserted == false) {
                services.add(s);
            }
        }
        // The header check counts resolved entries before filtering, so it can print even when
        // only one service survives.
        if (1 < ris.size()) {
            Log.d(szTag, "-- Available Services --");
            for (_Info_TormeVanAudioService service : services) {
                Log.d(szTag, service.mPackageName + "/" + service.mClassName);
            }

        }
        return services;
    }

    private static boolean _hasSameSignature(Context context, String packageName) {
        // Only an exact SIGNATURE_MATCH counts; unknown packages or mismatches give false.
        return context.getPackageManager().checkSignatures(context.getPackageName(), packageName)
                == PackageManager.SIGNATURE_MATCH;
    }

    /**
     * Single live instance shared by the static entry points and the listener's handlers;
     * shutdown() resets it to null.
     */
    public static WakeupAudio mInstance = null;
    public final WakeupAudioListener mListener_FromApplication;

    /**
     * Acts as a toggle: with an instance present, the call shuts it down and returns false without
     * creating one, so a later call is needed to build a fresh instance. The constructor may throw
     * if no service is found or binding fails.
     */
    public static synchronized boolean prepareWakeupAudioBuffer(Context context, WakeupAudioListener listener) {
        if (mInstance != null) {
            mInstance.shutdown();
            mInstance = null;
            return false;
        }
        mInstance = new WakeupAudio(context, listener);
        return true;
    }

    public static synchronized boolean startWakeupAudioBuffer() {
        // Returns false when nothing is prepared; otherwise the start command is queued or posted,
        // not executed synchronously.
        if (mInstance == null) {
            return false;
        }
        mInstance.start();
        return true;
    }

    public static synchronized boolean stopWakeupAudioBuffer() {
        // Returns false when nothing is prepared; otherwise a stop is queued, and that stop ends
        // in shutdown().
        if (mInstance == null) {
            return false;
        }
        mInstance.stop();
        return true;
    }

    /**
     * Bundles one raw-data callback so it can travel in Message.obj from the binder thread to the
     * main looper.
     */
    public class _Arguments {
        public final byte[] mBuffer_byte;
        public final int mLength;
        public final int mSpeechType;

        public _Arguments(byte[] buffer_byte, int length, int speechtype) {
            this.mBuffer_byte = buffer_byte;
            this.mLength      = length;
            this.mSpeechType = speechtype;
        }
    }

    /**
     * Pairs bytes big-endian into 16-bit samples: bytes 0x12 and 0x34 become 0x1234. An odd length
     * drops the last byte, so a length of 5 yields 2 samples. length must not exceed the array
     * size. The first argument passed to the app is 0 here, while onError passes the error code in
     * that slot.
     */
    public void onReceiveRawData(byte[] buffer_byte, int length, int speechType) {
        short[] buffer_short = new short[length / 2];
        for (int i = 0; i < buffer_short.length; i++) {
            buffer_short[i] = (short) (((((short) buffer_byte[2 * i + 0]) & 0xff) << 8) | ((((short) buffer_byte[2 * i + 1]) & 0xff) << 0));
        }
        mListener_FromApplication.onReceiveData(0, buffer_short, buffer_short.length, speechType);
    }

    /**
     * The app sees the error with a null buffer and zero length, then a cancel is queued, and its
     * handler ends in shutdown().
     */
    public void onError(int error) {
        mListener_FromApplication.onReceiveData(error, null, 0, 0);

        _cancel();
    }

    /**
     * Holds messages created while mTormeVanAudioService is null; onServiceConnected drains it in
     * FIFO order, while disconnect and shutdown discard it.
     */
    public final Queue<Message> mPendingTasks = new LinkedList<Message>();

    /**
     * When the proxy is missing, error 50 goes through the service listener. That listener posts
     * it to the main looper, which leads to onError and then a queued cancel.
     */
    public boolean _isServiceConnected(String str) {
        if (mTormeVanAudioService != null) {
            return true;
        }

        // service is not connected
        if (mListener_FromApplication != null) {
            mListener_ToService.onError(50);
        }

        Log.e(szTag, "com.samsung.android.VoiceRecognition.WakeupAudio is not connected to the service. (" + str + ")");
        return false;
    }

    public static void _checkCalledFromMainThread() {
        // Only compares loopers; neither outcome changes behaviour.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // calls from other threads are tolerated
        }
    }
    /**
     * what-codes for mHandler; the listener's internal handler uses its own separate codes 10, 30
     * and 40.
     */
    private final static class _MessageId {
        public static final int HANDLER_MESSAGE_AFTER_BIND_SERVICE = 0;
        public static final int HANDLER_MESSAGE_START = 10;
        public static final int HANDLER_MESSAGE_STOP = 20;
        public static final int HANDLER_MESSAGE_CANCEL = 30;
    }

    /**
     * Checked in onServiceDisconnected so that a requested teardown is not reported as an
     * unexpected service loss; _bindService resets all three to false.
     */
    public boolean mbCalled_stop = false;
    public boolean mbCalled_cancel = false;
    public boolean mbCalled_shutdown = false;

    public void _putMessage(Message msg) {
        // Routes on proxy presence: before connection the message is parked, and after it the
        // message goes straight to the main-looper handler.
        if (mTormeVanAudioService == null) {
            mPendingTasks.offer(msg);
        } else {
            mHandler.sendMessage(msg);
        }
    }

    public void _cancel() {
        _checkCalledFromMainThread();
        mbCalled_cancel = true;
        _putMessage(Message.obtain(mHandler, _MessageId.HANDLER_MESSAGE_CANCEL));
    }

    /**
     * The constructor sets this to null, so _bindService always picks the top-ranked discovered
     * service.
     */
    public final ComponentName mTormeVanAudioServiceComponentName;
    /**
     * The constructor fixes these audio settings at zero or false, and they are passed unchanged
     * to the service's start call.
     */
    public final int m_AudioSource;
    public final int m_SampleRateInHz;
    public final int m_ChannelConfig;
    public final int m_AudioFormat;
    public final int m_BufferSizeInBytes;
    public final boolean m_bEnableNS;
    public final boolean m_bEnableDRC;
    public final boolean m_bEnableSeamless;
    public final boolean m_bEnableAudioSurgery;
    /**
     * Chooses the component, binds with BIND_AUTO_CREATE, then queues the initialization message.
     * The proxy is not yet present at that point, so the message waits in mPendingTasks.
     */
    public void _bindService() {
        _checkCalledFromMainThread();

        mConnection = new Connection();
        Intent intent = new Intent("com.samsung.android.voicerecognition.TormeVanAudioService");
        {
            if (mTormeVanAudioServiceComponentName == null) {
                ComponentName componentName = null;
                ArrayList<_Info_TormeVanAudioService> recognizers = _getTormeVanAudioServices(mContext);
                // The list is sorted best-first by _getTormeVanAudioServices, so index 0 is the
                // preferred service.
                if (recognizers != null && recognizers.size() > 0) {
                    componentName = recognizers.get(0).mComponentName;
                }
                if (componentName == null) {
                    Log.e(szTag, "no selected TormeVanAudioService");
                    WakeupAudio.mInstance.onError(100);
                    throw new RuntimeException("com.samsung.android.voicerecognition.Recognizer fail to bindService(), no TormeVanAudioService ");
                }
                Log.d(szTag, "connecting default TormeVanAudioService : "+componentName.toString());
                intent.setComponent(componentName);
            } else {
                Log.d(szTag, "specified connecting TormeVanAudioService : " +  mTormeVanAudioServiceComponentName.toString());
                intent.setComponent(mTormeVanAudioServiceComponentName);
            }
        }
        // A false result means no connection will arrive. The connection and proxy are cleared,
        // error 101 is reported if an instance exists, and the caller gets a RuntimeException.
        if (!mContext.bindService(intent, mConnection, Context.BIND_AUTO_CREATE)) {
            {
                Log.e(szTag, "bind to recognition service failed");
                mConnection = null;
                mTormeVanAudioService = null;
                if (mInstance != null) {
                    mInstance.onError(101);
                } else {
                    Log.e(szTag, "TormeVanAudioErrorDefinition.ERROR_WAKEUPAUDIO__BIND_SERVICE_FailToBindService could not be reported to application.");
                }

                throw new RuntimeException("com.samsung.android.voicerecognition.WakeupAudio fail to bindService()");
            }
        }
        // reset call flags
        this.mbCalled_cancel = this.mbCalled_stop = this.mbCalled_shutdown = false;

        // add a initialization message in queue
        _putMessage(Message.obtain(mHandler, _MessageId.HANDLER_MESSAGE_AFTER_BIND_SERVICE, null));
    }

    /**
     * Runs on the main looper, so every call into the service is serialized on that thread in
     * posting order.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case _MessageId.HANDLER_MESSAGE_AFTER_BIND_SERVICE:
                    // This message is only posted after connection, unless the service has already
                    // dropped, in which case the handler throws.
                    if (!_isServiceConnected("HANDLER_MESSAGE_AFTER_BIND_SERVICE")) {
                        Log.e(szTag, "prepareToSend() is not called because service is not connected !");
                        throw new RuntimeException("com.samsung.android.voicerecognition.WakeupAudio fails to prepareToSend(), service not connected");
                    }
                    try {
                        // Registers the listener with the service before any start request can
                        // reach it, since the flush keeps queue order.
                        mTormeVanAudioService.prepareToSend(mListener_ToService);
                        Log.d(szTag, "connection done and service prepareToSend command succeded");
                    } catch (RemoteException e) {
                        Log.e(szTag, "prepareToSend() failed", e);
                        // Failures are sent through the listener rather than straight to the app,
                        // so they take the same main-looper path as service-originated errors.
                        mListener_ToService.onError(190);
                    }
                    break;
                case _MessageId.HANDLER_MESSAGE_START:
                    if (!_isServiceConnected("HANDLER_MESSAGE_START")) {
                        break;
                    }
                    try {
                        mTormeVanAudioService.start(
                            mListener_ToService,
                            m_AudioSource,
                            m_SampleRateInHz,
                            m_ChannelConfig,
                            m_AudioFormat,
                            m_BufferSizeInBytes,
                            m_bEnableNS,
                            m_bEnableDRC,
                            m_bEnableSeamless,
                            m_bEnableAudioSurgery
                        );
                        if (bDebugLog) {
                            Log.d(szTag, "service start command succeded");
                        }
                    } catch (RemoteException e) {
                        Log.e(szTag, "start() failed", e);
                        mListener_ToService.onError(200);
                    }
                    break;
                case _MessageId.HANDLER_MESSAGE_STOP:
                    // done() is tried only when connected, but shutdown() runs in both cases, so a
                    // stop always ends this instance.
                    if (_isServiceConnected("HANDLER_MESSAGE_STOP")) {
                        try {
                            mTormeVanAudioService.done(mListener_ToService);
                            if (bDebugLog) {
                                Log.d(szTag, "service stop command succeded");
                            }
                        } catch (RemoteException e) {
                            Log.e(szTag, "stop() failed", e);
                            mListener_ToService.onError(230);
                        }
                    }
                    shutdown();
                    break;
                case _MessageId.HANDLER_MESSAGE_CANCEL:
                    // Like stop, the cancel request is best-effort, and shutdown follows
                    // unconditionally.
                    if (_isServiceConnected("HANDLER_MESSAGE_CANCEL")) {
                        try {
                            mTormeVanAudioService.cancel(mListener_ToService);
                            if (bDebugLog) {
                                Log.d(szTag, "service cancel command succeded");
                            }
                        } catch (RemoteException e) {
                            Log.e(szTag, "cancel() failed", e);
                            mListener_ToService.onError(240);
                        }
                    }
                    shutdown();
                    break;
                default:
                    // NEVER HAPPEN
                    break;
            }
        }
    };
    /**
     * Binder callbacks arrive on binder threads. Raw data, stop and error callbacks are reposted
     * to the main looper so that app and instance code run there, while RMS changes are forwarded
     * directly on the calling thread.
     */
    public class ListenerToTormeVanAudioService 
    		extends IWakeupAudioListener.Stub {
        public final Handler mInternalHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Dropped silently if shutdown has already cleared mInstance.
                    case 10: {
                        if (mInstance != null) {
                            WakeupAudio.mInstance.onReceiveRawData(
                            	((_Arguments) msg.obj).mBuffer_byte, 
                            	((_Arguments) msg.obj).mLength,
                            	((_Arguments) msg.obj).mSpeechType
                            );
                        }
                    }
                    break;
                    // A stop from the service is reported to the app as error 555 and then turned
                    // into a local stop, which ends in shutdown().
                    case 30: {
                        if (mInstance != null) {
                            mInstance.onError(555);
                            WakeupAudio.mInstance.stop();
                        }
                    }
                    break;
                    case 40: {
                        if (mInstance != null) {
                            // onError always boxes the code with Integer.valueOf, so this cast
                            // matches what was posted.
                            int errorCode = (Integer) msg.obj;
                            WakeupAudio.mInstance.onError(errorCode);
                        }
                    }
                    break;
                    default: {
                        // NEVER HAPPEN
                    }
                    break;
                }
            }
        };

        @Override
        public void onReceiveRawData(byte[] buffer_byte, int length, int speechType) {
            Message.obtain(mInternalHandler, 10, new _Arguments(buffer_byte, length, speechType)).sendToTarget();
        }
        @Override
        public void onStop() {
            Message.obtain(mInternalHandler, 30).sendToTarget();
        }
        @Override
        public void onError(int errorCode) {
            Message.obtain(mInternalHandler, 40, Integer.valueOf(errorCode)).sendToTarget();
        }
        @Override
        public void onRMSChanged(int rmsdB) {
        	// Not reposted, so the app's onRMSChanged runs on the binder thread.
        	if (bDebugLog) {
        		Log.d(szTag, "WakeupAudio.onRMSChanged(" + rmsdB + ") called");
        	}
            if (mInstance != null) {
                mInstance.mListener_FromApplication.onRMSChanged(rmsdB);
            }
        }
    }

    // internal, ITormeVanAudioService, IWakeupAudioListener
    public final ListenerToTormeVanAudioService mListener_ToService = new ListenerToTormeVanAudioService();

    /**
     *
     * Service Connection between TormeVanAudioService and WakeupAudio
     *
     */
    public class Connection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Converts the raw binder into the service proxy; from here on _putMessage posts
            // directly instead of queuing.
            mTormeVanAudioService = ITormeVanAudioService.Stub.asInterface(service);
            if(bDebugLog) {
                Log.d(szTag, "onServiceConnected - Success");
            }

            // send pending tasks
            while (!mPendingTasks.isEmpty()) {
                mHandler.sendMessage(mPendingTasks.poll());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Error 566 is raised only for an unrequested loss, meaning none of stop, cancel or
            // shutdown was called.
            if (mInstance != null && 
            		mbCalled_stop == false && 
            		mbCalled_cancel == false && mbCalled_shutdown == false) {
                mInstance.onError(566);
            }

            mTormeVanAudioService = null;
            mConnection = null;
            // Discards commands still waiting for a connection that is now gone.
            mPendingTasks.clear();

            if(bDebugLog) {
                Log.d(szTag, "onServiceDisconnected - Success");
            }
        }
    }

    public Connection mConnection = null;

    // external interface
    public void start() {
        _checkCalledFromMainThread();
        // message to the message queue
        _putMessage(Message.obtain(mHandler, _MessageId.HANDLER_MESSAGE_START));
    }

    public void stop() {
        _checkCalledFromMainThread();
        // Set before queuing, so a disconnect that happens while the stop is pending is not
        // reported as an error.
        mbCalled_stop = true;
        // message to the message queue
        _putMessage(Message.obtain(mHandler, _MessageId.HANDLER_MESSAGE_STOP));
    }

    public void shutdown() {
        // Set first so the onServiceDisconnected that unbinding may trigger does not raise error
        // 566.
        mbCalled_shutdown = true;
        // With no connection or proxy, unbinding is skipped and only local state is cleared.
        if (mConnection != null && mTormeVanAudioService != null) {
            try {
                mTormeVanAudioService.cancel(mListener_ToService);
                Log.d(szTag, "service removeListener command succeded");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                mContext.unbindService(mConnection);
            } catch (IllegalArgumentException e) {
                // this only happens when service connection is missing or already unbound
            }
        }

        this.mPendingTasks.clear();
        mTormeVanAudioService = null;
        mConnection = null;
        // Clearing the static instance makes the static start and stop return false and lets later
        // callbacks be ignored.
        mInstance = null;
    }

    /**
     * Null until onServiceConnected assigns it, and nulled again on disconnect or shutdown.
     */
    public ITormeVanAudioService mTormeVanAudioService = null;


    /**
     * Binds during construction, so construction throws a RuntimeException when no eligible
     * service exists or bindService fails. The listener is not checked for null.
     */
    public WakeupAudio(Context context, WakeupAudioListener listener) {
        // parameter checking
        _checkCalledFromMainThread();

        if (context == null) {
            throw new IllegalArgumentException("the first parameter, android.content.Context should not be null.)");
        }
        mContext = context;
        mTormeVanAudioServiceComponentName = null;

        mListener_FromApplication = listener;

        this.m_AudioSource         = 0;
        this.m_SampleRateInHz      = 0;
        this.m_ChannelConfig       = 0;
        this.m_AudioFormat         = 0;
        this.m_BufferSizeInBytes   = 0;
        this.m_bEnableNS           = false;
        this.m_bEnableDRC          = false;
        this.m_bEnableSeamless     = false;
        this.m_bEnableAudioSurgery = false;

        // do real binding
        _bindService();
    }
}
