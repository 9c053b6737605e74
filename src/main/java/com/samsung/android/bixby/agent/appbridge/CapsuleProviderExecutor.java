/*
 * Calls a package's CapsuleProvider content provider with an action name and a Bundle; actions
 * this app handles itself run through a local ActionDispatcher instead. executeCapsuleAsync runs
 * that call on an IO thread and blocks the caller until it ends or 25 seconds pass. A timeout
 * becomes a bundle carrying -14 under the given key, and a null reply or an error becomes an empty
 * Optional.
 */
package com.samsung.android.bixby.agent.appbridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.action.ActionDispatcher;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;
import java.util.concurrent.TimeUnit;

class CapsuleProviderExecutor {

    private static final ActionDispatcher clientActionHandler = new ActionDispatcher();

    static Bundle callCapsuleProvider(Context context, String authority, String actionName, Bundle b) {
        LogModule.CoreSvc.info("CapsuleProviderExecutor", "START: call action " + actionName);
        LogModule.logInfo("CapsuleProviderExecutor", null, "START: call action " + actionName);

        // Actions addressed to this app's own package that the dispatcher knows run in-process,
        // skipping both the provider call and the name rewrites below.
        if (context.getPackageName().equals(authority) && clientActionHandler.hasAction(actionName)) {
            return runBixbyClientAction(context, actionName, b);
        }

        // An empty action name and the rule-set info command are both sent to the agent package's
        // provider under fixed method names.
        if ("".equals(actionName)) {
            actionName = "ExecuteCPApps";
            authority = "com.samsung.android.bixby.agent";
        } else if ("viv.ea.command.getrulesetinfo".equals(actionName)) {
            actionName = "GetRuleSetInfo";
            authority = "com.samsung.android.bixby.agent";
        }

        Uri uri = Uri.parse("content://" + authority + ".CapsuleProvider");
        LogModule.CoreSvc.info("CapsuleProviderExecutor", "URI: " + uri.toString());

        Bundle bundle = null;
        try {
            bundle = context.getContentResolver().call(uri, actionName, null, b);
        } catch (IllegalArgumentException | NullPointerException | SecurityException e) {
            LogModule.CoreSvc.error("CapsuleProviderExecutor", "Capsule Provider call error:" + e.getMessage());
        }
        LogModule.CoreSvc.info("CapsuleProviderExecutor", "END: call action " + actionName);

        return bundle;
    }

    public static Optional<Bundle> executeCapsuleAsync(Context context, String authority, String actionName, Bundle b, String errorKey) {
        return Single.fromCallable(() -> Optional.ofNullable(callCapsuleProvider(context, authority, actionName, b)))
                .timeout(25, TimeUnit.SECONDS, observer -> {
                    LogModule.CoreSvc.error("CapsuleProviderExecutor", "CapsuleProviderExecutor call timeout occurred!!");
                    Bundle timeoutBundle = new Bundle();
                    timeoutBundle.putInt(errorKey, -14);
                    observer.onSuccess(Optional.of(timeoutBundle));}).onErrorResumeNext(throwable -> Single.just(Optional.empty()))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Wraps the dispatcher's text in the same shape a provider reply uses: a result string and
     * status_code 0. An empty or null result returns null instead.
     */
    private static Bundle runBixbyClientAction(Context context, String actionName, Bundle bundle) {
        String result = clientActionHandler.dispatch(context, actionName, bundle);
        if (TextUtils.isEmpty(result)) {
            return null;
        }

        LogModule.CoreSvc.info("CapsuleProviderExecutor", "BixbyClientAction result: " + result);
        Bundle messageBase = new Bundle();
        messageBase.putString("result", result);
        messageBase.putInt("status_code", 0); // 0 is a success code.
        return messageBase;
    }
}
