/*
 * Handles a meta-command event by stopping the server timeout check and notifying capsule
 * listeners with a MetaCommandNotification. A command ID of exactly "Cancel" is first offered to
 * the alarm handler and then to the music meta-command handler, but only while the history holds
 * one item or none.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.handler.metaCommandHandler.AlarmMetaCommandHandler;
import com.samsung.android.bixby.agent.coreservice.handler.metaCommandHandler.MetaCommandHandler;
import com.samsung.android.bixby.agent.coreservice.handler.metaCommandHandler.MusicMetaCommandHandler;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ui.notification.impl.MetaCommandNotification;

import io.reactivex.Observable;

public class MetaCommandSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public final BixbyHistory mBixbyHistory;

    public MetaCommandSubscriber(final ICoreServiceInternal coreServiceInternal,
                                 final BixbyHistory bixbyHistory) {
        super(coreServiceInternal);
        mBixbyHistory = bixbyHistory;
    }

    @Override
    public void handleEvent(final BixbyEvent event) {
        cancelServerTimeoutChecker();
        if ("Cancel".equals(event.getPlatformEvent().getMetaCommand().getCommandId())) {
            if (mBixbyHistory.size() <= 1) {
                // Observable.just emits synchronously, so the alarm handler executes first.
                // takeUntil completes once isHandled is true and disposes the source, so the music
                // handler executes only when the alarm handler did not handle the cancel.
                Observable
                        .just(
                                new AlarmMetaCommandHandler(),
                                new MusicMetaCommandHandler())
                        .map(MetaCommandHandler::execute)
                        .takeUntil(MetaCommandHandler::isHandled)
                        .subscribe();
            }
        }
        final MetaCommandNotification metaCommandNotification = new MetaCommandNotification();
        notifyUiEvent(capsuleListener -> capsuleListener.onMetaCommand(metaCommandNotification));
    }
}
