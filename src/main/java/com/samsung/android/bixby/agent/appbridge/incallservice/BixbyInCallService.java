/*
 * Telecom in-call service that tracks incoming calls in a per-instance CallManager set and
 * registers on each one a CallStateCallback that carries a new StateSubject. onCreate publishes
 * this instance through CallManager.holder and creates the Subscription container; onDestroy
 * disposes that container and clears the holder, so the holder refers to this service only between
 * those two calls. Each accepted incoming call also sends the wakeup-less launch action to
 * WinkService. Clients that bind with the CALL_ACTION intent get a LocalBinder instead of the
 * telecom binder.
 */
package com.samsung.android.bixby.agent.appbridge.incallservice;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import reactive.Subscription;

import callstate.MessageSupplier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.telecom.Call;
import android.telecom.InCallService;

import binder.LocalBinder;

import com.samsung.android.bixby.WinkService;
import com.samsung.android.phoebus.datastream.tracks.SubjectConsumer;

import consumers.ServiceConsumer;

import java.util.HashSet;
import java.util.Optional;

import call.CallManager;
import call.CallStateCallback;

import subject.StateSubject;

public class BixbyInCallService extends InCallService {
    public static final int UNSET;

    public Subscription disposables;
    public StateSubject callStateSubject;
    public final CallManager callManager;

    static {
        UNSET = 0;
    }

    /**
     * Starts with an empty call set, so the add and remove calls in the call callbacks never meet
     * a null set.
     */
    public BixbyInCallService() {
        super();
        CallManager manager = new CallManager();
        manager.calls = new HashSet<>();
        callManager = manager;
    }

    @Override
    public final void onCreate() {
        LogModule.CoreSvc.info("BixbyInCallService", "onCreate");
        // An existing container is kept as it is, and only a warning is logged.
        if (disposables == null) {
            disposables = new Subscription();
        } else {
            LogModule.CoreSvc.warn("BixbyInCallService", "previous CompositeDisposable is not disposed");
        }
        CallManager.holder.service = this;
    }

    @Override
    public final void onDestroy() {
        LogModule.CoreSvc.info("BixbyInCallService", "onDestroy");
        // Disposes at most once: a null or already disposed container is left alone, and setting
        // the field to null makes subscribeCallState refuse later subscriptions.
        if (disposables != null && !disposables.disposed) {
            LogModule.CoreSvc.info("BixbyInCallService", "dispose");
            disposables.dispose();
            disposables = null;
        } else {
            LogModule.CoreSvc.info("BixbyInCallService", "no need to dispose");
        }
        CallManager.holder.service = null;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        LogModule.CoreSvc.info("BixbyInCallService", "onBind");
        String action = intent.getAction();
        // Only this action gets the local binder; any other bind falls through to InCallService.
        if ("com.samsung.android.bixby.action.CALL_ACTION".equals(action)) {
            LogModule.CoreSvc.info("BixbyInCallService", "LocalBinder");
            return new LocalBinder();
        } else {
            return super.onBind(intent);
        }
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        LogModule.CoreSvc.info("BixbyInCallService", "onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public final void onCallAdded(Call call) {
        if (!com.bumptech.glide.d_2.x(getApplicationContext())) {
            LogModule.CoreSvc.info("BixbyInCallService", "Not supported BixbyInCallUi return");
            return;
        }

        // Calls without details are let through, while calls with details must be incoming, so
        // outgoing calls are ignored.
        if (call.getDetails() != null && call.getDetails().getCallDirection() != Call.Details.DIRECTION_INCOMING) {
            LogModule.CoreSvc.info("BixbyInCallService", "Not incoming case return");
            return;
        }
        LogModule.CoreSvc.info("BixbyInCallService", "onCallAdded: " + call);
        // Passing true marks the call as ringing, which makes startWakeupLess apply its extra
        // context check.
        startWakeupLess(true);

        CallManager manager = this.callManager;
        StateSubject stateSubject = new StateSubject();
        call.registerCallback(new CallStateCallback(stateSubject));
        ((HashSet) manager.calls).add(call);
        // Optional.of is given a non-null subject, so the ServiceConsumer always runs; 3 and this
        // service are passed through unchanged.
        Optional.of(stateSubject).ifPresent(new ServiceConsumer(this, 3));
    }

    @Override
    public final void onCallRemoved(Call call) {
        LogModule.CoreSvc.info("BixbyInCallService", "onCallRemoved: " + call);
        // Removing a call that was never added, such as an outgoing call filtered out above,
        // leaves the set unchanged.
        CallManager manager = this.callManager;
        LogModule.CoreSvc.info("CallManager", "removeCall : " + call);
        ((HashSet) manager.calls).remove(call);
    }

    public final void subscribeCallState(MessageSupplier listener) {
        // No subscription happens after onDestroy, and when no call-state subject has been set,
        // nothing happens and no warning is logged.
        if (disposables != null) {
            Optional.ofNullable(callStateSubject)
                    .ifPresent(new SubjectConsumer(15, this, listener));
        } else {
            LogModule.CoreSvc.warn("BixbyInCallService", "already disposed: fail to subscribeCallSate");
        }
    }

    public final void startWakeupLess(boolean isRinging) {
        // For a ringing start, the second context check must pass; a non-ringing start skips that
        // check.
        if (isRinging && !com.bumptech.glide.d_2.y(getApplicationContext())) {
            LogModule.CoreSvc.info("BixbyInCallService", "not support dialer to start wakeupless");
            return;
        }
        LogModule.CoreSvc.info("BixbyInCallService", "startWakeupLess: " + isRinging);
        Context context = getApplicationContext();

        // Sends an explicit start to WinkService with the wakeup-less action and the extras
        // isRinging and sender=call.
        Intent serviceIntent = new Intent(context, WinkService.class);
        serviceIntent.setAction("com.samsung.android.bixby.action.WAKEUP_LESS_LAUNCH_BIXBY");
        serviceIntent.putExtra("isRinging", isRinging);
        serviceIntent.putExtra("sender", "call");
        context.startService(serviceIntent);
    }
}
