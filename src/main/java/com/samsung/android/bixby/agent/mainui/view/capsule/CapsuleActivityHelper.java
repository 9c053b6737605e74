/*
 * Static helpers for CapsuleActivity: creating its view model through CapsuleViewModelFactory,
 * sending screen analytics, and starting the low-confidence, opt-in and authorization screens.
 * handleOnActivityResult interprets results that come back from started activities, picking one
 * branch by request code; codes it does not list have no effect.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.samsunganalytics.SamsungAnalyticsUILog;
import com.samsung.android.bixby.agent.mainui.data.AuthorizationEvent;
import com.samsung.android.bixby.agent.mainui.data.LowConfidenceInfo;
import com.samsung.android.bixby.agent.mainui.data.PermissionInfo;
import com.samsung.android.bixby.agent.mainui.util.LocationPopupManager;
import com.samsung.android.bixby.agent.mainui.view.nointerpretation.NoInterpretationActivity;
import com.samsung.android.bixby.agent.mainui.view.optin.OptInActivity;
import com.samsung.android.bixby.agent.mainui.viewmodel.CapsuleViewModelFactory;
import com.samsung.android.bixby.agent.mainui.viewmodel.capsule.CapsuleViewModel;

public class CapsuleActivityHelper {

    public static CapsuleViewModel getCapsuleViewModel(CapsuleActivity activity) {
        return ViewModelProviders.of(activity, new CapsuleViewModelFactory(activity))
                .get(CapsuleViewModel.class);
    }

    public static void sendScreenLog(String screenViewDetail) {
        SamsungAnalyticsUILog.sendScreenEventLog(null, null,
                "3502",
                screenViewDetail);
    }

    public static void launchLowConfidenceActivity(Activity activity, LowConfidenceInfo info) {
        NoInterpretationActivity.launch(activity, info);
    }

    public static void launchOptInActivity(Activity activity, PermissionInfo permissionInfo) {
        OptInActivity.launch(activity, permissionInfo);
    }

    public static void launchAuthorizationActivity(Activity activity, AuthorizationEvent event) {
        AuthorizationPromptActivity.launch(activity, event);
    }

    public static void handleOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        CapsuleViewModel viewModel, LocationPopupManager locationPopupManager) {
        // For these request codes, a result of 9999 is passed on as a back press of the calling
        // activity; AuthorizationPromptActivity returns 9999 for code 1003 when the user presses
        // back. Any other result code for these requests falls through every branch and is
        // ignored.
        if ((requestCode == 1003 ||
                requestCode == 1002 ||
                requestCode == 1005 ||
                requestCode == 1007) &&
                resultCode == 9999) {
            activity.onBackPressed();
        } else if (requestCode == 1006) {
            Log.MainUi.i("CapsuleActivityHelper", " onActivityResult : PAYMENT_GATEWAY_REQUEST_CODE");
            // The response defaults to a cancel; only result code 1 with data replaces it with the
            // url extra. For example, a result of 0 submits
            // intent{goal{viv.core.PaymentGatewayResponse(BIXBY_PAY_CANCEL)}}.
            String responseCode = "BIXBY_PAY_CANCEL";
            if (resultCode == 1 && data != null) {
                responseCode = data.getStringExtra("url");
            }
            String intentStatement = String.format("intent{goal{viv.core.PaymentGatewayResponse"
                    + "(%s)}}", responseCode);
            viewModel.submitIntentRequest(intentStatement);
        } else if (requestCode == 2008) {
            // The location popup manager is told only whether the result was RESULT_OK.
            locationPopupManager.requestLocationUpdate(resultCode == Activity.RESULT_OK);
        }
    }
}
