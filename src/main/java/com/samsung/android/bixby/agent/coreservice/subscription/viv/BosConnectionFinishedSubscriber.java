/*
 * On each event, tells the web view renderer that the current history item's request has ended,
 * passing its request id text. It then sends a BIXBY_TEXT UI-text notice through SqeAutoTestUtils
 * when an application context is available. Errors from rendererOnEnd are caught and logged, so
 * the notice still goes out. An empty history is only logged.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.util.autotest.SqeAutoTestUtils;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

/**
 * Subscribes to the Bos connection finished event to tell the renderer that the latest request has ended.
 */

public class BosConnectionFinishedSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {

    public final WvCommandRequester mWvCommandRequester;
    public final BixbyHistory mBixbyHistory;

    public BosConnectionFinishedSubscriber(ICoreServiceInternal coreService, WvCommandRequester requester,
            BixbyHistory history) {
        super(coreService);
        mWvCommandRequester = requester;
        mBixbyHistory = history;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        // peekCurrent takes the current item rather than one matched to the event's request id, so
        // the event's own id is never consulted here.
        HistoryItem historyItem = mBixbyHistory.peekCurrent();
        if (historyItem != null) {
            try {
                mWvCommandRequester.rendererOnEnd(historyItem.getRequest().getRequestIdText());
            } catch (Exception e) {
                Log.CoreSvc.e("BosConnectionFinishedSubscriber", "Failed", e);
            }
        } else {
            Log.CoreSvc.e("BosConnectionFinishedSubscriber", "There is no item in history");
        }

        // This step runs whether the renderer call succeeded, failed or was skipped for an empty
        // history; a null context only skips the notice.
        Context context = CommonContextHolder.getApplicationContext();
        if (context != null) {
            SqeAutoTestUtils.notifyUiText(context, SqeAutoTestUtils.UiTextType.BIXBY_TEXT);
        }
    }
}
