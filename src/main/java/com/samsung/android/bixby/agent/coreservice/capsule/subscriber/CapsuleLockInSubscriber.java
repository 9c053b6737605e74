/*
 * Reports a capsule lock-in to client listeners as a CapsuleLockEvent. The event pairs the
 * response with the id of the request in the current history item. The history is only peeked,
 * never changed.
 */
package com.samsung.android.bixby.agent.coreservice.capsule.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.request2.BixbyRequest;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.samsung.android.bixby.agent.viv.event.CapsuleLockEvent;
import com.tellerix.protos.viv.CapsuleLockIn;

public class CapsuleLockInSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

	private static final String TAG = "CapsuleLockInSubscriber";

	private final BixbyHistory bixbyState;

	public CapsuleLockInSubscriber(ExtendedVoiceServiceController serviceController,BixbyHistory bixbyState) {
		super(serviceController);
		this.bixbyState = bixbyState;
	}

	@Override
	public void onEvent(VivResponseEntry vivResponseEntry) {
		HistoryItem currentHistoryItem = bixbyState.peekCurrent();
		BixbyRequest request = currentHistoryItem != null ? currentHistoryItem.getRequest() : null;
		// With no current item or no request, the id is -1. Otherwise the request id text is
		// parsed as a long, so "42" yields 42, and non-numeric text throws NumberFormatException
		// out of onEvent.
		long requestId = (request == null) ? -1 : Long.parseLong(request.getRequestIdText());

		LogModule.CoreSvc.info(TAG, "Capsule lock in [" + requestId + "]");
		CapsuleLockIn response = vivResponseEntry.getResponse().getCapsuleLockIn();

		dispatchToClient(listener -> listener.onStatusChanged(new CapsuleLockEvent(response, requestId)));
	}
}
