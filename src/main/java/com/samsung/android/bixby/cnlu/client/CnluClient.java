/*
 * Keeps one client per language tag, each bound to the on-device NLU package that OnDevicePackages
 * derives from its locale. The constructor starts binding at once, and ServiceConnector records
 * the connection state and the service proxy delivered by the connection callbacks. Calls to init
 * or query fetch the proxy through getService, which waits up to 500 ms when the proxy is absent.
 * If the state is neither connected nor connecting, ResetTask runs, which releases the client and
 * throws ServiceDiedException. release unbinds and drops the map entry, so a later getInstance for
 * that locale builds a fresh client.
 */
package com.samsung.android.bixby.cnlu.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.samsung.android.bixby.cnlu.CnluService;
import com.samsung.android.bixby.cnlu.OnDevicePackages;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

public class CnluClient {

    /**
     * Keyed by Locale.toLanguageTag, for example en-US; an entry is removed by release.
     */
    private static final Map<String, CnluClient> instances = new ConcurrentHashMap<>();
    private static String sValue = "";
    /**
     * The connector's reset action points back at this client, so a lost connection detected
     * during a call releases this instance.
     */
    private final ServiceConnector connection = new ServiceConnector(new ResetTask(this));
    private final Context context;
    private final Locale locale;

    public class ServiceDiedException extends RuntimeException {
        public ServiceDiedException(String message) {
            super(message);
        }
    }

    private CnluClient(Context context, Locale locale) {
        Log.i("CNluServiceFunc", "new instance @" + hashCode());
        this.context = context;
        this.locale = locale;
        bind();
    }

    /**
     * Does nothing beyond logging when the state is CONNECTED or CONNECTING; otherwise it binds
     * with a new single-thread executor that runs the connection callbacks.
     */
    private void bind() {
        if (connection.getState() != ConnectionState.CONNECTED ) {
            if(connection.getState() != ConnectionState.CONNECTING) {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                String forLocale = OnDevicePackages.forLocale(locale);
                Intent intent = new Intent();
                intent.setAction("com.samsung.android.bixby.res.enlu.action.CONTEXTUAL_NLU_SERVICE");
                intent.setPackage(forLocale);
                // CONNECTING is set before bindService so that a getService call made while the
                // bind is pending waits instead of triggering the reset action.
                connection.setState(ConnectionState.CONNECTING);
                context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
                Log.i("CNluServiceFunc", "bindservice");
                return;
            }
        }
        Log.i("CNluServiceFunc", "bind() on progress");
    }

    /**
     * A present key is read directly; otherwise computeIfAbsent under the map lock creates the
     * client at most once. The new client's Locale is rebuilt from the tag.
     */
    public static CnluClient getInstance(Context context, Locale locale) {
        String languageTag = locale.toLanguageTag();
        if (!instances.containsKey( languageTag )) {
            synchronized (instances) {
                return instances.computeIfAbsent(languageTag, new Function<String, CnluClient>() {
                    public final CnluClient apply(String languageTag) {
                        return new CnluClient(context, Locale.forLanguageTag(languageTag));
                    }
                });
            }
        } else {
            return instances.get(languageTag);
        }
    }

    /**
     * Turns both an interrupted wait and a proxy still missing after the wait into
     * RemoteException, which init and query catch.
     */
    private CnluService getService() throws RemoteException {
        CnluService service;
        try {
            service = connection.getService();
        } catch (InterruptedException e) {
            throw new RemoteException("ServiceConnection.getService Failed");
        }
        if (service != null) {
            return service;
        } else {
            throw new RemoteException("Service is not onConnected. yet");
        }
    }

    /**
     * Releases first, then throws, so the caller's current operation aborts and this instance is
     * no longer in the map.
     */
    private void onBindDied() {
        release();
        throw new ServiceDiedException("Bind died, This instnace is not available. Please getInstance again.");
    }

    private void unbind() {
        context.unbindService(connection);
        Log.i("CNluServiceFunc", "unbind");
    }

    /**
     * Returns the remote version, or -2 when the service cannot be reached. ServiceDiedException
     * is unchecked and is not caught here.
     */
    public int init() {
        Log.i("CNluServiceFunc", "init - Sdk Version : 1.1.05");
        try {
            int version = getService().getVersion();
            Log.i("CNluServiceFunc", "init : " + version);
            return version;
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.i("CNluServiceFunc", "init failed : service connection error");
            return -2;
        }
    }

