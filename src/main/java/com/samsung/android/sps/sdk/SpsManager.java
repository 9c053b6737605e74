/*
 * Entry point of the SDK. The constructor builds the helper, card manager and payment manager from
 * the context and client info, and each public method returns a task that does nothing until
 * addOnCompleteListener is called on it. The status task runs a two-stage check through
 * checkSamsungPay and checkBilling. Its billing stage may call getUpdateInfo, which fetches a
 * feature config over HTTP on a worker thread and turns it into an update bundle. checkState is
 * shared: the status listeners write it, and the card, payment and setup tasks pass its current
 * value on. A status check that completes first therefore changes what later requests send.
 */
package com.samsung.android.sps.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sps.sdk.card.SpsCardInfo;
import com.samsung.android.sps.sdk.payment.SpsPaymentInfo;
import com.samsung.android.sps.sdk.util.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SpsManager {

    /**
     * Body of the last feature config fetch, written by the worker thread started in
     * getUpdateInfo.
     */
    private String serverResponse;

    protected ClientInfoRequest clientInfo;
    /**
     * Held weakly so the manager does not keep the context alive. getUpdateInfo reads it again and
     * passes it to the update URL lookup even if it has been collected and is null.
     */
    private WeakReference<Context> contextRef;
    com.samsung.android.sps.sdk.util.SpsHelper spsHelper;
    com.samsung.android.sps.sdk.card.SpsCardManager cardManager;
    com.samsung.android.sps.sdk.payment.PaymentManager paymentManager;
    /**
     * Starts at 2 and is reset to 2 by checkSamsungPay. The billing listener sets it to 1 on codes
     * 5 or 4. The task classes read it when their listener is added.
     */
    int checkState = 2;
    /**
     * Cleared by the worker thread when the fetch returns. getUpdateInfo polls it so it can stop
     * waiting early.
     */
    private boolean responsePending = true;
    /**
     * Used in milliseconds for both HTTP timeouts and the polling limit in getUpdateInfo.
     */
    private int timeoutMillis = 10000;

    /**
     * Constructs a new object that includes the context information of the current application.
     *
     * @param context the application context
     * @param clientInfo the client information passed on to the helpers
     */
    public SpsManager(Context context, ClientInfoRequest clientInfo) {
        contextRef = new WeakReference<>(context);
        Context appContext = contextRef.get();
        // The three helpers are created only when the context is still reachable.
        if (!(appContext == null)) {
            this.clientInfo = clientInfo;
            spsHelper = new com.samsung.android.sps.sdk.util.SpsHelper(appContext, clientInfo);
            cardManager = new com.samsung.android.sps.sdk.card.SpsCardManager(appContext, clientInfo);
            paymentManager = new com.samsung.android.sps.sdk.payment.PaymentManager(appContext, clientInfo);
        }
        try {
            // The app's version name, not its package name, is stored as the app id in the client
            // info.
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            clientInfo.setAppId(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error("SPSSDK-SpsManager", "Instance exception!!!");
            e.printStackTrace();
        }

        logSdkInfo();
    }

    /**
     * Billing is not checked; the callback always receives a failure with code 4.
     *
     * @param callback the callback to notify
     */
    final void checkBilling(StatusListener callback) {
        Logger2.debug("SPSSDK-SpsManager", "check Billing");
        callback.onFail(4, null);
    }

    final void checkSamsungPay(StatusListener callback) {
        Logger2.debug("SPSSDK-SpsManager", "checkSamsungPay");
        // Resetting to 2 here means a new status check starts from that value until a billing
        // result sets 1.
        checkState = 2;

        WeakReference<StatusListener> weakCallback = new WeakReference<>(callback);
        spsHelper.checkSamsungPay(weakCallback);
    }

    private String fetchFeatureConfig(final String strUrl) {
        Logger2.debug("SPSSDK-SpsManager", "getFeatureConfigFromServer()...");
        HttpURLConnection connection = null;
        String res = "";

        responsePending = true;
        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-length", "0");
            connection.setUseCaches(false);
            connection.setAllowUserInteraction(false);
            // Connect and read each wait up to timeoutMillis.
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.connect();

            int status = connection.getResponseCode();

            // Only status 200 reads a body. Any other code, or an IOException, returns the empty
            // string, which getUpdateInfo treats as no response.
            switch (status) {
                case 200:
                    BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    String line;

                    // Lines are joined without separators, which the later JSON parsing does not
                    // need.
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                    br.close();
                    res = sb.toString();
            }
        } catch (IOException e) {
            Logger2.logException("SPSSDK-SpsManager", "getConfigFromServer: ", e);
            return res;
        }

        return res;
    }

    /**
     * Fetches the feature config on a background thread, waits up to the timeout for it and
     * builds the update info bundle when the server reports SPS as supported.
     */
    final Bundle getUpdateInfo() {
        final Context context = contextRef.get();
        Bundle bundle = null;
        long timeOutTick = System.currentTimeMillis();
        responsePending = true;
        // The fetch runs on a separate thread while this thread polls, so the wait can end after
        // timeoutMillis even if the connection hangs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = "https://config.example/sps-sdk/v1/features.json";
                serverResponse = fetchFeatureConfig(url);
                responsePending = false;
            }
        }).start();

        // Polls every 100 ms. With the default 10000 ms timeout that is at most about 100 checks
        // before giving up.
        while (System.currentTimeMillis() < (timeOutTick + timeoutMillis)) {
            if (!responsePending) {
                break;
            } else {
                try {
                    Thread.sleep(100);
                    Logger2.debug("SPSSDK-SpsManager", "Waiting for server response.");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during the wait abandons the lookup with null.
                    return null;
                }
            }
        }

        // A missing or empty response, as left by a non-200 status or an IOException, yields null.
        if (TextUtils.isEmpty(serverResponse)) {
            Logger2.error("SPSSDK-SpsManager", "Server response is empty.");
            return null;
        }

        Logger2.debug("SPSSDK-SpsManager", "Return not supported status with extra data:"
                + !responsePending);

        // Verify server response data.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(serverResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        // optString returns an empty string for a missing key, so the next check rejects a config
        // that lacks any of these three. A missing appStoreProd reads as false.
        String spsSupported = jsonObject.optString("spsSupported");
        String defaultApp = jsonObject.optString("defaultApp");
        String appStore = jsonObject.optString("appStore");
        boolean appstoreIsProd = jsonObject.optBoolean("appStoreProd");

        if (TextUtils.isEmpty(spsSupported)
                || TextUtils.isEmpty(defaultApp) || TextUtils.isEmpty(appStore)) {
            Logger2.error("SPSSDK-SpsManager", "Invalid server response data.");
            return null;
        }

        // The comparison ignores case, so "TRUE" passes. Any other value means no update bundle.
        if (!"true".equals(spsSupported.toLowerCase())) {
            return null;
        }

        Logger2.debug("SPSSDK-SpsManager", "Change status to need update...");
        bundle = new Bundle();
        // -106 becomes the status sub code when the billing listener adopts this bundle.
        bundle.putInt("extra_reason", -106);
        String packageName = "";
        String url = "";

        // Case is normalised before matching, so defaultApp "SPay" takes the first branch as long
        // as appStore upper-cases to the constant. That branch asks UpdateUtil for a store URL.
        // Any other combination uses the fixed package and URL in the else branch.
        if ("spay".equals(defaultApp.toLowerCase()) && "GOOGLE_PLAY".equals(appStore.toUpperCase())) {
            packageName = "com.samsung.android.spay";
            url = com.samsung.android.sps.sdk.update.UpdateUtil.getUpdateUrl(context, packageName, appstoreIsProd);

            if (TextUtils.isEmpty(url)) {
                Logger2.error("SPSSDK-SpsManager", "Update URL is empty. Please check parameter and permissions.");
                // An empty URL discards the whole bundle, so the billing listener leaves the
                // status unchanged.
                bundle = null;
            }
        } else {
            packageName = "com.sec.android.app.billing";
            url = "https://vas.samsungapps.com/jupiter/stub/stubUpdateCheck.as";
        }

        if (!(bundle == null)) {
            bundle.putString("packageName", packageName);
            bundle.putString("url", url);
            // updateRequired carries the lower-cased defaultApp, for example "spay" for the first
            // branch.
            bundle.putString("updateRequired", defaultApp.toLowerCase());
        }

        return bundle;
    }

    private void logSdkInfo() {
        Logger2.info("SPSSDK-SpsManager", "SDK Version : 1.0.10");
        Logger2.info("SPSSDK-SpsManager", "SDK Build Cl : " + "c442b4c");
        Logger2.debug("SPSSDK-SpsManager", "SDK Build Time : " + "2019-01-31 07:32 KST");
        Logger2.debug("SPSSDK-SpsManager", "SDK Branch : " + "HEAD");
    }

    /**
     * Gets the payment cards stored in Samsung Pay.
     *
     * @param partnerId the partner ID
     * @param cardType the card type
     * @return a task that delivers the card list result
     */
    public SpsTask2<SpsResult> getCardList(String partnerId, int cardType) {
        Logger2.info("SPSSDK-SpsManager", "SPS<==> getCardList...");
        // The task does no work until a listener is added.
        return new CardListTask(this, partnerId, cardType);
    }

    /**
     * Registers a card to Samsung Pay.
     *
     * @param parameterBody the card registration data
     * @return a task that delivers the registration status
     */
    public SpsTask2<SpsStatus> registerCard(String parameterBody) {
        Logger2.info("SPSSDK-SpsManager", "SPS<==> registerCard...");
        return new RegisterCardTask(this, parameterBody);
    }

    /**
     * Makes a payment with the given payment info.
     *
     * @param paymentInfo the payment info
     * @return a task that delivers the payment status
     */
    public SpsTask2<SpsStatus> makePayment(SpsPaymentInfo paymentInfo) {
        Logger2.info("SPSSDK-SpsManager", "SPS<==> makePayment...");
        return new PaymentTask(this, paymentInfo);
    }

    /**
     * Checks the Samsung Pay status.
     *
     * @return a task that delivers the status
     */
    public SpsTask2<SpsStatus> getSpsStatus() {
        Logger2.info("SPSSDK-SpsManager", "SPS<==> getSpsStatus...");
        return new SpsStatusTask(this);
    }

    /**
     * Triggers Samsung Pay setup.
     *
     * @return a task that delivers the setup status
     */
    public SpsTask2<SpsStatus> triggerSetup() {
        Logger2.info("SPSSDK-SpsManager", "SPS<==> triggerSetup...");
        return new SetupTask(this);
    }

    /**
     * The manager's own field is replaced first, then each helper that exists receives the new
     * request.
     */
    public void updateClientInfo(ClientInfoRequest clientInfo) {
        this.clientInfo = clientInfo;
        if (null != spsHelper) {
            Logger2.debug("SPSSDK-SpsManager", "Resetting ClientInfoRequest.... SpsHelper ");
            spsHelper.updateClientInfo(clientInfo);
        }

        if (null != cardManager) {
            Logger2.debug("SPSSDK-SpsManager", "Resetting ClientInfoRequest.... cardmanager ");
            cardManager.setRequest(clientInfo);
        }

        if (null != paymentManager) {
            Logger2.debug("SPSSDK-SpsManager", "Resetting ClientInfoRequest.... paymentmanager ");
            paymentManager.updateClientInfo(clientInfo);
        }
    }

    /**
     * Base for the request tasks. As an inner class it ties each task to its manager, which is why
     * the subclasses call manager.super().
     */
    public abstract class ResultTask<T> extends SpsTask2<T> {
        /**
         * Null until setResultCode runs. The subclasses' getResult returns it as is.
         */
        T result;
        public void setResultCode(T resultCode) {
            Logger2.debug("SPSSDK-SpsManager", "setResultCode = " + resultCode);
            // Only SpsResult values are inspected, and only for logging. Every value, including
            // null, is stored.
            if (resultCode instanceof SpsResult) {
                List<SpsCardInfo> cards = ((SpsResult)resultCode).getCards();
                SpsStatus status = ((SpsResult)resultCode).getStatus();
                if (cards != null) {
                    Logger2.debug("SPSSDK-SpsManager", "SPS<==> cards size = " + cards.size());
                    if (cards.size() == 0) {
                        if (status == null) {
                            Logger2.error("SPSSDK-SpsManager", "SPS<==> null status found!");
                        } else {
                            Logger2.debug("SPSSDK-SpsManager", "SPS<==> card status:" + status.getCode() + ", extra reason: " + status.getSubCode());
                        }
                    }
                } else {
                    Logger2.debug("SPSSDK-SpsManager", "SPS<==> null card size!");
                }
            }
            result = resultCode;
        }
    }
}
