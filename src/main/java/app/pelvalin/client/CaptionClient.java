/*
 * Streams closed-caption speech results from a bound remote service to an SttListener. start binds
 * the service. When the connection arrives, the callback built in the constructor is registered,
 * the locale and mode are passed in, and recognition starts. Results and the end event go to
 * whatever listener is current. stop halts the service and unbinds; a dead or dropped binding also
 * stops the service and clears the reference. setMode must run before the connection arrives,
 * because onServiceConnected reads mode.
 */
package app.pelvalin.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.phoebus.utils.PhLogger;

import closedcaption.service.ClosedCaptionResultListener;
import closedcaption.service.ClosedCaptionService;

import java.util.Locale;
import java.util.Optional;

public class CaptionClient {
    private static final String logTag = "h";
    private final Locale locale;
    private float level = 0f;
    private SttListener listener;
    /**
     * Set when a connection arrives and cleared on stop or a lost binding; while true,
     * bindCaptionService does not bind again.
     */
    private boolean bound;
    private ClosedCaptionService service;
    /**
     * Built once in the constructor and reused for every connection, so it exists before any
     * binding.
     */
    private ClosedCaptionResultListener.ListenerStub internalCallback;
    private CaptionMode mode;
    public enum CaptionMode { Call, Alarm, Timer }

    public CaptionClient(Locale locale) {
        PhLogger.info(logTag, "TextListener - ", locale);
        this.locale = locale;
        createCallback();
    }

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName name) {
            PhLogger.info(logTag, "onBindingDied");
            // Clearing the service in finally means a later stop() skips the remote stop even if
            // this one failed.
            bound = false;
            Optional.ofNullable(service).ifPresent(this::stopAfterBindingDied);
        }

        private void stopAfterBindingDied(ClosedCaptionService s) {
            try {
                s.stop();
            } catch (RemoteException e) {
                PhLogger.error(logTag, "exception in onBindingDied :: ", e.getLocalizedMessage());
            } finally {
                service = null;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            PhLogger.info(logTag, "onServiceConnected");
            bound = true;
            // The caller identity is cleared for the remote calls and restored in finally, even
            // after a RemoteException.
            final long identity = Binder.clearCallingIdentity();
            service = ClosedCaptionService.ServiceStub.asInterface(binder);

            try {
                service.setListener(internalCallback);
                // The mode goes over as its ordinal: Call is 0, Alarm is 1, Timer is 2.
                service.setParameter(locale.toLanguageTag(), mode.ordinal());
                service.start();
            } catch (RemoteException e) {
                PhLogger.error(logTag, "exception in onServiceConnected :: ", e.getLocalizedMessage());
            } finally {
                Binder.restoreCallingIdentity(identity);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            PhLogger.info(logTag, "onServiceDisconnected");
            bound = false;
            Optional.ofNullable(service).ifPresent(this::stopAfterDisconnect);
        }

        private void stopAfterDisconnect(ClosedCaptionService s) {
            try {
                s.stop();
            } catch (RemoteException e) {
                PhLogger.error(logTag, "exception in onServiceDisconnected :: ", e.getLocalizedMessage());
            } finally {
                service = null;
            }
        }
    };

    private void createCallback() {
        internalCallback = new ClosedCaptionResultListener.ListenerStub() {
            @Override
            public void onCaptionResult(final String text, boolean isFinal) {
                PhLogger.info(logTag, "onSttResult : ", text, ", ", isFinal);
                // The listener is read when each result arrives; if none is set, the result is
                // dropped.
                Optional.ofNullable(listener).ifPresent(m -> m.onSttResult(text, isFinal));
            }

            @Override
            public void onEnd() {
                PhLogger.info(logTag, "onCompleted");
                Optional.ofNullable(listener).ifPresent(SttListener::onCompleted);
            }
        };
    }

    private void bindCaptionService() {
        PhLogger.info(logTag, "prepare");
        if (!bound) {
            PhLogger.info(logTag, "bindService");
            final Intent intent = new Intent("com.samsung.android.tormevan.action.START_CLOSED_CAPTION_SERVICE");
            intent.setPackage("com.samsung.android.bixby.wakeup");
            GlobalConstant.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
    }

    public void setMode(CaptionMode mode) {
        PhLogger.info(logTag, "setMode : ", mode);
        this.mode = mode;
    }

    public void start(SttListener listener) {
        PhLogger.info(logTag, "start");
        bindCaptionService();
        // The listener is stored after the bind request, and callbacks read it only when they
        // fire.
        this.listener = listener;
    }

    public void stop() {
        PhLogger.info(logTag, "stop");

        // A failed remote stop is only logged, and unbinding still goes ahead.
        Optional.ofNullable(service).ifPresent(s -> {
            try {
                s.stop();
            } catch (RemoteException e) {
                PhLogger.error(logTag, "exception in stop :: ", e.getLocalizedMessage());
            }

        });

        GlobalConstant.getContext().unbindService(connection);
        bound = false;
    }
}