    public void release() {
        Log.i("CNluServiceFunc", "release @" + hashCode() + " call unbind. locale : " + locale);
        // The remote release is sent only while connected, because getService would otherwise wait
        // or run the reset action.
        if (connection.getState() == ConnectionState.CONNECTED) {
            try {
                getService().release();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // DISCONNECTING is set before unbinding, so a later waitForConnection on this connector
        // sees a state other than CONNECTING and runs the reset action.
        connection.setState(ConnectionState.DISCONNECTING);
        unbind();
        synchronized (instances) {
            instances.remove(locale.toLanguageTag());
        }
    }

    /**
     * Sends the Base64 form of the text's default-charset bytes. Returns null when the result is
     * null or empty, is not valid JSON, or the remote call fails.
     */
    public JSONObject query(String text) {
        try {
            String encodedText = Base64.encodeToString(text.getBytes(), 2);
            String result = getService().runInference(encodedText);
            if (result != null && !result.isEmpty()) {
                Log.i("CNluServiceFunc", "rst " + result);
                try {
                    return new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (RemoteException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    public void handleBindingDied() {
        onBindDied();
    }

    /**
     * IDLE at start, CONNECTING from bind, CONNECTED from onServiceConnected, DISCONNECTED from
     * the death or disconnect callbacks, DISCONNECTING from release.
     */
    enum ConnectionState {
        IDLE, CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED
    }

    static class ServiceConnector implements ServiceConnection {
        /**
         * Monitor used both for state changes and for waiting on and notifying about a connection.
         */
        private Object lock = new Object();
        private Runnable rebindAction;
        private CnluService service;
        /**
         * Volatile so that getState and waitForConnection read the latest value without taking the
         * lock.
         */
        private volatile ConnectionState state = ConnectionState.IDLE;

        public ServiceConnector(Runnable rebind) {
            rebindAction = rebind;
        }

        /**
         * Waits at most once; if no proxy has arrived when the wait ends, it returns null.
         */
        CnluService getService() throws InterruptedException {
            if(service == null) {
                Log.i("CNluServiceFunc", "getService : wait");
                waitForConnection();
                Log.i("CNluServiceFunc", "getService : " + service);
            }
            return service;
        }

        public ConnectionState getState() {
            return state;
        }

        /**
         * Only a change to CONNECTED wakes the threads waiting in waitForConnection.
         */
        public void setState(ConnectionState state) {
            synchronized (lock) {
                Log.i("CNluServiceFunc", "set State to " + state +  ", from " + this.state);
                this.state = state;
                if(state == ConnectionState.CONNECTED) {
                    lock.notifyAll();
                }
            }
        }

        /**
         * The wait is bounded at 500 ms and may also end early on notify. For example, with the
         * state DISCONNECTED the reset action runs first; with ResetTask it throws, so the wait is
         * never reached.
         */
        public void waitForConnection() throws InterruptedException {
            if (state != ConnectionState.CONNECTED) {
                if(state != ConnectionState.CONNECTING ) {
                    Log.e("CNluServiceFunc", "Service is not connecting, bind again");
                    rebindAction.run();
                }
                synchronized(lock) {
                    Log.i("CNluServiceFunc", "waiting..");
                    lock.wait(500L);
                }
            } else {
                Log.e("CNluServiceFunc", "Service is connected, but wait");
            }
        }

        /**
         * Records the state only; the next getService call that finds no proxy then takes the
         * reset path.
         */
        public void onBindingDied(ComponentName componentName) {
            Log.i("CNluServiceFunc", "onBindingDied");
            setState(ConnectionState.DISCONNECTED);
        }

        /**
         * The state stays CONNECTING, so each getService call waits up to 500 ms and init or query
         * then reports a failure.
         */
        public void onNullBinding(ComponentName componentName) {
            Log.i("CNluServiceFunc", "onNullBinding");
        }

        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Log.i("CNluServiceFunc", "onServiceConnected");
            // The proxy is stored before the state changes, so threads woken by the notify find it
            // set.
            service = CnluService.CnluStub.asInterface(iBinder);
            setState(ConnectionState.CONNECTED);
        }

        public void onServiceDisconnected(ComponentName componentName) {
            Log.i("CNluServiceFunc", "onServiceDisconnected");
            // Clearing the proxy makes the next getService wait, then run the reset action because
            // the state is no longer CONNECTING.
            service = null;
            setState(ConnectionState.DISCONNECTED);
        }
    }
}
