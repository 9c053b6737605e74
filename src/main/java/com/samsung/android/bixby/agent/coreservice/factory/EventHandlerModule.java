/*
 * Builds the event handler groups, and the quick-command decision handler they take, with direct
 * constructor calls. Each method passes its arguments through unchanged and keeps no reference to
 * them or to what it built. Objects that several groups share, such as the voice service
 * controller, BixbyHistory and the quick-command handler, are the same instance only if the caller
 * hands the same one to each method. The methods are package-private, so only code in this package
 * can call them.
 */
package com.samsung.android.bixby.agent.coreservice.factory;

import android.content.Context;

import com.samsung.android.bixby.agent.coreservice.eventhandler.ClientEventHandlers;
import com.samsung.android.bixby.agent.coreservice.eventhandler.EaEventHandlers;
import com.samsung.android.bixby.agent.coreservice.eventhandler.ServiceEventHandlers;
import com.samsung.android.bixby.agent.coreservice.subscriber.ResponseListener;
import com.samsung.android.bixby.agent.coreservice.lifecycle.ThreadPoolManager;
import com.samsung.android.bixby.agent.coreservice.lifecycle.UnlockReceiverController;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.DrivingModeDisplayHandler;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandDecisionHandler;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.request.BixbyRequestCreator;
import com.samsung.android.bixby.agent.request.RequestSubmitter;
import com.samsung.android.bixby.agent.provider.SwitchableSupplier;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.api.ProgressListener;

import dagger.Lazy;

/**
 * Plain construction methods for the event handler groups; every call builds a new object.
 */
public class EventHandlerModule {
    /**
     * Takes the on-device connection, controller, renderer requester, history and quick-command
     * handler, and hands them to ClientEventHandlers in this same order. Nothing is checked for
     * null here.
     */
    ClientEventHandlers createClientEventHandlers(OnDeviceCesConnection onDeviceCesConnection, ExtendedVoiceServiceController voiceServiceController, RendererCommandRequester rendererCommandRequester, BixbyHistory bixbyHistory, QuickCommandDecisionHandler quickCommandDecisionHandler) {
        return new ClientEventHandlers(onDeviceCesConnection, voiceServiceController, rendererCommandRequester, bixbyHistory, quickCommandDecisionHandler);
    }

    /**
     * The smallest group: EaEventHandlers receives only the controller and the history, so it has
     * no access to the renderer or to the quick-command handler.
     */
    EaEventHandlers createEaEventHandlers(ExtendedVoiceServiceController voiceServiceController, BixbyHistory bixbyHistory) {
        return new EaEventHandlers(voiceServiceController, bixbyHistory);
    }

    /**
     * This class takes no dependencies. ClientEventHandlers and ServiceEventHandlers share one
     * QuickCommandDecisionHandler only if the caller passes them the same instance.
     */
    QuickCommandDecisionHandler createQuickCommandDecisionHandler() {
        return new QuickCommandDecisionHandler();
    }

    /**
     * Only the database stays Lazy, so building the handlers does not create it. Every other
     * argument must already exist, and the arguments pass straight through in the constructor's
     * order.
     */
    ServiceEventHandlers createServiceEventHandlers(Context context, ExtendedVoiceServiceController voiceServiceController, RendererCommandRequester rendererCommandRequester, ResponseListener responseListener, RequestSubmitter requestSubmitter, ProgressListener progressListener, UnlockReceiverController unlockReceiverController, Lazy<Database> databaseProvider, BixbyHistory bixbyHistory, BixbyRequestCreator bixbyRequestCreator, SwitchableSupplier buttonDatabase, ThreadPoolManager threadPoolManager, QuickCommandDecisionHandler quickCommandDecisionHandler, DrivingModeDisplayHandler drivingModeDisplayHandler) {
        // buttonDatabase is passed on as a supplier without being read, and the Lazy database is
        // not resolved here. Neither value exists yet when ServiceEventHandlers is constructed.
        // Context, the request submitter, the progress listener and the thread pool manager pass
        // straight through. ServiceEventHandlers is the only group here that receives the Context.
        return new ServiceEventHandlers(context, voiceServiceController, rendererCommandRequester, responseListener, requestSubmitter, progressListener, unlockReceiverController, databaseProvider, bixbyHistory, bixbyRequestCreator, buttonDatabase, threadPoolManager, quickCommandDecisionHandler, drivingModeDisplayHandler);
    }
}
