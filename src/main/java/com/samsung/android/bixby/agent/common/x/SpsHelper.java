/*
 * Wraps the payment SDK's SpsManager for card listing, payment, card registration, setup and
 * status queries. Each public request is posted to the supplied Handler, where a private method
 * calls the SDK and attaches a completion listener that unwraps the task result and reports to the
 * given PaymentCallback. Status-style calls report through onStatus; card listing reports through
 * onCardsLoaded or onFailure. The client request built at construction carries the signed-in
 * account's token and user id, and updateClientInfo rebuilds and resends it.
 */
package com.samsung.android.bixby.agent.common.x;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.sps.sdk.Address;
import com.samsung.android.sps.sdk.ClientInfoRequest;
import com.samsung.android.sps.sdk.SpsResult;
import com.samsung.android.sps.sdk.SpsStatus;
import com.samsung.android.sps.sdk.card.SpsCardInfo;
import com.samsung.android.sps.sdk.EnrollmentState;
import com.samsung.android.sps.sdk.SpsManager;
import com.samsung.android.sps.sdk.SpsTask2;
import com.samsung.android.sps.sdk.payment.SpsPaymentInfo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SpsHelper {
    private Handler handler;
    private SpsManager spsClient;

    /**
     * Both arguments are required; the client request is built before the manager so account
     * details are present from the first call.
     */
    public SpsHelper(Context context, Handler handler) {
        if (context == null || handler == null) {
            throw new IllegalStateException("context / handler is NULL!!..");
        }
        this.handler = handler;
        ClientInfoRequest request = buildClientRequest();
        this.spsClient = new SpsManager(context, request);
    }

    /**
     * Drops cards whose extras report a SUSPENDED or EXPIRED state; cards with no extras or no
     * state are kept. A null or empty input yields an empty list, never null.
     */
    private List<SpsCardInfo> filterCards(List<SpsCardInfo> cardList) {
        List<SpsCardInfo> cards = new ArrayList<>();

        if (cardList == null || cardList.size() == 0) {
            return cards;
        }

        for (SpsCardInfo card : cardList) {
            Bundle data = card.getExtras();
            if (data != null) {
                String state = data.getString("card_state");
                if (!TextUtils.isEmpty(state) && (state.equals(EnrollmentState.SUSPENDED.toString()) ||
                        state.equals(EnrollmentState.EXPIRED.toString()))) {
                    // ignore the card.
                    continue;
                }
            }

            cards.add(card);
        }
        return cards;
    }

    /**
     * Returns null for a null or empty list, and "[]" when no card has an address, because cards
     * without one are skipped.
     */
    private String serializeAddresses(List<SpsCardInfo> cards) {
        if (cards == null || cards.isEmpty()) {
            return null;
        }

        JsonArray jsonArray = new JsonArray();

        for (SpsCardInfo cardInfo : cards) {
            Address address = cardInfo.getAddress();
            if (address != null) {
                JsonObject jsonObject = (JsonObject) new Gson().toJsonTree(address);
                jsonArray.add(jsonObject);
            }
        }

        return jsonArray.toString();
    }

    /**
     * Defers the card request to the handler's thread; note the argument order flips for
     * requestCards.
     */
    private void fetchCards(PaymentCallback callback, String chDlgState) {
        handler.post(() -> {
            requestCards(chDlgState, callback);
        });
    }

    /**
     * Without account info the request carries only the service type; with it, the token and user
     * id go as a JSON string in the callback URL field.
     */
    private ClientInfoRequest buildClientRequest() {
        ClientInfoRequest request = new ClientInfoRequest.ClientInfoRequestBuilder()
                .setServiceType("SPS_PAYMENT")
                .build();

        SaInfo saInfo = SaHelper.getSaInfo();
        if (saInfo != null) {
            JsonObject spsJson = new JsonObject();
            spsJson.addProperty("SAaccessToken", saInfo.getAuthToken());
            spsJson.addProperty("SAguid", saInfo.getUserId());
            request.setCallbackUrl(spsJson.toString());
        }

        return request;
    }

    private void handleCardsResult(PaymentCallback callback, SpsTask2 task) {
        List<SpsCardInfo> cards = null;
        try {
            // getResult rethrows a failed task's exception, which the catch below logs.
            SpsResult result = (SpsResult) task.getResult(Exception.class);

            SpsStatus status = result.getStatus();
            // A null or non-zero status code ends here through onFailure, and onCardsLoaded is not
            // called.
            if (status == null || status.getCode() != 0) {
                callback.onFailure(status);
                return;
            }

            cards = filterCards(result.getCards());

        } catch (Exception e) {
            LogModule.Common.errorWithThrowable(SpsHelper.class.getSimpleName(), "Error in getting the cards list", e);
        }

        LogModule.Common.debug(SpsHelper.class.getSimpleName(), "cards size: " + ((cards != null) ? cards.size() : 0));
        // Receives null when the result threw, or a filtered and possibly empty list on success.
        callback.onCardsLoaded(cards);
    }

    private void requestCards(String chDlgState, PaymentCallback callback) {
        // When the SDK returns no task, no listener is attached and the callback never hears back.
        SpsTask2 task = spsClient.getCardList(chDlgState, 31);
        if (task != null) {
            task.addOnCompleteListener(result -> handleCardsResult(callback, result));
        }
    }

    private void requestSpsStatus(PaymentCallback callback) {
        spsClient.getSpsStatus().addOnCompleteListener(task -> {
            SpsStatus status = null;
            try {
                // On an exception the status stays null, and onStatus still fires with null.
                status = task.getResult(Exception.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogModule.Common.debug(SpsHelper.class.getSimpleName(), "Sps status: " + ((status != null) ? status.getCode() : null));
            callback.onStatus(status);
        });
    }

    private void executePayment(SpsPaymentInfo paymentInfo, PaymentCallback callback) {
        spsClient.makePayment(paymentInfo).addOnCompleteListener(task -> {
            SpsStatus status = null;
            try {
                status = task.getResult(Exception.class);
            } catch (Exception e) {
                LogModule.Common.errorWithThrowable(SpsHelper.class.getSimpleName(), "Error in Make payment", e);
            }

            LogModule.Common.debug(SpsHelper.class.getSimpleName(), "make payment status: " + ((status != null) ? status.getCode() : null));
            callback.onStatus(status);
        });
    }

    private void executeRegisterCard(String jsonString, PaymentCallback callback) {
        spsClient.registerCard(jsonString).addOnCompleteListener(task -> {
            SpsStatus status = null;
            try {
                status = task.getResult(Exception.class);
            } catch (Exception e) {
                LogModule.Common.errorWithThrowable(SpsHelper.class.getSimpleName(), "Error in adding card", e);
            }

            LogModule.Common.debug(SpsHelper.class.getSimpleName(), " register card status: " + ((status != null) ? status.getCode() : null));
            callback.onStatus(status);
        });
    }

    private void performSetup(PaymentCallback callback) {
        spsClient.triggerSetup().addOnCompleteListener(task -> {
            SpsStatus status = null;

            try {
                status = task.getResult(Exception.class);
            } catch (Exception e) {
                LogModule.Common.errorWithThrowable(SpsHelper.class.getSimpleName(), "Unable to perform setup", e);
            }

            LogModule.Common.debug(SpsHelper.class.getSimpleName(), "Trigger status: " + ((status != null) ? status.getCode() : null));
            callback.onStatus(status);
        });
    }

    /* public methods */

    public void triggerSetup(PaymentCallback callback) {
        LogModule.Common.debug(SpsHelper.class.getSimpleName(), "Enter triggerSetup");
        handler.post(() -> {
            performSetup(callback);
        });
    }

    /**
     * With shouldSetupIfNecessary set, the status is queried first and cards are fetched only when
     * its code is 5; any other status, including null, goes to the caller's onStatus instead and
     * no card list follows.
     */
    public void getCards(String chDlgState, boolean shouldSetupIfNecessary, PaymentCallback callback) {
        LogModule.Common.debug(SpsHelper.class.getSimpleName(), "Enter getCards");

        if (shouldSetupIfNecessary) {
            // The inner callback uses the no-argument constructor, so its card fields and flags
            // keep their defaults.
            getSpsStatus(new PaymentCallback() {
                @Override
                public void onStatus(SpsStatus status) {
                    if (status != null && status.getCode() == 5) {
                        fetchCards(callback, chDlgState);
                    } else {
                        callback.onStatus(status);
                    }
                }
            });

        } else {
            fetchCards(callback, chDlgState);
        }
    }

    public void getSpsStatus(PaymentCallback callback) {
        handler.post(() -> {
            requestSpsStatus(callback);
        });
    }

    public void makePayment(SpsPaymentInfo paymentInfo, PaymentCallback callback) {
        LogModule.Common.debug(SpsHelper.class.getSimpleName(), "making payment");

        handler.post(() -> {
            executePayment(paymentInfo, callback);
        });
    }

    public void registerCard(List<SpsCardInfo> cards, PaymentCallback callback) {
        LogModule.Common.debug(SpsHelper.class.getSimpleName(), "Enter registerCard");
        // Addresses are serialized on the calling thread; only the SDK call waits for the handler.
        // A null result is passed on as is.
        String addresses = serializeAddresses(cards);
        handler.post(() -> {
            executeRegisterCard(addresses, callback);
        });
    }

    /**
     * Runs on the caller's thread rather than the handler, and picks up whatever account info is
     * current.
     */
    public void updateClientInfo() {
        ClientInfoRequest request = buildClientRequest();
        spsClient.updateClientInfo(request);
    }
}
