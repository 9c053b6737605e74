/*
 * Callback set through which an action execution delivers parsed responses, conversation history,
 * DmInfo, errors and completion.
 */
package com.samsung.android.phoebus.action;

import com.tellerix.protos.viv.VivResponse;

public interface ActionExecutionObserver {

    void onComplete();

    void onError(Throwable e);

    void onResponse(VivResponse response);

    void onDmInfoReceived(DmInfo dmInfo);

    void onHistoryReceived(String history);

}
