/*
 * Answers the SupportedServices action with a list of capsules fetched through
 * ServiceLocator.getUser(), either those enabled for the current device or the general enabled
 * list. The isForCurrentDevice bundle flag picks the request; both subscribe on the RxJava io
 * scheduler and route success to sendServiceList and failure to sendError through thin per-request
 * handlers. sendServiceList turns each capsule with a non-empty id and name into a ServiceItem
 * carrying its first utterance, and sendError reports a Fail ActionResult. Any other action gets
 * no reply.
 */
package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.app.capsule.response.ServiceItem;
import com.samsung.android.bixby.agent.app.capsule.response.ServiceListResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.ActionResult;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import com.google.gson.Gson;
import app.trigger.callback.CpActionHandler;
import app.trigger.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SupportedServicesActionHandler extends CpActionHandler {

    /**
     * Returns the first utterance, or an empty string for a null or empty list; for example ["play
     * music", "stop"] gives "play music".
     */
    private String firstUtterance(List<String> utterances) {
        return Optional.ofNullable(utterances)
                .flatMap(value -> value.stream().findFirst())
                .orElse("");
    }

    /**
     * Both success handlers end in sendServiceList and both error handlers end in sendError, so
     * the two requests answer in the same shape.
     */
    private void onEnabledListReceived(ResultCallback callback, CapsuleSimpleList capsuleSimpleList) {
        sendServiceList(capsuleSimpleList, callback);
    }

    private void onEnabledError(ResultCallback callback, Throwable error) {
        sendError(error, callback);
    }

    private void onAllListReceived(ResultCallback callback, CapsuleSimpleList capsuleSimpleList) {
        sendServiceList(capsuleSimpleList, callback);
    }

    private void onAllError(ResultCallback callback, Throwable error) {
        sendError(error, callback);
    }

    private void sendServiceList(CapsuleSimpleList capsuleSimpleList, ResultCallback callback) {
        LogModule.Common.info("SupportedServicesActionHandler",
                "onEnabledCapsuleListReceived(), capsuleSimpleList :: " + capsuleSimpleList);
        // capsuleSimpleList itself must be non-null; only its inner list may be null, which
        // becomes an empty list and yields a result with zero items.
        List<CapsuleSimple> allServices = Optional.ofNullable(capsuleSimpleList.getCapsuleList())
                .orElse(new ArrayList<>());

        List<ServiceItem> finalResultList = new ArrayList<>();

        for (CapsuleSimple capsuleSimple : allServices) {
            String id = capsuleSimple.getCapsuleId();
            String name = capsuleSimple.getCapsuleName();
            // Capsules missing an id or a name are dropped, so three capsules of which one has no
            // name give two items; the icon URL is passed on as it is.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                String iconUrl = capsuleSimple.getIconUrl();
                String utterance = firstUtterance(capsuleSimple.getUtteranceList());

                ServiceItem serviceItem = new ServiceItem(id, name, iconUrl, utterance);
                finalResultList.add(serviceItem);
            }
        }

        Gson serializer = new Gson();
        ServiceListResult result = new ServiceListResult(finalResultList);

        LogModule.Common.info("SupportedServicesActionHandler",
                "ServiceList size : " + finalResultList.size());

        // A null callback still lets the list be built and logged, but nothing is sent.
        if (callback != null) {
            callback.onResult(serializer.toJson(result));
        }
    }

    /**
     * error.getMessage() may be null, in which case the log line just reads null.
     */
    private void sendError(Throwable error, ResultCallback callback) {
        LogModule.Common.error("SupportedServicesActionHandler",
                "onErrorReceived(), error message from server :: " + error.getMessage());
        Gson serializer = new Gson();

        ActionResult errorResult = new ActionResult();
        errorResult.setState("Fail");
        if (callback != null) {
            callback.onResult(serializer.toJson(errorResult));
        }
    }

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            ResultCallback callback) {
        LogModule.Common.info("SupportedServicesActionHandler", "executeAction [" + action + "]");

        if ("SupportedServices".equals(action)) {
            LogModule.Common.info("SupportedServicesActionHandler", "ACTION_SUPPORTED_SERVICES");
            String isForCurrentDevice = BundleParamUtil
                    .getStringParam(bundle, "isForCurrentDevice");
            // parseBoolean gives true only for "true" in any case, so a missing parameter or any
            // other text selects the general list.
            boolean isForEnabledServicesOnCurrentDevice = Boolean
                    .parseBoolean(isForCurrentDevice);
            final ResultCallback finalCallback = callback;

            if (isForEnabledServicesOnCurrentDevice) {
                // Only the device-specific request is keyed by the cached provision value; both
                // requests pass 0 and null as their first two arguments.
                String userId = ProvisionDataManager.getCachedProvisionValue();
                // run getEnabledServiceList
                ServiceLocator.getUser()
                        .getEnabledCapsuleListByServiceId(0, null, userId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(
                                capsuleSimpleList -> {
                                    // Runs on whatever thread the subscription emits on, not
                                    // necessarily the caller's.
                                    onEnabledListReceived(finalCallback, capsuleSimpleList);
                                },
                                error -> onEnabledError(finalCallback, error)
                        );
            } else {
                // run getAllServiceList
                ServiceLocator.getUser()
                        .getEnabledCapsuleList(0, null, true)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(
                                capsuleSimpleList -> {
                                    onAllListReceived(finalCallback, capsuleSimpleList);
                                },
                                error -> onAllError(finalCallback, error)
                        );
            }
        }
    }
}
