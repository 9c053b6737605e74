/*
 * Turns a payment activity result into a PaymentGatewayResponse intent utterance and sends it
 * through the driver command use case.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;

public class PaymentGatewayViewModel extends ViewModel {

    private final DriverCommandUseCase driverCommandUseCase;

    public PaymentGatewayViewModel(DriverCommandUseCase driverCommandUseCase) {
        this.driverCommandUseCase = driverCommandUseCase;
    }

    public void processResult(int resultCode, Intent data) {
        LogModule.MainUi.info("PaymentGatewayViewModel", "processResult: " + resultCode);
        // This default is kept for any result code other than 1 and for null data.
        String param = "BIXBY_PAY_CANCEL";
        if (resultCode == 1 && data != null) {
            // If the Intent has no url extra, getStringExtra returns null, and string
            // concatenation writes the word null into the utterance.
            param = data.getStringExtra("url");
        }
        String dashLU = "intent{goal{viv.core.PaymentGatewayResponse(" + param + ")}}";
        driverCommandUseCase.sendUtterance(dashLU, Boolean.FALSE, false, false, false, false);
    }
}
