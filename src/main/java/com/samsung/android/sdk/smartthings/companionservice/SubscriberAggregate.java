/*
 * Keeps one shared connection to the companion service and multiplexes subscriber registrations
 * over it. Callers post register, unregister and connection-error messages, so every change to the
 * subscriber tables runs on one handler thread. Subscribers whose code is above What.SUBSCRIPTION2
 * each get their own binder listener. The rest are grouped by code, and each group shares one
 * listener that is registered remotely when its first member arrives and unregistered when its
 * last member leaves. The connection opens on the first registration and closes once the live
 * subscriber count reaches zero with no registration queued.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import com.samsung.android.oneconnect.companionservice.IService;
import com.samsung.android.oneconnect.companionservice.IServiceListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Subscribe Manager.
 */
final class SubscriberAggregate {
    private static final String TAG = "SubscriberAggregate";
    private static final int MSG_ERROR = -1;
    private static final int MSG_REGISTER = 0;
    private static final int MSG_UNREGISTER = 1;
    private static final int LIST_INIT_CAPACITY = 10;

    /**
     * Only the application context is stored when one exists, so the lint warning about a static
     * context field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile SubscriberAggregate sInstance;

    private final Context mContext;
    /**
     * Null until the first registration and again after disconnect; register0 treats null as the
     * cue to connect.
     */
    private volatile CompanionConnection mConnection;
    /**
     * Set by connection callbacks that run off the handler thread, hence volatile; after a
     * connection error it is null, and unregister0 then skips the remote call.
     */
    private volatile IService mService;

    private final HandlerThread mHandlerThread;
    private final Handler mHandler;
    /**
     * Grouped subscribers keyed by request code; each set is the same instance held by that code's
     * ListenerRepeater in mListenerArray, so adding to it also widens that listener's fan-out.
     */
    private final SparseArray<Set<Subscriber<? extends Response>>> mSubscriberListArray;
    private final SparseArray<ListenerRepeater> mListenerArray;
    /**
     * Single-listener subscribers mapped to the private ListenerRepeater that was registered for
     * each of them.
     */
    private final Map<Subscriber<? extends Response>, ListenerRepeater> mSubscriber2Map;
    /**
     * Counts subscribers in both tables together; reaching zero is what allows a disconnect.
     */
    private volatile int mSubscriberCount;

    private SubscriberAggregate(Context context) {
        // getApplicationContext can return null, so the passed context is the fallback.
        mContext = Optional.ofNullable(context.getApplicationContext())
                .orElse(context);
        mSubscriberListArray = new SparseArray<>(LIST_INIT_CAPACITY);
        mListenerArray = new SparseArray<>(LIST_INIT_CAPACITY);
        mSubscriber2Map = new HashMap<>(LIST_INIT_CAPACITY);
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        // Messages run on the dedicated thread's looper, which serializes every table update.
        mHandler = new Handler(mHandlerThread.getLooper(), this::handleMessage);
    }

    private void connect() {
        if (DebugHelper.DEBUG) Logger.log(TAG, "connect");
        mConnection = new CompanionConnection(TAG);
        // Results arrive through callbacks: onConnected stores the service, and onConnectionError
        // posts MSG_ERROR.
        mConnection.connect(mContext, this::onConnected, this::onConnectionError);
    }

    private void disconnect() {
        if (DebugHelper.DEBUG) Logger.log(TAG, "disconnect");
        Optional.ofNullable(mConnection).ifPresent(CompanionConnection::disconnect);
        mConnection = null;
    }

    /**
     * Double-checked locking on the volatile field creates a single instance; the context argument
     * is used only on the first call.
     */
    public static SubscriberAggregate getInstance(Context context) {
        if (null == sInstance) {
            synchronized (SubscriberAggregate.class) {
                if (null == sInstance) {
                    sInstance = new SubscriberAggregate(context);
                }
            }
        }
        return sInstance;
    }


