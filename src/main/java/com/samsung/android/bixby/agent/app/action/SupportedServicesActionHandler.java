package com.samsung.android.bixby.agent.app.action;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.app.capsule.response.ServiceItem;
import com.samsung.android.bixby.agent.app.capsule.response.ServiceListResult;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.action.ActionResult2;
import com.samsung.android.bixby.agent.common.util.BundleParamUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimple;
import com.samsung.android.bixby.agent.data.companionrepository.vo.common.CapsuleSimpleList;
import com.samsung.android.bixby.agent.data.companion.ServiceLocator;

import d.c.e.f_2;
import app.trigger.callback.a;
import app.trigger.callback.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SupportedServicesActionHandler extends a {

    /**
     * Returns "" for a null or empty list, otherwise the first utterance.
     */
    private String firstUtterance(List<String> utterances) {
        return Optional.ofNullable(utterances)
                .flatMap(value -> value.stream().findFirst())
                .orElse("");
    }

    private void onEnabledListReceived(b_2 callback, CapsuleSimpleList capsuleSimpleList) {
        sendServiceList(capsuleSimpleList, callback);
    }

    private void onEnabledError(b_2 callback, Throwable error) {
        sendError(error, callback);
    }

    private void onAllListReceived(b_2 callback, CapsuleSimpleList capsuleSimpleList) {
        sendServiceList(capsuleSimpleList, callback);
    }

    private void onAllError(b_2 callback, Throwable error) {
        sendError(error, callback);
    }

    /**
     * capsuleSimpleList itself must be non-null. A null capsule list inside it is treated as
     * empty.
     */
    private void sendServiceList(CapsuleSimpleList capsuleSimpleList, b_2 callback) {
        LogModule.Common.info("SupportedServicesActionHandler",
                "onEnabledCapsuleListReceived(), capsuleSimpleList :: " + capsuleSimpleList);
        List<CapsuleSimple> allServices = Optional.ofNullable(capsuleSimpleList.getCapsuleList())
                .orElse(new ArrayList<>());

        List<ServiceItem> finalResultList = new ArrayList<>();

        for (CapsuleSimple capsuleSimple : allServices) {
            String id = capsuleSimple.getCapsuleId();
            String name = capsuleSimple.getCapsuleName();
            // Entries with an empty id or name are dropped. Icon URL and utterance are passed on
            // as they are. Example: three capsules, one with an empty name, give a list of size 2.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                String iconUrl = capsuleSimple.getIconUrl();
                String utterance = firstUtterance(capsuleSimple.getUtteranceList());

                ServiceItem serviceItem = new ServiceItem(id, name, iconUrl, utterance);
                finalResultList.add(serviceItem);
            }
        }

        f_2 serializer = new f_2();
        ServiceListResult result = new ServiceListResult(finalResultList);

        LogModule.Common.info("SupportedServicesActionHandler",
                "ServiceList size : " + finalResultList.size());

        callback.a(serializer.u(result));
    }

    /**
     * Every failure replies just "Fail". The error message is only logged.
     */
    private void sendError(Throwable error, b_2 callback) {
        LogModule.Common.error("SupportedServicesActionHandler",
                "onErrorReceived(), error message from server :: " + error.getMessage());
        f_2 serializer = new f_2();

        ActionResult2 errorResult = new ActionResult2();
        errorResult.setState("Fail");
        callback.a(serializer.u(errorResult));
    }

    @Override
    public void executeAction(Context context, String action, Bundle bundle,
            b_2 callback) {
        LogModule.Common.info("SupportedServicesActionHandler", "executeAction [" + action + "]");

        if ("SupportedServices".equals(action)) {
            LogModule.Common.info("SupportedServicesActionHandler", "ACTION_SUPPORTED_SERVICES");
            // A missing value, or anything other than "true" in any case, selects the full service
            // list.
            String isForCurrentDevice = BundleParamUtil
                    .getStringParam(bundle, "isForCurrentDevice");
            boolean isForEnabledServicesOnCurrentDevice = Boolean
                    .parseBoolean(isForCurrentDevice);
            final b_2 finalCallback = callback;

            if (isForEnabledServicesOnCurrentDevice) {
                // Only the enabled-services request is scoped to the cached user id.
                String userId = ProvisionDataManager.getCachedProvisionValue();
                // run getEnabledServiceList
                ServiceLocator.getUser()
                        .getEnabledServiceList(0, null, userId)
                        .M(f.d.l0.a.c())
                        .a(
                                capsuleSimpleList -> {
                                    onEnabledListReceived(finalCallback, capsuleSimpleList);
                                },
                                error -> onEnabledError(finalCallback, error)
                        );
            } else {
                // run getAllServiceList
                ServiceLocator.getUser()
                        .getAllServiceList(0, null, true)
                        .M(f.d.l0.a.c())
                        .a(
                                capsuleSimpleList -> {
                                    onAllListReceived(finalCallback, capsuleSimpleList);
                                },
                                error -> onAllError(finalCallback, error)
                        );
            }
        }
    }
}
