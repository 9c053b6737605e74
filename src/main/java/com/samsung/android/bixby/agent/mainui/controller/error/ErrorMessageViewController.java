/*
 * Turns error events into the error message view. It creates an ErrorCaseHandler lazily and asks
 * it for an argument bundle. When a bundle comes back, it finishes the existing views, reports
 * ERROR to the capsule state with that same bundle, and then shows the error view with it.
 */
package com.samsung.android.bixby.agent.mainui.controller.error;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.ErrorEvent;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.view.ViewController;
import com.samsung.android.bixby.agent.mainui.view.ViewId;
import com.samsung.android.bixby.agent.mainui.error.ErrorCaseHandler;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

public class ErrorMessageViewController {

    private final ViewController mainUiController;

    /**
     * Created on the first error with that call's context and reused afterwards, so contexts
     * passed in later calls are not used to build it.
     */
    private ErrorCaseHandler errorMessageBuilder;

    public ErrorMessageViewController(ViewController mainUiController) {
        this.mainUiController = mainUiController;
    }

    public void handleErrorEvent(final Context context, final ErrorEvent event) {
        LogModule.MainUi.info("ErrorMessageViewController", "handleBixbyErrorEvent");

        if (errorMessageBuilder == null) {
            errorMessageBuilder = new ErrorCaseHandler(context);
        }

        Bundle errorArgs = errorMessageBuilder.handleOnError(event);

        // A null bundle means the handler ignores the error, and no view changes.
        if (errorArgs != null) {
            // Existing views are finished first, then the capsule event is sent, and the error
            // view is set last.
            mainUiController.finishAllViews();
            MainUiUtils.sendCapsuleEvent(ConversationState.ERROR, errorArgs);
            LogModule.MainUi.info("ErrorMessageViewController", "handleBixbyErrorEvent: start Message View");
            mainUiController.setView(ViewId.ERROR_MESSAGE, errorArgs);
        } else {
            LogModule.MainUi.info("ErrorMessageViewController", "handleBixbyErrorEvent: Error is ignored.");
        }
    }
}