    @SuppressWarnings("unchecked")
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_REGISTER: {
                register0((Subscriber) message.obj);
                return true;
            }
            case MSG_UNREGISTER: {
                unregister0((Subscriber) message.obj);
                return true;
            }
            case MSG_ERROR:
                propagateError((Throwable) message.obj);
                return true;
            default:
                return false;
        }
    }

    /**
     * True selects a private listener per subscriber; codes at or below What.SUBSCRIPTION2 are
     * grouped instead.
     */
    private <T extends SubscriptionResponse> boolean isSubscribe2(Subscriber<T> s) {
        return What.SUBSCRIPTION2 < s.what();
    }

    private void onConnected(IService companionService) {
        if (DebugHelper.DEBUG) Logger.log(TAG, "onConnected");
        mService = companionService;
    }

    private void onConnectionError(Throwable err) {
        if (DebugHelper.DEBUG) Logger.logWithThrowable(TAG, "onConnectionError", err);
        // The error is posted rather than handled here, so the tables are touched only on the
        // handler thread.
        mHandler.obtainMessage(MSG_ERROR, err).sendToTarget();
        mService = null;
    }

    private void propagateError(Throwable err) {
        // Keys are copied first because removing entries while walking a SparseArray by index
        // would shift the indices still to be visited.
        int size = mSubscriberListArray.size();
        ArrayList<Integer> indexList = new ArrayList<>(size);
        int removed = 0;
        for (int i = 0; i < size; ++i) {
            indexList.add(mSubscriberListArray.keyAt(i));
        }

        for (int what : indexList) {
            Set<Subscriber<? extends Response>> subscriberList = mSubscriberListArray.get(what);
            if (null != subscriberList) {
                for (Subscriber s : subscriberList) {
                    s.onError(err);
                }
                // Group sizes are summed for the final subtraction, because each group set is
                // dropped from the table right after.
                removed += subscriberList.size();
                mSubscriberListArray.remove(what);
            }
        }

        // keySet is a live view, so its size is read before the clear below. Example: one group of
        // two plus one single subscriber takes the count from 3 to 3 - (1 + 2) = 0.
        Set<Subscriber<? extends Response>> subscriberList = mSubscriber2Map.keySet();
        for (Subscriber s : subscriberList) {
            s.onError(err);
        }

        mSubscriberCount -= subscriberList.size() + removed;
        mSubscriber2Map.clear();
        // A queued MSG_REGISTER keeps the connection open for the subscriber still waiting.
        if (0 == mSubscriberCount) {
            if (!mHandler.hasMessages(MSG_REGISTER)) {
                disconnect();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends SubscriptionResponse> void register0(Subscriber<T> subscriber) {
        // The first registration after a disconnect opens a new connection.
        if (null == mConnection) {
            connect();
        }
        // Until the bind completes, the subscriber is re-posted to the queue, so it is retried
        // after the messages already waiting.
        if (!mConnection.isConnected()) {
            register(subscriber);
            return;
        }

        int what = subscriber.what();
        boolean single = isSubscribe2(subscriber);
        Set<Subscriber<? extends Response>> subscriberList = mSubscriberListArray.get(what);

        // A single subscriber's listener wraps a one-element set holding only that subscriber.
        if (single) {
            ListenerRepeater subscriberListener =
                    new ListenerRepeater(Collections.singleton(subscriber));
            mSubscriber2Map.put(subscriber, subscriberListener);
        } else {
            if (null == subscriberList) {
                // Copy-on-write lets the binder thread iterate the set inside ListenerRepeater
                // while the handler thread adds or removes members.
                subscriberList = new CopyOnWriteArraySet<>();
                mSubscriberListArray.put(what, subscriberList);
                mListenerArray.put(what, new ListenerRepeater(subscriberList));
            }
            // A duplicate add returns before the count changes.
            if (!subscriberList.add(subscriber)) {
                return;
            }
        }

        ++mSubscriberCount;
        // A remote registration is sent only for a single subscriber or for the first member of a
        // group. Later members get events through the group's existing listener, and their own
        // request JSON is never sent. The short-circuit also keeps a null group set from being
        // read for single subscribers.
        if (single || 1 == subscriberList.size()) {
            String requestJson = subscriber.getRequestJson();
            try {
                Logger.log(TAG, "registerListener for " + what);
                IServiceListener listener = single
                        ? mSubscriber2Map.get(subscriber)
                        : mListenerArray.get(what);
                // one-way binder call that registers the listener
                IService.Proxy proxy = (IService.Proxy) mService;
                // The parcel carries the interface token, code, request JSON and listener binder
                // in that order, and the receiving side must read them back in the same order.
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.samsung.android.oneconnect.companionservice.IService");
                    data.writeInt(what);
                    data.writeString(requestJson);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    // One-way: no reply parcel is passed, and the call returns without waiting for
                    // the service.
                    proxy.mRemote.transact(2, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            } catch (RemoteException e) {
                Logger.logWithThrowable(TAG, "register0", e);
                subscriber.onError(e);
                unregister0(subscriber);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends SubscriptionResponse> void unregister0(Subscriber<T> subscriber) {
        int what = subscriber.what();
        boolean single = isSubscribe2(subscriber);
        Set<Subscriber<? extends Response>> subscribers = mSubscriberListArray.get(what);

        // Unknown or already removed subscribers return before the count is touched, so a repeated
        // unregister changes nothing.
        if (!single) {
            if (null == subscribers) {
                return;
            }
            if (!subscribers.remove(subscriber)) {
                return;
            }
        } else if (!mSubscriber2Map.containsKey(subscriber)) {
            return;
        }

        --mSubscriberCount;
        // The remote unregister runs only for a single subscriber or when a group becomes empty.
        // The empty set and its listener stay in the tables, so a later subscriber with that code
        // brings the size back to 1 and registers the same listener again.
        if (single || 0 == subscribers.size()) {
            // Skipped while the service is null, as it is after a connection error.
            Optional.ofNullable(mService).ifPresent(s -> {
                try {
                    Logger.log(TAG, "unregisterListener for " + what);
                    IServiceListener listener = single
                            ? mSubscriber2Map.remove(subscriber)
                            : mListenerArray.get(what);
                    // one-way binder call that unregisters the listener
                    IService.Proxy proxy = (IService.Proxy) s;
                    Parcel data = Parcel.obtain();
                    try {
                        data.writeInterfaceToken("com.samsung.android.oneconnect.companionservice.IService");
                        data.writeInt(what);
                        data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                        proxy.mRemote.transact(3, data, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        data.recycle();
                    }
                } catch (RemoteException e) {
                    Logger.logWithThrowable(TAG, "register0", e);
                }
            });
        }

        // Same rule as in propagateError: disconnect only when nothing is registered and no
        // registration is queued.
        if (0 == mSubscriberCount) {
            if (!mHandler.hasMessages(MSG_REGISTER)) {
                disconnect();
            }
        }
    }

    /**
     * Callable from any thread; the work itself runs later in register0 on the handler thread.
     */
    public <T extends SubscriptionResponse> void register(Subscriber<T> subscriber) {
        mHandler.obtainMessage(MSG_REGISTER, subscriber).sendToTarget();
    }

    public <T extends SubscriptionResponse> void unregister(Subscriber<T> subscriber) {
        mHandler.obtainMessage(MSG_UNREGISTER, subscriber).sendToTarget();
    }


    /**
     * Binder stub that receives events on a binder thread and forwards each JSON payload to every
     * subscriber in its set; the what argument is ignored.
     */
    public static final class ListenerRepeater extends IServiceListener.Stub {
        private final Set<Subscriber<? extends Response>> mSubscriberList;

        public ListenerRepeater(Set<Subscriber<? extends Response>> subscriberList) {
            super();
            // Attaching itself as the local interface lets in-process interface lookups return
            // this object directly.
            attachInterface(this, "com.samsung.android.oneconnect.companionservice.IServiceListener");
            mSubscriberList = subscriberList;
        }

        @Override
        public void onEventReceived(int what, String json) {
            for (Subscriber s : mSubscriberList) {
                s.onEvent(json);
            }
        }
    }
}
